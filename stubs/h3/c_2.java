// Stand-in for a Google sign-in result: t = status, u = account (null when sign-in failed).
package h3;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public class c_2 {
    public final Status t;
    public final GoogleSignInAccount u;

    public c_2(GoogleSignInAccount account, Status status) {
        t = status;
        u = account;
    }
}
