// Stand-in for androidx viewbinding ViewBindings.findChildViewById.
package androidx.viewbinding;

import android.view.View;

public final class ViewBindings {
    private ViewBindings() {
    }

    /** The view with id inside root, or null. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View root, int id) {
        return (T) root.findViewById(id);
    }
}
