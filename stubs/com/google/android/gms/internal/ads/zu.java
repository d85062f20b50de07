// Compile-only stand-in for the Mobile Ads SDK internal logger (DeferredTask cases 21/22, dead).
package com.google.android.gms.internal.ads;

public class zu {
    public static void zzk(String message, Throwable error) {
    }
}
