// Compile-only stand-in for datatransport SQLiteEventStore.Function (implemented by MultiTypeDispatcher, dead).
package v2;

public interface j_2 {
    Object apply(Object input);
}
