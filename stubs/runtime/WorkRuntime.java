// Compile-only stand-in for WorkManagerImpl and its WorkSpec dao (DeferredTask case 9, dead).
package runtime;

import android.content.Context;

import model.WorkEntry;

public class WorkRuntime {
    public Database database;

    public static class Database {
        public Dao workSpecDao() {
            return null;
        }
    }

    public static class Dao {
        public WorkEntry getWorkSpec(String id) {
            return null;
        }
    }

    public static WorkRuntime getInstance(Context context) {
        return null;
    }
}
