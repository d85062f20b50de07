// Compile-only stand-in for ListViewCompat.scrollListBy (DeferredTask case 4, dead).
package scroll;

import android.widget.ListView;

public class ListScroller {
    public static void scrollListBy(ListView listView, int y) {
    }
}
