// Stand-in for a Mobile Ads SDK internal accessor of its utility object (ads dialog branch, dead).
package com.google.android.gms.ads.internal;

public class zzt {
    public static com.google.android.gms.ads.internal.util.zzt zzp() {
        return new com.google.android.gms.ads.internal.util.zzt();
    }
}
