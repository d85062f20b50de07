// Compile-only stand-in for datatransport SynchronizationException (MultiTypeDispatcher, dead).
package w2;

public class a_2 extends RuntimeException {
    public a_2(String message, Throwable cause) {
        super(message, cause);
    }
}
