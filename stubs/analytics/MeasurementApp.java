// Compile-only stand-in for measurement's app state (DeferredTask case 25, dead).
package analytics;

public class MeasurementApp {
    public EventLogger logger;
    public LifecycleListener lifecycleListener;
    public Config config;
    public EventDispatcher eventDispatcher;

    public static class Config {
        public boolean isFeatureEnabled() {
            return false;
        }
    }

    public static void requireLogger(Object logger) {
    }

    public static void requireLifecycleListener(Object listener) {
    }

    public static void requireEventDispatcher(Object dispatcher) {
    }
}
