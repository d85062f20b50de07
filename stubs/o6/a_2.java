// Compile-only stand-in for Firebase Deferred.DeferredHandler (implemented by MultiTypeDispatcher, dead).
package o6;

public interface a_2 {
    void e(c_2 provider);
}
