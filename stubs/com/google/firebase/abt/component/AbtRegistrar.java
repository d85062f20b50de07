// Compile-only stand-in for Firebase AbtRegistrar's component factory (MultiTypeDispatcher type 0, dead).
package com.google.firebase.abt.component;

import u5.t_2;

public class AbtRegistrar {
    public static Object a(t_2 container) {
        return null;
    }
}
