/*
 * Runs a spin-to-win screen paid for with stored coins. Pressing spin while the balance is
 * positive locks the buttons and animates the payment. It also records the on-screen positions of
 * the balance and chips views, then hands the spin to a DeferredTask after 500 ms. Collect later
 * flies ten hidden coin images from the chips position toward the balance, using those recorded
 * positions and the slice result. Each coin gets a listener that receives its index and that
 * result.
 */
package com.selnozo.pusoy;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.utils.Preference;

import app.base.AnimatorEndListener;
import app.base.BaseActivity;
import app.base.DeferredTask;
import app.base.SpinnerSlotAnimationListener;

import app.state.GameFont;
import app.state.GameHelper;
import app.state.SessionState;
import app.state.SoundManager;

public class Spinner extends BaseActivity implements View.OnClickListener {
    /**
     * Static, so one handler is shared by every instance of this screen.
     */
    public static final Handler handler = new Handler();
    public TextView collectButton;
    public TextView rewardText;
    public TextView coinBalanceText;
    public TextView wonText;
    public TextView spinButton;
    public TextView closeButton;
    public TextView payCoinText;
    public TextView spinnerText;
    public TextView coinAmountText;
    public TextView chipsView;
    public ImageView spinnerImage;
    public ConstraintLayout chipsLayout;
    public ImageView diamondIcon;
    public SessionState sessionState;
    public SoundManager soundPlayer;
    public final GameHelper gameHelper = GameHelper.getInstance();
    public int selectedSlice = 0;
    /**
     * Starts true and is set true again on every paid spin; no shown code clears it.
     */
    public boolean isSpinning = true;
    /**
     * Twelve angles 30 degrees apart, one per wheel slice; sliceDurations has the same twelve
     * entries, matched by index.
     */
    public final int[] sliceAngles = {0, 30, 60, 90, 120, 150, 180, 210, 240, 270, 300, 330};
    public final int[] sliceDurations = {1000, 3500, 10000, 8000, 5000, 7000, 2500, 6000, 2000, 4000, 1000, 3000};

    public final TranslateAnimation[] coinAnimations = new TranslateAnimation[10];
    public final ImageView[] coinImages = new ImageView[10];
    /**
     * Both arrays are filled by getLocationOnScreen on a paid spin; before the first spin they
     * stay at zero.
     */
    public final int[] chipsLocation = new int[2];
    public final int[] coinsLocation = new int[2];

    @Override
    public void onClick(View view) {
        if (view == spinButton) {
            spinButton.startAnimation(Dashboard.clickAnimation);
            // Spinning is allowed only when the balance is above zero; otherwise the
            // out-of-diamonds popup is shown and nothing is locked.
            if (Preference.getCoins() > 0) {
                gameHelper.playAnimation(view);
                soundPlayer.playButtonPress();
                isSpinning = true;
                spinButton.setClickable(false);
                animatePayment(payCoinText);
                coinBalanceText.getLocationOnScreen(coinsLocation);
                chipsView.getLocationOnScreen(chipsLocation);
                spinButton.setEnabled(false);
                closeButton.setEnabled(false);
                // Task 18 runs half a second later, once the payment animation is under way.
                handler.postDelayed(new DeferredTask(18, this), 500);
            } else {
                gameHelper.showPopup(this, getApplicationContext().getResources().getString(R.string.outofdiamondstitle), getApplicationContext().getResources().getString(R.string.outofdiamondsdesc), getApplicationContext().getResources().getString(R.string.outofdiamondsbuy));
            }
        } else if (view == collectButton) {
            collectButton.startAnimation(Dashboard.clickAnimation);
            gameHelper.playAnimation(view);
            soundPlayer.playButtonPress();
            // Captured at click time, so each coin listener keeps this value even if selectedSlice
            // changes later.
            int result = selectedSlice;
            sessionState.getClass();
            int coinWidth = 50;
            int coinHeight = 50;
            // One params object is shared by all ten coins, so all of them start at the chips
            // view's screen position as margins.
            final ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(coinWidth, coinHeight);
            layoutParams.leftMargin = chipsLocation[0];
            layoutParams.topMargin = chipsLocation[1];
            int offsetDelay = 400;
            for (int i = 0; i < 10; i++) {
                coinImages[i].setLayoutParams(layoutParams);
                // The delta adds half the balance view's screen coordinate on top of the gap from
                // chips to balance, using integer division. For example, coins at (400,100) and
                // chips at (200,600) give dx = 200+400-200 = 400 and dy = 50+100-600 = -450.
                coinAnimations[i] = new TranslateAnimation(0, coinsLocation[0] / 2 + coinsLocation[0] - chipsLocation[0], 0, coinsLocation[1] / 2 + coinsLocation[1] - chipsLocation[1]);
                coinAnimations[i].setFillAfter(false);
                coinAnimations[i].setDuration(500);
                // Offsets run 400, 440, … 760 ms, so the last coin lands at 1260 ms.
                coinAnimations[i].setStartOffset(offsetDelay);
                offsetDelay += 40;
            }
            for (int i = 0; i < 10; i++) {
                coinImages[i].setVisibility(View.VISIBLE);
                coinImages[i].startAnimation(coinAnimations[i]);
                coinAnimations[i].setAnimationListener(new SpinnerSlotAnimationListener(this, i, result));
            }
        } else if (view == closeButton) {
            closeButton.startAnimation(Dashboard.clickAnimation);
            soundPlayer.playButtonPress();
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppFullScreenTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spinner);
        sessionState = SessionState.getInstance();
        new GameFont(getAssets());
        soundPlayer = SoundManager.getInstance();
        coinBalanceText = findViewById(R.id.btn_chips);
        rewardText = findViewById(R.id.chipsbtn1);
        spinButton = findViewById(R.id.watch_now);
        spinButton.setVisibility(View.VISIBLE);
        payCoinText = findViewById(R.id.paycoin);
        collectButton = findViewById(R.id.watchnow);
        collectButton.setVisibility(View.INVISIBLE);
        wonText = findViewById(R.id.watchvideotxt);
        wonText.setVisibility(View.INVISIBLE);
        diamondIcon = findViewById(R.id.diamondicon);
        diamondIcon.setVisibility(View.VISIBLE);
        spinnerText = findViewById(R.id.spinnertxt);
        coinAmountText = findViewById(R.id.coinamttxt);
        chipsView = findViewById(R.id.chips);
        spinnerImage = findViewById(R.id.spinner);
        ImageView spinnerOuter = findViewById(R.id.spinner_outer);
        chipsLayout = findViewById(R.id.chips_layout);
        closeButton = findViewById(R.id.btn_close);
        closeButton.setOnClickListener(this);
        spinButton.setOnClickListener(this);
        collectButton.setOnClickListener(this);
        // Ten coin images are created up front and hidden with GONE; the collect handler only
        // repositions them and shows them.
        for (int i = 0; i < 10; i++) {
            coinImages[i] = new ImageView(this);
            coinImages[i].setImageResource(R.drawable.coinicon);
            chipsLayout.addView(coinImages[i]);
            coinImages[i].setVisibility(View.GONE);
        }
        // A negative stored balance is reset to zero before it is shown.
        if (Preference.getCoins() < 0) {
            Preference.setCoins(0);
        }
        coinBalanceText.setVisibility(View.VISIBLE);
        coinBalanceText.setText(Preference.formatCount(Preference.getCoins()));
    }

    /**
     * Slides the given view 200 px down over one second from its current translation; the listener
     * with tag 1 handles the end.
     */
    public void animatePayment(final View payView) {
        payView.setVisibility(View.VISIBLE);
        ObjectAnimator animation = ObjectAnimator.ofFloat(payView, "translationY", 200f);
        animation.setDuration(1000);
        animation.start();
        animation.addListener(new AnimatorEndListener(this, payView, 1));
    }

    @Override
    public final void finish() {
        super.finish();
    }
}
