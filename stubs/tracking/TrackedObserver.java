// Compile-only stand-in for Room InvalidationTracker.ObserverWrapper (DeferredTask case 7, dead).
package tracking;

public class TrackedObserver {
}
