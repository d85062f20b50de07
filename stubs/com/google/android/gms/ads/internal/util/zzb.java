// Compile-only stand-in for a Mobile Ads SDK internal background task (DeferredTask case 23, dead).
package com.google.android.gms.ads.internal.util;

public abstract class zzb {
    public abstract void zza();
}
