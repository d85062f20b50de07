// Compile-only stand-in for Firebase ComponentRegistrar (MultiTypeDispatcher, dead).
package com.google.firebase.components;

import java.util.List;

public interface ComponentRegistrar {
    List getComponents();
}
