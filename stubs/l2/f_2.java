// Compile-only stand-in for a datatransport callback interface (implemented by MultiTypeDispatcher, dead).
package l2;

public interface f_2 {
}
