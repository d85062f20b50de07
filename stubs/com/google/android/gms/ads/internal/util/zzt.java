// Compile-only stand-in for a Mobile Ads SDK internal utility (DialogClickListener ads branch, dead).
package com.google.android.gms.ads.internal.util;

import android.content.Context;
import android.net.Uri;

public class zzt {
    public static void zzT(Context context, Uri uri) {
    }
}
