/*
 * Switches the spinner screen to its result state when the wheel animation ends. The collect
 * button and the reward and won texts appear, with the reward showing the formatted app-data chip
 * balance. The balance, diamond, spin and amount views are hidden, and the close button is enabled
 * again.
 */
package app.base;

import android.view.View;
import android.view.animation.Animation;

import com.selnozo.pusoy.Spinner;
import com.utils.Preference;

public final class SpinnerAnimationListener implements Animation.AnimationListener {
    public final Spinner spinner;

    public SpinnerAnimationListener(Spinner spinnerActivity) {
        spinner = spinnerActivity;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        spinner.collectButton.setVisibility(View.VISIBLE);
        spinner.coinBalanceText.setVisibility(View.INVISIBLE);
        spinner.rewardText.setVisibility(View.VISIBLE);
        spinner.wonText.setVisibility(View.VISIBLE);
        spinner.rewardText.setText(Preference.formatCount(Preference.getAppDataCoins()));
        spinner.diamondIcon.setVisibility(View.INVISIBLE);
        spinner.spinButton.setVisibility(View.INVISIBLE);
        spinner.spinnerText.setVisibility(View.INVISIBLE);
        spinner.coinAmountText.setVisibility(View.INVISIBLE);
        spinner.closeButton.setEnabled(true);
    }
}
