package com.google.android.gms.internal.ads;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * App code under this name: the view binding of res/layout/scratchwon.xml that ScratchWon builds,
 * its fields in the order of the ids (close, coincollectbtn, coinicon, coinmessage, message, root,
 * scratchcoinstore, scratchwonlogo, title).
 */
public final class mt {
    public final ConstraintLayout root;
    public final ImageView u;
    public final Button v;
    public final ImageView w;
    public final TextView x;
    public final TextView y;
    public final ConstraintLayout z;
    public final TextView A;
    public final ImageView B;
    public final TextView C;

    public mt(ConstraintLayout root, ImageView close, Button coincollectbtn, ImageView coinicon, TextView coinmessage,
              TextView message, ConstraintLayout rootLayout, TextView scratchcoinstore, ImageView scratchwonlogo, TextView title) {
        this.root = root;
        u = close;
        v = coincollectbtn;
        w = coinicon;
        x = coinmessage;
        y = message;
        z = rootLayout;
        A = scratchcoinstore;
        B = scratchwonlogo;
        C = title;
    }
}
