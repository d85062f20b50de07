// Stand-in for a renamed androidx viewbinding ViewBindings.findChildViewById.
package ui;

import android.view.View;

public final class ViewUtils {
    private ViewUtils() {
    }

    /** The view with id inside root, or null. */
    public static View findChildView(View root, int id) {
        return root.findViewById(id);
    }
}
