// Compile-only stand-in for a Mobile Ads SDK holder of an ad loader (DeferredTask case 21, dead).
package adloading;

import com.google.android.gms.ads.internal.client.zzew;

public class AdListenerHolder {
    public zzew loader;
}
