// Stand-in for a Play services pending result made for an API client.
package l3;

import com.google.android.gms.common.api.internal.BasePendingResult;

public class o_2 extends BasePendingResult {
    public o_2(z_2 apiClient, int kind) {
    }
}
