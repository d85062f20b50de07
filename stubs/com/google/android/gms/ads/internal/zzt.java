// Compile-only stand-in for a Mobile Ads SDK internal accessor of its utility object (DialogClickListener ads branch, dead).
package com.google.android.gms.ads.internal;

public class zzt {
    public static com.google.android.gms.ads.internal.util.zzt zzp() {
        return null;
    }
}
