// Compile-only stand-in for Room InvalidationTracker (DeferredTask case 7, dead).
package tracking;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;

public class TrackerHolder {
    public Database database;
    public SQLiteStatement cleanupStatement;
    public AtomicBoolean pendingRefresh;
    public Iterable observers;

    public static class Database {
        public ReadWriteLock closeLock;
        public OpenHelper openHelper;
        public boolean multiInstance;

        /**
         * Returns null here, where Room's database query returns a cursor over the results.
         */
        public Cursor query(Object query) {
            return null;
        }
    }

    public static class OpenHelper {
        public Object getWritableDatabase() {
            return null;
        }
    }

    public boolean isReady() {
        return false;
    }
}
