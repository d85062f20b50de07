// Stand-in for the silent Google sign-in call: it answers with the stored account, or with
// "sign-in required" (4) when none is stored.
package i3;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public class i_2 extends BasePendingResult {
    private final Context context;

    public i_2(l3.z_2 apiClient, Context context, GoogleSignInOptions options) {
        this.context = context;
    }

    public void run() {
        GoogleSignInAccount account = m_2.b(context).a();
        x0(account != null ? new h3.c_2(account, Status.y) : new h3.c_2(null, new Status(null, 4)));
    }
}
