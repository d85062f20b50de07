// Stand-in for a renamed androidx core ContextCompat.getColor.
package compat;

import android.content.Context;

public final class ContextCompat {
    private ContextCompat() {
    }

    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }
}
