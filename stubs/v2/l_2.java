// Compile-only stand-in for datatransport SQLiteEventStore (MultiTypeDispatcher, dead).
package v2;

import android.database.Cursor;

public class l_2 {
    public static l2.b_2 y;

    public static Object h(Cursor cursor, j_2 function) {
        return null;
    }
}
