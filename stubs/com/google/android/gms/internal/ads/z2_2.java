// Compile-only stand-in for a measurement session tracker kept in an ads package (DeferredTask case 25, dead).
package com.google.android.gms.internal.ads;

public abstract class z2_2 {
    public Object v;

    public abstract void f(long elapsedTime, boolean a, boolean b);
}
