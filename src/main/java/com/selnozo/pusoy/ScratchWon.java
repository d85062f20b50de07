/*
 * Shows the result of a scratch card and, on a win, lets the player bank the prize. onCreate
 * builds the view binding by hand and reads the prize string from the launching intent. It then
 * sets the texts and visibility and pre-creates hidden coin images. onClick either closes the
 * screen after notifying ScratchCard's handler, or adds the prize to the stored coin total and
 * flies the coin images from the collect button to the balance text.
 */
package com.selnozo.pusoy;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.utils.Preference;

import app.base.BaseActivity;
import app.base.ScratchWonAnimationListener;

import databinding.ScratchwonBinding;

import java.util.Objects;

public class ScratchWon extends BaseActivity implements
        View.OnClickListener {

    /**
     * Filled only when Collect is pressed, by parsing rewardText.
     */
    public long scratchCoins = 0;
    /**
     * Defaults apply when the intent has no prize extra: the text shows 0, the title stays empty,
     * the content stays visible, coins are still created, and collecting adds 0.
     */
    public String rewardText = "0";
    public String titleText = "";
    /**
     * Shared by the balance text and the collect button, so a loss hides both together.
     */
    public int contentVisibility = View.VISIBLE;
    public int coinSize;
    /**
     * Fixes both how many coin images onCreate creates and how many onClick animates; the two
     * loops must agree.
     */
    public final int coinCount = 15;
    public final ImageView[] coinViews = new ImageView[coinCount];

    public ScratchwonBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppFullScreenTheme);
        super.onCreate(savedInstanceState);
        View root = LayoutInflater.from(this).inflate(R.layout.scratchwon, null, false);
        // Looks up each required child view; the first missing one is reported below
        int missingId = R.id.close;
        ImageView closeView = ViewBindings.findChildViewById(root, R.id.close);
        if (closeView != null) {
            missingId = R.id.coincollectbtn;
            Button collectButton = ViewBindings.findChildViewById(root, R.id.coincollectbtn);
            if (collectButton != null) {
                missingId = R.id.coinicon;
                ImageView coinIcon = ViewBindings.findChildViewById(root, R.id.coinicon);
                if (coinIcon != null) {
                    missingId = R.id.coinmessage;
                    TextView coinMessage = ViewBindings.findChildViewById(root, R.id.coinmessage);
                    if (coinMessage != null) {
                        missingId = R.id.message;
                        TextView message = ViewBindings.findChildViewById(root, R.id.message);
                        if (message != null) {
                            // Assumes the inflated layout's root is a ConstraintLayout; any other
                            // root type makes this cast throw ClassCastException.
                            ConstraintLayout rootLayout = (ConstraintLayout) root;
                            TextView coinStore = ViewBindings.findChildViewById(root, R.id.scratchcoinstore);
                            if (coinStore != null) {
                                ImageView logo = ViewBindings.findChildViewById(root, R.id.scratchwonlogo);
                                if (logo != null) {
                                    TextView title = ViewBindings.findChildViewById(root, R.id.title);
                                    if (title != null) {
                                        binding = new ScratchwonBinding(rootLayout, closeView, collectButton, coinIcon, coinMessage,
                                                message, rootLayout, coinStore, logo, title);
                                        setContentView(rootLayout);
                                        // The title and visibility are decided only here, so
                                        // without the extra the defaults on the fields stay in
                                        // place.
                                        if (getIntent().hasExtra("getscratchcoins")) {
                                            String extra = getIntent().getStringExtra("getscratchcoins");
                                            // getStringExtra gives null when the extra holds a
                                            // non-String value, so this throws
                                            // NullPointerException rather than storing null.
                                            Objects.requireNonNull(extra);
                                            rewardText = extra;
                                            Log.e("Constraints", "onCreate: " + rewardText);
                                            // The loss text must match with its embedded line
                                            // breaks; only case is ignored.
                                            if (rewardText.equalsIgnoreCase("Better\nLuck\nNext\nTime")) {
                                                titleText = "Better Luck Next Time";
                                                contentVisibility = View.INVISIBLE;
                                            } else {
                                                titleText = "Congratulations";
                                                contentVisibility = View.VISIBLE;
                                            }
                                        }
                                        // The balance shown is the stored total before this prize
                                        // is added.
                                        binding.scratchcoinstore.setText(String.format("%s", Preference.getAppDataCoins()));
                                        binding.message.setText(titleText);
                                        binding.coinmessage.setText(rewardText);
                                        binding.scratchcoinstore.setVisibility(contentVisibility);
                                        binding.coincollectbtn.setVisibility(contentVisibility);
                                        binding.coincollectbtn.setText("Collect");
                                        binding.coincollectbtn.setOnClickListener(this);
                                        binding.close.setOnClickListener(this);
                                        // Coin images are made only on a win; on a loss the
                                        // collect button is invisible, so onClick never reaches
                                        // the code that uses them.
                                        if (!rewardText.equalsIgnoreCase("Better\nLuck\nNext\nTime")) {
                                            // Each coin is a square with this dimension as both
                                            // width and height.
                                            coinSize = (int) getResources().getDimension(R.dimen._23sdp);
                                            for (int i = 0; i < coinCount; i++) {
                                                coinViews[i] = new ImageView(this.getApplicationContext());
                                                coinViews[i].setLayoutParams(new ConstraintLayout.LayoutParams(coinSize, coinSize));
                                                coinViews[i].setImageResource(R.drawable.coinicon);
                                                coinViews[i].setVisibility(View.INVISIBLE);
                                                binding.rootLayout.addView(coinViews[i]);
                                            }
                                        }
                                        // Returning here skips the missing-view error below, which
                                        // is reached only when a lookup failed.
                                        return;
                                    }
                                    // The lookups for the logo and the title do not set missingId
                                    // first, so each failure branch sets it here before the error
                                    // is raised.
                                    missingId = R.id.title;
                                } else {
                                    missingId = R.id.scratchwonlogo;
                                }
                            } else {
                                missingId = R.id.scratchcoinstore;
                            }
                        }
                    }
                }
            }
        }
        // Turns the id of the first missing view into its resource name for the exception message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onClick(final View view) {
        // The click animation is started just before finish, so it is cut short when the activity
        // closes.
        if (view == binding.close) {
            binding.close.startAnimation(Dashboard.clickAnimation);
            if (ScratchCard.uiHandler != null) {
                // The message carries only arg1; it is sent only when ScratchCard has registered a
                // handler.
                Message message = new Message();
                message.arg1 = 1001;
                ScratchCard.uiHandler.sendMessage(message);
            }
            finish();
        } else if (view == binding.coincollectbtn) {
            binding.coincollectbtn.startAnimation(Dashboard.clickAnimation);
            // Throws NumberFormatException unless rewardText is a plain integer; the loss text
            // never gets here because its button is hidden.
            scratchCoins = Integer.parseInt(rewardText);
            // Disabling both buttons blocks a second collect and blocks closing while the coins
            // are still moving.
            binding.coincollectbtn.setClickable(false);
            binding.close.setClickable(false);
            binding.close.setAlpha(0.5f);
            // The prize is saved before any animation runs, so the total is already stored even if
            // the screen closes early.
            Preference.setAppDataCoins(Preference.getAppDataCoins() + scratchCoins);
            binding.scratchcoinstore.setText(String.format("%s", Preference.getAppDataCoins()));
            // Uses the button's and the balance text's top-left positions inside the parent as
            // deltas from each coin's own laid-out position.
            int fromY = binding.coincollectbtn.getTop();
            int fromX = binding.coincollectbtn.getLeft();
            int toY = binding.scratchcoinstore.getTop();
            int toX = binding.scratchcoinstore.getLeft();
            for (int i = 0; i < coinCount; i++) {
                TranslateAnimation animation = new TranslateAnimation(fromX, toX, fromY, toY);
                animation.setDuration(1000);
                // Each coin starts 70 ms after the one before it. For example, coin 14 starts at
                // 980 ms and lands at 1980 ms.
                animation.setStartOffset(i * 70L);
                coinViews[i].setVisibility(View.VISIBLE);
                coinViews[i].startAnimation(animation);
                // Each listener gets the coin's index, so it can act on that particular coin when
                // its animation events fire.
                animation.setAnimationListener(new ScratchWonAnimationListener(this, i));
            }
        }
    }
}
