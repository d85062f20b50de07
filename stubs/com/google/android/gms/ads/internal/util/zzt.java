// Stand-in for a Mobile Ads SDK internal utility: opens a link in the browser (ads dialog branch, dead).
package com.google.android.gms.ads.internal.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class zzt {
    public static void zzT(Context context, Uri uri) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}
