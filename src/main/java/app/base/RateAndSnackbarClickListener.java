/*
 * Routes one button click by its action. Actions 0 and 1 treat target as a Winner screen and extra
 * as its rate dialog. Any other action treats target as a Snackbar and extra as the listener the
 * click is forwarded to. The casts are unchecked, so target and extra must match the action or
 * onClick throws ClassCastException.
 */
package app.base;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.selnozo.pusoy.Winner;
import com.utils.Preference;
import snackbar.Snackbar;

public final class RateAndSnackbarClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;
    public final Object extra;

    public RateAndSnackbarClickListener(Object target, int action, Object extra) {
        this.action = action;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                Winner winner = (Winner) target;
                Dialog rateDialog = (Dialog) extra;
                winner.soundManager.playButtonPress();
                view.startAnimation(winner.clickAnimation);
                rateDialog.dismiss();
                // RateUs is saved and showRatePopup is cleared before the store is opened, so the
                // prompt stays off even if opening the page fails.
                PrefsHelper.saveBoolean(Preference.prefs, "RateUs", true);
                winner.gameState.showRatePopup = false;
                try {
                    Uri uri = Uri.parse("market://details?id=com.selnozo.pusoy");
                    winner.startActivity(new Intent("android.intent.action.VIEW", uri));
                } catch (Exception ex) {
                    // If the market: link cannot be opened, for example when no app handles that
                    // scheme, the same page is opened through its web address.
                    winner.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=com.selnozo.pusoy")));
                }
                break;
            case 1:
                Winner winner_ = (Winner) target;
                Dialog rateDialog_ = (Dialog) extra;
                rateDialog_.dismiss();
                winner_.soundManager.playButtonPress();
                view.startAnimation(winner_.clickAnimation);
                break;
            default:
                Snackbar bar = (Snackbar) target;
                final View.OnClickListener listener =  (View.OnClickListener)extra;
                listener.onClick(view);
                bar.dismissWithEvent(1);
        }

    }
}
