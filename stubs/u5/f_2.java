// Compile-only stand-in for Firebase ComponentFactory (implemented by MultiTypeDispatcher, dead).
package u5;

public interface f_2 {
    Object a(t_2 container);
}
