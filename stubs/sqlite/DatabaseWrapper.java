// Compile-only stand-in for androidx.sqlite FrameworkSQLiteDatabase (DeferredTask case 7, dead).
package sqlite;

import android.database.sqlite.SQLiteDatabase;

public class DatabaseWrapper {
    public SQLiteDatabase delegate;

    public void beginTransaction() {
    }

    public void setTransactionSuccessful() {
    }

    public void endTransaction() {
    }
}
