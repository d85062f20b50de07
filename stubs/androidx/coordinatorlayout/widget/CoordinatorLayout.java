// Compile-only stand-in for androidx CoordinatorLayout (SnackbarUtils, dead).
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.view.ViewGroup;

public abstract class CoordinatorLayout extends ViewGroup {
    public CoordinatorLayout(Context context) {
        super(context);
    }
}
