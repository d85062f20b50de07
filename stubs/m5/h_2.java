// Stand-in for FirebaseApp: g starts the default app (inert: no Firebase services here); e() is
// its persistence key.
package m5;

import android.content.Context;

public class h_2 {
    private static h_2 app;

    public static synchronized h_2 g(Context context) {
        if (app == null) {
            app = new h_2();
        }
        return app;
    }

    public String e() {
        return "[DEFAULT]";
    }
}
