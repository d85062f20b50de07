package app.state;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.HashMap;

/**
 * Lightweight local store for UserID and scores
 */
public final class UserDatabase extends SQLiteOpenHelper {

    /**
     * Getting the singleton here also applies the permissive StrictMode policy on the constructing
     * thread.
     */
    public final GameHelper helper = GameHelper.getInstance();

    public UserDatabase(Context context) {
        // Schema version 1. onUpgrade is empty, so raising the version leaves the existing table
        // unchanged.
        super(context, "pusoy.db", null, 1);
    }

    /**
     * Scans every row and matches column 1 (user_id) against uid. Column indexes follow the
     * onCreate order: 0 id, 1 user_id, through 7 user_big_won. Returns the matched values, empty
     * when no row matches.
     */
    public final HashMap<String, String> loadUser(String uid) {
        HashMap<String, String> payload = new HashMap<>();

        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM User", null);
        if (cursor.moveToFirst()) {
            do {
                // A row with a NULL user_id does not match.
                if (uid.equals(cursor.getString(1))) {
                    // If several rows match, later ones overwrite earlier values in payload.
                    payload.put("_id", cursor.getString(1));
                    payload.put("name", cursor.getString(2));
                    payload.put("image", cursor.getString(3));
                    // Column 4 is user_chip, stored under the key "scratchcoinstore".
                    payload.put("scratchcoinstore", cursor.getString(4));
                    payload.put(helper.playedKey, cursor.getString(5));
                    payload.put(helper.winKey, cursor.getString(6));
                    payload.put(helper.bigWonKey, cursor.getString(7));
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        return payload;
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        // All user values, including counts, are stored as text.
        db.execSQL(
                "create table User(" +
                        "id integer primary key autoincrement, " +
                        "user_id text, " +
                        "user_name text, " +
                        "user_image text, " +
                        "user_chip text, " +
                        "user_played text, " +
                        "user_win text, " +
                        "user_big_won text)"
        );
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVer, int newVer) { }
}
