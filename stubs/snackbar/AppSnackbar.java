// Compile-only stand-in for Material Snackbar as SnackbarUtils builds it (dead).
package snackbar;

import android.content.Context;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;

import com.google.android.material.snackbar.SnackbarContentLayout;

public class AppSnackbar extends Snackbar {
    public static int[] styleAttrs;
    public ViewGroup view;
    public int duration;
    public boolean hasAction;
    public AccessibilityManager accessibilityManager;
    public SnackbarToken token;

    /**
     * Arguments are ignored; Material's constructor keeps the parent and builds its view.
     */
    public AppSnackbar(Context context, ViewGroup parent, SnackbarContentLayout content, SnackbarContentLayout callback) {
    }
}
