// Compile-only stand-in for Firebase FirebaseInstallationsRegistrar's component factory (MultiTypeDispatcher type 3, dead).
package com.google.firebase.installations;

import u5.t_2;

public class FirebaseInstallationsRegistrar {
    public static Object a(t_2 container) {
        return null;
    }
}
