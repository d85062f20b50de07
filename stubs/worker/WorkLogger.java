// Compile-only stand-in for WorkManager Logger (DeferredTask case 9, dead).
package worker;

public class WorkLogger {
    public static WorkLogger get() {
        return null;
    }

    public void logError(String tag, String message) {
    }

    public void logDebug(String tag, String message) {
    }

    public void logDebug(String tag, String message, Throwable error) {
    }
}
