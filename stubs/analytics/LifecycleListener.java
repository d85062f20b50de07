// Compile-only stand-in for measurement's lifecycle listener (DeferredTask case 25, dead).
package analytics;

import java.util.concurrent.atomic.AtomicBoolean;

public class LifecycleListener {
    public AtomicBoolean backgroundFlag;
}
