// Stand-in for androidx MultiDex: nothing to install on this host.
package androidx.multidex;

import android.content.Context;

public final class MultiDex {
    public static void install(Context context) {
    }
}
