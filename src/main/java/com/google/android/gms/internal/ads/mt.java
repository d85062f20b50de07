package com.google.android.gms.internal.ads;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * App code under this name: the view binding of res/layout/scratchwon.xml that ScratchWon builds.
 * The constructor takes the views in the order of the ids (close, coincollectbtn, coinicon,
 * coinmessage, message, root, scratchcoinstore, scratchwonlogo, title); it keeps those ScratchWon reads.
 */
public final class mt {
    public final ConstraintLayout root;
    public final ImageView u;
    public final Button v;
    public final TextView x;
    public final TextView y;
    public final ConstraintLayout z;
    public final TextView A;

    public mt(ConstraintLayout root, ImageView close, Button coincollectbtn, ImageView coinicon, TextView coinmessage,
              TextView message, ConstraintLayout rootLayout, TextView scratchcoinstore, ImageView scratchwonlogo, TextView title) {
        this.root = root;
        u = close;
        v = coincollectbtn;
        x = coinmessage;
        y = message;
        z = rootLayout;
        A = scratchcoinstore;
    }
}
