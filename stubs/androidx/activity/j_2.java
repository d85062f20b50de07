// Compile-only stand-in for an androidx.activity helper (k_2 case 28, dead).
package androidx.activity;

public class j_2 {
    public static void y(Object listener) {
    }
}
