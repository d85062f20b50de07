// Compile-only stand-in for measurement's session bridge (DeferredTask case 25, dead).
package analytics;

public class AppMeasurementBridge {
    public void verifyThread() {
    }
}
