// Stand-in for the Google sign-in client: a = context, d = options, h = API client. e() is the
// implementation mode; 3 = no Google Play services on this host. k turns a sign-in result into its
// account or into the failure of its status.
package h3;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public class a_2 {
    public static final f5.f_2 k = value -> {
        c_2 result = (c_2) value;
        if (result.t.u <= 0 && result.u != null) {
            return result.u;
        }
        throw z5.e_2.r(result.t);
    };

    public final Context a;
    public final GoogleSignInOptions d;
    public final l3.z_2 h = new l3.z_2();

    public a_2(Context context, GoogleSignInOptions options) {
        a = context;
        d = options;
    }

    public int e() {
        return 3;
    }
}
