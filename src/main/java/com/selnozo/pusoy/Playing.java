package com.selnozo.pusoy;

import android.app.Dialog;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.n2_2;

import com.utils.Preference;

import app.base.AnimationEndCallback;
import app.base.BaseActivity;
import base.TableController;
import app.base.TableRefresher;

import app.state.Card;
import app.state.GameHelper;
import app.state.HandRanker;
import app.state.SoundManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;
import java.util.Timer;

import animation.AnimatorSet;
import animation.FloatPropertyValuesHolder;
import animation.ObjectAnimator2;
import animation.PropertyValuesHolder;

import org.json.JSONArray;

public class Playing extends BaseActivity implements View.OnClickListener {

    /**
     * Target scales for animateCardPop: 1.0 is normal size and 1.5 is the enlarged pop.
     */
    private static final float POPUP_HIDDEN_SCALE = 1.0F;
    private static final float POPUP_VISIBLE_SCALE = 1.5F;

    /**
     * uiHandler is static and shared by all instances. releaseResources sets it to null, so code
     * that posts to it later must check for null.
     */
    public static Handler uiHandler;
    /**
     * gameConfig is one shared GameHelper instance, so its fields, such as isBusy and
     * screenHeight, are shared across every Playing instance.
     */
    public static final GameHelper gameConfig = GameHelper.getInstance();
    public static boolean gameStarted = false;
    public ImageView leftBackImage;
    public ImageView leftBackImage2;
    public ImageView rightBackImage;
    public ImageView rightBackImage2;
    public Timer countdownTimer;
    public TextView leftPassText;
    public ImageView bottomBackImage;
    public TextView rightPassText;
    public ImageView bottomBackImage2;
    public Timer hintTimer;
    public TextView topPassText;
    public ImageView bottomCardHide;
    public TextView bottomPassText;
    public ImageView cornerIconLeft;
    public SoundManager dealer;
    public ImageView shareImage;
    public RelativeLayout indicatorRowA;
    public Dialog exitDialog;
    public ImageView shooterImage;
    public RelativeLayout indicatorRowC;
    public ImageView topBackImage;
    public RelativeLayout indicatorRowD;
    public ImageView topBackImage2;
    public RelativeLayout bottomUserFrame;
    public ImageView exitImage;
    public ImageView actionImageM;
    public ImageView closeImage;
    public ImageView actionImageN;
    public ImageView combo2Image;
    public ImageView actionImageO;
    public ImageView combo3Image;
    public ImageView actionImageP;
    public LinearLayout leftThrowsLayout;
    public ImageView indicatorImageS;
    public LinearLayout rightThrowsLayout;
    public ImageView indicatorImageQ;
    public LinearLayout bottomThrowsLayout;
    public ImageView bottomUserImage;
    public ObjectAnimator2 shrinkAnimator;
    public HandRanker analyzer;
    public LinearLayout seat3CardsLayout;
    public ImageView indicatorImageR;
    public ObjectAnimator2 growAnimator;
    public LinearLayout handLayout;
    public LinearLayout leftCardsLayout;
    public TextView leftGroupedArea;
    public TextView messageView;
    public LinearLayout rightCardsLayout;
    public TextView rightGroupedArea;
    public LinearLayout buttonRow;
    public LinearLayout topThrowsNewLayout;
    public TextView centerGroupedArea;
    public LinearLayout actionLayout;
    public LinearLayout bottomCardsLayout;
    public TextView scoreTextG;
    public LinearLayout rowLayoutY;
    public ImageView[] topCardViews;
    public LinearLayout actionLayout3;
    public LinearLayout actionLayout2;
    public ImageView[] opponentCardViews;
    public ArrayList middleHand;
    public Button straightButton;
    public ImageView[] pileCardViews;
    public ArrayList seat1Hand;
    public TextView timerText;
    public Button flushButton;
    public ImageView[] bottomCardViews;
    public ArrayList fiveCardBuffer;
    public LinearLayout leftSeatLayout;
    public Button actionButtonC;
    public ArrayList handCards;
    public LinearLayout rightSeatLayout;
    public Button fullHouseButton;
    public LinearLayout topSeatLayout;
    public Button pairButton;
    public Button tripleButton;
    public FrameLayout leftSeatFrame;
    public Button straightFlushButton;
    public FrameLayout rightSeatFrame;
    public ImageView combo4Image;
    public int topCardCount;
    public ImageView avatarImageJ;
    public int threeCardCount;
    public ImageView cornerIconRight;
    public int fiveCardCount;
    public TextView bottomPointText;
    public ImageView cornerIconMidRight;
    public int scoreA;
    public TextView labelTextM;
    public ImageView cornerIconMidLeft;
    public int scoreB;
    public TextView pairCountView;
    public ImageView dealerImage;
    public int scoreC;
    public TextView labelTextO;
    public ImageView leftAvatarImage;
    public int scoreD;
    public Button buttonP;
    public ImageView rightAvatarImage;
    public int scoreE;
    public Button buttonQ;
    public ImageView topAvatarImage;
    public float offsetX;
    public Button playButton;
    public ImageView avatarImageR;
    public float offsetY;
    public Button buttonS;
    public ImageView leftTurnImage;
    public ImageView rightTurnImage;
    public int extraCount;
    public ImageView topTurnImage;
    public int cardCounter;
    public ImageView bottomTurnImage;
    public int currentHandType;
    public ImageView leftWinImage;
    public ImageView rightWinImage;
    public ArrayList comboListF1;
    public ImageView topWinImage;
    public ImageView bottomWinImage;
    /**
     * cardNames and cardDrawables are parallel by index, so cardNames[b] is always drawn with
     * cardDrawables[b]. For example, "F-14" at index 13 shows club1. Reordering or resizing either
     * array alone puts the wrong face on a card. Each key is a suit letter, a dash and a rank,
     * with 14 in the first slot of each suit.
     */
    public final String[] cardNames = new String[]{
            "S-14", "S-2", "S-3", "S-4", "S-5", "S-6", "S-7", "S-8", "S-9", "S-10", "S-11", "S-12", "S-13",
            "F-14", "F-2", "F-3", "F-4", "F-5", "F-6", "F-7", "F-8", "F-9", "F-10", "F-11", "F-12", "F-13",
            "K-14", "K-2", "K-3", "K-4", "K-5", "K-6", "K-7", "K-8", "K-9", "K-10", "K-11", "K-12", "K-13",
            "L-14", "L-2", "L-3", "L-4", "L-5", "L-6", "L-7", "L-8", "L-9", "L-10", "L-11", "L-12", "L-13"};
    public final int[] cardDrawables = new int[]{
            R.drawable.diamond1, R.drawable.diamond2, R.drawable.diamond3,
            R.drawable.diamond4, R.drawable.diamond5, R.drawable.diamond6,
            R.drawable.diamond7, R.drawable.diamond8, R.drawable.diamond9,
            R.drawable.diamond10, R.drawable.diamond11, R.drawable.diamond12,
            R.drawable.diamond13, R.drawable.club1, R.drawable.club2,
            R.drawable.club3, R.drawable.club4, R.drawable.club5,
            R.drawable.club6, R.drawable.club7, R.drawable.club8,
            R.drawable.club9, R.drawable.club10, R.drawable.club11,
            R.drawable.club12, R.drawable.club13, R.drawable.spades1,
            R.drawable.spades2, R.drawable.spades3, R.drawable.spades4,
            R.drawable.spades5, R.drawable.spades6, R.drawable.spades7,
            R.drawable.spades8, R.drawable.spades9, R.drawable.spades10,
            R.drawable.spades11, R.drawable.spades12, R.drawable.spades13,
            R.drawable.hearts1, R.drawable.hearts2, R.drawable.hearts3,
            R.drawable.hearts4, R.drawable.hearts5, R.drawable.hearts6,
            R.drawable.hearts7, R.drawable.hearts8, R.drawable.hearts9,
            R.drawable.hearts10, R.drawable.hearts11, R.drawable.hearts12,
            R.drawable.hearts13};
    public int betLevelH;
    public int comboCounter;
    public int startCount;
    public int passCounter;
    public final ArrayList deck;
    public final Random random;
    public final int cardWidth;
    public boolean flagZ;
    public boolean flagA;
    public boolean flagB;
    public boolean flagC;
    public boolean flagD;
    public final ArrayList bestCards;
    public final ArrayList pairGroups;
    public final ArrayList<Card> comboListE1;
    public final ArrayList bottomResult;
    public final ArrayList discardPile;
    public final ArrayList selectedCards;
    public final ArrayList playedCards;
    public final ArrayList opponentHandC;
    public final ArrayList kCards;
    public final ArrayList lCards;
    public final ArrayList comboListM1;
    public final ArrayList comboListN1;
    public final ArrayList comboListO1;
    public final ArrayList comboListP1;
    public final ArrayList comboListQ1;
    public final boolean[] cardSelected;
    public final ArrayList straightGroups;
    public final ArrayList flushGroups;
    public final ArrayList fullHouseGroups;
    public final int[] userSettings;
    public final int[] seatOrder;
    public int handSizeC;
    public final ArrayList comboListZ1;
    public final ArrayList<Card> comboListA1;
    public final ArrayList comboListB1;
    public ArrayList comboListC1;
    public ArrayList comboListD1;
    public ArrayList comboListG1;
    public final ArrayList selectedCards2;
    public final ArrayList highCards;
    public final ArrayList comboListH1;
    public final ArrayList comboListI1b;
    public final ArrayList comboListJ1;
    public final ArrayList comboListK1;
    public final ArrayList comboListL1;
    public final ArrayList bombGroups;
    public int topPassCount;
    public int turnIndex;
    public int leftPassCount;
    public int rightPassCount;
    public int centerIndex;
    public int indexOffset;
    public boolean hasTwoKing;
    public ArrayList currentGroup;
    public int roundIndex;
    public int startIndex;
    public int hintIndex;
    public int nextGroupIndex;
    public final ArrayList fCards;
    public long startTime;
    public final ImageView[] cardViews2;
    public final ImageView[] backImages;
    public final ImageView[] frontImages2;
    public final ImageView[] frontImages;
    public final ImageView[] fiveCardViews;
    public int[] cardOffsets;
    public ArrayList pointCardsResult;
    public final ArrayList straightFlushGroups;
    public ArrayList cardsA;
    public ArrayList<Card> cardsB;
    public ArrayList seat2Hand;
    public final ArrayList<Card> flushList;
    public ArrayList comboListF1b;
    public final ArrayList<Card> selectedCards3;
    public final ArrayList flushList1;
    public boolean canHint;
    public final long animationDelay;
    public int passedCount;
    public boolean dealInProgress;
    public long lastTapTime;
    public boolean twoInSameSeat;
    public final int animationDuration;
    public int delayMillis;
    public int nextPairIndex;
    public final int dimColor;
    public final ArrayList combinations;
    public int scoreTotal;
    public int roundCount;
    public final ArrayList comboListK1b;
    public final ArrayList comboListJ1b;
    public final ArrayList comboListA1a;
    public final ArrayList discardHistory;
    public n2_2 adHelper;
    public TableController tableController;

    static {
        new JSONArray();
    }

    public static void onCardTapped(Playing landscapeGameActivity, View v) {
        try {

            // Taps less than 100 ms after the last accepted tap are ignored. elapsedRealtime is
            // monotonic, so clock changes cannot block or unblock taps. lastTapTime is only
            // updated for taps that pass this check.
            if (SystemClock.elapsedRealtime() - landscapeGameActivity.lastTapTime < 100)
                return;
            landscapeGameActivity.lastTapTime = SystemClock.elapsedRealtime();

            for (int i = 0; i < landscapeGameActivity.cardViews2.length; ++i) {
                View cardView = landscapeGameActivity.cardViews2[i];

                // A card can toggle only before the game has started, while hints are allowed, and
                // while its view is enabled.
                if (v == cardView && !gameStarted && landscapeGameActivity.canHint) {
                    if (cardView.isEnabled()) {
                        landscapeGameActivity.toggleCardSelection(i);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The grow animator runs only after the shrink animator finishes. Each animator also has one
     * extra repeat.
     */
    public static void animateCardPop(Playing activity, ImageView cardView) {
        // Two chained scale animations on the card: first to 1.0, then to 1.5.
        PropertyValuesHolder[] downHolders = new PropertyValuesHolder[]{
                new FloatPropertyValuesHolder("scaleX", new float[]{POPUP_HIDDEN_SCALE}),
                new FloatPropertyValuesHolder("scaleY", new float[]{POPUP_HIDDEN_SCALE})
        };
        activity.shrinkAnimator = ObjectAnimator2.ofPropertyValuesHolder(cardView, downHolders);
        activity.shrinkAnimator.setDuration(100);
        activity.shrinkAnimator.startDelay = 300;
        activity.shrinkAnimator.repeatCount = 1;
        activity.shrinkAnimator.repeatMode = 2;

        PropertyValuesHolder[] upHolders = new PropertyValuesHolder[]{
                new FloatPropertyValuesHolder("scaleX", new float[]{POPUP_VISIBLE_SCALE}),
                new FloatPropertyValuesHolder("scaleY", new float[]{POPUP_VISIBLE_SCALE})
        };
        activity.growAnimator = ObjectAnimator2.ofPropertyValuesHolder(cardView, upHolders);
        activity.growAnimator.setDuration(500);
        activity.growAnimator.startDelay = 10;
        activity.growAnimator.repeatCount = 1;
        activity.growAnimator.repeatMode = 2;

        AnimatorSet animSet = new AnimatorSet();
        animSet.play(activity.shrinkAnimator).before(activity.growAnimator);
        animSet.start();

        // The listener is attached after start() but fires when growAnimator ends. growAnimator
        // only begins after the shrink step, which has a 300 ms delay plus its own run time, so
        // the callback is not missed.
        activity.growAnimator.addListener(new AnimationEndCallback(activity, 1));
    }

    public static void releaseResources(Playing landscapeGameActivity) {
        // isBusy is raised before anything is torn down, while timers and handler messages may
        // still be pending.
        gameConfig.isBusy = true;
        if (landscapeGameActivity.countdownTimer != null) {
            landscapeGameActivity.countdownTimer.cancel();
            landscapeGameActivity.countdownTimer = null;
        }

        if (uiHandler != null) {
            // removeCallbacksAndMessages(null) drops every queued runnable and message on the
            // shared static handler, so nothing posted earlier can touch these views after
            // release.
            uiHandler.removeCallbacksAndMessages(null);
            uiHandler = null;
        }

        if (landscapeGameActivity.indicatorImageR.getAnimation() != null) {
            landscapeGameActivity.indicatorImageR.clearAnimation();
        }
        if (landscapeGameActivity.indicatorImageQ.getAnimation() != null) {
            landscapeGameActivity.indicatorImageQ.clearAnimation();
        }
        if (landscapeGameActivity.indicatorImageS.getAnimation() != null) {
            landscapeGameActivity.indicatorImageS.clearAnimation();
        }

        if (landscapeGameActivity.bottomUserImage.getAnimation() != null) {
            landscapeGameActivity.bottomUserImage.clearAnimation();
        }

        try {
            // Dismissal is wrapped because the dialog's window may already be gone during
            // teardown. A failure here must not stop the hint timer and backgrounds from being
            // cleared.
            if (landscapeGameActivity.exitDialog != null && landscapeGameActivity.exitDialog.isShowing())
                Preference.dismissDialog(landscapeGameActivity.exitDialog);
        } catch (Exception ee) {
            ee.printStackTrace();
        }

        uiHandler = null;

        if (landscapeGameActivity.hintTimer != null) {
            landscapeGameActivity.hintTimer.cancel();
            landscapeGameActivity.hintTimer = null;
        }
        try {
            landscapeGameActivity.clearBackgrounds();
        } catch (Exception ee) {
            ee.printStackTrace();
        }
    }

    public static void showPlayedCards(final Playing activity, final ArrayList<Card> cardsPlayed) {
        activity.dealer.playCardThrow();

        if (activity.avatarImageJ.getAnimation() != null) {
            activity.avatarImageJ.clearAnimation();
        }
        activity.avatarImageJ.setVisibility(View.GONE);

        activity.comboListA1.clear();
        int i;
        int b = 0;
        // Positions in the hand of the played cards
        ArrayList<Integer> oldPositionsList = new ArrayList<>();
        for (i = 0; i < cardsPlayed.size(); i++) {
            for (b = 0; b < activity.cardsB.size(); b++) {
                // Cards are matched by reference, not by key. A Card with the same key that is a
                // different object is neither recorded nor removed.
                if (cardsPlayed.get(i) == activity.cardsB.get(b)) {
                    oldPositionsList.add(b);

                    // comboListA1 was cleared above, but selectedCards3 and flushList are not, so
                    // these two keep cards from earlier plays.
                    activity.selectedCards3.add(activity.cardsB.get(b));
                    activity.comboListA1.add(activity.cardsB.get(b));
                    activity.flushList.add(activity.cardsB.get(b));
                }
            }
        }

        // Remove the played cards from the hand
        for (i = 0; i < cardsPlayed.size(); i++) {
            for (b = 0; b < activity.cardsB.size(); b++) {
                if (activity.cardsB.get(b) == cardsPlayed.get(i)) {
                    activity.cardsB.remove(b);
                }
            }
        }

        for (i = 0; i < cardsPlayed.size(); i++) {
            for (b = 0; b < activity.cardNames.length; b++) {
                if (cardsPlayed.get(i).getKey().equals(activity.cardNames[b])) {
                    // frontImages is indexed by position within the play, so it needs at least
                    // cardsPlayed.size() slots.
                    activity.frontImages[i].setBackgroundResource(activity.cardDrawables[b]);
                }
            }
        }
        if (cardsPlayed.size() == 1 && cardsPlayed.get(0).getKey().equals("K-2")) {
            activity.topBackImage2.setBackgroundResource(R.drawable.big2txt);
            activity.topBackImage2.setVisibility(View.VISIBLE);
            activity.topBackImage2.bringToFront();
            activity.topThrowsNewLayout.bringToFront();
            activity.topBackImage.setVisibility(View.GONE);
        } else if (cardsPlayed.size() == 3) {
            activity.topBackImage.setBackgroundResource(R.drawable.threeofakkindtxt);
            activity.topBackImage.setVisibility(View.VISIBLE);
            activity.topThrowsNewLayout.bringToFront();
            activity.topBackImage.bringToFront();
            activity.topBackImage2.setVisibility(View.GONE);
        } else if (cardsPlayed.size() == 5) {
            // The first true flag decides the five-card label, checked in this order: Z, B, C, A,
            // D. If none is set, the label views are left as they were. Plays of 2 or 4 cards
            // never change the label.
            if (activity.flagZ) {
                activity.topBackImage.setBackgroundResource(R.drawable.straighttxt);
                activity.topBackImage.setVisibility(View.VISIBLE);
                activity.topBackImage2.setVisibility(View.GONE);
                activity.topThrowsNewLayout.bringToFront();
                activity.topBackImage.bringToFront();
            } else if (activity.flagB) {
                activity.topBackImage2.setBackgroundResource(R.drawable.fourofakkindtxt);
                activity.topBackImage2.setVisibility(View.VISIBLE);
                activity.topBackImage.setVisibility(View.GONE);
                activity.topBackImage2.bringToFront();
                activity.topThrowsNewLayout.bringToFront();
            } else if (activity.flagC) {
                activity.topBackImage.setBackgroundResource(R.drawable.flushtxt);
                activity.topBackImage.setVisibility(View.VISIBLE);
                activity.topBackImage2.setVisibility(View.GONE);
                activity.topThrowsNewLayout.bringToFront();
                activity.topBackImage.bringToFront();
            } else if (activity.flagA) {
                activity.topBackImage.setBackgroundResource(R.drawable.straightflushtxt);
                activity.topBackImage.setVisibility(View.VISIBLE);
                activity.topBackImage2.setVisibility(View.GONE);
                activity.topThrowsNewLayout.bringToFront();
                activity.topBackImage.bringToFront();
            } else if (activity.flagD) {
                activity.topBackImage.setBackgroundResource(R.drawable.fullhousetxt);
                activity.topBackImage.setVisibility(View.VISIBLE);
                activity.topBackImage2.setVisibility(View.GONE);
                activity.topThrowsNewLayout.bringToFront();
                activity.topBackImage.bringToFront();
            }
        }

        activity.topThrowsNewLayout.removeAllViews();
        activity.seat3CardsLayout.removeAllViews();
        // comboListE1 is not cleared here. pileCardViews is sized to everything the list already
        // held plus this play, and all of those cards are redrawn.
        activity.comboListE1.addAll(cardsPlayed);
        activity.pileCardViews = new ImageView[activity.comboListE1.size()];
        //Add ImageViews of cards played
        for (int m = 0; m < activity.comboListE1.size(); m++) {
            activity.pileCardViews[m] = new ImageView(activity.getApplicationContext());
            // Sizes scale from a 1280-pixel reference height, using integer division. With
            // screenHeight 720: width = 50400/1280 = 39, height = 39*90/70 = 50, and later cards
            // overlap by -(28800/1280) = -22 pixels.
            int width = (gameConfig.screenHeight * 70) / 1280;
            int heightPx = (width * 90) / 70;
            if (m == 0) {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, heightPx);
                activity.pileCardViews[m].setLayoutParams(lp);
            } else {
                int lp = -((gameConfig.screenHeight * 40) / 1280);
                LinearLayout.LayoutParams lli = new LinearLayout.LayoutParams(width, heightPx);
                lli.leftMargin = lp;
                activity.pileCardViews[m].setLayoutParams(lli);
            }
            for (i = 0; i < activity.cardNames.length; i++) {
                if (activity.comboListE1.get(m).getKey().equals(activity.cardNames[i])) {
                    activity.pileCardViews[m].setBackgroundResource(activity.cardDrawables[i]);
                    // A two-card play, or a single card other than "K-2", goes into
                    // seat3CardsLayout; any other count goes into topThrowsNewLayout. Each add
                    // empties the other layout, so a play only ever shows in one of them.
                    if (activity.pileCardViews.length == 2 || (activity.pileCardViews.length == 1 && !activity.comboListE1.get(m).getKey().equals("K-2"))) {
                        activity.seat3CardsLayout.addView(activity.pileCardViews[m]);
                        activity.topThrowsNewLayout.removeAllViews();
                    } else {
                        activity.topThrowsNewLayout.addView(activity.pileCardViews[m]);
                        activity.seat3CardsLayout.removeAllViews();
                    }
                }
            }
        }

        android.os.Handler handler = new android.os.Handler();
        // With a delay of 0 the refresh runs on a later pass of the calling thread's looper, after
        // the views above are laid out. The Handler binds to the caller's looper, so this must run
        // on a looper thread.
        handler.postDelayed(new TableRefresher(activity, cardsPlayed, 1), 0);

    }

    public static Card parseCard(String s) {
        Card card = new Card();
        try {
            String key = s;
            // "S-14" parses to suit "S" and rank 14. A null string, a missing dash or a
            // non-numeric rank is caught and returns null instead of a Card, so callers must check
            // for null.
            String[] keySplit = key.split("-");
            card.suit = keySplit[0];
            card.rank = Integer.parseInt(keySplit[1]);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return card;
    }

    public static void sortCards(ArrayList<Card> collection) {

        // This sets a process-wide system property on every call, not just for this sort.
        System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
        // Collections.sort uses Card's natural ordering and is stable, so cards that compare equal
        // keep their current relative order.
        Collections.sort(collection);

    }

    // Two card keys of the given rank in two different random suits.
    public static String[] randomCardKeys(int rank) {
        String[] keys = new String[2];
        Random random = new Random();
        int index0 = random.nextInt(4);
        int index1 = random.nextInt(4);

        // When both suits collide, one index is moved: index1 drops from 3 to 2, or otherwise
        // index0 goes up by 1. Both stay within 0..3 and always differ. For example, 3 and 3
        // become 3 and 2, and 1 and 1 become 2 and 1.
        if (index0 == index1) {
            if (index1 == 3) {
                index1 -= 1;
            } else {
                index0 += 1;
            }
        }

        if (index0 == 0) {
            keys[0] = "K-";
        } else if (index0 == 1) {
            keys[0] = "F-";
        } else if (index0 == 2) {
            keys[0] = "S-";
        } else if (index0 == 3) {
            keys[0] = "L-";
        }

        if (index1 == 0) {
            keys[1] = "K-";
        } else if (index1 == 1) {
            keys[1] = "F-";
        } else if (index1 == 2) {
            keys[1] = "S-";
        } else if (index1 == 3) {
            keys[1] = "L-";
        }

        // The rank is appended as a decimal number, so rank 14 gives keys such as "K-14", the same
        // form cardNames uses.
        keys[0] += rank;
        keys[1] += rank;

        return keys;
    }

    // Drops every hand of possibleHands that shares five card keys with a hand of handsToCompare.
    public static void removeDuplicateHands(ArrayList<ArrayList<Card>> possibleHands, ArrayList<ArrayList<Card>> handsToCompare) {
        int i;
        int b;
        int equalityCount;
        // If either list is empty, nothing is removed.
        if (possibleHands.size() > 0 && handsToCompare.size() > 0) {
            for (i = 0; i < possibleHands.size(); i++) {
                for (b = 0; b < handsToCompare.size(); b++) {
                    equalityCount = 0;
                    for (int n = 0; n < possibleHands.get(i).size(); n++) {
                        for (int m = 0; m < handsToCompare.get(b).size(); m++) {
                            // Every pair of cards across the two hands is compared, so
                            // equalityCount is the number of matching key pairs. For two five-card
                            // hands with distinct keys, 5 means the same five cards.
                            if (possibleHands.get(i).get(n).getKey().equals(handsToCompare.get(b).get(m).getKey())) {
                                equalityCount++;
                            }
                        }
                    }
                    if (equalityCount == 5) {
                        // Removing shifts the next hand into slot i. Stepping i back and breaking
                        // makes that hand be checked against all of handsToCompare from the start.
                        possibleHands.remove(i);
                        --i;
                        break;
                    }
                }
            }
        }
    }

}
