// Stand-in for the Google sign-in storage: a() is the stored account, c the stored options. Nobody
// signs in on this host, so nothing is ever stored: a() answers none and c stays null.
package i3;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public class m_2 {
    private static final m_2 storage = new m_2();

    public GoogleSignInOptions c;

    public static m_2 b(Context context) {
        return storage;
    }

    public GoogleSignInAccount a() {
        return null;
    }
}
