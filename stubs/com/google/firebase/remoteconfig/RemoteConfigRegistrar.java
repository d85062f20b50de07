// Compile-only stand-in for Firebase RemoteConfigRegistrar's component factory (MultiTypeDispatcher type default, dead).
package com.google.firebase.remoteconfig;

import u5.t_2;

public class RemoteConfigRegistrar {
    public static Object a(t_2 container) {
        return null;
    }
}
