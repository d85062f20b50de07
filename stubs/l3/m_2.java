// Stand-in for a Play services optional pending result: t0 adds a listener to the wrapped result.
package l3;

import com.google.android.gms.common.api.internal.BasePendingResult;

public class m_2 {
    private final BasePendingResult pending;

    public m_2(BasePendingResult pending) {
        this.pending = pending;
    }

    public void t0(m3.x_2 listener) {
        pending.addStatusListener(listener);
    }
}
