// Stand-in for the Play services logger (debug log with optional format arguments).
package p3;

import android.util.Log;

public class a_2 {
    private final String tag;

    public a_2(String tag) {
        this.tag = tag;
    }

    public void a(String message, Object... args) {
        Log.d(tag, args.length == 0 ? message : String.format(message, args));
    }
}
