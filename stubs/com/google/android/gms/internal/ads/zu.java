// Stand-in for the Mobile Ads SDK internal logger.
package com.google.android.gms.internal.ads;

import android.util.Log;

public class zu {
    public static void zzk(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
