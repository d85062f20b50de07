// Compile-only stand-in for datatransport TransportContext.Builder (MultiTypeDispatcher, dead).
package e;

public class d_2 {
    public byte[] v;

    public void B(String backendName) {
    }

    public void C(Object priority) {
    }

    public Object l() {
        return null;
    }
}
