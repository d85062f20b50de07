// Compile-only stand-in for datatransport TransportContext.builder() (MultiTypeDispatcher, dead).
package o2;

public class i_2 {
    public static e.d_2 a() {
        return null;
    }
}
