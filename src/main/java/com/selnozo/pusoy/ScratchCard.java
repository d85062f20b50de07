/*
 * Runs a paid scratch-card round over three cards. Pressing pay with a positive coin balance fills
 * the cards with random numbers below 10000 plus one "0" in shuffled order, swaps each cover for
 * its scratch view and animates the pay label. A card whose value is "0", including a drawn zero,
 * shows the losing message instead. Each ScratchTextView reports its revealed share to
 * onRevealPercentChanged, and the first card past 90 % opens ScratchWon with that card's text.
 * With no coins, GameHelper shows a purchase popup instead.
 */
package com.selnozo.pusoy;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.utils.ScratchTextView;

import app.base.AnimatorEndListener;
import app.base.BaseActivity;
import app.base.HandlerCallback;
import databinding.ScratchcardBinding;
import app.state.GameHelper;
import app.state.OnRevealListener;
import app.state.SessionState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class ScratchCard extends BaseActivity implements OnRevealListener, View.OnClickListener {
    public static Handler uiHandler;
    /**
     * Sizes both view arrays and bounds every loop. The layout must contain ids scratchcard1..N
     * and covercard1..N.
     */
    public final int cardCount;
    public final ImageView[] coverCards;
    public final ScratchTextView[] scratchCards;
    public TextView payCoinText;
    public String revealedText;
    /**
     * Once set, nothing in this class sets it back to false, so one activity instance opens
     * ScratchWon at most once.
     */
    public boolean awaitingReveal;
    public boolean roundStarted;
    public final GameHelper gameHelper;
    public ScratchcardBinding binding;
    public boolean canScratch;

    @Override
    public void onClick(View v) {
        if(v==binding.close){
            binding.close.startAnimation(Dashboard.clickAnimation);
         finish();
     } else if(v==binding.scratchcardbtn1){
            binding.scratchcard1.startAnimation(Dashboard.clickAnimation);
            // Only a balance above zero starts a round.
            if (com.utils.Preference.getCoins() > 0) {
                Random numberGenerator = new Random();
                ArrayList<String> generatedNumbers = new ArrayList<String>();
                // draw distinct numbers for all cards but one; the remaining card gets the losing "0"
                boolean isRunning = true;
                // Duplicate draws are skipped, so the loop keeps drawing until cardCount − 1
                // distinct values exist, which is 2 for three cards.
                while (isRunning) {
                    int generatedNumber = numberGenerator.nextInt(10000);
                    if (!generatedNumbers.contains(String.valueOf(generatedNumber))) {
                        generatedNumbers.add(String.valueOf(generatedNumber));
                    }
                    if (generatedNumbers.size() == (cardCount - 1)) {
                        isRunning = false;
                    }
                }
                roundStarted = true;
                generatedNumbers.add("0");
                // Shuffling moves the losing "0" to a random card.
                Collections.shuffle(generatedNumbers);
                for (int cardIndex = 0; cardIndex < cardCount; cardIndex++) {
                    try {
                        coverCards[cardIndex].setVisibility(View.GONE);
                        scratchCards[cardIndex].setVisibility(View.VISIBLE);

                        String preScratchText = generatedNumbers.get(cardIndex);
                        // A "0" card shows the message text, so revealing it sends that message,
                        // not "0", to ScratchWon.
                        if (generatedNumbers.get(cardIndex).equals("0")) {
                            preScratchText = "Better\nLuck\nNext\nTime";
                        }
                        scratchCards[cardIndex].setText(preScratchText);
                        scratchCards[cardIndex].setBackgroundResource(R.color.colorPrimary);
                    } catch (Exception e) {
                        // Any failure, such as a null view from a missing id, is rethrown as a
                        // RuntimeException.
                        throw new RuntimeException(e);
                    }
                }

                binding.message.setText(R.string.start_game_msg);
                binding.message.setVisibility(View.VISIBLE);
                binding.scratchcardbtn1.setVisibility(View.INVISIBLE);
                Log.e("setOnClickListener", "btnpay");
                canScratch = true;
                // The pay button is hidden and made unclickable, so a round cannot be restarted on
                // this screen.
                binding.scratchcardbtn1.setClickable(false);
                animatePayment(payCoinText);
            } else {
                String title = getApplicationContext().getResources().getString(R.string.outofdiamondstitle);
                String description = getApplicationContext().getResources().getString(R.string.outofdiamondsdesc);
                String buyText = getApplicationContext().getResources().getString(R.string.outofdiamondsbuy);
                gameHelper.showPopup(ScratchCard.this, title, description, buyText);
            }
        }
     
    }

    /**
     * The first card scratched 90 % clear after paying decides the round (the threshold at which
     * ScratchTextView stops checking): its text, a number or the losing message, goes to ScratchWon.
     */
    @Override
    public void onRevealPercentChanged(ScratchTextView view, float percent) {
        // roundStarted ignores reveals before payment, and awaitingReveal ignores any card after
        // the first to pass the threshold.
        if (percent >= 0.9f && roundStarted && !awaitingReveal) {
            awaitingReveal = true;
            revealedText = view.getText().toString();
            startActivity(new Intent(this, ScratchWon.class).putExtra("getscratchcoins", revealedText));
        }
    }

    public void animatePayment(View payView){
        payView.setVisibility(View.VISIBLE);
        // Slides the pay label 200 px down over one second. AnimatorEndListener receives this
        // activity, the view and 0.
        ObjectAnimator animator=ObjectAnimator.ofFloat(payView, "translationY", 200);
        animator.setDuration(1000);
        animator.start();
        animator.addListener(new AnimatorEndListener(this, payView, 0));

    }

    public ScratchCard() {
        SessionState.getInstance();
        // cardCount must be assigned before the arrays below are sized with it.
        cardCount = 3;
        coverCards = new ImageView[cardCount];
        scratchCards = new ScratchTextView[cardCount];
        revealedText = "";
        awaitingReveal = false;
        roundStarted = false;
        gameHelper = GameHelper.getInstance();
        canScratch = true;
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppFullScreenTheme);
        super.onCreate(savedInstanceState);

        binding = ScratchcardBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        // A negative stored balance is clamped to 0 before it is shown.
        if(com.utils.Preference.getCoins() < 0) com.utils.Preference.setCoins(0);
        binding.scratchcoinstore.setText(String.format("%s", com.utils.Preference.getCoins()));
        binding.close.setOnClickListener(this);
        binding.scratchcardbtn1.setOnClickListener(this);
        payCoinText = findViewById(R.id.paycoin);

        for (int i = 0; i < cardCount; i++) {
            // Ids are looked up by name at runtime. A missing name resolves to 0, findViewById
            // then returns null, and setRevealListener throws.
            scratchCards[i] = findViewById(getResources().getIdentifier("scratchcard" + (i + 1), "id", getPackageName()));
            coverCards[i] = findViewById(getResources().getIdentifier("covercard" + (i + 1), "id", getPackageName()));
            scratchCards[i].setRevealListener(this);
        }

        // Replaces the static handler each time the screen is created. finish clears it again.
        uiHandler = new Handler(new HandlerCallback(ScratchCard.this, 0));

    }

    @Override
    public final void onBackPressed() { super.onBackPressed(); finish();}

    @Override
    public final void finish() {
        super.finish();
        // Clears the static field so that it no longer holds the handler created by this activity.
        if (null != uiHandler)
            uiHandler = null;
    }
}
