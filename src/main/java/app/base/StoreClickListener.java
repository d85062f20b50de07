/*
 * Handles Store buttons by action. Action 0 plays a click and dismisses the Store's shared popup
 * if it is showing. Any other action plays a click and closes the Store with a slide-out
 * transition.
 */
package app.base;

import android.app.Dialog;
import android.view.View;

import com.selnozo.pusoy.R;
import com.selnozo.pusoy.Store;
import com.utils.Preference;

public final class StoreClickListener implements View.OnClickListener {
    public final int action ;

    public final Store store;

    public StoreClickListener(Store store, int action) {
        this.action = action;
        this.store = store;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.store.soundManager.playClick();
                Dialog dialog = this.store.dialog;
                // The null and showing checks mean a tap on a dialog that is closed or was never
                // built does nothing beyond the click.
                if (dialog != null && dialog.isShowing()) {
                    Preference.dismissDialog(this.store.dialog);
                }
                break;
            default:
                this.store.soundManager.playClick();
                this.store.finish();
                this.store.overridePendingTransition(R.anim.none, R.anim.lefttoright);
               break;
        }
    }
}
