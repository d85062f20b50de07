package app.base;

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

    /**
     * Switches to the result layout, hides the spin controls and re-enables close.
     */
    @Override
    public final void onAnimationEnd(Animation animation) {
        spinner.collectButton.setVisibility(0);
        spinner.coinBalanceText.setVisibility(4);
        spinner.rewardText.setVisibility(0);
        spinner.wonText.setVisibility(0);
        // Shows the total app-data coin balance, not only the amount just won.
        spinner.rewardText.setText(Preference.formatCount(Preference.getAppDataCoins()));
        spinner.diamondIcon.setVisibility(4);
        spinner.spinButton.setVisibility(4);
        spinner.spinnerText.setVisibility(4);
        spinner.coinAmountText.setVisibility(4);
        spinner.closeButton.setEnabled(true);
    }
}
