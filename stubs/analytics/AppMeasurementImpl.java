// Compile-only stand-in for measurement's lifecycle owner (DeferredTask case 25, dead).
package analytics;

import com.google.android.gms.internal.ads.z2_2;

public class AppMeasurementImpl {
    public Object app;
    public z2_2 sessionTracker;

    public void checkOnWorkerThread() {
    }
}
