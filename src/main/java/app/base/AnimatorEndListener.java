/*
 * Runs the bookkeeping that follows a fly-out animation on the scratch-card and spinner screens.
 * When the animator ends, the animated view is hidden and its vertical offset is put back to zero.
 * If the screen's flag says a play is under way, the play button is locked, 2 coins are taken from
 * the stored balance and the new total is shown. callbackType picks the screen: 0 means
 * ScratchCard and any other value means Spinner, so target must be an instance of that class.
 */
package app.base;

import android.animation.Animator;
import android.util.Log;
import android.view.View;

import com.selnozo.pusoy.ScratchCard;
import com.selnozo.pusoy.Spinner;
import com.utils.Preference;

public final class AnimatorEndListener implements Animator.AnimatorListener {
    public final int callbackType;
    public final BaseActivity target;
    public final View view;

    public AnimatorEndListener(BaseActivity activity, View view, int type) {
        this.callbackType = type; this.target = activity;
        this.view = view;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // The cast in each branch depends on this value; a target of the other class throws
        // ClassCastException when the animation ends.
        switch (this.callbackType) {
            case 0:
                view.setVisibility(View.INVISIBLE);
                // Resetting the offset after hiding lets the same view animate again from its
                // laid-out position.
                view.setTranslationY(0.0f);
                ScratchCard scratchActivity = (ScratchCard) this.target;
                if (scratchActivity.canScratch) {
                    Log.e("1", "pay");
                    scratchActivity.binding.scratchcardbtn1.setClickable(false);
                    scratchActivity.binding.message.setVisibility(View.VISIBLE);
                    // Read, subtract, write: a balance of 10 becomes 8, and the label is then
                    // refreshed from the stored value.
                    Preference.setCoins(Preference.getCoins() - 2);
                    scratchActivity.binding.scratchcoinstore.setText(String.format("%s", Preference.getCoins()));
                    return;
                }
                return;
            default:
                view.setVisibility(View.INVISIBLE);
                view.setTranslationY(0.0f);
                Spinner spinnerActivity = (Spinner) this.target;
                // A charge is taken only while a spin is in progress; otherwise the view is just
                // hidden.
                if (spinnerActivity.isSpinning) {
                    Log.e("1", "pay");
                    spinnerActivity.spinButton.setClickable(false);
                    spinnerActivity.spinButton.setVisibility(View.INVISIBLE);
                    Preference.setCoins(Preference.getCoins() - 2);
                    spinnerActivity.coinBalanceText.setText(String.format("%s", Preference.getCoins()));
                    return;
                }
                return;
        }
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
    }
}
