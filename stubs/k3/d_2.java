// Stand-in for the Play services API exception; its message is the status message (may be null).
package k3;

import com.google.android.gms.common.api.Status;

public class d_2 extends Exception {
    public d_2(Status status) {
        super(status.v);
    }
}
