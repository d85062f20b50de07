// Stand-in for the Play services status-to-exception helper.
package z5;

import com.google.android.gms.common.api.Status;

public class e_2 {
    public static k3.d_2 r(Status status) {
        return new k3.d_2(status);
    }
}
