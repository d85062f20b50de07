// Compile-only stand-in for Firebase Auth (DeferredTask case 28, dead).
package com.google.firebase.auth;

import java.util.Collection;

public class FirebaseAuth {
    public Collection d;
}
