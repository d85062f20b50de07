// Stand-in for the Google sign-in options builder: d = request server auth code, e = server client
// id, b adds a scope, a() builds.
package h3;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

public class b_2 {
    private final GoogleSignInOptions base;
    private final ArrayList<Scope> scopes;
    public boolean d;
    public String e;

    public b_2(GoogleSignInOptions options) {
        base = options;
        scopes = new ArrayList<>(options.u);
        d = options.w;
        e = options.z;
    }

    public void b(Scope scope) {
        if (!scopes.contains(scope)) {
            scopes.add(scope);
        }
    }

    public GoogleSignInOptions a() {
        return new GoogleSignInOptions(new ArrayList<>(scopes), base.v, d, base.x, e);
    }
}
