// Compile-only stand-in for measurement's go-to-background event (DeferredTask case 25, dead).
package analytics;

import com.google.android.gms.internal.measurement.m3_2;

public class BackgroundEvent {
    public m3_2 owner;
    public long timestamp;
    public long elapsedTime;
}
