// Compile-only stand-in for Room InvalidationTracker.ObserverWrapper (k_2 case 7, dead).
package tracking;

public class TrackedObserver {
}
