package com.selnozo.pusoy;
import android.app.Dialog;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.n2_2;
import com.utils.Preference;

import app.base.BaseActivity;
import app.base.CardComparator;
import base.ExitConfirmListener;
import base.PlayingClickListener;
import base.ScaleAnimationTask;
import app.base.TableResetTask;
import base.UserTurnTask;
import app.state.Card;
import app.state.GameHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;
import java.util.Timer;

public class Playing extends BaseActivity implements View.OnClickListener {
    public static Handler uiHandler;
    public static final GameHelper gameConfig = GameHelper.getInstance();
    public static boolean gameStarted = false;
    public ImageView cornerIconLeft;
    public ImageView cornerIconMidLeft;
    public ImageView cornerIconMidRight;
    public ImageView bottomCardHide;
    public Timer countdownTimer;
    public TextView leftPassText;
    public ImageView combo2Image;
    public TextView rightPassText;
    public ImageView bottomUserTurnBg;
    public Timer hintTimer;
    public TextView scoreTextG;
    public ImageView combo3Image;
    public TextView bottomPointText;
    public ImageView combo4Image;
    public RelativeLayout indicatorRowA;
    public Dialog exitDialog;
    public RelativeLayout bottomUserFrame;
    public RelativeLayout indicatorRowC;
    public RelativeLayout indicatorRowD;
    public ImageView actionImageM;
    public ImageView actionImageN;
    public ImageView actionImageO;
    public ImageView actionImageP;
    public ImageView indicatorImageQ;
    public ImageView indicatorImageR;
    public ImageView indicatorImageS;
    public ImageView indicatorImageT;
    public TextView messageView;
    public LinearLayout actionLayout;
    public LinearLayout actionLayout2;
    public LinearLayout rowLayoutY;
    public LinearLayout betAmountFrame;
    public LinearLayout handLayout;
    public Button pairButton;
    public ArrayList comboListA;
    public Button tripleButton;
    public ArrayList candidates;
    public Button actionButtonC;
    public ArrayList combinationList;
    public Button flushButton;
    public LinearLayout handLayout2;
    public Button straightButton;
    public Button fullHouseButton;
    public FrameLayout cardFrame;
    public Button straightFlushButton;
    public FrameLayout cardFrameG;
    public int pendingCount;
    public ImageView avatarImageJ;
    public ImageView avatarImageK;
    public TextView labelTextL;
    public ImageView avatarImageL;
    public TextView labelTextM;
    public ImageView avatarImageM;
    public ImageView avatarImageN;
    public TextView labelTextO;
    public ImageView avatarImageO;
    public Button buttonP;
    public ImageView avatarImageP;
    public Button buttonQ;
    public ImageView cardImageQ;
    public float cardHeight;
    public Button playButton;
    public ImageView cardImageR;
    public float cardWidth2;
    public Button buttonS;
    public ImageView card1Image;
    public ImageView avatarImage;
    public ImageView card3Image;
    public ImageView bottomAnimCard;
    public ImageView backCardA;
    public ImageView backCardB;
    public ArrayList comboBuffer;
    public ImageView backCardC;
    public ImageView backCardD;
    public int betLevelH;
    public int handSizeB;
    public int handSizeC;
    public int handSizeD;
    public boolean flagA;
    public boolean flagB;
    public boolean flagZ;
    public boolean flagD;
    public boolean flagC;
    public final ArrayList comboListD1;
    public final ArrayList comboListE1;
    public final ArrayList pairGroups;
    public final ArrayList comboListL1;
    public final boolean[] cardSelected;
    public final ArrayList selectedCards;
    public final ArrayList playedCards;
    public final ArrayList bestCards;
    public final ArrayList comboListF1b;
    public final ArrayList bottomResult;
    public int comboCounter;
    public int cardCounter;
    public boolean hasTwoKing;
    public final ArrayList comboListD2;
    public long startTime;
    public final ImageView[] cardViews2;
    public final ImageView[] backImages;
    public final ImageView[] frontImages;
    public final ImageView[] opponentCardViews;
    public int[] cardOffsets;
    public ArrayList handCards;
    public final ArrayList deck;
    public ArrayList cardsA;
    public ArrayList cardsB;
    public ArrayList seat2Hand;
    public final ArrayList flushList;
    public final ArrayList selectedCards3;
    public boolean canHint;
    public final long animationDelay;
    public int delayMillis;
    public boolean dealInProgress;
    public int startCount;
    public n2_2 adHelper;
    public PlayingClickListener cardClickListener;


    public final void showExitDialog() {
        Handler profileHandler = Profile.handler;
        if (profileHandler != null) {
            profileHandler.sendEmptyMessage(2009);
        }

        // Built once and reused, so title, text and listeners are reassigned on every call.
        if (exitDialog == null) {
            exitDialog = new Dialog(this, R.style.Theme_Transparent);
            exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            exitDialog.setContentView(R.layout.alertpopup);
            exitDialog.setCancelable(false);
            Window window = exitDialog.getWindow();
            Objects.requireNonNull(window);
            window.getAttributes().windowAnimations = R.style.PauseDialogAnimation;
        }
        TextView dialogTitle = exitDialog.findViewById(R.id.popuptitle);
        TextView dialogDescription = exitDialog.findViewById(R.id.popupdescription);
        Button yesButton = exitDialog.findViewById(R.id.popupbutton1);
        Button noButton = exitDialog.findViewById(R.id.popupbutton2);
        yesButton.setVisibility(View.VISIBLE);
        noButton.setVisibility(View.VISIBLE);
        // Stays 0 when no deal is in progress or the hand is empty, and ExitConfirmListener
        // receives that 0.
        long number = 0;
        if (!dealInProgress) {
            dialogTitle.setText("Confirmation");
            dialogDescription.setText(getResources().getString(R.string.exit_message_1));
        } else {
            // Runs before the penalty is worked out, which then reads selectedCards3 and
            // handCards.
            distributeHands();
            // hasTwoKing is only set here, and only when selectedCards3 holds exactly one card
            // with key "K-2". This method does not clear it, so a true from an earlier call still
            // doubles the stake.
            if (selectedCards3.size() == 1) {
                for (int i = 0; i < selectedCards3.size(); i++) {
                    if (((Card) selectedCards3.get(i)).getKey().equals("K-2")) {
                        hasTwoKing = true;
                    }
                }
            }
            if (handCards.size() > 0) {
                // Starting stake is betLevelH * 10, so the 13 set by resetGame gives 130. Holding
                // 7 or more cards doubles it to 260. Each rank-2 card in the hand doubles it
                // again, each "F-3" card triples it, and hasTwoKing doubles it once more.
                long available = betLevelH * 10;
                if (handCards.size() >= 7) {
                    available *= 2;
                }
                for (int i = 0; i < handCards.size(); i++) {
                    if (((Card) handCards.get(i)).rank == 2) {
                        available *= 2;
                    }
                }
                for (int i = 0; i < handCards.size(); i++) {
                    if (((Card) handCards.get(i)).getKey().equals("F-3")) {
                        available *= 3;
                    }
                }
                if (hasTwoKing) {
                    available *= 2;
                }

                if (bottomResult.size() > 0) {
                    // Runs size - 1 times, so a single bottomResult entry adds no factor, two give
                    // x4 and three give x16.
                    for (int i = 0; i < bottomResult.size() - 1; i++) {
                        available *= 4;
                    }
                }
                // a loss of 1000 or more is capped at 1000 times the multiplier
                long scale = 1000;
                // With multiplier 5, an available of 260 gives number = 260 * 5 = 1300. An
                // available of 2080 gives 5 * 1000 = 5000, whatever its size above 1000.
                if (available >= 1000) {
                    available = gameConfig.multiplier;
                } else {
                    scale = gameConfig.multiplier;
                }
                number = available * scale;
            }

            dialogTitle.setText("Exit");

            dialogDescription.setText("If you leave, you will lose " + number + " your bet amount.\n " + "Are you sure?");
        }
        yesButton.setText("Yes");
        noButton.setText("No");

        yesButton.setOnClickListener(new ExitConfirmListener(this, number));
        noButton.setOnClickListener(new PlayingClickListener(this, 0));
        // Cancelled here but left non-null; later calls cancel it again, which Timer allows.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        // The isShowing check keeps repeated calls from showing the reused dialog twice.
        if (exitDialog != null && !exitDialog.isShowing()) {
            Preference.showDialog(exitDialog);
        }
    }

    /**
     * Clears the selection list and all five flags, but not cardSelected or playedCards.
     */
    public final void resetSelection() {
        selectedCards.clear();
        flagA = false;
        flagB = false;
        flagD = false;
        flagC = false;
        flagZ = false;
    }

    /**
     * Works on a copy, so pool is left unchanged. Every position of seed except the last is
     * replaced in turn by each remaining pool card. A seed of 3 with 4 remaining cards appends 2 *
     * 4 = 8 lists. combinationList is appended to, not cleared.
     */
    public final void buildCombinations(ArrayList seed, ArrayList pool) {
        ArrayList copy = new ArrayList(pool);
        for (int i = 0; i < seed.size(); i++) {
            for (int j = 0; j < copy.size(); j++) {
                if (seed.get(i).equals(copy.get(j))) {
                    copy.remove(j);
                }
            }
        }
        ArrayList combo = new ArrayList(seed);
        for (int i = 0; i < combo.size() - 1; i++) {
            for (int j = 0; j < copy.size(); j++) {
                combo.set(i, copy.get(j));
                combinationList.add(new ArrayList(combo));
            }
            combo.clear();
            combo.addAll(seed);
        }
    }

    public final void resetGame() {
        prepareNewRound();
        // All four hand sizes and betLevelH restart at 13 for each round.
        betLevelH = 13;
        handSizeD = 13;
        handSizeC = 13;
        handSizeB = 13;
        delayMillis = Math.round((float) (delayMillis / 1000));
        int i;
        if (deck.size() > 0) {
            deck.clear();
        }
        canHint = false;
        gameStarted = false;
        if (handCards != null) {
            handCards.clear();
        }
        if (cardsA != null) {
            cardsA.clear();
        }
        if (cardsB != null) {
            cardsB.clear();
        }
        if (seat2Hand != null) {
            seat2Hand.clear();
        }
        actionImageO.setVisibility(View.INVISIBLE);
        actionImageN.setVisibility(View.INVISIBLE);
        actionImageM.setVisibility(View.INVISIBLE);
        actionImageP.setVisibility(View.INVISIBLE);
        if (hintTimer != null) {
            hintTimer.cancel();
            hintTimer = null;
        }
        if (combo2Image.getAnimation() != null) {
            combo2Image.clearAnimation();
        }
        if (combo4Image.getAnimation() != null) {
            combo4Image.clearAnimation();
        }
        if (combo3Image.getAnimation() != null) {
            combo3Image.clearAnimation();
        }
        if (bottomUserTurnBg.getAnimation() != null) {
            bottomUserTurnBg.clearAnimation();
        }
        combo4Image.setVisibility(View.INVISIBLE);
        combo2Image.setVisibility(View.INVISIBLE);
        combo3Image.setVisibility(View.INVISIBLE);
        bottomUserTurnBg.setVisibility(View.INVISIBLE);
        if (bottomCardHide.getAnimation() != null) {
            bottomCardHide.clearAnimation();
        }
        if (cornerIconMidLeft.getAnimation() != null) {
            cornerIconMidLeft.clearAnimation();

        }
        if (cornerIconLeft.getAnimation() != null) {
            cornerIconLeft.clearAnimation();
        }

        if (cornerIconMidRight.getAnimation() != null) {
            cornerIconMidRight.clearAnimation();
        }
        bottomCardHide.setVisibility(View.GONE);
        cornerIconMidLeft.setVisibility(View.GONE);
        cornerIconLeft.setVisibility(View.GONE);
        cornerIconMidRight.setVisibility(View.GONE);

        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        for (i = 0; i < frontImages.length; i++) {
            frontImages[i].setVisibility(View.GONE);
            backImages[i].setVisibility(View.GONE);
            opponentCardViews[i].setVisibility(View.GONE);
        }

        ScaleAnimation animation;
        ScaleAnimation animation2;
        ScaleAnimation animation3;
        // Only the first reset plays the three staggered scale-ins at 1x, 2x and 3x
        // animationDelay, followed by TableResetTask at 4x. Later resets go straight to
        // startCountdown(false), which deals at once.
        if (startCount == 0) {
            startCount = startCount + 1;
            animation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, 1, 0.5f, 1, 0.5f);
            animation.setFillAfter(true);
            animation.setDuration(800);
            animation2 = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, 1, 0.5f, 1, 0.5f);
            animation2.setFillAfter(true);
            animation2.setDuration(800);
            animation3 = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, 1, 0.5f, 1, 0.5f);
            animation3.setFillAfter(true);
            animation3.setDuration(800);
            // Static and created lazily, so every instance posts to the first Handler, which is
            // bound to the looper of the thread that created it.
            if (uiHandler == null) {
                uiHandler = new Handler();
            }
            uiHandler.postDelayed(new ScaleAnimationTask(this, animation, 0), animationDelay);
            uiHandler.postDelayed(new ScaleAnimationTask(this, animation2, 1), 2 * animationDelay);
            uiHandler.postDelayed(new ScaleAnimationTask(this, animation3, 2), 3 * animationDelay);
            uiHandler.postDelayed(new TableResetTask(this, 1), animationDelay * 4);
        } else {
            startCountdown(false);
        }
    }

    /**
     * Counts true entries in cardSelected. resetSelection does not touch this array.
     */
    public final int countSelected() {
        int i = 0;
        int i3 = 0;
        while (true) {
            boolean[] zArr = cardSelected;
            if (i >= zArr.length) {
                return i3;
            }
            if (zArr[i]) {
                i3++;
            }
            i++;
        }
    }

    /**
     * Expands comboListA by swapping each held card for every other card of the same rank in
     * validPairs. Any new variant restarts the whole scan by recursion, so the result holds no
     * further new swaps. Recursion depth grows with the number of variants added.
     */
    public final ArrayList findPairs(ArrayList validPairs) {
        ArrayList heldPair;
        ArrayList pair;
        int j;
        int k;

        boolean[] matchedSlots = new boolean[5];
        for (j = 0; j < comboListA.size(); j++) {
            int size = ((ArrayList) comboListA.get(j)).size();
            k = 0;
            while (k < size) {

                heldPair = (ArrayList) comboListA.get(j);

                Card heldCard = (Card) heldPair.get(k);

                pair = new ArrayList();
                int y = 0;
                while (y < validPairs.size()) {
                    Card validPairCard = (Card) validPairs.get(y);
                    // Uses identity, so the held Card object itself is skipped while an equal but
                    // distinct Card still matches.
                    if (heldCard.rank == validPairCard.rank && heldCard != validPairCard) {
                        pair.add(validPairCard);

                    }
                    y++;
                }
                if (pair.size() > 0) {
                    matchedSlots[k] = true;
                    boolean added = false;
                    int counter = 0;
                    while (counter < pair.size()) {
                        Card validRankPairCard = (Card) pair.get(counter);
                        heldPair = (ArrayList) ((ArrayList) comboListA.get(j)).clone();
                        heldPair.remove(heldCard);
                        heldPair.add(validRankPairCard);

                        System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");

                        // ArrayList.contains compares element order, so each variant is sorted
                        // first so that the same cards in another order count as a duplicate.
                        Collections.sort(heldPair, new CardComparator(2));

                        if (!comboListA.contains(heldPair)) {
                            comboListA.add(heldPair);
                            added = true;
                        }
                        counter++;
                    }

                    if (added) {
                        return comboListA = findPairs(validPairs);
                    }
                }
                k++;
            }
        }

        return comboListA;
    }

    /**
     * Replaces candidates with a new list of two-card lists, each [card, match], one per other
     * card of the same rank. It is empty when there is no match.
     */
    public final void buildPairsWith(ArrayList source, Card card) {
        candidates = new ArrayList();
        for (int pos = 0; pos < source.size(); pos++) {
            Card current = (Card) source.get(pos);
            if (card.rank == current.rank && card != current) {
                ArrayList pair = new ArrayList();
                pair.add(card);
                pair.add(current);
                candidates.add(pair);
            }
        }
    }

    /**
     * comboBuffer always ends up with exactly one list, which may be empty.
     */
    public final void buildMatchesWith(ArrayList source, Card card) {
        ArrayList matches = new ArrayList();
        comboBuffer = new ArrayList();
        for (int pos = 0; pos < source.size(); pos++) {
            Card current = (Card) source.get(pos);
            if (current.rank == card.rank && current != card) {
                matches.add(current);
            }
        }
        comboBuffer.add(matches);
    }

    /**
     * Each call highlights the next suggestion in comboListF1b, matching cards to the hand by key.
     * comboCounter wraps to 0 after the last entry.
     */
    public final void showNextSuggestion() {
        selectedCards.clear();
        bestCards.clear();
        refreshHand();
        int j;
        int k;
        int pos;
        int group;
        int element;
        if (comboCounter < comboListF1b.size()) {
            j = 0;
            while (j < ((ArrayList) comboListF1b.get(comboCounter)).size()) {
                k = 0;
                while (k < handCards.size()) {
                    if (((Card) ((ArrayList) comboListF1b.get(comboCounter)).get(j)).getKey().equals(((Card) handCards.get(k)).getKey())) {
                        selectedCards.add(handCards.get(k));
                        bestCards.add(handCards.get(k));
                        // playedCards is appended to and never cleared in this method.
                        playedCards.add(handCards.get(k));
                        pos = k;
                        cardSelected[k] = true;

                        countSelected();
                        // The selected card view is drawn 20 px wider and taller than a normal
                        // card and anchored to the bottom, so it stands out from the row. Its left
                        // edge comes from cardOffsets, which layoutCards must have built for the
                        // current hand.
                        group = (int) cardWidth2 + 20;
                        element = (int) cardHeight + 20;
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(group, element);
                        params.leftMargin = cardOffsets[pos];
                        params.gravity = 80;
                        cardViews2[pos].setLayoutParams(params);
                        cardViews2[pos].setVisibility(View.VISIBLE);

                        // cardKeys and cardDrawables are parallel arrays, and the drawable at the
                        // matching index gives the card face.
                        for (int m = 0; m < cardKeys.length; m++) {
                            if (((Card) handCards.get(k)).getKey().equals(cardKeys[m])) {
                                cardViews2[k].setImageResource(cardDrawables[m]);
                            }
                        }
                    }
                    k++;
                }
                j++;
            }
            if (comboCounter == comboListF1b.size() - 1) {
                comboCounter = 0;
            } else {
                comboCounter++;
            }
        }
    }

    /**
     * Any running timer is cancelled first so only one countdown runs. true schedules UserTurnTask
     * immediately and then every 1000 ms. false skips the countdown and calls dealCards.
     */
    public final void startCountdown(boolean hassecondPlayer) {
        indicatorImageT.setVisibility(View.VISIBLE);
        indicatorImageQ.setVisibility(View.VISIBLE);
        indicatorImageR.setVisibility(View.VISIBLE);
        indicatorImageS.setVisibility(View.VISIBLE);
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        if (flushList != null) {
            flushList.clear();
        }
        cardFrame.invalidate();
        if (hassecondPlayer) {
            countdownTimer = new Timer();
            UserTurnTask task = new UserTurnTask(this);
            countdownTimer.scheduleAtFixedRate(task, 0, 1000);
        } else {
            dealCards();
        }
    }

    /**
     * For each pair group, counts how many of its cards appear in playedCards by key. The first
     * group with exactly 2 enables the play button and ends the scan. Every earlier group calls
     * disableSkip.
     */
    public final void checkCombinations() {
        int foundCount;
        int index;
        ArrayList selected;
        for (int i = 0; i < pairGroups.size(); i++) {
            selected = selectedCards;
            // Cleared per group, so afterwards selectedCards holds only the matches of the last
            // group examined.
            selected.clear();
            foundCount = 0;
            index = 0;
            while (index < ((ArrayList) pairGroups.get(i)).size()) {
                for (int j = 0; j < playedCards.size(); j++) {
                    if (((Card) ((ArrayList) pairGroups.get(i)).get(index)).getKey().equals(((Card) playedCards.get(j)).getKey())) {
                        foundCount++;
                        selected.add(playedCards.get(j));
                        break;
                    }

                }

                index++;
            }
            if (foundCount == 2) {
                enableSubmitButton();
                break;

            } else {
                disableSkip();
            }

        }
    }

    /**
     * Positions k index combo, cardSelected, cardOffsets and cardViews2 alike, so combo must be in
     * the same order as the laid-out hand. Unlike showNextSuggestion, it does not clear
     * selectedCards first.
     */
    public final void showCombination(ArrayList combo) {
        int i;
        int j;
        int k;
        refreshHand();
        if (cardCounter < pairGroups.size()) {
            j = 0;
            while (j < ((ArrayList) pairGroups.get(cardCounter)).size()) {
                k = 0;
                while (k < combo.size()) {
                    if (((Card) ((ArrayList) pairGroups.get(cardCounter)).get(j)).getKey().equals(((Card) combo.get(k)).getKey())) {
                        selectedCards.add((Card) combo.get(k));

                        playedCards.add(combo.get(k));

                        cardSelected[k] = true;
                        countSelected();
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) cardWidth2 + 20, (int) cardHeight + 20);
                        params.leftMargin = cardOffsets[k];
                        params.gravity = Gravity.BOTTOM;
                        cardViews2[k].setLayoutParams(params);
                        cardViews2[k].setVisibility(View.VISIBLE);
                        for (i = 0; i < cardKeys.length; i++) {
                            if (((Card) combo.get(k)).getKey().equals(cardKeys[i])) {
                                cardViews2[k].setImageResource(cardDrawables[i]);
                            }
                        }
                    }
                    k++;
                }
                j++;
            }
            // Wraps to the first pair group after the last, so repeated calls cycle through them.
            // An empty pairGroups leaves everything untouched.
            if (cardCounter == pairGroups.size() - 1) {
                cardCounter = 0;
            } else {
                cardCounter++;
            }
        }

    }

    public final void enableSubmitButton() {
        playButton.setEnabled(true);
        playButton.setClickable(true);
        playButton.setBackgroundResource(R.drawable.yesbtn);
    }

    public final void layoutCards() {
        int unit;
        int offset;
        try {
            cardFrameG.setVisibility(View.VISIBLE);
            unit = (int) (gameConfig.screenHeight / 7.0);
            offset = (int) (cardWidth2 / 4);
            // Each card fewer than 13 shifts the hand right by a quarter card width; pad is
            // clamped at 0 for larger hands.
            int pad = 13 - handCards.size();
            if (pad < 0) {
                pad = 0;
            }
            for (int k = handCards.size(); k < cardViews2.length; k++) {
                cardViews2[k].setVisibility(View.GONE);
            }
            // With an empty hand, cardOffsets keeps the array from the previous layout.
            if (handCards.size() > 0) {
                cardOffsets = new int[handCards.size()];
                // Example: screenHeight 1080 gives unit 154, and cardWidth2 120 gives offset 30.
                // With 10 cards, pad is 3, so the first card sits at 244 and the second at
                // (int)(120 / 1.8 + 244) = 310.
                cardOffsets[0] = pad * offset + unit;
                for (int k = 1; k < cardOffsets.length; k++) {
                    int start = cardOffsets[0];
                    cardOffsets[k] = (int) (cardWidth2 / 1.8d * k + start);
                }

            }
            for (int k = 0; k < cardViews2.length; k++) {
                if (cardViews2[k].getAnimation() != null) {
                    cardViews2[k].clearAnimation();

                }

                cardViews2[k].bringToFront();
            }
            cardFrameG.invalidate();
            for (int k = 0; k < handCards.size(); k++) {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) cardWidth2, (int) cardHeight);
                params.leftMargin = cardOffsets[k];
                params.gravity = Gravity.BOTTOM;
                cardViews2[k].setLayoutParams(params);
                cardViews2[k].setVisibility(View.VISIBLE);
                cardViews2[k].bringToFront();

                for (int i = 0; i < cardKeys.length; i++) {
                    if (((Card) handCards.get(k)).getKey().equals(cardKeys[i])) {
                        cardViews2[k].setImageResource(cardDrawables[i]);
                    }
                }
            }
            sortCards(handCards);

            cardFrameG.invalidate();
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        }

    }

    /**
     * Sets every drawable to 0 and drops the listener and ad references. Any exception stops the
     * remaining clears and is only logged.
     */
    public final void clearBackgrounds() {
        try {
            buttonQ.setBackgroundResource(0);
            playButton.setBackgroundResource(0);
            buttonP.setBackgroundResource(0);
            buttonS.setBackgroundResource(0);
            avatarImageN.setBackgroundResource(0);
            avatarImageO.setBackgroundResource(0);
            avatarImageP.setBackgroundResource(0);
            avatarImageM.setBackgroundResource(0);
            combo3Image.setBackgroundResource(0);
            combo4Image.setBackgroundResource(0);
            combo2Image.setBackgroundResource(0);
            bottomUserTurnBg.setBackgroundResource(0);
            indicatorRowC.setBackgroundResource(0);
            indicatorRowA.setBackgroundResource(0);
            indicatorRowD.setBackgroundResource(0);
            bottomUserFrame.setBackgroundResource(0);


            actionImageN.setImageResource(0);
            actionImageO.setImageResource(0);
            actionImageP.setImageResource(0);
            actionImageM.setImageResource(0);
            actionButtonC.setBackgroundResource(0);
            fullHouseButton.setBackgroundResource(0);
            straightFlushButton.setBackgroundResource(0);
            straightButton.setBackgroundResource(0);
            flushButton.setBackgroundResource(0);
            pairButton.setBackgroundResource(0);
            tripleButton.setBackgroundResource(0);
            bottomPointText.setBackgroundResource(0);
            scoreTextG.setBackgroundResource(0);
            leftPassText.setBackgroundResource(0);
            rightPassText.setBackgroundResource(0);
            avatarImageJ.setBackgroundResource(0);
            avatarImageK.setBackgroundResource(0);
            avatarImageL.setBackgroundResource(0);
            avatarImageM.setBackgroundResource(0);
            cardImageQ.setBackgroundResource(0);
            cardImageR.setBackgroundResource(0);
            card1Image.setImageResource(0);
            avatarImage.setImageResource(0);
            card3Image.setImageResource(0);
            bottomAnimCard.setImageResource(0);
            backCardA.setBackgroundResource(0);
            backCardB.setBackgroundResource(0);
            backCardC.setBackgroundResource(0);
            backCardD.setBackgroundResource(0);
            cornerIconLeft.setBackgroundResource(0);
            cornerIconMidLeft.setBackgroundResource(0);
            cornerIconMidRight.setBackgroundResource(0);
            bottomCardHide.setBackgroundResource(0);
            betAmountFrame.setBackgroundResource(0);

            cardClickListener = null;
            adHelper = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
