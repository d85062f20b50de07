// Stand-in for a Play services API (here the Play Games one): d runs a call; with no Games service
// on this host every call fails with "sign-in required" (4).
package k3;

import com.google.android.gms.common.api.Status;

import m4.q_2;

public class f_2 {
    public q_2 d(int kind, l3.p call) {
        return v3.g_2.h(z5.e_2.r(new Status(null, 4)));
    }
}
