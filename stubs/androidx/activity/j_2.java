// Compile-only stand-in for an androidx.activity helper (DeferredTask case 28, dead).
package androidx.activity;

public class j_2 {
    public static void y(Object listener) {
    }
}
