/*
 * Removes each flying coin from the win screen when its animation ends. The coin with the last
 * index then posts message 1001 to ScratchCard.uiHandler, if that handler exists, and closes the
 * screen. 1001 is the value HandlerCallback treats as its restart signal.
 */
package app.base;

import android.os.Message;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.selnozo.pusoy.ScratchCard;
import com.selnozo.pusoy.ScratchWon;

/**
 * One listener per coin view, removing coin index when its animation ends.
 */
public final class ScratchWonAnimationListener implements Animation.AnimationListener {
    public final ScratchWon won;
    public final int index;

    public ScratchWonAnimationListener(ScratchWon activity, int idx) {
        won = activity;
        index = idx;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        ScratchWon activity = won;
        ViewGroup root = (ConstraintLayout) activity.binding.root;
        root.removeView(activity.coinViews[index]);
        // Only the last index, coinCount - 1, sends the signal and finishes.
        if (index == activity.coinCount - 1) {
            // Finishing does not wait for the handler: with a null handler the screen still
            // closes.
            if (ScratchCard.uiHandler != null) {
                Message message = new Message();
                message.arg1 = 1001;
                ScratchCard.uiHandler.sendMessage(message);
            }

            activity.finish();
        }
    }
}
