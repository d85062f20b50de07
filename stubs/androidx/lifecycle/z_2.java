// Compile-only stand-in for androidx LiveData (DeferredTask case 6, dead).
package androidx.lifecycle;

public class z_2 {
    public static Object k;
    public Object a;
    public Object f;

    public void j(Object value) {
    }
}
