// Stand-in for the Mobile Ads SDK initialisation status (no adapters here).
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
