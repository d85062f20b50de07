// Compile-only stand-in for a Firebase callback interface (implemented by MultiTypeDispatcher, dead).
package i5;

public interface y_2 {
}
