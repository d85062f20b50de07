// Compile-only stand-in for measurement's session bridge (k_2 case 25, dead).
package analytics;

public class AppMeasurementBridge {
    public void verifyThread() {
    }
}
