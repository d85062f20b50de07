// Compile-only stand-in for the Play services task success continuation (implemented by MultiTypeDispatcher; nothing calls h).
package m4;

public interface g_2 {
    q_2 h(Object value);
}
