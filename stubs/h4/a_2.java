// Stand-in for the Play Games leaderboards client.
package h4;

import android.app.Activity;

public class a_2 extends k3.f_2 {
    public a_2(Activity activity, w3.d_2 options) {
    }
}
