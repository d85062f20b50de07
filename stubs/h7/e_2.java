// Compile-only stand-in for a Firebase callback interface (implemented by MultiTypeDispatcher, dead).
package h7;

public interface e_2 {
}
