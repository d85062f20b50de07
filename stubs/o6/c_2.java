// Compile-only stand-in for Firebase Provider (MultiTypeDispatcher, dead).
package o6;

public interface c_2 {
}
