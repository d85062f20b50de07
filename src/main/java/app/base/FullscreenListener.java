/*
 * Keeps the window in immersive mode. Whenever the system reports bit 4 of the UI visibility flags
 * as cleared, it re-applies the fixed flag set 5894 to the decor view.
 */
package app.base;

import android.view.View;

public final class FullscreenListener implements View.OnSystemUiVisibilityChangeListener {
    public final View decorView;

    public FullscreenListener(View view) {
        decorView = view;
    }

    @Override
    public final void onSystemUiVisibilityChange(int visibility) {
        if ((visibility & 4) == 0) {
            decorView.setSystemUiVisibility(5894);
        }
    }
}
