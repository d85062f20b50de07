// Compile-only stand-in for androidx ComponentActivity (DeferredTask case 0, dead).
package androidx.activity;

public class o_2 {
    public static void q(o_2 activity) {
    }
}
