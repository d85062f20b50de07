// Compile-only stand-in for Firebase TransportRegistrar's component factory (MultiTypeDispatcher type 1, dead).
package com.google.firebase.datatransport;

import u5.t_2;

public class TransportRegistrar {
    public static Object a(t_2 container) {
        return null;
    }
}
