// Stand-in for a shrinker-renamed appcompat AlertDialog.Builder: v holds the params, e() creates the dialog.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.content.DialogInterface;

import compat.DialogBuilder;
import compat.DialogParams;

public class xq0 {
    /** One object serving as e.h_2, alert.AlertParams and compat.DialogParams. */
    public final DialogParams v;

    public xq0(Context context) {
        v = new DialogParams(context);
    }

    /** Builds the dialog from the params that are set, the named ones before the short ones. */
    public DialogBuilder e() {
        DialogBuilder dialog = new DialogBuilder(v.a);
        if (v.title != null) {
            dialog.setTitle(v.title);
        }
        CharSequence message = v.message != null ? v.message : v.f;
        if (message != null) {
            dialog.setMessage(message);
        }
        CharSequence positive = v.positiveButtonText != null ? v.positiveButtonText : v.i;
        DialogInterface.OnClickListener listener = v.positiveButtonListener != null ? v.positiveButtonListener : v.j;
        if (positive != null) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, positive, listener);
        }
        dialog.setCancelable(v.cancelable);
        return dialog;
    }
}
