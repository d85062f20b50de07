// Compile-only stand-in for ListViewCompat.scrollListBy (k_2 case 4, dead).
package scroll;

import android.widget.ListView;

public class ListScroller {
    public static void scrollListBy(ListView listView, int y) {
    }
}
