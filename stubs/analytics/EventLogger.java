// Compile-only stand-in for measurement's logger (DeferredTask case 25, dead).
package analytics;

public class EventLogger {
    public Log infoLog;

    public static class Log {
        public void log(String message) {
        }
    }
}
