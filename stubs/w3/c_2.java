// Stand-in for the Play Games options builder: e = account, c = flags, a() builds.
package w3;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public class c_2 {
    public GoogleSignInAccount e;
    public int c;

    public c_2(int kind) {
    }

    public d_2 a() {
        return new d_2();
    }
}
