/*
 * Drives each coin animation in the spinner payout, identified by slotIndex. Slot 0 plays the coin
 * sound when it starts, and every slot hides its coin image when it ends. Slot 5 credits the won
 * amount, and slot 9 restores the screen for another spin. valueIndex selects the entry of
 * sliceDurations that slot 5 adds to the app-data chip balance.
 */
package app.base;

import android.media.AudioManager;
import android.view.View;
import android.view.animation.Animation;

import app.state.SoundManager;

import com.selnozo.pusoy.Spinner;
import com.utils.Preference;

public final class SpinnerSlotAnimationListener implements Animation.AnimationListener {
    public final Spinner spinner;
    public final int slotIndex;
    public final int valueIndex;

    public SpinnerSlotAnimationListener(Spinner spinnerActivity, int slot, int valIndex) {
        spinner = spinnerActivity;
        slotIndex = slot;
        valueIndex = valIndex;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        // Only slot 0 plays the sound, so a payout gives one coin sound however many slots run.
        int currentSlot = slotIndex;
        if (currentSlot == 0) {
            AudioManager audioManager = spinner.soundPlayer.audioManager;
            try {
                // Sound plays only when enabled in preferences, with the app in the foreground and
                // the keyguard not locked; any failure is printed and skipped.
                if (Preference.getSound() && SoundManager.isAppInForeground() && !SoundManager.isKeyguardLocked()) {
                    // Current volume over maximum for the music stream: for example, 6 of 15 gives 0.4.
                    float volumeRatio = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / (float) audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                    SoundManager.soundPool.play(SoundManager.coinCollectSound, volumeRatio, volumeRatio, 1, 0, 1.0f);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        spinner.coinImages[slotIndex].setVisibility(View.GONE);
        if (slotIndex == 5) {
            // For example, valueIndex 2 with sliceDurations[2] equal to 500 raises the balance by
            // 500.
            Preference.setAppDataCoins(Preference.getAppDataCoins() + spinner.sliceDurations[valueIndex]);
            spinner.coinBalanceText.setText(Preference.formatCount(Preference.getAppDataCoins()));
            spinner.coinBalanceText.setVisibility(View.INVISIBLE);
            spinner.rewardText.setVisibility(View.VISIBLE);
        } else if (slotIndex == 9) {
            if (spinner.spinnerImage.getAnimation() != null) {
                spinner.spinnerImage.clearAnimation();
            }
            View[] coinViews = spinner.coinImages;
            int viewCount = coinViews.length;
            for (int current = 0; current < viewCount; current++) {
                View currentView = coinViews[current];
                if (currentView.getAnimation() != null) {
                    currentView.clearAnimation();
                }
            }
            spinner.spinButton.setEnabled(true);
            spinner.spinButton.setClickable(true);
            spinner.closeButton.setEnabled(true);
            spinner.collectButton.setVisibility(View.INVISIBLE);
            spinner.diamondIcon.setVisibility(View.VISIBLE);
            spinner.rewardText.setVisibility(View.INVISIBLE);
            spinner.wonText.setVisibility(View.INVISIBLE);
            spinner.coinBalanceText.setVisibility(View.VISIBLE);
            spinner.spinButton.setVisibility(View.VISIBLE);
            spinner.spinnerText.setVisibility(View.VISIBLE);
            spinner.coinAmountText.setVisibility(View.VISIBLE);
            // Unlike slot 5, the balance text here shows getCoins rather than the app-data chips.
            spinner.coinBalanceText.setText(Preference.formatCount(Preference.getCoins()));
        }
    }
}
