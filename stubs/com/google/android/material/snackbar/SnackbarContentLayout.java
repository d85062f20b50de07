// Compile-only stand-in for Material SnackbarContentLayout (SnackbarUtils, dead).
package com.google.android.material.snackbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Getters return null here; Material returns the inflated views.
 */
public class SnackbarContentLayout extends LinearLayout {
    public SnackbarContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextView getMessageView() {
        return null;
    }

    public Button getActionView() {
        return null;
    }
}
