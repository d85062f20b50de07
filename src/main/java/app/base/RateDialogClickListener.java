/*
 * Handles a button in a rating dialog. It animates the view, dismisses the dialog and plays a
 * click. It then either sends a feedback email when action is exactly "Rate our Appdata", or posts
 * message 23395 to the Dashboard's static handler for any other action.
 */
package app.base;

import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.selnozo.pusoy.Dashboard;

public final class RateDialogClickListener implements View.OnClickListener {

    public final Dashboard dashboard;
    public final Dialog dialog;
    public final String action;

    public RateDialogClickListener(Dashboard dashboard, Dialog dialog, String action) {
        this.dashboard = dashboard;
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        view.startAnimation(Dashboard.clickAnimation);
        this.dialog.dismiss();
        this.dashboard.soundManager.playClick();
        if (this.action.equals("Rate our Appdata")) {
            this.dashboard.sendFeedbackEmail();
            return;
        }
        Message handlerMessage = new Message();
        handlerMessage.what = 23395;
        Handler uiHandler = Dashboard.uiHandler;
        // When the static handler is null, the message is silently dropped.
        if (uiHandler != null) {
            uiHandler.sendMessage(handlerMessage);
        }
    }
}
