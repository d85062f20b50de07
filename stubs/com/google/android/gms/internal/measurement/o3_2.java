// Compile-only stand-in for measurement's logger (DeferredTask case 20, dead).
package com.google.android.gms.internal.measurement;

public class o3_2 {
    public static void f(String tag, String message, Throwable error) {
    }
}
