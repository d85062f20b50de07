// Compile-only stand-in for androidx.core AutoScrollHelper (DeferredTask case 4, dead).
package scroll;

import android.view.View;
import android.widget.ListView;

public class AutoScroller {
    public boolean running;
    public boolean needsReset;
    public boolean needsCancel;
    public ScrollerState scroller;
    public View target;
    public ListView listView;

    public boolean shouldAnimate() {
        return false;
    }
}
