// Compile-only stand-in for Firebase FirebasePerfRegistrar's component factory (MultiTypeDispatcher type 4, dead).
package com.google.firebase.perf;

import u5.t_2;

public class FirebasePerfRegistrar {
    public static Object a(t_2 container) {
        return null;
    }
}
