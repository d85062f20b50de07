/*
 * Handles the two buttons of the rate-us prompt. Kind 0 dismisses the dialog, then either records
 * the rating and calls openPlayStore when a network is available, or shows a no-internet alert
 * when it is not. Any other kind only dismisses the dialog with click feedback.
 */
package app.base;

import android.app.Dialog;
import android.view.View;

import com.selnozo.pusoy.Dashboard;
import com.utils.Preference;

public final class RateUsClickListener implements View.OnClickListener {

    public final int kind;

    public final Dashboard dashboard;
    public final Dialog dialog;

    public RateUsClickListener(Dashboard dashboard, Dialog dialog, int kind) {
        this.kind = kind;
        this.dashboard = dashboard;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.dashboard.soundManager.playClick();
                view.startAnimation(Dashboard.clickAnimation);
                this.dialog.dismiss();
                if (this.dashboard.isNetworkAvailable()) {
                    // RateUs is set only when a network is present, and MessageDispatcher's exit
                    // counter then stops prompting. Without a network the flag stays false, so the
                    // prompt can return on a later fourth exit.
                    Preference.prefs.edit().putBoolean("RateUs", true).apply();

                    this.dashboard.openPlayStore();
                } else {
                    this.dashboard.showAlertDialog("No network is available. Please check your network connections..", "No Internet Available", false);
                }
                break;
            default:
                this.dialog.dismiss();
                this.dashboard.soundManager.playClick();
                view.startAnimation(Dashboard.clickAnimation);
                break;
        }
    }
}
