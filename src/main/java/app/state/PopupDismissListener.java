/*
 * Handles the popup's cancel button and close image. It plays the press sound, animates the view
 * and dismisses the helper's current popup.
 */
package app.state;

import android.view.View;

public final class PopupDismissListener implements View.OnClickListener {
    public final int mode;
    public final GameHelper helper;
    public final SoundManager soundManager;

    public PopupDismissListener(GameHelper helper, SoundManager manager, int mode) {
        this.mode = mode;
        this.helper = helper;
        this.soundManager = manager;
    }

    @Override
    public void onClick(View view) {
        // Every mode, including the 1 passed for the close image, runs this same default branch.
        switch (mode) {
            case 0:
            default:
                if (soundManager != null) {
                    soundManager.playButtonPress();
                }
                helper.playAnimation(view);
                GameHelper.dismissSafely(helper.popupDialog);
                break;
        }
    }
}
