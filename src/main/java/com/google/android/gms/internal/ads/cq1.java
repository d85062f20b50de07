package com.google.android.gms.internal.ads;

import android.content.res.AssetManager;
import android.graphics.Typeface;

/** App code under this name: holds the game font, loaded from the app's assets, in y. */
public final class cq1 {
    public static Typeface y;

    public cq1(AssetManager assets) {
        y = Typeface.createFromAsset(assets, "fonts/DejaVuSans-Bold.ttf");
    }
}
