// Compile-only stand-in for play-services-appset id store (DeferredTask case 24, dead).
package appset;

import android.content.Context;

public class AppSetIdProvider {
    public Context context;
}
