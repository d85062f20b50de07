// Stand-in for the outside MultiDex-style installer: nothing to install on this host.
package bootstrap;

import android.content.Context;

public final class ContextHelper {
    public static void install(Context context) {
    }
}
