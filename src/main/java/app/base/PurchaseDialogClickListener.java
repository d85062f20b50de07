/*
 * Handles the buttons of a purchase-failure popup. Every action plays the click sound and closes
 * the dialog: action 0 closes it through Preference.dismissDialog, and every other action calls
 * dismiss directly.
 */
package app.base;

import android.app.Dialog;
import android.view.View;

import com.selnozo.pusoy.Store;
import com.utils.Preference;

public final class PurchaseDialogClickListener implements View.OnClickListener {
    /**
     * PurchaseResultListener assigns 0 to the popup's hidden second button and 1 to its Ok button.
     */
    public final int action ;

    public final Store store;
    public final Dialog dialog;

    public PurchaseDialogClickListener(Store store, Dialog dialog, int action) {
        this.action = action;
        this.store = store;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.store.soundManager.playClick();
                Preference.dismissDialog(this.dialog);
                return;
            case 1:
                this.store.soundManager.playClick();
                this.dialog.dismiss();
                return;
            default:
                this.store.soundManager.playClick();
                this.dialog.dismiss();
                return;
        }
    }
}
