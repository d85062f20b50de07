// Compile-only stand-in for measurement's event logger (DeferredTask case 25, dead).
package analytics;

import android.os.Bundle;

public class EventDispatcher {
    public void logEvent(long time, Bundle params, String origin, String name) {
    }
}
