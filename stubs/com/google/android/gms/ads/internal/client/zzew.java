// Compile-only stand-in for a Mobile Ads SDK ad loader holding its listener (DeferredTask cases 21/22, dead).
package com.google.android.gms.ads.internal.client;

public class zzew {
    public zzbh t;
}
