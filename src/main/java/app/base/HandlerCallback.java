/*
 * Reacts to handler messages whose arg1 is 1001, the value ScratchWonAnimationListener posts. Type
 * 0 restarts the ScratchCard activity with its own Intent and no animation, and any other type
 * asks the Winner activity to finish. Returning false lets the Handler's own handleMessage run as
 * well.
 */
package app.base;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.selnozo.pusoy.ScratchCard;
import com.selnozo.pusoy.Winner;

public final class HandlerCallback implements Handler.Callback {
    public final int callbackType;
    public final BaseActivity target;

    public HandlerCallback(BaseActivity activity, int type) {
        callbackType = type;
        target = activity;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        switch (callbackType) {
            case 0:
                ScratchCard scratch = (ScratchCard) target;
                scratch.getClass();
                if (msg.arg1 == 1001) {
                    // The Intent is taken before finish so the relaunch carries the same extras.
                    Intent intent = scratch.getIntent();
                    scratch.overridePendingTransition(0, 0);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    scratch.finish();                                       // Close this activity.

                    // Called again after finish so the relaunch also skips its transition.
                    scratch.overridePendingTransition(0, 0);
                    scratch.startActivity(intent);
                }
                return false;
            default:
                Winner winnerActivity = (Winner) target;
                winnerActivity.getClass();
                if (msg.arg1 == 1001) {
                    winnerActivity.finishWithMessage();
                }
                return false;
        }
    }
}
