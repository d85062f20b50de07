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

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import app.base.CardClickListener;
import app.base.CardTouchListener;
import app.base.MessageDispatcher;
import app.base.TableResetTask;
import app.base.DealCountdownTask;
import app.state.CardComparator;
import app.state.SessionState;
import base.DealAnimationListener;
import base.ExitConfirmListener;
import base.ScaleAnimationTask;
import app.state.GameUtils;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

/**
 * Game screen. It holds each hand, the cards last played, and per-kind lists of the combinations
 * found in the player's hand.
 *
 * Activity that sorts a hand into five-card groups of one suit (flushGroups) and into
 * four-of-a-rank groups with one extra card (bombGroups), and shows action buttons when such
 * groups exist.
 *
 * Activity for the playing screen; it also handles clicks on its own views. The hint lists below
 * are fields reused on every findFullHouses call.
 *
 * Splits the cards of four seats into poker combinations. Every finder method clears and refills
 * shared result fields, so a result has to be copied before the next finder call.
 *
 * Activity for the playing table. layoutViews sizes and places every table view from the screen
 * dimensions held in gameConfig.
 *
 * Game table screen. A single click listener handles every button, avatar and combination
 * selector, and keeps the selected, played and discarded card lists in step with the card views.
 *
 * Game table screen for one human player at the bottom and three bot seats at left, top and right.
 * It binds every view in onCreate, hides what belongs to a later phase, and routes all button and
 * avatar clicks to onClick.
 *
 * Game screen for one player's hand: tapping a card raises or lowers it, and the current selection
 * is checked against what the table allows before the submit button is enabled.
 *
 * Activity for a four-seat game with thirteen cards per seat; it also handles its own view clicks.
 */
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
     *
     * Singleton read when the class loads; cardWidth takes its screenHeight at construction, so
     * that value must be set before this activity is created.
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
    public ImageView shareImage;
    public Dialog exitDialog;
    public ImageView shooterImage;
    public ImageView topBackImage;
    public ImageView topBackImage2;
    public RelativeLayout bottomUserFrame;
    public ImageView exitImage;
    public ImageView closeImage;
    public LinearLayout leftThrowsLayout;
    public LinearLayout rightThrowsLayout;
    public LinearLayout bottomThrowsLayout;
    public ObjectAnimator2 shrinkAnimator;
    public HandRanker analyzer;
    public LinearLayout seat3CardsLayout;
    public ObjectAnimator2 growAnimator;
    public LinearLayout leftCardsLayout;
    public TextView leftGroupedArea;
    public TextView messageView;
    public LinearLayout rightCardsLayout;
    public TextView rightGroupedArea;
    public LinearLayout buttonRow;
    public LinearLayout topThrowsNewLayout;
    public TextView centerGroupedArea;
    public LinearLayout bottomCardsLayout;
    public ImageView[] topCardViews;
    public LinearLayout actionLayout3;
    public Button straightButton;
    public ImageView[] pileCardViews;
    /**
     * Views of the right and left seats' piles, made anew by TableRefresher for each play.
     */
    public ImageView[] rightCardViews;
    public ImageView[] leftCardViews;
    public ArrayList seat1Hand;
    public TextView timerText;
    public Button flushButton;
    public ArrayList fiveCardBuffer;
    public LinearLayout leftSeatLayout;
    public Button actionButtonC;
    public LinearLayout rightSeatLayout;
    public Button fullHouseButton;
    public LinearLayout topSeatLayout;
    public Button pairButton;
    public Button tripleButton;
    public FrameLayout leftSeatFrame;
    public Button straightFlushButton;
    public FrameLayout rightSeatFrame;
    public int topCardCount;
    public int threeCardCount;
    public ImageView cornerIconRight;
    public int fiveCardCount;
    public TextView bottomPointText;
    public ImageView cornerIconMidRight;
    public int scoreA;
    public ImageView cornerIconMidLeft;
    public int scoreB;
    public ImageView dealerImage;
    public int scoreC;
    public ImageView leftAvatarImage;
    public int scoreD;
    public ImageView rightAvatarImage;
    public int scoreE;
    public ImageView topAvatarImage;
    public float offsetX;
    public ImageView avatarImageR;
    public float offsetY;
    public ImageView leftTurnImage;
    public ImageView rightTurnImage;
    public ImageView topTurnImage;
    public ImageView bottomTurnImage;
    public int currentHandType;
    public ImageView leftWinImage;
    public ImageView rightWinImage;
    public ImageView topWinImage;
    public ImageView bottomWinImage;
    /**
     * cardKeys and cardDrawables are parallel by index, so cardKeys[b] is always drawn with
     * cardDrawables[b]. For example, "F-14" at index 13 shows club1. Reordering or resizing either
     * array alone puts the wrong face on a card. Each key is a suit letter, a dash and a rank,
     * with 14 in the first slot of each suit.
     */
    public final String[] cardKeys = new String[]{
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
    public int bottomHandSize;
    public int startCount;
    public final ArrayList<Card> deck;
    public final int cardWidth;
    public final ArrayList<Card> seat3ThrownCards;
    public final ArrayList discardPile;
    public final ArrayList opponentHandC = new ArrayList<>();
    public final ArrayList kCards = new ArrayList<>();
    public final ArrayList lCards = new ArrayList<>();
    public final ArrayList comboListM1;
    public final ArrayList comboListN1;
    public final ArrayList comboListO1;
    public final ArrayList comboListP1;
    public final ArrayList comboListQ1;
    public int[] userSettings;
    public int[] seatOrder;
    public int rightHandSize;
    public final ArrayList selectedCards2;
    public final ArrayList comboListH1;
    public final ArrayList comboListI1b;
    public final ArrayList comboListJ1 = new ArrayList<>();
    public final ArrayList comboListK1;
    public final ArrayList comboListL1;
    public int topPassCount;
    public int turnIndex;
    public int leftPassCount;
    public int rightPassCount;
    public int centerIndex;
    public int indexOffset;
    public boolean hasTwoKing;
    public int roundIndex;
    public int startIndex;
    public int hintIndex;
    public int nextGroupIndex;
    public final ArrayList fCards = new ArrayList<>();
    public long startTime;
    public ImageView[] frontImages2;
    public final ImageView[] frontImages;
    public ImageView[] fiveCardViews;
    public ArrayList pointCardsResult;
    public ArrayList<Card> seat3Hand;
    public final ArrayList<Card> flushList;
    public final ArrayList flushList1 = new ArrayList<>();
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
    public int scoreTotal;
    public int roundCount;
    public final ArrayList comboListK1b;
    public final ArrayList comboListJ1b;
    public final ArrayList comboListA1a = new ArrayList<>();
    public final ArrayList discardHistory = new ArrayList<>();
    public TableController tableController;

    /**
     * Static, so one handler serves every Playing instance. It is created in showWinner.
     */
    public static Handler handler;
    public ImageView seatTwoImage;
    public ImageView seatOneImage;
    public ImageView seatThreeImage;
    public ImageView seatFourImage;
    public HandRanker handRanker;
    public LinearLayout resultLayout;
    public TextView noMoveText;
    public LinearLayout comboLayout;
    public Button fourOfAKindButton;
    public int turnCount;
    public ImageView turnIndicator;
    public TextView resultTitleText;
    public TextView firstOpponentCountText;
    public TextView thirdOpponentCountText;
    public TextView secondOpponentCountText;
    public Button passButton;
    public int roundNumber;
    public int playerCount;
    public int activeColor;
    public final ArrayList tripleGroups;
    public final ArrayList singleGroups = new ArrayList<>();
    public final ArrayList fourOfAKindGroups;
    public final ArrayList singleBuffer = new ArrayList<>();
    public final ArrayList tripleCandidates = new ArrayList<>();
    public final ArrayList suggestedMoves;
    /**
     * Index i is used for myCards.get(i) throughout updatePlayableCards.
     */
    public final ImageView[] cardImages;
    public ArrayList myCards;
    public ArrayList firstOpponentCards;
    public ArrayList secondOpponentCards;
    public ArrayList thirdOpponentCards;
    public final ArrayList lastPlayedCards;
    public final ArrayList playableSingles = new ArrayList<>();
    public boolean myTurn;
    public int resultIndex;

	public LinearLayout mainLayout;
	public ArrayList combinationList;
	public TextView infoText;
	public final ArrayList cardList = new ArrayList<>();
	public ArrayList oneCombination = new ArrayList();

    /**
     * Refilled on each findFullHouses call from pairGroups' entries. The outer list is new, but the
     * inner group lists are the same objects pairGroups holds.
     */
    public final ArrayList candidateGroups = new ArrayList<>();
    /**
     * Scratch list for building one hint at a time. It is empty whenever findFullHouses returns,
     * because every window ends with a clear.
     */
    public final ArrayList currentCombo = new ArrayList<>();

	public ArrayList candidates;
	public Button actionButton;
	public int currentIndex;
	/**
	 * tenPairs, pairGroups, sameRankCards and comboCards are cleared at the start of every
	 * groupCardsByRank call, so they describe only the most recent hand passed in.
	 */
	public final ArrayList tenPairs = new ArrayList<>();
	public final ArrayList sameRankCards = new ArrayList<>();
	public final ArrayList comboCards = new ArrayList<>();
	public ImageView[] imageViews;

	public Button comboButton;
	
	public ArrayList<ArrayList<Card>> comboListA;
	
	public ArrayList<Card> currentGroup;
	public ArrayList<Card> middleHand;
	public final ArrayList<Card> bestCards;
	public final ArrayList<ArrayList<Card>> seat2Groups = new ArrayList<>();
	public final ArrayList<ArrayList<Card>> groupsA = new ArrayList<>();
	public final ArrayList<ArrayList<Card>> groupsB = new ArrayList<>();
	public final ArrayList<ArrayList<Card>> bottomResult;
	public final ArrayList<Card> straightFlushBuffer = new ArrayList<>();
	public final ArrayList<Card> straightFlushCards = new ArrayList<>();
	public ArrayList<Card> seat2Hand;
	public ArrayList<Card> seat4Hand;
	
	public ArrayList<ArrayList<Card>> foundCombos;

    public FrameLayout cardFrameG;
    public int baseX;
    public int baseY;
    public int markerOffsetX;
    public int rightMarkerOffsetX;
    public int markerTopY;
    public int markerTopYLower;
    public int bottomMarkerY;
    public ImageView card1Image;
    public ImageView avatarImage;
    public ImageView card3Image;
    public ImageView bottomAnimCard;
    public boolean dealStarted;

    public int pendingState;
    public ImageView infoIcon;
    public final ArrayList firstList = new ArrayList<>();
    public final ArrayList secondList = new ArrayList<>();
    public final ArrayList thirdList = new ArrayList<>();
    public final ArrayList fourthList = new ArrayList<>();
    public final ImageView[] buttonImages;

	public TextView bottomUserName;

	
	/**
	 * These arrays are filled twice by layoutViews, once with diamond views and once with card
	 * views, so their lengths must match.
	 */
	public final ImageView[] backImages;
	public final ImageView[] opponentCardViews;
	    public final int[] cardValues;
	    public final int[] cardSuits;

    public ImageView bottomUserTurnBg;
    public LinearLayout betAmountFrame;
    public FrameLayout cardFrame;
    public TextView labelTextL;
    public ArrayList comboBuffer;
    public int handSizeD;
    public final ArrayList comboListD2 = new ArrayList<>();

	/**
	 * Static fields are shared by all instances of this activity and outlive any one of them, so
	 * passClicked stays set until something resets it.
	 */
	public static final GameHelper gameHelper = GameHelper.getInstance();
	public static boolean passClicked = false;
	public SoundManager soundManager;
	public LinearLayout bottomThrowsNewLayout;
	public ImageView[] cardViews;
	public ImageView topUserImage;
	public TextView titleText;
	public ImageView leftUserImage;
	public TextView statusText;
	public Button resetButton;
	public ImageView rightUserImage;
	public int scoreCount;
	public final ArrayList cardGroups = new ArrayList<>();
	/**
	 * Per-combination cursors into the matching group lists. Each button tap selects the group at
	 * the cursor and then advances it, wrapping to 0 after the last group.
	 */
	public int straightIndex;
	public int straightFlushIndex;
	public int fullHouseIndex;
	public final ArrayList discardedCards = new ArrayList<>();
	public final ArrayList allPlayedCards = new ArrayList<>();
	public boolean hasPlayed;
	public int flushIndex;
	public int fourOfAKindIndex;

    public ImageView topCardHide;
    public ImageView leftCardHide;
    public ImageView rightCardHide;
    public ImageView rightUserTurnBg;
    public ImageView topUserTurnBg;
    public ImageView leftUserTurnBg;
    public RelativeLayout rightUserFrame;
    public RelativeLayout topUserFrame;
    public RelativeLayout leftUserFrame;
    public ImageView rightDealerIcon;
    public ImageView topDealerIcon;
    public ImageView leftDealerIcon;
    public ImageView bottomDealerIcon;
    public LinearLayout leftThrowsNewLayout;
    public LinearLayout rightThrowsNewLayout;
    public TextView topUserName;
    public TextView leftUserName;
    public TextView rightUserName;
    public LinearLayout topCardsLayout;
    public LinearLayout pairButtonsLayout;
    public TextView betAmountCounter;
    public LinearLayout topUserCardsLayout;
    public Button fourButton;
    public LinearLayout leftUserCardsLayout;
    public LinearLayout rightUserCardsLayout;
    public FrameLayout playingFrame;
    public ImageView topCardImage;
    public ImageView rightCardImage;
    public ImageView leftCardImage;
    public TextView leftPointTextView;
    public ImageView bottomCardImage;
    public TextView rightPointTextView;
    public ImageView topCardTop;
    public TextView topPointTextView;
    public ImageView leftCardLeft;
    public ImageView rightCardRight;
    public ImageView middleCardImage;
    public ImageView middleCardImage2;
    public Button tipsButton;
    public ImageView leftAnimCard;
    public ImageView topAnimCard;
    public int leftAvatarIndex;
    public ImageView rightAnimCard;
    public int topAvatarIndex;
    public int rightAvatarIndex;
    public ImageView topCardTurn;
    public ImageView leftCardTurn;
    public ImageView rightCardTurn;
    public ImageView bottomCardTurn;
    public final ArrayList comboList = new ArrayList<>();
    public final ImageView[] myCardViews;
    public final ImageView[] coinViews = new ImageView[10];
    public CardTouchListener cardTouchListener;
    public CardClickListener cardClickListener;

	//region Variables
	//region ImageView
	public ImageView bottomUserImage;
	public ImageView backButton;
	public ImageView backCardA;
	public ImageView backCardB;
	public ImageView backCardC;
	public ImageView backCardD;
	/**
	 * Indexed by hand position, in step with handCards, cardSelected and cardOffsets.
	 */
	public final ImageView[] cardViews2;
	//endregion

	//region Button
	public Button playButton;
	//endregion

	//region Layout
	public LinearLayout actionLayout2;
	//endregion

	//region Boolean
    /**
     * These flags record which five-card kind was last suggested.
     *
     * A five-card play carries exactly one of them: whatever picks it (Tips, a combo button, the
     * tapped cards, a bot) clears the others.
     */
	public boolean isStraight;
	public boolean isStraightFlush;
	public boolean isFourOfAKind;
	public boolean isFlush;
	public boolean isFullHouse;
    /**
     * Indexed by hand position, like cardViews and cardOffsets. It is cleared at the start of seat
     * 1's turn.
     */
	public final boolean[] cardSelected;
	//endregion

	//region Integer
	public int leftHandSize;
	public int pendingCount;
	public int topHandSize;
	public int[] cardOffsets;
	//endregion

	//region Float
	public float cardWidth2;
	public float cardHeight;
	//endregion

	//region List
	public final ArrayList<Card> playedCards;
	public final ArrayList<Card> storedCards = new ArrayList<>();
	public final ArrayList<Card> selectedCards;
	// The cards that beat a single on the table, cleared when the player's turn starts.
	public final ArrayList<Card> highCards = playableSingles;
	public final ArrayList<Card> selectedCards3;
	public ArrayList<Card> handCards;
	public final ArrayList<ArrayList<Card>> pairGroups;
	public final ArrayList<ArrayList<Card>> combinations;
	public final ArrayList<ArrayList<Card>> bombGroups;
	public final ArrayList<ArrayList<Card>> flushGroups;
    /**
     * Each entry is a separate five-card list: the triple at indices 0-2, then two cards from one
     * candidate group at 3-4.
     */
	public final ArrayList<ArrayList<Card>> fullHouseGroups;
	public final ArrayList<ArrayList<Card>> straightFlushGroups;
	public ArrayList<ArrayList<Card>> straightGroups;
	//endregion

	//region Random
    /**
     * These final fields are already set when onCreate runs. The array lengths decide how many
     * hand cards are looked up and how many coin icons are created.
     */
	public final Random random;
	//endregion
	//endregion

    public TextView labelText;
    public ImageView avatarImage2;
    public final ArrayList bottomThrownCards = new ArrayList<>();
    public final ArrayList rightThrownCards = new ArrayList<>();
    public final ArrayList leftThrownCards = new ArrayList<>();
    public final ArrayList tripleSelection = new ArrayList<>();
    public final ArrayList seat2Cards;
    public final ArrayList seat3Cards;
    public final ArrayList seat4Cards;
    public final ArrayList clearedCards = new ArrayList<>();
    public int comboIndex;
    public int roundScore;
    public final ArrayList groupedCards = new ArrayList<>();
    public int scoreSuit;
    public int scoreSuitRank;

    public int screenWidth;
    public int screenHeight;
    public int cardsLeft1;
    public int cardsLeft2;
    public int cardsLeft3;
    public int cardsLeft4;

    public final ArrayList comboListC1;
    public final ArrayList comboListG1;
    public int suggestionStartIndex;

    public int suggestionIndex, passCounter, comboCounter, cardCounter, suggestionStateA, suggestionStateB;
    public boolean canAutoSort;

    /**
     * These are the start indexes for the window scans in buildGroups: A for the S list, B for F,
     * D for L and C for K. buildGroups only increments them and never resets them. So the value on
     * entry decides the first window, and a value at or past the list size gives no windows for
     * that suit.
     */
    public int bonusA, bonusB, bonusC, bonusD;
    public final ImageView[] bottomCardViews;
    public final ArrayList spareCards;
    public boolean isRoundActive;
    public int pairIndex, groupNumber;
    public final ArrayList seatCards1;
    public final ArrayList seatCards2;
    public final ArrayList seatCards3;
    public final ArrayList seatCards4;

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
    public static void animateCardPop(Playing activity, View cardView) {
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

        if (landscapeGameActivity.leftUserImage.getAnimation() != null) {
            landscapeGameActivity.leftUserImage.clearAnimation();
        }
        if (landscapeGameActivity.topUserImage.getAnimation() != null) {
            landscapeGameActivity.topUserImage.clearAnimation();
        }
        if (landscapeGameActivity.rightUserImage.getAnimation() != null) {
            landscapeGameActivity.rightUserImage.clearAnimation();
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
        activity.soundManager.playCardThrow();

        if (activity.topCardImage.getAnimation() != null) {
            activity.topCardImage.clearAnimation();
        }
        activity.topCardImage.setVisibility(View.GONE);

        activity.seat3Cards.clear();
        int i;
        int b = 0;
        // Positions in the hand of the played cards
        ArrayList<Integer> oldPositionsList = new ArrayList<>();
        for (i = 0; i < cardsPlayed.size(); i++) {
            for (b = 0; b < activity.seat3Hand.size(); b++) {
                // Cards are matched by reference, not by key. A Card with the same key that is a
                // different object is neither recorded nor removed.
                if (cardsPlayed.get(i) == activity.seat3Hand.get(b)) {
                    oldPositionsList.add(b);

                    // seat3Cards was cleared above, but selectedCards3 and flushList are not, so
                    // these two keep cards from earlier plays.
                    activity.selectedCards3.add(activity.seat3Hand.get(b));
                    activity.seat3Cards.add(activity.seat3Hand.get(b));
                    activity.flushList.add(activity.seat3Hand.get(b));
                }
            }
        }

        // Remove the played cards from the hand
        for (i = 0; i < cardsPlayed.size(); i++) {
            for (b = 0; b < activity.seat3Hand.size(); b++) {
                if (activity.seat3Hand.get(b) == cardsPlayed.get(i)) {
                    activity.seat3Hand.remove(b);
                }
            }
        }

        for (i = 0; i < cardsPlayed.size(); i++) {
            for (b = 0; b < activity.cardKeys.length; b++) {
                if (cardsPlayed.get(i).getKey().equals(activity.cardKeys[b])) {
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
            // The first true flag decides the five-card label, checked in the order below.
            // If none is set, the label views are left as they were. Plays of 2 or 4 cards
            // never change the label.
            if (activity.isStraight) {
                activity.topBackImage.setBackgroundResource(R.drawable.straighttxt);
                activity.topBackImage.setVisibility(View.VISIBLE);
                activity.topBackImage2.setVisibility(View.GONE);
                activity.topThrowsNewLayout.bringToFront();
                activity.topBackImage.bringToFront();
            } else if (activity.isFourOfAKind) {
                activity.topBackImage2.setBackgroundResource(R.drawable.fourofakkindtxt);
                activity.topBackImage2.setVisibility(View.VISIBLE);
                activity.topBackImage.setVisibility(View.GONE);
                activity.topBackImage2.bringToFront();
                activity.topThrowsNewLayout.bringToFront();
            } else if (activity.isFlush) {
                activity.topBackImage.setBackgroundResource(R.drawable.flushtxt);
                activity.topBackImage.setVisibility(View.VISIBLE);
                activity.topBackImage2.setVisibility(View.GONE);
                activity.topThrowsNewLayout.bringToFront();
                activity.topBackImage.bringToFront();
            } else if (activity.isStraightFlush) {
                activity.topBackImage.setBackgroundResource(R.drawable.straightflushtxt);
                activity.topBackImage.setVisibility(View.VISIBLE);
                activity.topBackImage2.setVisibility(View.GONE);
                activity.topThrowsNewLayout.bringToFront();
                activity.topBackImage.bringToFront();
            } else if (activity.isFullHouse) {
                activity.topBackImage.setBackgroundResource(R.drawable.fullhousetxt);
                activity.topBackImage.setVisibility(View.VISIBLE);
                activity.topBackImage2.setVisibility(View.GONE);
                activity.topThrowsNewLayout.bringToFront();
                activity.topBackImage.bringToFront();
            }
        }

        activity.topThrowsNewLayout.removeAllViews();
        activity.seat3CardsLayout.removeAllViews();
        // seat3ThrownCards is not cleared here. pileCardViews is sized to all the list already
        // held plus this play, and all of those cards are redrawn.
        activity.seat3ThrownCards.addAll(cardsPlayed);
        activity.pileCardViews = new ImageView[activity.seat3ThrownCards.size()];
        //Add ImageViews of cards played
        for (int m = 0; m < activity.seat3ThrownCards.size(); m++) {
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
            for (i = 0; i < activity.cardKeys.length; i++) {
                if (activity.seat3ThrownCards.get(m).getKey().equals(activity.cardKeys[i])) {
                    activity.pileCardViews[m].setBackgroundResource(activity.cardDrawables[i]);
                    // A two-card play, or a single card other than "K-2", goes into
                    // seat3CardsLayout; any other count goes into topThrowsNewLayout. Each add
                    // empties the other layout, so a play only ever shows in one of them.
                    if (activity.pileCardViews.length == 2 || (activity.pileCardViews.length == 1 && !activity.seat3ThrownCards.get(m).getKey().equals("K-2"))) {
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

    public static void sortHand(ArrayList<Card> collection) {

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
        // form cardKeys uses.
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

    /**
     * Recomputes which cards and combinations can be played against lastPlayedCards. The table's
     * size picks the branch: 1, 2, 3, 5, or empty for a free lead. When it isn't myTurn, this only
     * locks the hand.
     */
    public final void updatePlayableCards() {
        if (canHint) {
            if (lastPlayedCards.size() == 1) {
                // a single card is on the table: collect the cards that beat it
                suggestedMoves.clear();
                // 8 is View.GONE: a single on the table hides the combo bar entirely.
                comboLayout.setVisibility(8);
                for (int i = 0; i < myCards.size(); i++) {
                    for (int j = 0; j < lastPlayedCards.size(); j++) {
                        // A card ranked below the table card is reset, and the combo bar is
                        // disabled; such a card never reaches playableSingles.
                        if (((Card) lastPlayedCards.get(j)).getHighRank() > ((Card) myCards.get(i)).getHighRank()) {
                            resetCard(i);
                            comboLayout.setEnabled(false);
                        } else {
                            // A card of equal rank counts only when its suit is not lower than the
                            // table card's. A higher rank counts regardless of suit.
                            if (((Card) lastPlayedCards.get(j)).getHighRank() != ((Card) myCards.get(i)).getHighRank()
                                    || ((Card) lastPlayedCards.get(j)).getSuit() <= ((Card) myCards.get(i)).getSuit()) {
                                playableSingles.add(myCards.get(i));
                            }
                            resetCard(i);
                        }
                    }
                }
                if (playableSingles.size() > 0) {
                    enablePlayControls();
                    noMoveText.setVisibility(8);
                    return;
                }
                disablePlayControls();
                for (int i = 0; i < cardImages.length; i++) {
                    dimCard(i);
                }
            } else {
                if (lastPlayedCards.size() == 2) {
                    // a pair is on the table
                    suggestedMoves.clear();
                    tripleButton.setVisibility(8);
                    fourOfAKindButton.setVisibility(8);
                    flushButton.setVisibility(8);
                    fullHouseButton.setVisibility(8);
                    straightButton.setVisibility(8);
                    straightFlushButton.setVisibility(8);
                    for (int i = 0; i < myCards.size(); i++) {
                        resetCard(i);
                    }
                    ArrayList remaining = new ArrayList<>();
                    ArrayList sameRank = new ArrayList<>();
                    ArrayList lower = new ArrayList<>();
                    remaining.addAll(myCards);
                    if (remaining.size() > 0) {
                        for (int i = 0; i < remaining.size(); i++) {
                            // Index 1 of the table pair is the card compared against. Cards of
                            // lower rank are set aside; equal-rank ones are judged on suit below.
                            if (((Card) remaining.get(i)).getHighRank() < ((Card) lastPlayedCards.get(1)).getHighRank()) {
                                lower.add(remaining.get(i));
                            } else if (((Card) remaining.get(i)).getRank() == ((Card) lastPlayedCards.get(1)).getRank()) {
                                sameRank.add(remaining.get(i));
                            }
                        }
                    }
                    if (lower.size() > 0) {
                        for (int i = 0; i < remaining.size(); i++) {
                            for (int j = 0; j < lower.size(); j++) {
                                if (lower.get(j) == remaining.get(i)) {
                                    remaining.remove(i);
                                }
                            }
                        }
                    }
                    // If exactly two of the hand's cards share the table pair's rank, both are
                    // dropped when the table's second card has the higher suit. An equal-rank pair
                    // must win on suit. For example, with ranks tied and table suit 3 against 2,
                    // both cards leave remaining.
                    if (sameRank.size() == 2 && ((Card) lastPlayedCards.get(1)).getSuit() > ((Card) sameRank.get(1)).getSuit()) {
                        for (int i = 0; i < sameRank.size(); i++) {
                            for (int j = 0; j < remaining.size(); j++) {
                                if (((Card) sameRank.get(i)).getId().equals(((Card) remaining.get(j)).getId())) {
                                    remaining.remove(j);
                                }
                            }
                        }
                    }
                    if (remaining.size() > 0) {
                        // findPairs fills pairGroups from the surviving cards. The pair button
                        // is not hidden here, while every other kind's button is.
                        groupCardsByRank(remaining, true);
                        if (pairGroups.size() > 0) {
                            enablePlayControls();
                            noMoveText.setVisibility(8);
                        } else {
                            disablePlayControls();
                            for (int i = 0; i < cardImages.length; i++) {
                                dimCard(i);
                            }
                            noMoveText.setVisibility(0);
                            noMoveText.bringToFront();
                        }
                    } else {
                        disablePlayControls();
                        for (int i = 0; i < cardImages.length; i++) {
                            dimCard(i);
                        }
                        noMoveText.setVisibility(0);
                        noMoveText.bringToFront();
                    }
                    // scans for the first remaining card; the position found is not used
                    for (int i = 0; i < myCards.size() && (remaining.size() <= 0 || myCards.get(i) != remaining.get(0)); i++) {
                    }
                    return;
                }
                if (lastPlayedCards.size() == 3) {
                    // a triple is on the table
                    suggestedMoves.clear();
                    fourOfAKindButton.setVisibility(8);
                    pairButton.setVisibility(8);
                    flushButton.setVisibility(8);
                    fullHouseButton.setVisibility(8);
                    straightButton.setVisibility(8);
                    straightFlushButton.setVisibility(8);
                    for (int i = 0; i < myCards.size(); i++) {
                        resetCard(i);
                    }
                    ArrayList remaining = new ArrayList<>();
                    ArrayList lower = new ArrayList<>();
                    remaining.addAll(myCards);
                    if (remaining.size() > 0) {
                        for (int i = 0; i < remaining.size(); i++) {
                            // Index 2 of the table triple is the comparison card. Cards of equal
                            // rank stay in remaining.
                            if (((Card) remaining.get(i)).getHighRank() < ((Card) lastPlayedCards.get(2)).getHighRank()) {
                                lower.add(remaining.get(i));
                            }
                        }
                    }
                    if (lower.size() > 0) {
                        for (int i = 0; i < remaining.size(); i++) {
                            for (int j = 0; j < lower.size(); j++) {
                                if (lower.get(j) == remaining.get(i)) {
                                    remaining.remove(i);
                                }
                            }
                        }
                    }
                    if (remaining.size() > 0) {
                        // findTriples fills tripleCandidates from the cards that are not lower. An
                        // empty result shows the no-move text.
                        findTriples(remaining);
                        if (tripleCandidates.size() > 0) {
                            enablePlayControls();
                            noMoveText.setVisibility(8);
                        } else {
                            disablePlayControls();
                            for (int i = 0; i < cardImages.length; i++) {
                                dimCard(i);
                            }
                            noMoveText.setVisibility(0);
                            noMoveText.bringToFront();
                        }
                    } else {
                        disablePlayControls();
                        for (int i = 0; i < cardImages.length; i++) {
                            dimCard(i);
                        }
                        noMoveText.setVisibility(0);
                        noMoveText.bringToFront();
                    }
                    // scans for the first remaining card; the position found is not used
                    for (int i = 0; i < myCards.size() && (remaining.size() <= 0 || myCards.get(i) != remaining.get(0)); i++) {
                    }
                    return;
                }
                if (lastPlayedCards.size() != 5) {
                    if (lastPlayedCards.size() <= 0) {
                        // free lead: offer every combination in the hand
                        suggestedMoves.clear();
                        singleBuffer.clear();
                        singleGroups.clear();
                        // Each card becomes its own one-card group. singleBuffer is cleared every
                        // pass, so no group holds more than one card.
                        for (int i = 0; i < myCards.size(); i++) {
                            singleBuffer.add(myCards.get(i));
                            singleGroups.add(new ArrayList(singleBuffer));
                            singleBuffer.clear();
                        }
                        groupCardsByRank(myCards, true);
                        findTriples(myCards);
                        findStraights(myCards, true);
                        buildGroups(myCards, true);
                        findStraightFlushes(myCards, true);
                        findFullHouses(myCards, true);
                        findBombs(myCards, true);
                        // On a free lead, suggestedMoves is ordered straight flushes, full houses,
                        // four of a kind, flushes, straights, triples, pairs, then singles. Each
                        // group is copied into a new list, so clearing a source list later leaves
                        // these entries intact.
                        if (straightFlushGroups.size() > 0) {
                            for (int i = 0; i < straightFlushGroups.size(); i++) {
                                suggestedMoves.add(new ArrayList((Collection) straightFlushGroups.get(i)));
                            }
                        }
                        if (fullHouseGroups.size() > 0) {
                            for (int i = 0; i < fullHouseGroups.size(); i++) {
                                suggestedMoves.add(new ArrayList((Collection) fullHouseGroups.get(i)));
                            }
                        }
                        if (fourOfAKindGroups.size() > 0) {
                            for (int i = 0; i < fourOfAKindGroups.size(); i++) {
                                suggestedMoves.add(new ArrayList((Collection) fourOfAKindGroups.get(i)));
                            }
                        }
                        if (flushGroups.size() > 0) {
                            for (int i = 0; i < flushGroups.size(); i++) {
                                suggestedMoves.add(new ArrayList((Collection) flushGroups.get(i)));
                            }
                        }
                        if (straightGroups.size() > 0) {
                            for (int i = 0; i < straightGroups.size(); i++) {
                                suggestedMoves.add(new ArrayList((Collection) straightGroups.get(i)));
                            }
                        }
                        if (tripleGroups.size() > 0) {
                            for (int i = 0; i < tripleGroups.size(); i++) {
                                suggestedMoves.add(new ArrayList((Collection) tripleGroups.get(i)));
                            }
                        }
                        if (pairGroups.size() > 0) {
                            for (int i = 0; i < pairGroups.size(); i++) {
                                suggestedMoves.add(new ArrayList((Collection) pairGroups.get(i)));
                            }
                        }
                        if (singleGroups.size() > 0) {
                            for (int i = 0; i < singleGroups.size(); i++) {
                                suggestedMoves.add(new ArrayList((Collection) singleGroups.get(i)));
                            }
                        }
                        for (int i = 0; i < myCards.size(); i++) {
                            resetCard(i);
                        }
                        enablePlayControls();
                    }
                    // Reached for an empty table and also for a table of 4 or more than 5 cards.
                    // In the latter case nothing is recomputed; neither case touches the no-move
                    // text, and only the empty table switches the tips back on.
                    return;
                }
                // a five-card hand is on the table
                suggestedMoves.clear();
                tripleButton.setVisibility(8);
                pairButton.setVisibility(8);
                for (int i = 0; i < myCards.size(); i++) {
                    resetCard(i);
                }
                // The kind of five-card hand on the table comes from these preference flags,
                // tested in this order, and the first true one picks the branch. With none set,
                // suggestedMoves stays empty and the combo bar keeps its earlier visibility.
                if (Preference.prefs.getBoolean("Straight", false)) {
                    findStraights(myCards, true);
                    comboLayout.setVisibility(8);
                    straightButton.setVisibility(8);
                    ArrayList candidates = new ArrayList<>();
                    if (straightGroups.size() > 0) {
                        candidates.addAll(straightGroups);
                    }
                    straightGroups.clear();
                    for (int i = 0; i < candidates.size(); i++) {
                        // Every test below reads index 0 or 1 and never j, so a candidate gets the
                        // same verdict on every pass. The break keeps a winning candidate from
                        // being added more than once.
                        for (int j = 0; j < ((ArrayList) candidates.get(i)).size(); j++) {
                            if (((Card) lastPlayedCards.get(0)).getRank() == ((Card) ((ArrayList) candidates.get(i)).get(0)).getRank()) {
                                if (((Card) lastPlayedCards.get(0)).getRank() == 14) {
                                    // A tie on lead rank 14 is settled first by the second card's
                                    // high rank; a higher one wins outright. Only when those
                                    // match too does the lead card's suit decide.
                                    if (((Card) lastPlayedCards.get(1)).getHighRank() == ((Card) ((ArrayList) candidates.get(i)).get(1)).getHighRank()) {
                                        if (((Card) lastPlayedCards.get(0)).getSuit() >= ((Card) ((ArrayList) candidates.get(i)).get(0)).getSuit()) {
                                            continue;
                                        }
                                    } else {
                                        if (((Card) lastPlayedCards.get(1)).getHighRank() >= ((Card) ((ArrayList) candidates.get(i)).get(1)).getHighRank()) {
                                            continue;
                                        }
                                    }
                                } else {
                                    if (((Card) lastPlayedCards.get(0)).getSuit() >= ((Card) ((ArrayList) candidates.get(i)).get(0)).getSuit()) {
                                        continue;
                                    }
                                }
                            } else {
                                if (((Card) lastPlayedCards.get(0)).getRank() >= ((Card) ((ArrayList) candidates.get(i)).get(0)).getRank()) {
                                    continue;
                                }
                            }
                            straightGroups.add(new ArrayList<>((Collection) candidates.get(i)));
                            break;
                        }
                    }
                    if (straightGroups.size() > 0) {
                        comboLayout.bringToFront();
                        comboLayout.setVisibility(0);
                        straightButton.setVisibility(0);
                    }
                    // The other five-card kinds are gathered after the straight filter and added
                    // without any comparison against the table.
                    findFullHouses(myCards, true);
                    findBombs(myCards, true);
                    findStraightFlushes(myCards, true);
                    buildGroups(myCards, true);
                    if (straightGroups.size() > 0) {
                        for (int i = 0; i < straightGroups.size(); i++) {
                            suggestedMoves.add(new ArrayList((Collection) straightGroups.get(i)));
                        }
                    }
                    if (flushGroups.size() > 0) {
                        for (int i = 0; i < flushGroups.size(); i++) {
                            suggestedMoves.add(new ArrayList((Collection) flushGroups.get(i)));
                        }
                    }
                    if (fourOfAKindGroups.size() > 0) {
                        for (int i = 0; i < fourOfAKindGroups.size(); i++) {
                            suggestedMoves.add(new ArrayList((Collection) fourOfAKindGroups.get(i)));
                        }
                    }
                    if (fullHouseGroups.size() > 0) {
                        for (int i = 0; i < fullHouseGroups.size(); i++) {
                            suggestedMoves.add(new ArrayList((Collection) fullHouseGroups.get(i)));
                        }
                    }
                    if (straightFlushGroups.size() > 0) {
                        for (int i = 0; i < straightFlushGroups.size(); i++) {
                            suggestedMoves.add(new ArrayList((Collection) straightFlushGroups.get(i)));
                        }
                    }
                } else if (Preference.prefs.getBoolean("Flush", false)) {
                    findStraightFlushes(myCards, true);
                    buildGroups(myCards, true);
                    comboLayout.setVisibility(8);
                    flushButton.setVisibility(8);
                    ArrayList candidates = new ArrayList<>();
                    candidates.addAll(flushGroups);
                    flushGroups.clear();
                    for (int i = 0; i < candidates.size(); i++) {
                        // A flush beats the table when its first card has a higher rank, or an
                        // equal rank and a higher suit. Unlike the straight check, no second card
                        // is consulted.
                        if (((Card) lastPlayedCards.get(0)).getRank() == ((Card) ((ArrayList) candidates.get(i)).get(0)).getRank()) {
                            if (((Card) lastPlayedCards.get(0)).getSuit() >= ((Card) ((ArrayList) candidates.get(i)).get(0)).getSuit()) {
                                continue;
                            }
                        } else {
                            if (((Card) lastPlayedCards.get(0)).getHighRank() >= ((Card) ((ArrayList) candidates.get(i)).get(0)).getHighRank()) {
                                continue;
                            }
                        }
                        flushGroups.add(new ArrayList<>((Collection) candidates.get(i)));
                    }
                    if (flushGroups.size() > 0) {
                        comboLayout.bringToFront();
                        comboLayout.setVisibility(0);
                        flushButton.setVisibility(0);
                    }
                    findFullHouses(myCards, true);
                    findBombs(myCards, true);
                    if (flushGroups.size() > 0) {
                        for (int i = 0; i < flushGroups.size(); i++) {
                            suggestedMoves.add(new ArrayList((Collection) flushGroups.get(i)));
                        }
                    }
                    if (fourOfAKindGroups.size() > 0) {
                        for (int i = 0; i < fourOfAKindGroups.size(); i++) {
                            suggestedMoves.add(new ArrayList((Collection) fourOfAKindGroups.get(i)));
                        }
                    }
                    if (fullHouseGroups.size() > 0) {
                        for (int i = 0; i < fullHouseGroups.size(); i++) {
                            suggestedMoves.add(new ArrayList((Collection) fullHouseGroups.get(i)));
                        }
                    }
                    if (straightFlushGroups.size() > 0) {
                        for (int i = 0; i < straightFlushGroups.size(); i++) {
                            suggestedMoves.add(new ArrayList((Collection) straightFlushGroups.get(i)));
                        }
                    }
                } else if (Preference.prefs.getBoolean("FullHouse", false)) {
                    findFullHouses(myCards, true);
                    comboLayout.setVisibility(8);
                    fullHouseButton.setVisibility(8);
                    ArrayList candidates = new ArrayList<>();
                    candidates.addAll(fullHouseGroups);
                    fullHouseGroups.clear();
                    for (int i = 0; i < candidates.size(); i++) {
                        // Full houses compare only the first card's rank, and strictly, so an
                        // equal rank never qualifies.
                        if (((Card) lastPlayedCards.get(0)).getHighRank() < ((Card) ((ArrayList) candidates.get(i)).get(0)).getHighRank()) {
                            fullHouseGroups.add(new ArrayList((Collection) candidates.get(i)));
                        }
                    }
                    if (fullHouseGroups.size() > 0) {
                        comboLayout.bringToFront();
                        comboLayout.setVisibility(0);
                        fullHouseButton.setVisibility(0);
                    }
                    findBombs(myCards, true);
                    findStraightFlushes(myCards, true);
                    if (fullHouseGroups.size() > 0) {
                        for (int i = 0; i < fullHouseGroups.size(); i++) {
                            suggestedMoves.add(new ArrayList((Collection) fullHouseGroups.get(i)));
                        }
                    }
                    if (fourOfAKindGroups.size() > 0) {
                        for (int i = 0; i < fourOfAKindGroups.size(); i++) {
                            suggestedMoves.add(new ArrayList((Collection) fourOfAKindGroups.get(i)));
                        }
                    }
                    if (straightFlushGroups.size() > 0) {
                        for (int i = 0; i < straightFlushGroups.size(); i++) {
                            suggestedMoves.add(new ArrayList((Collection) straightFlushGroups.get(i)));
                        }
                    }
                } else if (Preference.prefs.getBoolean("ForAKind", false)) {
                    findBombs(myCards, true);
                    comboLayout.setVisibility(8);
                    fourOfAKindButton.setVisibility(8);
                    ArrayList candidates = new ArrayList<>();
                    candidates.addAll(fourOfAKindGroups);
                    fourOfAKindGroups.clear();
                    for (int i = 0; i < candidates.size(); i++) {
                        // Four of a kind compares the high rank (2 above the ace) of the second
                        // card, not getRank, and needs it strictly higher.
                        if (((Card) lastPlayedCards.get(1)).getHighRank() < ((Card) ((ArrayList) candidates.get(i)).get(1)).getHighRank()) {
                            fourOfAKindGroups.add(new ArrayList((Collection) candidates.get(i)));
                        }
                    }
                    if (fourOfAKindGroups.size() > 0) {
                        comboLayout.bringToFront();
                        comboLayout.setVisibility(0);
                        fourOfAKindButton.setVisibility(0);
                    }
                    findStraightFlushes(myCards, true);
                    if (fourOfAKindGroups.size() > 0) {
                        for (int i = 0; i < fourOfAKindGroups.size(); i++) {
                            suggestedMoves.add(new ArrayList((Collection) fourOfAKindGroups.get(i)));
                        }
                    }
                    if (straightFlushGroups.size() > 0) {
                        for (int i = 0; i < straightFlushGroups.size(); i++) {
                            suggestedMoves.add(new ArrayList((Collection) straightFlushGroups.get(i)));
                        }
                    }
                } else if (Preference.prefs.getBoolean("StraightFlush", false)) {
                    // Here the table cards go straight to findHigherCombos, which hides the combo bar
                    // and shows it again only for a straight flush that beats them.
                    findHigherCombos(lastPlayedCards);
                    if (straightFlushGroups.size() > 0) {
                        for (int i = 0; i < straightFlushGroups.size(); i++) {
                            suggestedMoves.add(new ArrayList((Collection) straightFlushGroups.get(i)));
                        }
                    }
                }
                // 0 is View.VISIBLE: play is enabled only if one of the branches above showed the
                // combo bar.
                if (comboLayout.getVisibility() == 0) {
                    enablePlayControls();
                    noMoveText.setVisibility(8);
                    return;
                }
                disablePlayControls();
                for (int i = 0; i < cardImages.length; i++) {
                    dimCard(i);
                }
            }
            // Reached when a single or a five-card hand on the table can't be beaten. The pair and
            // triple branches show this text themselves.
            noMoveText.setVisibility(0);
            noMoveText.bringToFront();
        } else {
            // not this player's turn: grey out and lock every card
            for (int i = 0; i < myCards.size(); i++) {
                // Only the first myCards.size() images are locked, so cardImages must be at least
                // as long as the hand. Images past that point keep their state.
                cardImages[i].setColorFilter(dimColor);
                cardImages[i].setEnabled(false);
                cardImages[i].setClickable(false);
            }
        }
    }

    /**
     * The hand can answer the table: the tips button works.
     */
    public final void enablePlayControls() {
        tipsButton.setEnabled(true);
        tipsButton.setClickable(true);
    }

    /**
     * Nothing in the hand answers the table, so only a pass is left: no tips and no play.
     */
    public final void disablePlayControls() {
        tipsButton.setEnabled(false);
        tipsButton.setClickable(false);
        disableSkip();
    }

    public final void showWinner(int seat) {
        // Seats 5 to 8 map to 1 to 4. A value of 9 becomes 5 and is treated as seat one below.
        // Other values outside 1 to 8 highlight nothing but still post the reset.
        if (seat > 4) {
            seat -= 4;
        }
        if (seat != 1 && seat != 5) {
            if (seat == 2) {
                highlightWinner(seatTwoImage);
            } else if (seat == 3) {
                highlightWinner(seatThreeImage);
            } else if (seat == 4) {
                highlightWinner(seatFourImage);
            }
            // Created lazily on the first call for a seat other than one. The no-argument Handler
            // binds to the calling thread's Looper, so this must first run on a thread that has
            // one.
            if (handler == null) {
                handler = new Handler();
            }
            // Posts the table reset 1500 ms later. This path neither stops the game nor shows
            // results.
            handler.postDelayed(new TableResetTask(this, 2), 1500L);
            return;
        }
        // Seat one ends the game. The results show how many cards each opponent still holds.
        highlightWinner(seatOneImage);
        stopGame();
        resultLayout.setVisibility(0);
        resultTitleText.setVisibility(0);
        secondOpponentCountText.setVisibility(0);
        firstOpponentCountText.setVisibility(0);
        thirdOpponentCountText.setVisibility(0);
        secondOpponentCountText.setText("" + secondOpponentCards.size());
        firstOpponentCountText.setText("" + firstOpponentCards.size());
        thirdOpponentCountText.setText("" + thirdOpponentCards.size());
        showResult(resultIndex);
        finishGame();
    }

    /**
     * Marks a seat's image with the turn glow.
     */
    public final void highlightWinner(ImageView seatImage) {
        startGlowAnimation(seatImage);
    }

    /**
     * No more taps or hints, and no countdown left running.
     */
    public final void stopGame() {
        canHint = false;
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
    }

    /**
     * Shows the entry at index of the result row.
     */
    public final void showResult(int index) {
        if (index < resultLayout.getChildCount()) {
            resultLayout.getChildAt(index).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Ends the round: the hands are scored and the Winner screen follows.
     */
    public final void finishGame() {
        scheduleDelayedUpdate();
    }

	/**
	 * 构建几个列表，k，f，l
	 */
	public final void buildGroups(ArrayList handList, boolean showButton) {
		// The five output lists are emptied first, so each call rebuilds them from handList, apart
		// from the effect of the bonus indexes.
		kCards.clear();
		fCards.clear();
		lCards.clear();
		opponentHandC.clear();
		flushGroups.clear();

		// Suits are matched case-insensitively. A card whose suit is none of K, F, S or L goes
		// into no list and can never join a group.
		for (int m = 0; m < handList.size(); m++) {
			if (((Card) handList.get(m)).suit.equalsIgnoreCase("K")) {
				kCards.add((Card) handList.get(m));
			} else if (((Card) handList.get(m)).suit.equalsIgnoreCase("F")) {
				fCards.add((Card) handList.get(m));
			} else if (((Card) handList.get(m)).suit.equalsIgnoreCase("S")) {
				opponentHandC.add((Card) handList.get(m));
			} else if (((Card) handList.get(m)).suit.equalsIgnoreCase("L")) {
				lCards.add((Card) handList.get(m));
			}
		}

		// Suits are handled in the order S, F, L, K, which is the order their groups appear in
		// flushGroups. A suit with fewer than five cards adds nothing.
		if (opponentHandC.size() >= 5) {
			if (opponentHandC.size() == 5) {
				// With exactly five cards, the suit list itself is sorted in place and copied as
				// one group. No windows are built and the bonus indexes are not touched.
				Collections.sort(opponentHandC, new CardComparator(0)); 
				flushGroups.add(new ArrayList(opponentHandC)); 
			} else {
				oneCombination.clear();
				// Each pass builds one five-card window that starts at index bonusA and wraps to
				// the front when the list runs out. With 7 cards and bonusA at 0, the windows
				// start at indexes 0 through 6, and the last one holds cards 6, 0, 1, 2, 3.
				for (int m = bonusA; m < opponentHandC.size(); m++) {
					oneCombination.add((Card) opponentHandC.get(m));

					// 不足五张时从头继续取牌
					if (oneCombination.size() < 5 && m == opponentHandC.size() - 1) {
						// Setting m to -1 lets the loop's increment resume at index 0. The window
						// always fills to five, because this branch only runs with more than five
						// cards.
						m = -1;
					}

					if (oneCombination.size() == 5) {
						// A new combinationList for each window keeps groups from earlier windows
						// out of the duplicate step and the add loop below.
						combinationList = new ArrayList();
						Collections.sort((List) oneCombination, new CardComparator(0));
						combinationList.add(new ArrayList(oneCombination));
						buildCombinations(oneCombination, opponentHandC);
						// At this point flushGroups already holds the groups from earlier windows
						// and from suits handled earlier in this call.
						removeDuplicateHands(combinationList, flushGroups); 
						for (int n = 0; n < combinationList.size(); n++) {
							Collections.sort((List) combinationList.get(n),
									new CardComparator(0));
							flushGroups.add((ArrayList) combinationList.get(n)); 
						}
						// Resetting m to the old start and then incrementing bonusA makes the next
						// pass begin one index later. The loop ends once a window has started at
						// the last index.
						m = bonusA;
						bonusA++;
						// The finished window has already been copied into combinationList, so the
						// next window starts from a new list.
						oneCombination = new ArrayList();   
					}
				}
			}
		}
		if (fCards.size() >= 5) {
			if (fCards.size() == 5) {
				Collections.sort(fCards, new CardComparator(0));
				flushGroups.add(new ArrayList(fCards));
			} else {
				oneCombination.clear();
				for (int m = bonusB; m < fCards.size(); m++) {
					oneCombination.add((Card) fCards.get(m));

					if (oneCombination.size() < 5 && m == fCards.size() - 1) {
						m = -1;
					}
					if (oneCombination.size() == 5) {
						combinationList = new ArrayList();
						Collections.sort((List) oneCombination, new CardComparator(0));
						combinationList.add(new ArrayList(oneCombination));
						buildCombinations(oneCombination, fCards);
						removeDuplicateHands(combinationList, flushGroups);
						for (int n = 0; n < combinationList.size(); n++) {
							Collections.sort((List) combinationList.get(n),
									new CardComparator(0));
							flushGroups.add((ArrayList) combinationList.get(n));
						}
						m = bonusB;
						bonusB++;
						oneCombination = new ArrayList();
					}
				}
			}
		}
		if (lCards.size() >= 5) {
			if (lCards.size() == 5) {
				Collections.sort(lCards, new CardComparator(0));
				flushGroups.add(new ArrayList(lCards));
			} else {
				oneCombination.clear();
				for (int m = bonusD; m < lCards.size(); m++) {
					oneCombination.add((Card) lCards.get(m));

					if (oneCombination.size() < 5 && m == lCards.size() - 1) {
						m = -1;
					}

					if (oneCombination.size() == 5) {
						combinationList = new ArrayList();
						Collections.sort((List) oneCombination,
								new CardComparator(0));
						combinationList.add(new ArrayList(oneCombination));
						buildCombinations(oneCombination, lCards);
						removeDuplicateHands(combinationList, flushGroups);

						for (int n = 0; n < combinationList.size(); n++) {
							Collections.sort((List) combinationList.get(n),
									new CardComparator(0));
							flushGroups.add((ArrayList) combinationList.get(n));
						}
						m = bonusD;
						bonusD++;
						oneCombination = new ArrayList();
					}
				}
			}
		}
		if (kCards.size() >= 5) {
			if (kCards.size() == 5) {
				Collections.sort(kCards, new CardComparator(0));
				flushGroups.add(new ArrayList(kCards));
			} else {
				oneCombination.clear();
				for (int m = bonusC; m < kCards.size(); m++) {
					oneCombination.add((Card) kCards.get(m));

					if (oneCombination.size() < 5 && m == kCards.size() - 1) {
						m = -1;
					}
					if (oneCombination.size() == 5) {
						combinationList = new ArrayList();
						Collections.sort((List) oneCombination,
								new CardComparator(0));
						combinationList.add(new ArrayList(oneCombination));
						buildCombinations(oneCombination, kCards);
						removeDuplicateHands(combinationList, flushGroups);
						for (int n = 0; n < combinationList.size(); n++) {
							Collections.sort((List) combinationList.get(n),
									new CardComparator(0));
							flushGroups.add((ArrayList) combinationList.get(n));
						}
						m = bonusC;
						bonusC++;
						oneCombination = new ArrayList();
					}
				}
			}
		}
		// This runs only after all four suits are gathered. straightFlushGroups is not cleared in
		// this method.
		removeDuplicateHands(flushGroups, straightFlushGroups);
		// The layout comes forward only when the caller asks for it and at least one five-card
		// group exists.
		if (showButton && flushGroups.size() > 0) {
			actionLayout2.bringToFront();
			actionLayout2.setVisibility(View.VISIBLE);
            flushButton.setVisibility(View.VISIBLE);
		}
	}

    /**
     * 找出四张同点数加一张其他牌的组合
     */
    public final void findBombs(ArrayList handList, boolean showButton) {
        // Each bomb is stored as its own copy, so later changes to comboListQ1 leave bombGroups
        // unchanged.
        comboListQ1.clear();
        bombGroups.clear();

        ArrayList sixCardList = new ArrayList();
        ArrayList thirteenCardList = new ArrayList();
        ArrayList fiveCardList = new ArrayList();
        ArrayList sevenCardList = new ArrayList();
        ArrayList tenCardList = new ArrayList();
        ArrayList elevenCardList = new ArrayList();
        ArrayList nineCardList = new ArrayList();
        ArrayList eightCardList = new ArrayList();
        ArrayList fourCardList = new ArrayList();
        ArrayList twelveCardList = new ArrayList();
        ArrayList fourteenCardList = new ArrayList();
        ArrayList threeCardList = new ArrayList();
        ArrayList twoCardList = new ArrayList();

        // Ranks are scanned from 3 through 14 and then 2, which fixes the order of bombGroups.
        // Cards with any other rank value are never counted.
        for (int s = 0; s < handList.size(); s++) {
            if (((Card) handList.get(s)).rank == 3) {
                threeCardList.add((Card) handList.get(s));
            }
        }

        if (threeCardList.size() >= 4) { 
            comboListQ1.clear();
            // Only the first four cards of the rank form the base. If a fifth card of that rank
            // exists, the working list grows past four and no further bombs come from it.
            for (int m = 0; m < threeCardList.size(); m++) {
                comboListQ1.add((Card) threeCardList.get(m));
                if (comboListQ1.size() == 4) {
                    // Every card of another rank serves once as the fifth card. A 13-card hand
                    // with four 7s gives 9 groups, each the four 7s plus one of the other nine
                    // cards.
                    for (int n = 0; n < handList.size(); n++) {
                        if (((Card) comboListQ1.get(0)).rank != ((Card) handList
                                .get(n)).rank) { 
                            comboListQ1.add((Card) handList.get(n));
                            bombGroups.add(new ArrayList(comboListQ1));
                            // This removes by index, dropping the fifth card so the same four
                            // remain for the next one.
                            comboListQ1.remove(4); 
                        }
                    }
                }
            }
            if (showButton) {
                actionLayout2.bringToFront();
                actionLayout2.setVisibility(View.VISIBLE);
                actionButtonC.setVisibility(View.VISIBLE);
            }
        }

        for (int s = 0; s < handList.size(); s++) {
            if (((Card) handList.get(s)).rank == 4) {
                fourCardList.add((Card) handList.get(s));
            }
        }

        if (fourCardList.size() >= 4) { 
            comboListQ1.clear();
            for (int m = 0; m < fourCardList.size(); m++) {
                comboListQ1.add((Card) fourCardList.get(m));
                if (comboListQ1.size() == 4) {
                    for (int n = 0; n < handList.size(); n++) {
                        if (((Card) comboListQ1.get(0)).rank != ((Card) handList
                                .get(n)).rank) {
                            comboListQ1.add((Card) handList.get(n));
                            bombGroups.add(new ArrayList(comboListQ1));
                            comboListQ1.remove(4); 
                        }
                    }
                }
            }
            if (showButton) {
                actionLayout2.bringToFront();
                actionLayout2.setVisibility(View.VISIBLE);
                actionButtonC.setVisibility(View.VISIBLE);
            }
        }

        for (int s = 0; s < handList.size(); s++) { 
            if (((Card) handList.get(s)).rank == 5) {
                fiveCardList.add((Card) handList.get(s)); 
            }
        }

        if (fiveCardList.size() >= 4) { 
            comboListQ1.clear();
            for (int m = 0; m < fiveCardList.size(); m++) {
                comboListQ1.add((Card) fiveCardList.get(m));
                if (comboListQ1.size() == 4) {
                    for (int n = 0; n < handList.size(); n++) {
                        if (((Card) comboListQ1.get(0)).rank != ((Card) handList
                                .get(n)).rank) {
                            comboListQ1.add((Card) handList.get(n));
                            bombGroups.add(new ArrayList(comboListQ1));
                            comboListQ1.remove(4); 
                        }
                    }
                }
            }
            if (showButton) {
                actionLayout2.bringToFront();
                actionLayout2.setVisibility(View.VISIBLE);
                actionButtonC.setVisibility(View.VISIBLE);
            }
        }

        for (int s = 0; s < handList.size(); s++) {
            if (((Card) handList.get(s)).rank == 6) {
                sixCardList.add((Card) handList.get(s)); 
            }
        }

        if (sixCardList.size() >= 4) { 
            comboListQ1.clear();
            for (int m = 0; m < sixCardList.size(); m++) {
                comboListQ1.add((Card) sixCardList.get(m));
                if (comboListQ1.size() == 4) {
                    for (int n = 0; n < handList.size(); n++) {
                        if (((Card) comboListQ1.get(0)).rank != ((Card) handList
                                .get(n)).rank) {
                            comboListQ1.add((Card) handList.get(n));
                            bombGroups.add(new ArrayList(comboListQ1));
                            comboListQ1.remove(4); 
                        }
                    }
                }
            }
            if (showButton) {
                actionLayout2.bringToFront();
                actionLayout2.setVisibility(View.VISIBLE);
                actionButtonC.setVisibility(View.VISIBLE);
            }
        }

        for (int s = 0; s < handList.size(); s++) {
            if (((Card) handList.get(s)).rank == 7) {
                sevenCardList.add((Card) handList.get(s));
            }
        }

        if (sevenCardList.size() >= 4) { 
            comboListQ1.clear();
            for (int m = 0; m < sevenCardList.size(); m++) {
                comboListQ1.add((Card) sevenCardList.get(m));
                if (comboListQ1.size() == 4) {
                    for (int n = 0; n < handList.size(); n++) {
                        if (((Card) comboListQ1.get(0)).rank != ((Card) handList
                                .get(n)).rank) {
                            comboListQ1.add((Card) handList.get(n));
                            bombGroups.add(new ArrayList(comboListQ1));
                            comboListQ1.remove(4); 
                        }
                    }
                }
            }
            if (showButton) {
                actionLayout2.bringToFront();
                actionLayout2.setVisibility(View.VISIBLE);
                actionButtonC.setVisibility(View.VISIBLE);
            }
        }

        for (int s = 0; s < handList.size(); s++) {
            if (((Card) handList.get(s)).rank == 8) {
                eightCardList.add((Card) handList.get(s)); 
            }
        }

        if (eightCardList.size() >= 4) { 
            comboListQ1.clear();
            for (int m = 0; m < eightCardList.size(); m++) {
                comboListQ1.add((Card) eightCardList.get(m));
                if (comboListQ1.size() == 4) {
                    for (int n = 0; n < handList.size(); n++) {
                        if (((Card) comboListQ1.get(0)).rank != ((Card) handList
                                .get(n)).rank) {
                            comboListQ1.add((Card) handList.get(n));
                            bombGroups.add(new ArrayList(comboListQ1));
                            comboListQ1.remove(4); 
                        }
                    }
                }
            }
            if (showButton) {
                actionLayout2.bringToFront();
                actionLayout2.setVisibility(View.VISIBLE);
                actionButtonC.setVisibility(View.VISIBLE);
            }
        }

        for (int s = 0; s < handList.size(); s++) {
            if (((Card) handList.get(s)).rank == 9) {
                nineCardList.add((Card) handList.get(s));
            }
        }

        if (nineCardList.size() >= 4) { 
            comboListQ1.clear();
            for (int m = 0; m < nineCardList.size(); m++) {
                comboListQ1.add((Card) nineCardList.get(m));
                if (comboListQ1.size() == 4) {
                    for (int n = 0; n < handList.size(); n++) {
                        if (((Card) comboListQ1.get(0)).rank != ((Card) handList
                                .get(n)).rank) {
                            comboListQ1.add((Card) handList.get(n));
                            bombGroups.add(new ArrayList(comboListQ1));
                            comboListQ1.remove(4); 
                        }
                    }
                }
            }
            if (showButton) {
                actionLayout2.bringToFront();
                actionLayout2.setVisibility(View.VISIBLE);
                actionButtonC.setVisibility(View.VISIBLE);
            }
        }

        for (int s = 0; s < handList.size(); s++) {
            if (((Card) handList.get(s)).rank == 10) {
                tenCardList.add((Card) handList.get(s)); 
            }
        }

        if (tenCardList.size() >= 4) { 
            comboListQ1.clear();
            for (int m = 0; m < tenCardList.size(); m++) {
                comboListQ1.add((Card) tenCardList.get(m));
                if (comboListQ1.size() == 4) {
                    for (int n = 0; n < handList.size(); n++) {
                        if (((Card) comboListQ1.get(0)).rank != ((Card) handList
                                .get(n)).rank) {
                            comboListQ1.add((Card) handList.get(n));
                            bombGroups.add(new ArrayList(comboListQ1));
                            comboListQ1.remove(4); 
                        }
                    }
                }
            }
            if (showButton) {
                actionLayout2.bringToFront();
                actionLayout2.setVisibility(View.VISIBLE);
                actionButtonC.setVisibility(View.VISIBLE);
            }
        }

        for (int s = 0; s < handList.size(); s++) {
            if (((Card) handList.get(s)).rank == 11) {
                elevenCardList.add((Card) handList.get(s)); 
            }
        }

        if (elevenCardList.size() >= 4) { 
            comboListQ1.clear();
            for (int m = 0; m < elevenCardList.size(); m++) {
                comboListQ1.add((Card) elevenCardList.get(m));

                if (comboListQ1.size() == 4) {
                    for (int n = 0; n < handList.size(); n++) {
                        if (((Card) comboListQ1.get(0)).rank != ((Card) handList
                                .get(n)).rank) {
                            comboListQ1.add((Card) handList.get(n));
                            bombGroups.add(new ArrayList(comboListQ1));
                            comboListQ1.remove(4); 
                        }
                    }
                }
            }
            if (showButton) {
                actionLayout2.bringToFront();
                actionLayout2.setVisibility(View.VISIBLE);
                actionButtonC.setVisibility(View.VISIBLE);
            }
        }

        for (int s = 0; s < handList.size(); s++) {
            if (((Card) handList.get(s)).rank == 12) {
                twelveCardList.add((Card) handList.get(s));
            }
        }

        if (twelveCardList.size() >= 4) { 
            comboListQ1.clear();
            for (int m = 0; m < twelveCardList.size(); m++) {
                comboListQ1.add((Card) twelveCardList.get(m));
                if (comboListQ1.size() == 4) {
                    for (int n = 0; n < handList.size(); n++) {
                        if (((Card) comboListQ1.get(0)).rank != ((Card) handList
                                .get(n)).rank) {
                            comboListQ1.add((Card) handList.get(n));
                            bombGroups.add(new ArrayList(comboListQ1));
                            comboListQ1.remove(4); 
                        }
                    }
                }
            }
            if (showButton) {
                actionLayout2.bringToFront();
                actionLayout2.setVisibility(View.VISIBLE);
                actionButtonC.setVisibility(View.VISIBLE);
            }
        }

        for (int s = 0; s < handList.size(); s++) {
            if (((Card) handList.get(s)).rank == 13) {
                thirteenCardList.add((Card) handList.get(s)); 
            }
        }

        if (thirteenCardList.size() >= 4) {
            comboListQ1.clear();
            for (int m = 0; m < thirteenCardList.size(); m++) { 
                comboListQ1.add((Card) thirteenCardList.get(m));
                if (comboListQ1.size() == 4) {
                    for (int n = 0; n < handList.size(); n++) {
                        if (((Card) comboListQ1.get(0)).rank != ((Card) handList
                                .get(n)).rank) { 
                            comboListQ1.add((Card) handList.get(n));
                            bombGroups.add(new ArrayList(comboListQ1));
                            comboListQ1.remove(4); 
                        }
                    }
                }
            }
            if (showButton) {
                actionLayout2.bringToFront();
                actionLayout2.setVisibility(View.VISIBLE);
                actionButtonC.setVisibility(View.VISIBLE);
            }
        }

        for (int s = 0; s < handList.size(); s++) {
            if (((Card) handList.get(s)).rank == 14) {
                fourteenCardList.add((Card) handList.get(s)); 
            }
        }

        if (fourteenCardList.size() >= 4) { 
            comboListQ1.clear();
            for (int m = 0; m < fourteenCardList.size(); m++) {
                comboListQ1.add((Card) fourteenCardList.get(m));
                if (comboListQ1.size() == 4) {
                    for (int n = 0; n < handList.size(); n++) {
                        if (((Card) comboListQ1.get(0)).rank != ((Card) handList
                                .get(n)).rank) { 
                            comboListQ1.add((Card) handList.get(n));
                            bombGroups.add(new ArrayList(comboListQ1));
                            comboListQ1.remove(4); 
                        }
                    }
                }
            }
            if (showButton) {
                actionLayout2.bringToFront();
                actionLayout2.setVisibility(View.VISIBLE);
                actionButtonC.setVisibility(View.VISIBLE);
            }
        }

        for (int s = 0; s < handList.size(); s++) {
            if (((Card) handList.get(s)).rank == 2) {
                twoCardList.add((Card) handList.get(s)); 
            }
        }

        if (twoCardList.size() >= 4) { 
            comboListQ1.clear();
            for (int m = 0; m < twoCardList.size(); m++) {
                comboListQ1.add((Card) twoCardList.get(m));
                if (comboListQ1.size() == 4) {
                    for (int n = 0; n < handList.size(); n++) {
                        if (((Card) comboListQ1.get(0)).rank != ((Card) handList
                                .get(n)).rank) {
                            comboListQ1.add((Card) handList.get(n));
                            bombGroups.add(new ArrayList(comboListQ1));
                            comboListQ1.remove(4); 
                        }
                    }
                }
            }

            // As for every rank, the display depends on showButton.
            if (showButton) {
                actionLayout2.bringToFront();
                actionLayout2.setVisibility(View.VISIBLE);
                actionButtonC.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Builds full-house hints (three cards of one rank plus a group of another rank)
     * and, when requested, shows the hint controls if any were found.
     */
    public final void findFullHouses(ArrayList cards, boolean showButton) {
        int tripleCount;
        int i;
        int j;
        int k;

        // Cleared first so hints from an earlier call never carry over into this one.
        fullHouseGroups.clear();
        currentCombo.clear();
        candidateGroups.clear();
        // pairGroups is read only after this call, so the candidates reflect the current cards.
        groupCardsByRank(cards, false);
        candidateGroups.addAll(pairGroups);

        // ---- Triples of rank 3 ----
        ArrayList threes = new ArrayList();
        // Collects this rank's cards in the order they appear in cards; the windows below follow
        // that order.
        for (i = 0; i < cards.size(); i++) {
            if (((Card) cards.get(i)).rank == 3) {
                threes.add(cards.get(i));
            }
        }
        // With fewer than three cards of this rank there is no triple, and the block adds nothing.
        if (threes.size() >= 3) {
            currentCombo.clear();
            tripleCount = 0;
            for (i = 0; i < threes.size(); i++) {
                currentCombo.add(threes.get(i));
                // A window of three consecutive cards of this rank is complete; try it against
                // every candidate group.
                if (currentCombo.size() == 3) {
                    for (j = 0; j < candidateGroups.size(); j++) {
                        for (k = 0; k < ((ArrayList) candidateGroups.get(j)).size(); k++) {
                            // Cards of the triple's own rank are never appended. A group made only
                            // of that rank therefore adds nothing and yields no hint.
                            if (((Card) currentCombo.get(0)).rank != ((Card) ((ArrayList) candidateGroups.get(j)).get(k)).rank) {
                                currentCombo.add(((ArrayList) candidateGroups.get(j)).get(k));
                            }
                        }
                        // A hint is recorded only when exactly two cards were appended on top of
                        // the triple.
                        if (currentCombo.size() == 5) {
                            // Copied because currentCombo is trimmed and cleared right after.
                            // Storing the list itself would leave every stored hint pointing at
                            // the same emptied list.
                            fullHouseGroups.add(new ArrayList(currentCombo));
                            // The first remove shifts index 4 down to 3, so two removes at index 3
                            // drop both appended cards and restore the bare triple for the next
                            // group.
                            currentCombo.remove(3);
                            currentCombo.remove(3);
                        }
                    }
                    currentCombo.clear();
                    // Sets i to two before the window's last card; the loop's i++ then starts the
                    // next window one card later. With four threes this gives windows {0,1,2} and
                    // {1,2,3}, never {0,1,3} or {0,2,3}.
                    i = i - 3 + 1;
                    tripleCount++;
                }
                // n cards give n - 2 consecutive windows. Stopping after the last one keeps the
                // loop from leaving a partial window in currentCombo.
                if (tripleCount == threes.size() - 2) {
                    break;
                }
            }
        }

        // ---- Triples of rank 4 ----
        ArrayList fours = new ArrayList();
        // Same steps as the rank-3 block, for rank 4. Each later block repeats them for the next
        // rank.
        for (i = 0; i < cards.size(); i++) {
            if (((Card) cards.get(i)).rank == 4) {
                fours.add(cards.get(i));
            }
        }
        if (fours.size() >= 3) {
            currentCombo.clear();
            tripleCount = 0;
            for (i = 0; i < fours.size(); i++) {
                currentCombo.add(fours.get(i));
                if (currentCombo.size() == 3) {
                    for (j = 0; j < candidateGroups.size(); j++) {
                        for (k = 0; k < ((ArrayList) candidateGroups.get(j)).size(); k++) {
                            if (((Card) currentCombo.get(0)).rank != ((Card) ((ArrayList) candidateGroups.get(j)).get(k)).rank) {
                                currentCombo.add(((ArrayList) candidateGroups.get(j)).get(k));
                            }
                        }
                        if (currentCombo.size() == 5) {
                            fullHouseGroups.add(new ArrayList(currentCombo));
                            currentCombo.remove(3);
                            currentCombo.remove(3);
                        }
                    }
                    currentCombo.clear();
                    i = i - 3 + 1;
                    tripleCount++;
                }
                if (tripleCount == fours.size() - 2) {
                    break;
                }
            }
        }

        // ---- Triples of rank 5 ----
        ArrayList fives = new ArrayList();
        for (i = 0; i < cards.size(); i++) {
            if (((Card) cards.get(i)).rank == 5) {
                fives.add(cards.get(i));
            }
        }
        if (fives.size() >= 3) {
            currentCombo.clear();
            tripleCount = 0;
            for (i = 0; i < fives.size(); i++) {
                currentCombo.add(fives.get(i));
                if (currentCombo.size() == 3) {
                    for (j = 0; j < candidateGroups.size(); j++) {
                        for (k = 0; k < ((ArrayList) candidateGroups.get(j)).size(); k++) {
                            if (((Card) currentCombo.get(0)).rank != ((Card) ((ArrayList) candidateGroups.get(j)).get(k)).rank) {
                                currentCombo.add(((ArrayList) candidateGroups.get(j)).get(k));
                            }
                        }
                        if (currentCombo.size() == 5) {
                            fullHouseGroups.add(new ArrayList(currentCombo));
                            currentCombo.remove(3);
                            currentCombo.remove(3);
                        }
                    }
                    currentCombo.clear();
                    i = i - 3 + 1;
                    tripleCount++;
                }
                if (tripleCount == fives.size() - 2) {
                    break;
                }
            }
        }

        // ---- Triples of rank 6 ----
        ArrayList sixes = new ArrayList();
        for (i = 0; i < cards.size(); i++) {
            if (((Card) cards.get(i)).rank == 6) {
                sixes.add(cards.get(i));
            }
        }
        if (sixes.size() >= 3) {
            currentCombo.clear();
            tripleCount = 0;
            for (i = 0; i < sixes.size(); i++) {
                currentCombo.add(sixes.get(i));
                if (currentCombo.size() == 3) {
                    for (j = 0; j < candidateGroups.size(); j++) {
                        for (k = 0; k < ((ArrayList) candidateGroups.get(j)).size(); k++) {
                            if (((Card) currentCombo.get(0)).rank != ((Card) ((ArrayList) candidateGroups.get(j)).get(k)).rank) {
                                currentCombo.add(((ArrayList) candidateGroups.get(j)).get(k));
                            }
                        }
                        if (currentCombo.size() == 5) {
                            fullHouseGroups.add(new ArrayList(currentCombo));
                            currentCombo.remove(3);
                            currentCombo.remove(3);
                        }
                    }
                    currentCombo.clear();
                    i = i - 3 + 1;
                    tripleCount++;
                }
                if (tripleCount == sixes.size() - 2) {
                    break;
                }
            }
        }

        // ---- Triples of rank 7 ----
        ArrayList sevens = new ArrayList();
        for (i = 0; i < cards.size(); i++) {
            if (((Card) cards.get(i)).rank == 7) {
                sevens.add(cards.get(i));
            }
        }
        if (sevens.size() >= 3) {
            currentCombo.clear();
            tripleCount = 0;
            for (i = 0; i < sevens.size(); i++) {
                currentCombo.add(sevens.get(i));
                if (currentCombo.size() == 3) {
                    for (j = 0; j < candidateGroups.size(); j++) {
                        for (k = 0; k < ((ArrayList) candidateGroups.get(j)).size(); k++) {
                            if (((Card) currentCombo.get(0)).rank != ((Card) ((ArrayList) candidateGroups.get(j)).get(k)).rank) {
                                currentCombo.add(((ArrayList) candidateGroups.get(j)).get(k));
                            }
                        }
                        if (currentCombo.size() == 5) {
                            fullHouseGroups.add(new ArrayList(currentCombo));
                            currentCombo.remove(3);
                            currentCombo.remove(3);
                        }
                    }
                    currentCombo.clear();
                    i = i - 3 + 1;
                    tripleCount++;
                }
                if (tripleCount == sevens.size() - 2) {
                    break;
                }
            }
        }

        // ---- Triples of rank 8 ----
        ArrayList eights = new ArrayList();
        for (i = 0; i < cards.size(); i++) {
            if (((Card) cards.get(i)).rank == 8) {
                eights.add(cards.get(i));
            }
        }
        if (eights.size() >= 3) {
            currentCombo.clear();
            tripleCount = 0;
            for (i = 0; i < eights.size(); i++) {
                currentCombo.add(eights.get(i));
                if (currentCombo.size() == 3) {
                    for (j = 0; j < candidateGroups.size(); j++) {
                        for (k = 0; k < ((ArrayList) candidateGroups.get(j)).size(); k++) {
                            if (((Card) currentCombo.get(0)).rank != ((Card) ((ArrayList) candidateGroups.get(j)).get(k)).rank) {
                                currentCombo.add(((ArrayList) candidateGroups.get(j)).get(k));
                            }
                        }
                        if (currentCombo.size() == 5) {
                            fullHouseGroups.add(new ArrayList(currentCombo));
                            currentCombo.remove(3);
                            currentCombo.remove(3);
                        }
                    }
                    currentCombo.clear();
                    i = i - 3 + 1;
                    tripleCount++;
                }
                if (tripleCount == eights.size() - 2) {
                    break;
                }
            }
        }

        // ---- Triples of rank 9 ----
        ArrayList nines = new ArrayList();
        for (i = 0; i < cards.size(); i++) {
            if (((Card) cards.get(i)).rank == 9) {
                nines.add(cards.get(i));
            }
        }
        if (nines.size() >= 3) {
            currentCombo.clear();
            tripleCount = 0;
            for (i = 0; i < nines.size(); i++) {
                currentCombo.add(nines.get(i));
                if (currentCombo.size() == 3) {
                    for (j = 0; j < candidateGroups.size(); j++) {
                        for (k = 0; k < ((ArrayList) candidateGroups.get(j)).size(); k++) {
                            if (((Card) currentCombo.get(0)).rank != ((Card) ((ArrayList) candidateGroups.get(j)).get(k)).rank) {
                                currentCombo.add(((ArrayList) candidateGroups.get(j)).get(k));
                            }
                        }
                        if (currentCombo.size() == 5) {
                            fullHouseGroups.add(new ArrayList(currentCombo));
                            currentCombo.remove(3);
                            currentCombo.remove(3);
                        }
                    }
                    currentCombo.clear();
                    i = i - 3 + 1;
                    tripleCount++;
                }
                if (tripleCount == nines.size() - 2) {
                    break;
                }
            }
        }

        // ---- Triples of rank 10 ----
        ArrayList tens = new ArrayList();
        for (i = 0; i < cards.size(); i++) {
            if (((Card) cards.get(i)).rank == 10) {
                tens.add(cards.get(i));
            }
        }
        if (tens.size() >= 3) {
            currentCombo.clear();
            tripleCount = 0;
            for (i = 0; i < tens.size(); i++) {
                currentCombo.add(tens.get(i));
                if (currentCombo.size() == 3) {
                    for (j = 0; j < candidateGroups.size(); j++) {
                        for (k = 0; k < ((ArrayList) candidateGroups.get(j)).size(); k++) {
                            if (((Card) currentCombo.get(0)).rank != ((Card) ((ArrayList) candidateGroups.get(j)).get(k)).rank) {
                                currentCombo.add(((ArrayList) candidateGroups.get(j)).get(k));
                            }
                        }
                        if (currentCombo.size() == 5) {
                            fullHouseGroups.add(new ArrayList(currentCombo));
                            currentCombo.remove(3);
                            currentCombo.remove(3);
                        }
                    }
                    currentCombo.clear();
                    i = i - 3 + 1;
                    tripleCount++;
                }
                if (tripleCount == tens.size() - 2) {
                    break;
                }
            }
        }

        // ---- Triples of rank 11 ----
        ArrayList jacks = new ArrayList();
        for (i = 0; i < cards.size(); i++) {
            if (((Card) cards.get(i)).rank == 11) {
                jacks.add(cards.get(i));
            }
        }
        if (jacks.size() >= 3) {
            currentCombo.clear();
            tripleCount = 0;
            for (i = 0; i < jacks.size(); i++) {
                currentCombo.add(jacks.get(i));
                if (currentCombo.size() == 3) {
                    for (j = 0; j < candidateGroups.size(); j++) {
                        for (k = 0; k < ((ArrayList) candidateGroups.get(j)).size(); k++) {
                            if (((Card) currentCombo.get(0)).rank != ((Card) ((ArrayList) candidateGroups.get(j)).get(k)).rank) {
                                currentCombo.add(((ArrayList) candidateGroups.get(j)).get(k));
                            }
                        }
                        if (currentCombo.size() == 5) {
                            fullHouseGroups.add(new ArrayList(currentCombo));
                            currentCombo.remove(3);
                            currentCombo.remove(3);
                        }
                    }
                    currentCombo.clear();
                    i = i - 3 + 1;
                    tripleCount++;
                }
                if (tripleCount == jacks.size() - 2) {
                    break;
                }
            }
        }

        // ---- Triples of rank 12 ----
        ArrayList queens = new ArrayList();
        for (i = 0; i < cards.size(); i++) {
            if (((Card) cards.get(i)).rank == 12) {
                queens.add(cards.get(i));
            }
        }
        if (queens.size() >= 3) {
            currentCombo.clear();
            tripleCount = 0;
            for (i = 0; i < queens.size(); i++) {
                currentCombo.add(queens.get(i));
                if (currentCombo.size() == 3) {
                    for (j = 0; j < candidateGroups.size(); j++) {
                        for (k = 0; k < ((ArrayList) candidateGroups.get(j)).size(); k++) {
                            // In this block, the triple's rank field is compared with each
                            // candidate card's getFaceValue().
                            if (((Card) currentCombo.get(0)).rank != ((Card) ((ArrayList) candidateGroups.get(j)).get(k)).getFaceValue()) {
                                currentCombo.add(((ArrayList) candidateGroups.get(j)).get(k));
                            }
                        }
                        if (currentCombo.size() == 5) {
                            fullHouseGroups.add(new ArrayList(currentCombo));
                            currentCombo.remove(3);
                            currentCombo.remove(3);
                        }
                    }
                    currentCombo.clear();
                    i = i - 3 + 1;
                    tripleCount++;
                }
                if (tripleCount == queens.size() - 2) {
                    break;
                }
            }
        }

        // ---- Triples of rank 13 ----
        ArrayList kings = new ArrayList();
        for (i = 0; i < cards.size(); i++) {
            if (((Card) cards.get(i)).rank == 13) {
                kings.add(cards.get(i));
            }
        }
        if (kings.size() >= 3) {
            currentCombo.clear();
            tripleCount = 0;
            for (i = 0; i < kings.size(); i++) {
                currentCombo.add(kings.get(i));
                if (currentCombo.size() == 3) {
                    for (j = 0; j < candidateGroups.size(); j++) {
                        for (k = 0; k < ((ArrayList) candidateGroups.get(j)).size(); k++) {
                            // From this block on, both sides of the filter use getFaceValue()
                            // instead of the rank field.
                            if (((Card) currentCombo.get(0)).getFaceValue() != ((Card) ((ArrayList) candidateGroups.get(j)).get(k)).getFaceValue()) {
                                currentCombo.add(((ArrayList) candidateGroups.get(j)).get(k));
                            }
                        }
                        if (currentCombo.size() == 5) {
                            fullHouseGroups.add(new ArrayList(currentCombo));
                            currentCombo.remove(3);
                            currentCombo.remove(3);
                        }
                    }
                    currentCombo.clear();
                    i = i - 3 + 1;
                    tripleCount++;
                }
                if (tripleCount == kings.size() - 2) {
                    break;
                }
            }
        }

        // ---- Triples of rank 14 ----
        ArrayList aces = new ArrayList();
        for (i = 0; i < cards.size(); i++) {
            if (((Card) cards.get(i)).rank == 14) {
                aces.add(cards.get(i));
            }
        }
        if (aces.size() >= 3) {
            currentCombo.clear();
            tripleCount = 0;
            for (i = 0; i < aces.size(); i++) {
                currentCombo.add(aces.get(i));
                if (currentCombo.size() == 3) {
                    for (j = 0; j < candidateGroups.size(); j++) {
                        for (k = 0; k < ((ArrayList) candidateGroups.get(j)).size(); k++) {
                            if (((Card) currentCombo.get(0)).getFaceValue() != ((Card) ((ArrayList) candidateGroups.get(j)).get(k)).getFaceValue()) {
                                currentCombo.add(((ArrayList) candidateGroups.get(j)).get(k));
                            }
                        }
                        if (currentCombo.size() == 5) {
                            fullHouseGroups.add(new ArrayList(currentCombo));
                            currentCombo.remove(3);
                            currentCombo.remove(3);
                        }
                    }
                    currentCombo.clear();
                    i = i - 3 + 1;
                    tripleCount++;
                }
                if (tripleCount == aces.size() - 2) {
                    break;
                }
            }
        }

        // ---- Triples of twos (face value 2) ----
        ArrayList twos = new ArrayList();
        for (i = 0; i < cards.size(); i++) {
            // Twos are selected by getFaceValue() == 2, not by the rank field the earlier blocks
            // test. This block runs last, so triples of twos come after aces in fullHouseGroups.
            if (((Card) cards.get(i)).getFaceValue() == 2) {
                twos.add(cards.get(i));
            }
        }
        if (twos.size() >= 3) {
            currentCombo.clear();
            tripleCount = 0;
            for (i = 0; i < twos.size(); i++) {
                currentCombo.add(twos.get(i));
                if (currentCombo.size() == 3) {
                    for (j = 0; j < candidateGroups.size(); j++) {
                        for (k = 0; k < ((ArrayList) candidateGroups.get(j)).size(); k++) {
                            if (((Card) currentCombo.get(0)).getFaceValue() != ((Card) ((ArrayList) candidateGroups.get(j)).get(k)).getFaceValue()) {
                                currentCombo.add(((ArrayList) candidateGroups.get(j)).get(k));
                            }
                        }
                        if (currentCombo.size() == 5) {
                            fullHouseGroups.add(new ArrayList(currentCombo));
                            currentCombo.remove(3);
                            currentCombo.remove(3);
                        }
                    }
                    currentCombo.clear();
                    i = i - 3 + 1;
                    tripleCount++;
                }
                if (tripleCount == twos.size() - 2) {
                    break;
                }
            }
        }

        // The controls are only ever shown here. If showButton is false or no hint was found,
        // their current visibility is left as it is.
        if (showButton && fullHouseGroups.size() > 0) {
            // Raised so the layout draws above its siblings in the same parent before it is made
            // visible.
            actionLayout2.bringToFront();
            // 0 is View.VISIBLE.
            actionLayout2.setVisibility(0);
            fullHouseButton.setVisibility(0);
        }
    }

	/**
	 * Groups the hand by rank and rebuilds the pair lists in place. Every element of cards must be
	 * a Card, because each one is cast. Ranks are visited 3 through 14 and then 2. An empty or
	 * pairless hand leaves all four result lists empty and touches no view. With needAction set,
	 * any rank held at least twice makes the pair controls visible. This method never hides them,
	 * so a hand without pairs keeps whatever visibility was set before.
	 */
	public final void groupCardsByRank(final ArrayList cards, final boolean 
	needAction) {
		sameRankCards.clear();
		tenPairs.clear();
        pairGroups.clear();
        comboCards.clear();
		// One list per rank value from 2 to 14. Cards of any other rank are never collected here.
		final ArrayList rk2 = new ArrayList();
		final ArrayList rk14 = new ArrayList();
		final ArrayList rk13 = new ArrayList();
		final ArrayList rk4 = new ArrayList();
		final ArrayList rk5 = new ArrayList();
		final ArrayList rk6 = new ArrayList();
		final ArrayList rk7 = new ArrayList();
		final ArrayList rk8 = new ArrayList();
		final ArrayList rk9 = new ArrayList();
		final ArrayList rk10 = new ArrayList();
		final ArrayList rk11 = new ArrayList();
		final ArrayList rk12 = new ArrayList();
		final ArrayList rk3 = new ArrayList();
		// cards is scanned once per rank, thirteen passes in all. Within each rank list, cards
		// keep the order they have in cards.
		for (int i = 0; i < cards.size(); i++) {
			if (((Card) cards.get(i)).getRank() == 3) {
				rk3.add((Card) cards.get(i));
			}
		}
		// A rank counts only with at least two cards. Every card of that rank goes into
		// sameRankCards, so a triple adds three cards, not two.
		if (rk3.size() >= 2) {
			comboCards.clear();
			sameRankCards.addAll(rk3);
			for (int i = 0; i < rk3.size(); i++) {
				// The filter below works on candidates as left by this call, which runs once per
				// card of the rank. Anything matching a stored pair is dropped before the rest is
				// added.
				buildPairsWith(rk3, (Card) rk3.get(i));
				// drop candidate pairs whose two cards already form a known pair
				if (candidates.size() > 0 && pairGroups.size() > 0) {
					for (int j = 0; j < candidates.size(); j++) {
						for (int k = 0; k < pairGroups.size(); k++) {
							// count is the number of key matches over every pairing of a candidate
							// card with a stored-group card. Example: candidate [A, B] against
							// group [B, A] gives 2 and is dropped; [A, C] against the same group
							// gives 1 and is kept.
							int count = 0;
							for (int l = 0; l < ((ArrayList) candidates.get(j))
									.size(); l++) {
								for (int m = 0; m < ((ArrayList) pairGroups
										.get(k)).size(); m++) {
									if (((Card) ((ArrayList) candidates.get(j))
											.get(l)).getKey().equals(
													((Card) ((ArrayList) pairGroups
															.get(k)).get(m))
															.getKey())) {
										count++;
									}
								}
							}
							// A candidate is dropped only on exactly two matches against a single
							// group. count restarts for each group, so matches spread over several
							// groups never add up.
							if (count == 2) {
								// Removing shifts the next candidate into index j, and stepping j
								// back makes the outer loop check it rather than skip it. The
								// break stops the removed list from being compared with the
								// remaining groups.
								candidates.remove(j);
								j--;
								break;
							}
						}
					}
				}
				// Whatever survived the filter is appended. While pairGroups is still empty, as
				// for the first card of the first paired rank, the filter is skipped and every
				// candidate is added unchecked.
				pairGroups.addAll(candidates);
			}
			if (needAction) {
				actionLayout2.bringToFront();
				actionLayout2.setVisibility(View.VISIBLE);
				pairButton.setVisibility(View.VISIBLE);
			}
		}

		// Ranks 4 through 14 and then 2 repeat the rank-3 steps. A change to the pairing or
		// filtering has to be made in every block to keep them alike.
		for (int i = 0; i < cards.size(); i++) {
			if (((Card) cards.get(i)).getRank() == 4) {
				rk4.add((Card) cards.get(i));
			}
		}
		if (rk4.size() >= 2) {
			comboCards.clear();
			sameRankCards.addAll(rk4);
			if (needAction) {
				actionLayout2.bringToFront();
				actionLayout2.setVisibility(View.VISIBLE);
				pairButton.setVisibility(View.VISIBLE);
			}
			for (int i = 0; i < rk4.size(); i++) {
				buildPairsWith(rk4, (Card) rk4.get(i));
				if (candidates.size() > 0 && pairGroups.size() > 0) {
					for (int j = 0; j < candidates.size(); j++) {
						for (int k = 0; k < pairGroups.size(); k++) {
							int count = 0;
							for (int l = 0; l < ((ArrayList) candidates.get(j))
									.size(); l++) {
								for (int m = 0; m < ((ArrayList) pairGroups
										.get(k)).size(); m++) {
									if (((Card) ((ArrayList) candidates.get(j))
											.get(l)).getKey().equals(
													((Card) ((ArrayList) pairGroups
															.get(k)).get(m))
															.getKey())) {
										count++;
									}
								}
							}
							if (count == 2) {
								candidates.remove(j);
								j--;
								break;
							}
						}
					}
				}
				pairGroups.addAll(candidates);
			}
		}
		for (int i = 0; i < cards.size(); i++) {
			if (((Card) cards.get(i)).getRank() == 5) {
				rk5.add((Card) cards.get(i));
			}
		}
		if (rk5.size() >= 2) {
			comboCards.clear();
			sameRankCards.addAll(rk5);
			if (needAction) {
				actionLayout2.bringToFront();
				actionLayout2.setVisibility(View.VISIBLE);
				pairButton.setVisibility(View.VISIBLE);
			}
			for (int i = 0; i < rk5.size(); i++) {
				buildPairsWith(rk5, (Card) rk5.get(i));
				if (candidates.size() > 0 && pairGroups.size() > 0) {
					for (int j = 0; j < candidates.size(); j++) {
						for (int k = 0; k < pairGroups.size(); k++) {
							int count = 0;
							for (int l = 0; l < ((ArrayList) candidates.get(j))
									.size(); l++) {
								for (int m = 0; m < ((ArrayList) pairGroups
										.get(k)).size(); m++) {
									if (((Card) ((ArrayList) candidates.get(j))
											.get(l)).getKey().equals(
													((Card) ((ArrayList) pairGroups
															.get(k)).get(m))
															.getKey())) {
										count++;
									}
								}
							}
							if (count == 2) {
								candidates.remove(j);
								j--;
								break;
							}
						}
					}
				}
				pairGroups.addAll(candidates);
			}
		}
		for (int i = 0; i < cards.size(); i++) {
			if (((Card) cards.get(i)).getRank() == 6) {
				rk6.add((Card) cards.get(i));
			}
		}
		if (rk6.size() >= 2) {
			comboCards.clear();
			sameRankCards.addAll(rk6);
			if (needAction) {
				actionLayout2.bringToFront();
				actionLayout2.setVisibility(View.VISIBLE);
				pairButton.setVisibility(View.VISIBLE);
			}
			for (int i = 0; i < rk6.size(); i++) {
				buildPairsWith(rk6, (Card) rk6.get(i));
				if (candidates.size() > 0 && pairGroups.size() > 0) {
					for (int j = 0; j < candidates.size(); j++) {
						for (int k = 0; k < pairGroups.size(); k++) {
							int count = 0;
							for (int l = 0; l < ((ArrayList) candidates.get(j))
									.size(); l++) {
								for (int m = 0; m < ((ArrayList) pairGroups
										.get(k)).size(); m++) {
									if (((Card) ((ArrayList) candidates.get(j))
											.get(l)).getKey().equals(
													((Card) ((ArrayList) pairGroups
															.get(k)).get(m))
															.getKey())) {
										count++;
									}
								}
							}
							if (count == 2) {
								candidates.remove(j);
								j--;
								break;
							}
						}
					}
				}
				pairGroups.addAll(candidates);
			}
		}
		for (int i = 0; i < cards.size(); i++) {
			if (((Card) cards.get(i)).getRank() == 7) {
				rk7.add((Card) cards.get(i));
			}
		}
		if (rk7.size() >= 2) {
			comboCards.clear();
			sameRankCards.addAll(rk7);
			if (needAction) {
				actionLayout2.bringToFront();
				actionLayout2.setVisibility(View.VISIBLE);
				pairButton.setVisibility(View.VISIBLE);
			}
			for (int i = 0; i < rk7.size(); i++) {
				buildPairsWith(rk7, (Card) rk7.get(i));
				if (candidates.size() > 0 && pairGroups.size() > 0) {
					for (int j = 0; j < candidates.size(); j++) {
						for (int k = 0; k < pairGroups.size(); k++) {
							int count = 0;
							for (int l = 0; l < ((ArrayList) candidates.get(j))
									.size(); l++) {
								for (int m = 0; m < ((ArrayList) pairGroups
										.get(k)).size(); m++) {
									if (((Card) ((ArrayList) candidates.get(j))
											.get(l)).getKey().equals(
													((Card) ((ArrayList) pairGroups
															.get(k)).get(m))
															.getKey())) {
										count++;
									}
								}
							}
							if (count == 2) {
								candidates.remove(j);
								j--;
								break;
							}
						}
					}
				}
				pairGroups.addAll(candidates);
			}
		}
		for (int i = 0; i < cards.size(); i++) {
			if (((Card) cards.get(i)).getRank() == 8) {
				rk8.add((Card) cards.get(i));
			}
		}
		if (rk8.size() >= 2) {
			comboCards.clear();
			sameRankCards.addAll(rk8);
			if (needAction) {
				actionLayout2.bringToFront();
				actionLayout2.setVisibility(View.VISIBLE);
				pairButton.setVisibility(View.VISIBLE);
			}
			for (int i = 0; i < rk8.size(); i++) {
				buildPairsWith(rk8, (Card) rk8.get(i));
				if (candidates.size() > 0 && pairGroups.size() > 0) {
					for (int j = 0; j < candidates.size(); j++) {
						for (int k = 0; k < pairGroups.size(); k++) {
							int count = 0;
							for (int l = 0; l < ((ArrayList) candidates.get(j))
									.size(); l++) {
								for (int m = 0; m < ((ArrayList) pairGroups
										.get(k)).size(); m++) {
									if (((Card) ((ArrayList) candidates.get(j))
											.get(l)).getKey().equals(
													((Card) ((ArrayList) pairGroups
															.get(k)).get(m))
															.getKey())) {
										count++;
									}
								}
							}
							if (count == 2) {
								candidates.remove(j);
								j--;
								break;
							}
						}
					}
				}
				pairGroups.addAll(candidates);
			}
		}
		for (int i = 0; i < cards.size(); i++) {
			if (((Card) cards.get(i)).getRank() == 9) {
				rk9.add((Card) cards.get(i));
			}
		}
		if (rk9.size() >= 2) {
			comboCards.clear();
			sameRankCards.addAll(rk9);
			if (needAction) {
				actionLayout2.bringToFront();
				actionLayout2.setVisibility(View.VISIBLE);
				pairButton.setVisibility(View.VISIBLE);
			}
			for (int i = 0; i < rk9.size(); i++) {
				buildPairsWith(rk9, (Card) rk9.get(i));
				if (candidates.size() > 0 && pairGroups.size() > 0) {
					for (int j = 0; j < candidates.size(); j++) {
						for (int k = 0; k < pairGroups.size(); k++) {
							int count = 0;
							for (int l = 0; l < ((ArrayList) candidates.get(j))
									.size(); l++) {
								for (int m = 0; m < ((ArrayList) pairGroups
										.get(k)).size(); m++) {
									if (((Card) ((ArrayList) candidates.get(j))
											.get(l)).getKey().equals(
													((Card) ((ArrayList) pairGroups
															.get(k)).get(m))
															.getKey())) {
										count++;
									}
								}
							}
							if (count == 2) {
								candidates.remove(j);
								j--;
								break;
							}
						}
					}
				}
				pairGroups.addAll(candidates);
			}
		}
		for (int i = 0; i < cards.size(); i++) {
			if (((Card) cards.get(i)).getRank() == 10) {
				rk10.add((Card) cards.get(i));
			}
		}
		
		if (rk10.size() >= 2) {
			comboCards.clear();
			sameRankCards.addAll(rk10);
			if (needAction) {
				actionLayout2.bringToFront();
				actionLayout2.setVisibility(View.VISIBLE);
				pairButton.setVisibility(View.VISIBLE);
			}
			for (int i = 0; i < rk10.size(); i++) {
				buildPairsWith(rk10, (Card) rk10.get(i));
				if (candidates.size() > 0 && pairGroups.size() > 0) {
					for (int j = 0; j < candidates.size(); j++) {
						for (int k = 0; k < pairGroups.size(); k++) {
							int count = 0;
							for (int l = 0; l < ((ArrayList) candidates.get(j))
									.size(); l++) {
								for (int m = 0; m < ((ArrayList) pairGroups
										.get(k)).size(); m++) {
									if (((Card) ((ArrayList) candidates.get(j))
											.get(l)).getKey().equals(
													((Card) ((ArrayList) pairGroups
															.get(k)).get(m))
															.getKey())) {
										count++;
									}
								}
							}
							if (count == 2) {
								candidates.remove(j);
								j--;
								break;
							}
						}
					}
				}
				pairGroups.addAll(candidates);
			}
		}
		// Checked after the rank-10 pairing, and only for exactly two tens. Three or four tens add
		// nothing to tenPairs.
		if (rk10.size() == 2) {
			// The local rk10 list itself is stored, not a copy; nothing changes it after this
			// point. tenPairs is cleared at the start, so it holds at most this one entry.
			tenPairs.add(rk10);
		}
		for (int i = 0; i < cards.size(); i++) {
			if (((Card) cards.get(i)).getRank() == 11) {
				rk11.add((Card) cards.get(i));
			}
		}
		if (rk11.size() >= 2) {
			comboCards.clear();
			sameRankCards.addAll(rk11);
			if (needAction) {
				actionLayout2.bringToFront();
				actionLayout2.setVisibility(View.VISIBLE);
				pairButton.setVisibility(View.VISIBLE);
			}
			for (int i = 0; i < rk11.size(); i++) {
				buildPairsWith(rk11, (Card) rk11.get(i));
				if (candidates.size() > 0 && pairGroups.size() > 0) {
					for (int j = 0; j < candidates.size(); j++) {
						for (int k = 0; k < pairGroups.size(); k++) {
							int count = 0;
							for (int l = 0; l < ((ArrayList) candidates.get(j))
									.size(); l++) {
								for (int m = 0; m < ((ArrayList) pairGroups
										.get(k)).size(); m++) {
									if (((Card) ((ArrayList) candidates.get(j))
											.get(l)).getKey().equals(
													((Card) ((ArrayList) pairGroups
															.get(k)).get(m))
															.getKey())) {
										count++;
									}
								}
							}
							if (count == 2) {
								candidates.remove(j);
								j--;
								break;
							}
						}
					}
				}
				pairGroups.addAll(candidates);
			}
		}
		for (int i = 0; i < cards.size(); i++) {
			if (((Card) cards.get(i)).getRank() == 12) {
				rk12.add((Card) cards.get(i));
			}
		}
		if (rk12.size() >= 2) {
			comboCards.clear();
			sameRankCards.addAll(rk12);
			if (needAction) {
				actionLayout2.bringToFront();
				actionLayout2.setVisibility(View.VISIBLE);
				pairButton.setVisibility(View.VISIBLE);
			}
			for (int i = 0; i < rk12.size(); i++) {
				buildPairsWith(rk12, (Card) rk12.get(i));
				if (candidates.size() > 0 && pairGroups.size() > 0) {
					for (int j = 0; j < candidates.size(); j++) {
						for (int k = 0; k < pairGroups.size(); k++) {
							int count = 0;
							for (int l = 0; l < ((ArrayList) candidates.get(j))
									.size(); l++) {
								for (int m = 0; m < ((ArrayList) pairGroups
										.get(k)).size(); m++) {
									if (((Card) ((ArrayList) candidates.get(j))
											.get(l)).getKey().equals(
													((Card) ((ArrayList) pairGroups
															.get(k)).get(m))
															.getKey())) {
										count++;
									}
								}
							}
							if (count == 2) {
								candidates.remove(j);
								j--;
								break;
							}
						}
					}
				}
				pairGroups.addAll(candidates);
			}
		}
		for (int i = 0; i < cards.size(); i++) {
			if (((Card) cards.get(i)).getRank() == 13) {
				rk13.add((Card) cards.get(i));
			}
		}
		if (rk13.size() >= 2) {
			comboCards.clear();
			sameRankCards.addAll(rk13);
			if (needAction) {
				actionLayout2.bringToFront();
				actionLayout2.setVisibility(View.VISIBLE);
				pairButton.setVisibility(View.VISIBLE);
			}
			for (int i = 0; i < rk13.size(); i++) {
				buildPairsWith(rk13, (Card) rk13.get(i));
				if (candidates.size() > 0 && pairGroups.size() > 0) {
					for (int j = 0; j < candidates.size(); j++) {
						for (int k = 0; k < pairGroups.size(); k++) {
							int count = 0;
							for (int l = 0; l < ((ArrayList) candidates.get(j))
									.size(); l++) {
								for (int m = 0; m < ((ArrayList) pairGroups
										.get(k)).size(); m++) {
									if (((Card) ((ArrayList) candidates.get(j))
											.get(l)).getKey().equals(
													((Card) ((ArrayList) pairGroups
															.get(k)).get(m))
															.getKey())) {
										count++;
									}
								}
							}
							if (count == 2) {
								candidates.remove(j);
								j--;
								break;
							}
						}
					}
				}
				pairGroups.addAll(candidates);
			}
		}
		for (int i = 0; i < cards.size(); i++) {
			if (((Card) cards.get(i)).getRank() == 14) {
				rk14.add((Card) cards.get(i));
			}
		}
		if (rk14.size() >= 2) {
			comboCards.clear();
			sameRankCards.addAll(rk14);
			if (needAction) {
				actionLayout2.bringToFront();
				actionLayout2.setVisibility(View.VISIBLE);
				pairButton.setVisibility(View.VISIBLE);
			}
			for (int i = 0; i < rk14.size(); i++) {
				buildPairsWith(rk14, (Card) rk14.get(i));
				if (candidates.size() > 0 && pairGroups.size() > 0) {
					for (int j = 0; j < candidates.size(); j++) {
						for (int k = 0; k < pairGroups.size(); k++) {
							int count = 0;
							for (int l = 0; l < ((ArrayList) candidates.get(j))
									.size(); l++) {
								for (int m = 0; m < ((ArrayList) pairGroups
										.get(k)).size(); m++) {
									if (((Card) ((ArrayList) candidates.get(j))
											.get(l)).getKey().equals(
													((Card) ((ArrayList) pairGroups
															.get(k)).get(m))
															.getKey())) {
										count++;
									}
								}
							}
							if (count == 2) {
								candidates.remove(j);
								j--;
								break;
							}
						}
					}
				}
				pairGroups.addAll(candidates);
			}
		}
		// Rank 2 is grouped after 14, so its cards and pairs always end up at the tail of
		// sameRankCards and pairGroups.
		for (int i = 0; i < cards.size(); i++) {
			if (((Card) cards.get(i)).getRank() == 2) {
				rk2.add((Card) cards.get(i));
			}
		}
		if (rk2.size() >= 2) {
			comboCards.clear();
			sameRankCards.addAll(rk2);
			if (needAction) {
				actionLayout2.bringToFront();
				actionLayout2.setVisibility(View.VISIBLE);
				pairButton.setVisibility(View.VISIBLE);
			}
			for (int i = 0; i < rk2.size(); i++) {
				buildPairsWith(rk2, (Card) rk2.get(i));
				if (candidates.size() > 0 && pairGroups.size() > 0) {
					for (int j = 0; j < candidates.size(); j++) {
						for (int k = 0; k < pairGroups.size(); k++) {
							int count = 0;
							for (int l = 0; l < ((ArrayList) candidates.get(j))
									.size(); l++) {
								for (int m = 0; m < ((ArrayList) pairGroups
										.get(k)).size(); m++) {
									if (((Card) ((ArrayList) candidates.get(j))
											.get(l)).getKey().equals(
													((Card) ((ArrayList) pairGroups
															.get(k)).get(m))
															.getKey())) {
										count++;
									}
								}
							}
							if (count == 2) {
								candidates.remove(j);
								j--;
								break;
							}
						}
					}
				}
				pairGroups.addAll(candidates);
			}
		}
	}
	
   /**
    * Rebuilds the group lists of all four seats. A seat with fewer than five cards keeps an empty
    * list, because every list is cleared first. Otherwise its cards are taken in a fixed order:
    * straight flush, bomb, findFullHouses result, buildGroups result, straight, then the leftovers.
    */
   public final void distributeHands(){
	   this.groupsB.clear();
	   this.groupsA.clear();
	   this.seat2Groups.clear();
	   this.bottomResult.clear();
	   // The finders below run with false, so the action bar stays hidden while hands are split.
	   this.actionLayout2.setVisibility(View.GONE);
	   ArrayList<Card> remaining = new ArrayList<Card>();
	   
	   // Copy the hand so that removing used cards leaves handCards unchanged.
	   if(handCards.size() >= 5){
		 remaining.addAll(handCards);
		 this.findStraightFlushes(remaining, false);
		 // At most one group of each kind is taken per seat. It is copied because the next
		 // findStraightFlushes call clears straightFlushGroups.
		 if(straightFlushGroups.size() > 0){
			 this.bottomResult.add(new ArrayList<Card>((Collection)GameUtils.elementAt(this.straightFlushGroups, -1)));
			 for(int i=0;i<((ArrayList)GameUtils.elementAt(this.straightFlushGroups, -1)).size();i++){
				for(int j=0;j<remaining.size();j++){
				   if(((Card)((ArrayList)GameUtils.elementAt(this.straightFlushGroups, -1)).get(i)).getKey().equals(((Card)remaining.get(j)).getKey())){
						 remaining.remove(j);
					}
				}
			 }
		 }
		 
		 // Later finders only see the cards left by earlier ones, so a card used in a straight
		 // flush cannot be counted again in a bomb or straight. Reordering these steps changes
		 // which combinations a seat gets.
		 this.findBombs(remaining, false);
		 if(bombGroups.size() > 0){
			 this.bottomResult.add(new ArrayList<Card>((Collection)GameUtils.elementAt(this.bombGroups, -1)));
			 for(int i=0;i<((ArrayList)GameUtils.elementAt(this.bombGroups, -1)).size();i++){
				for(int j=0;j<remaining.size();j++){
				   if(((Card)((ArrayList)GameUtils.elementAt(this.bombGroups, -1)).get(i)).getKey().equals(((Card)remaining.get(j)).getKey())){
						 remaining.remove(j);
					}
				}
			 }
		 }
		 
		 this.findFullHouses(remaining, false);
		 if(fullHouseGroups.size() > 0){
			 this.bottomResult.add(new ArrayList<Card>((Collection)GameUtils.elementAt(this.fullHouseGroups, -1)));
			 for(int i=0;i<((ArrayList)GameUtils.elementAt(this.fullHouseGroups, -1)).size();i++){
				for(int j=0;j<remaining.size();j++){
				   if(((Card)((ArrayList)GameUtils.elementAt(this.fullHouseGroups, -1)).get(i)).getKey().equals(((Card)remaining.get(j)).getKey())){
						 remaining.remove(j);
					}
				}
			 }
		 }
		 
		 this.buildGroups(remaining, false);
		 if(flushGroups.size() > 0){
			 this.bottomResult.add(new ArrayList<Card>((Collection)GameUtils.elementAt(this.flushGroups, -1)));
			 for(int i=0;i<((ArrayList)GameUtils.elementAt(this.flushGroups, -1)).size();i++){
				for(int j=0;j<remaining.size();j++){
				   if(((Card)((ArrayList)GameUtils.elementAt(this.flushGroups, -1)).get(i)).getKey().equals(((Card)remaining.get(j)).getKey())){
						 remaining.remove(j);
					}
				}
			 }
		 }
		 
		 this.findStraights(remaining, false);
		 if(straightGroups.size() > 0){
			 this.bottomResult.add(new ArrayList<Card>((Collection)GameUtils.elementAt(this.straightGroups, -1)));
			 for(int i=0;i<((ArrayList)GameUtils.elementAt(this.straightGroups, -1)).size();i++){
				for(int j=0;j<remaining.size();j++){
				   if(((Card)((ArrayList)GameUtils.elementAt(this.straightGroups, -1)).get(i)).getKey().equals(((Card)remaining.get(j)).getKey())){
						 remaining.remove(j);
					}
				}
			 }
		 }
		 
		 // The leftovers go in as they are. The list is new on each call, so no copy is needed.
		 if(remaining.size() > 0){
			 this.bottomResult.add(remaining);
		 }
	   }
	   
       // Same peeling sequence for the second seat, into seat2Groups.
       ArrayList<Card> remaining2 = new ArrayList<Card>();
	   if(seat2Hand.size() >= 5){
		 remaining2.addAll(seat2Hand);
		 this.findStraightFlushes(remaining2, false);
		 if(straightFlushGroups.size() > 0){
			 this.seat2Groups.add(new ArrayList<Card>((Collection)GameUtils.elementAt(this.straightFlushGroups, -1)));
			 for(int i=0;i<((ArrayList)GameUtils.elementAt(this.straightFlushGroups, -1)).size();i++){
				for(int j=0;j<remaining2.size();j++){
				   if(((Card)((ArrayList)GameUtils.elementAt(this.straightFlushGroups, -1)).get(i)).getKey().equals(((Card)remaining2.get(j)).getKey())){
						 remaining2.remove(j);
					}
				}
			 }
		 }
		 
		 this.findBombs(remaining2, false);
		 if(bombGroups.size() > 0){
			 this.seat2Groups.add(new ArrayList<Card>((Collection)GameUtils.elementAt(this.bombGroups, -1)));
			 for(int i=0;i<((ArrayList)GameUtils.elementAt(this.bombGroups, -1)).size();i++){
				for(int j=0;j<remaining2.size();j++){
				   if(((Card)((ArrayList)GameUtils.elementAt(this.bombGroups, -1)).get(i)).getKey().equals(((Card)remaining2.get(j)).getKey())){
						 remaining2.remove(j);
					}
				}
			 }
		 }
		 
		 this.findFullHouses(remaining2, false);
		 if(fullHouseGroups.size() > 0){
			 this.seat2Groups.add(new ArrayList<Card>((Collection)GameUtils.elementAt(this.fullHouseGroups, -1)));
			 for(int i=0;i<((ArrayList)GameUtils.elementAt(this.fullHouseGroups, -1)).size();i++){
				for(int j=0;j<remaining2.size();j++){
				   if(((Card)((ArrayList)GameUtils.elementAt(this.fullHouseGroups, -1)).get(i)).getKey().equals(((Card)remaining2.get(j)).getKey())){
						 remaining2.remove(j);
					}
				}
			 }
		 }
		 
		 this.buildGroups(remaining2, false);
		 if(flushGroups.size() > 0){
			 this.seat2Groups.add(new ArrayList<Card>((Collection)GameUtils.elementAt(this.flushGroups, -1)));
			 for(int i=0;i<((ArrayList)GameUtils.elementAt(this.flushGroups, -1)).size();i++){
				for(int j=0;j<remaining2.size();j++){
				   if(((Card)((ArrayList)GameUtils.elementAt(this.flushGroups, -1)).get(i)).getKey().equals(((Card)remaining2.get(j)).getKey())){
						 remaining2.remove(j);
					}
				}
			 }
		 }
		 
		 this.findStraights(remaining2, false);
		 if(straightGroups.size() > 0){
			 this.seat2Groups.add(new ArrayList<Card>((Collection)GameUtils.elementAt(this.straightGroups, -1)));
			 for(int i=0;i<((ArrayList)GameUtils.elementAt(this.straightGroups, -1)).size();i++){
				for(int j=0;j<remaining2.size();j++){
				   if(((Card)((ArrayList)GameUtils.elementAt(this.straightGroups, -1)).get(i)).getKey().equals(((Card)remaining2.get(j)).getKey())){
						 remaining2.remove(j);
					}
				}
			 }
		 }
		 
		 if(remaining2.size() > 0){
			 this.seat2Groups.add(remaining2);
		 }
	   }
	   
       // Same sequence for seat4Hand, into groupsA.
       ArrayList<Card> remaining3 = new ArrayList<Card>();
	   if(seat4Hand.size() >= 5){
		 remaining3.addAll(seat4Hand);
		 this.findStraightFlushes(remaining3, false);
		 if(straightFlushGroups.size() > 0){
			 this.groupsA.add(new ArrayList<Card>((Collection)GameUtils.elementAt(this.straightFlushGroups, -1)));
			 for(int i=0;i<((ArrayList)GameUtils.elementAt(this.straightFlushGroups, -1)).size();i++){
				for(int j=0;j<remaining3.size();j++){
				   if(((Card)((ArrayList)GameUtils.elementAt(this.straightFlushGroups, -1)).get(i)).getKey().equals(((Card)remaining3.get(j)).getKey())){
						 remaining3.remove(j);
					}
				}
			 }
		 }
		 
		 this.findBombs(remaining3, false);
		 if(bombGroups.size() > 0){
			 this.groupsA.add(new ArrayList<Card>((Collection)GameUtils.elementAt(this.bombGroups, -1)));
			 for(int i=0;i<((ArrayList)GameUtils.elementAt(this.bombGroups, -1)).size();i++){
				for(int j=0;j<remaining3.size();j++){
				   if(((Card)((ArrayList)GameUtils.elementAt(this.bombGroups, -1)).get(i)).getKey().equals(((Card)remaining3.get(j)).getKey())){
						 remaining3.remove(j);
					}
				}
			 }
		 }
		 
		 this.findFullHouses(remaining3, false);
		 if(fullHouseGroups.size() > 0){
			 this.groupsA.add(new ArrayList<Card>((Collection)GameUtils.elementAt(this.fullHouseGroups, -1)));
			 for(int i=0;i<((ArrayList)GameUtils.elementAt(this.fullHouseGroups, -1)).size();i++){
				for(int j=0;j<remaining3.size();j++){
				   if(((Card)((ArrayList)GameUtils.elementAt(this.fullHouseGroups, -1)).get(i)).getKey().equals(((Card)remaining3.get(j)).getKey())){
						 remaining3.remove(j);
					}
				}
			 }
		 }
		 
		 this.buildGroups(remaining3, false);
		 if(flushGroups.size() > 0){
			 this.groupsA.add(new ArrayList<Card>((Collection)GameUtils.elementAt(this.flushGroups, -1)));
			 for(int i=0;i<((ArrayList)GameUtils.elementAt(this.flushGroups, -1)).size();i++){
				for(int j=0;j<remaining3.size();j++){
				   if(((Card)((ArrayList)GameUtils.elementAt(this.flushGroups, -1)).get(i)).getKey().equals(((Card)remaining3.get(j)).getKey())){
						 remaining3.remove(j);
					}
				}
			 }
		 }
		 
		 this.findStraights(remaining3, false);
		 if(straightGroups.size() > 0){
			 this.groupsA.add(new ArrayList<Card>((Collection)GameUtils.elementAt(this.straightGroups, -1)));
			 for(int i=0;i<((ArrayList)GameUtils.elementAt(this.straightGroups, -1)).size();i++){
				for(int j=0;j<remaining3.size();j++){
				   if(((Card)((ArrayList)GameUtils.elementAt(this.straightGroups, -1)).get(i)).getKey().equals(((Card)remaining3.get(j)).getKey())){
						 remaining3.remove(j);
					}
				}
			 }
		 }
		 
		 if(remaining3.size() > 0){
			 this.groupsA.add(remaining3);
		 }
	   }
	   
       // Same sequence for seat3Hand, into groupsB.
       ArrayList<Card> remaining4 = new ArrayList<Card>();
	   if(seat3Hand.size() >= 5){
		 remaining4.addAll(seat3Hand);
		 this.findStraightFlushes(remaining4, false);
		 if(straightFlushGroups.size() > 0){
			 this.groupsB.add(new ArrayList<Card>((Collection)GameUtils.elementAt(this.straightFlushGroups, -1)));
			 for(int i=0;i<((ArrayList)GameUtils.elementAt(this.straightFlushGroups, -1)).size();i++){
				for(int j=0;j<remaining4.size();j++){
				   if(((Card)((ArrayList)GameUtils.elementAt(this.straightFlushGroups, -1)).get(i)).getKey().equals(((Card)remaining4.get(j)).getKey())){
						 remaining4.remove(j);
					}
				}
			 }
		 }
		 
		 this.findBombs(remaining4, false);
		 if(bombGroups.size() > 0){
			 this.groupsB.add(new ArrayList<Card>((Collection)GameUtils.elementAt(this.bombGroups, -1)));
			 for(int i=0;i<((ArrayList)GameUtils.elementAt(this.bombGroups, -1)).size();i++){
				for(int j=0;j<remaining4.size();j++){
				   if(((Card)((ArrayList)GameUtils.elementAt(this.bombGroups, -1)).get(i)).getKey().equals(((Card)remaining4.get(j)).getKey())){
						 remaining4.remove(j);
					}
				}
			 }
		 }
		 
		 this.findFullHouses(remaining4, false);
		 if(fullHouseGroups.size() > 0){
			 this.groupsB.add(new ArrayList<Card>((Collection)GameUtils.elementAt(this.fullHouseGroups, -1)));
			 for(int i=0;i<((ArrayList)GameUtils.elementAt(this.fullHouseGroups, -1)).size();i++){
				for(int j=0;j<remaining4.size();j++){
				   if(((Card)((ArrayList)GameUtils.elementAt(this.fullHouseGroups, -1)).get(i)).getKey().equals(((Card)remaining4.get(j)).getKey())){
						 remaining4.remove(j);
					}
				}
			 }
		 }
		 
		 this.buildGroups(remaining4, false);
		 if(flushGroups.size() > 0){
			 this.groupsB.add(new ArrayList<Card>((Collection)GameUtils.elementAt(this.flushGroups, -1)));
			 for(int i=0;i<((ArrayList)GameUtils.elementAt(this.flushGroups, -1)).size();i++){
				for(int j=0;j<remaining4.size();j++){
				   if(((Card)((ArrayList)GameUtils.elementAt(this.flushGroups, -1)).get(i)).getKey().equals(((Card)remaining4.get(j)).getKey())){
						 remaining4.remove(j);
					}
				}
			 }
		 }
		 
		 this.findStraights(remaining4, false);
		 if(straightGroups.size() > 0){
			 this.groupsB.add(new ArrayList<Card>((Collection)GameUtils.elementAt(this.straightGroups, -1)));
			 for(int i=0;i<((ArrayList)GameUtils.elementAt(this.straightGroups, -1)).size();i++){
				for(int j=0;j<remaining4.size();j++){
				   if(((Card)((ArrayList)GameUtils.elementAt(this.straightGroups, -1)).get(i)).getKey().equals(((Card)remaining4.get(j)).getKey())){
						 remaining4.remove(j);
					}
				}
			 }
		 }
		 
		 if(remaining4.size() > 0){
			 this.groupsB.add(remaining4);
		 }
	   }
   }
   
   /**
    * Collects every five-card straight in cards that is not also a straight flush, and stores the
    * list in straightGroups. With b1 set, a non-empty result shows the action bar and the straight
    * button.
    */
   public final void findStraights(ArrayList<Card> cards, boolean b1){
	   // foundCombos gets a new list before the clear below, so the clear only empties the
	   // previous result list, which straightGroups still points to.
	   foundCombos = new ArrayList<ArrayList<Card>>();
	   this.straightGroups.clear();
	   for(int i=0;i<cards.size();i++){
		   currentGroup.add(((Card)cards.get(i)));
		   middleHand.add(((Card)cards.get(i)));
		   for(int j=0;j<cards.size();j++){
			   // Each card is tried as the top of a straight and looks for the four ranks below
			   // it. For example, a 9 needs 8, 7, 6 and 5.
			   int otherRank = ((Card)cards.get(j)).rank;
			   int needed1 = ((Card)cards.get(i)).rank - 1;
			   int needed2 = ((Card)cards.get(i)).rank - 2;
			   int needed3 = ((Card)cards.get(i)).rank - 3;
			   int needed4 = ((Card)cards.get(i)).rank - 4;
			   // an ace may also start a low straight
			   if(((Card)cards.get(i)).rank == 14){
			     needed1 = ((Card)cards.get(i)).getLowRank() + 1;
			     needed2 = ((Card)cards.get(i)).getLowRank() + 2;
			     needed3 = ((Card)cards.get(i)).getLowRank() + 3;
			     needed4 = ((Card)cards.get(i)).getLowRank() + 4;
			   }
			   if(needed1 == otherRank || needed2 == otherRank || needed3 == otherRank || needed4 == otherRank){
				 boolean isNewRank = true;
				 
				 // Only the first card seen of each rank is kept, so a full group always holds
				 // five different ranks.
				 for(int k=0;k<currentGroup.size();k++){
					 if(((Card)cards.get(j)).rank == ((Card)currentGroup.get(k)).rank ){
						 isNewRank = false;
					 }
				 }
				 
				 if(isNewRank){
					 currentGroup.add(((Card)cards.get(j)));
					 middleHand.add(((Card)cards.get(j)));
				 }
			   }
		   }
		   
		   // A group is only used with exactly five cards. Fewer means a rank was missing.
		   if(currentGroup.size() == 5){
		     // A group whose five cards share a suit is skipped, so straightGroups never repeats
		     // what findStraightFlushes reports.
		     boolean notFlush = !(((Card)currentGroup.get(0)).suit.equals(((Card)currentGroup.get(1)).suit) && ((Card)currentGroup.get(0)).suit.equals(((Card)currentGroup.get(2)).suit) && ((Card)currentGroup.get(0)).suit.equals(((Card)currentGroup.get(3)).suit) && ((Card)currentGroup.get(0)).suit.equals(((Card)currentGroup.get(4)).suit));
		     if(notFlush){
		       this.comboListA = new ArrayList<ArrayList<Card>>();
		       
		       // This sets a process-wide system property before sorting with CardComparator(2).
		       // It affects sorts elsewhere in the process too.
		       System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
		       Collections.sort(currentGroup, new CardComparator(2));
		       
               this.comboListA.add(currentGroup);
               this.findPairs(cards);
               // drop candidates whose five cards are already in a found straight
               if(this.comboListA.size() > 0 && this.foundCombos.size() > 0){
            	 for(int c=0;c<this.comboListA.size();c++){
            	   for(int f=0;f<this.foundCombos.size();f++){
            		 int matches = 0;
            		 for(int x=0;x<((ArrayList)this.comboListA.get(c)).size();x++){
            		   for(int y=0;y<((ArrayList)this.foundCombos.get(f)).size();y++){
            			  if(((Card)((ArrayList)this.comboListA.get(c)).get(x)).getKey().equals(((Card)((ArrayList)this.foundCombos.get(f)).get(y)).getKey())){
                     	    matches++;
            			  }
            		   }
            		 }
            		 // A count of 5 means every key was found in an earlier straight. This holds
            		 // as long as keys are unique within a group. After the removal, c-- rechecks
            		 // the element that shifted into this index.
            		 if(matches == 5){
            		   this.comboListA.remove(c);
            		   c--;
            		   break;
            		 }
            	   }
            	 }
               }
               // The stored lists are currentGroup itself, so currentGroup is replaced below
               // rather than cleared.
               this.foundCombos.addAll(this.comboListA);
		     }
		   }
		   
		   currentGroup = new ArrayList<Card>();
		   middleHand = new ArrayList<Card>();   
	   }
		
	   // Second pass for aces only, this time as the high card. 14 minus 1 to 4 gives 13, 12, 11
	   // and 10, so ace-high straights are found as well as low ones.
	   for(int i=0;i<cards.size();i++){
		   if(((Card)cards.get(i)).rank == 14){
		     currentGroup.add(((Card)cards.get(i)));
		     middleHand.add(((Card)cards.get(i)));
             for(int j=0;j<cards.size();j++){
			   int otherRank = ((Card)cards.get(j)).rank;
			   int needed1 = ((Card)cards.get(i)).rank - 1;
			   int needed2 = ((Card)cards.get(i)).rank - 2;
			   int needed3 = ((Card)cards.get(i)).rank - 3;
			   int needed4 = ((Card)cards.get(i)).rank - 4;
			   if(needed1 == otherRank || needed2 == otherRank || needed3 == otherRank || needed4 == otherRank){
				 boolean isNewRank = true;
				 for(int k=0;k<currentGroup.size();k++){
					 if(((Card)cards.get(j)).rank == ((Card)currentGroup.get(k)).rank){
						 isNewRank = false;
					 }
				 }
				 
				 if(isNewRank){
					 currentGroup.add(((Card)cards.get(j)));
					 middleHand.add(((Card)cards.get(j)));
				 }
			   }
		     }
		   
		     if(currentGroup.size() == 5){
		       boolean notFlush = !(((Card)currentGroup.get(0)).suit.equals(((Card)currentGroup.get(1)).suit) && ((Card)currentGroup.get(0)).suit.equals(((Card)currentGroup.get(2)).suit) && ((Card)currentGroup.get(0)).suit.equals(((Card)currentGroup.get(3)).suit) && ((Card)currentGroup.get(0)).suit.equals(((Card)currentGroup.get(4)).suit));
		       if(notFlush){
		         this.comboListA = new ArrayList<ArrayList<Card>>();
		         System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
		         Collections.sort(currentGroup, new CardComparator(2));
		       
			     this.comboListA.add(currentGroup);
                 this.findPairs(cards);
                 if(this.comboListA.size() > 0 && this.foundCombos.size() > 0){
              	   for(int c=0;c<this.comboListA.size();c++){
              	     for(int f=0;f<this.foundCombos.size();f++){
              		   int matches = 0;
              		   for(int x=0;x<((ArrayList)this.comboListA.get(c)).size();x++){
              		     for(int y=0;y<((ArrayList)this.foundCombos.get(f)).size();y++){
              			    if(((Card)((ArrayList)this.comboListA.get(c)).get(x)).getKey().equals(((Card)((ArrayList)this.foundCombos.get(f)).get(y)).getKey())){
                       	      matches++;
              			    }
              		     }
              		   }
              		   if(matches == 5){
              		     this.comboListA.remove(c);
              		     c--;
              		     break;
              		   }
              	     }
              	   }
                 }
                 
                 // Unlike the first pass, these are stored as copies.
                 for(final ArrayList<Card> v:this.comboListA){
                   this.foundCombos.add(new ArrayList<Card>(v));
                 }
		       }
		     }
			
		     currentGroup = new ArrayList<Card>();
		     middleHand = new ArrayList<Card>();
		   }
	   }
		
	   new ArrayList<ArrayList<Card>>();
	   // straightGroups and foundCombos now refer to the same list until the next call.
	   this.straightGroups = foundCombos;
		
	   // With b1 false the result is only computed, and the UI is left unchanged.
	   if(b1 ){
	     if(this.straightGroups.size() > 0){
	       this.actionLayout2.bringToFront();
	       this.actionLayout2.setVisibility(View.VISIBLE);
	       straightButton.setVisibility(View.VISIBLE);
	     }
	   }
   }
   
   /**
    * Collects five-card straight flushes into straightFlushGroups, and all their cards into
    * straightFlushCards.
    */
   public final void findStraightFlushes(final ArrayList<Card> flushCards,final boolean b1){
		   this.straightFlushCards.clear();
		   this.straightFlushGroups.clear();
		   // The shared buffer must be empty on entry. Every iteration clears it, so it stays
		   // empty between calls.
		   ArrayList<Card> buffer = this.straightFlushBuffer;
		   for(int i=0;i<flushCards.size();i++){
			 buffer.add(((Card)flushCards.get(i)));  
             for(int j=0;j<flushCards.size();j++){
			   int otherRank = ((Card)flushCards.get(j)).rank;
			   int needed1 = ((Card)flushCards.get(i)).rank - 1;
			   int needed2 = ((Card)flushCards.get(i)).rank - 2;
			   int needed3 = ((Card)flushCards.get(i)).rank - 3;
			   int needed4 = ((Card)flushCards.get(i)).rank - 4;
			   // an ace may also start a low straight flush
			   if(((Card)flushCards.get(i)).rank == 14){
			     needed1 = ((Card)flushCards.get(i)).getLowRank() + 1;
			     needed2 = ((Card)flushCards.get(i)).getLowRank() + 2;
			     needed3 = ((Card)flushCards.get(i)).getLowRank() + 3;
			     needed4 = ((Card)flushCards.get(i)).getLowRank() + 4;
			   }
			   // Cards count only if they have one of the four needed ranks and the suit of the
			   // starting card. For example, a 9 needs the 8, 7, 6 and 5 of its own suit.
			   String suit = ((Card)flushCards.get(i)).suit;
			   String otherSuit = ((Card)flushCards.get(j)).suit;
			   if(needed1 == otherRank || needed2 == otherRank || needed3 == otherRank || needed4 == otherRank){
				 if(suit.contentEquals(otherSuit)){
				   buffer.add(((Card)flushCards.get(j)));
				 }
		       }
		     }
			 // Anything other than exactly five cards is dropped. The group is copied because the
			 // buffer is cleared next.
			 if(buffer.size() == 5){
				 this.straightFlushGroups.add(new ArrayList<Card>(buffer));
				 // Overlapping groups can add the same card here more than once.
				 this.straightFlushCards.addAll(buffer);
			 }
			 buffer.clear();
		   }
		   // Aces again, this time as the high card. They need ranks 13 to 10 in the same suit.
		   for(int i=0;i<flushCards.size();i++){
			 if(((Card)flushCards.get(i)).rank == 14){
			   buffer.add(((Card)flushCards.get(i)));
			   for(int j=0;j<flushCards.size();j++){
				 int otherRank = ((Card)flushCards.get(j)).rank;
				 int needed1 = ((Card)flushCards.get(i)).rank - 1;
				 int needed2 = ((Card)flushCards.get(i)).rank - 2;
				 int needed3 = ((Card)flushCards.get(i)).rank - 3;
				 int needed4 = ((Card)flushCards.get(i)).rank - 4;
				 String suit = ((Card)flushCards.get(i)).suit;
				 String otherSuit = ((Card)flushCards.get(j)).suit;
			     if(needed1 == otherRank || needed2 == otherRank || needed3 == otherRank || needed4 == otherRank){
			       if(suit.contentEquals(otherSuit)){
					 buffer.add(((Card)flushCards.get(j)));
				   }
			     }
			   }
			   if(buffer.size() == 5){
				 this.straightFlushGroups.add(new ArrayList<Card>(buffer));
				 this.straightFlushCards.addAll(buffer);
			   }
				 
			   buffer.clear();
			 }
		   }
		   if(b1 ){
		     if(this.straightFlushGroups.size() > 0){
		       this.actionLayout2.bringToFront();
		       this.actionLayout2.setVisibility(View.VISIBLE);
		       this.straightFlushButton.setVisibility(View.VISIBLE);
		     }
		   }
   }

    /**
     * Keeps only the stored combo groups that beat the given play and shows the
     * action row when at least one is left.
     */
    public final void findHigherCombos(ArrayList hand) {
        findStraightFlushes(this.handCards, true);
        this.actionLayout2.setVisibility(View.GONE);
        this.straightFlushButton.setVisibility(View.GONE);
        ArrayList higherCombos = new ArrayList();
        // The groups are copied and the list is emptied, so that only groups passing the
        // comparison are added back.
        higherCombos.addAll(this.straightFlushGroups);
        this.straightFlushGroups.clear();

        for (int i = 0; i < higherCombos.size(); ++i) {
            for (int j = 0; j < ((ArrayList)higherCombos.get(i)).size(); ++j) {

                ArrayList groupToRemove = new ArrayList();

                // A group is kept when its first card's high rank is greater than the play's. On a
                // tie at high rank 14, the second cards' ranks decide, then the first cards' suit
                // ranks. On any other tie, only the first cards' suit ranks decide.
                if (((Card)hand.get(0)).getHighRank() == ((Card)((ArrayList)higherCombos.get(i)).get(0)).getHighRank()) {
                    if (((Card)hand.get(0)).getHighRank() == 14) {
                        // This branch reads the second card of both the play and the group, so
                        // each needs at least two cards here. Elsewhere only the first card is
                        // read.
                        if (((Card)hand.get(1)).rank == ((Card)((ArrayList)higherCombos.get(i)).get(1)).rank) {
                            if (((Card)hand.get(0)).getSuitRank() < ((Card)((ArrayList)higherCombos.get(i)).get(0)).getSuitRank()) {
                                groupToRemove.addAll((Collection)higherCombos.get(i));
                                this.straightFlushGroups.add(groupToRemove);
                            }
                        } else if (((Card)hand.get(1)).rank < ((Card)((ArrayList)higherCombos.get(i)).get(1)).rank) {
                            groupToRemove.addAll((Collection)higherCombos.get(i));
                            this.straightFlushGroups.add(groupToRemove);
                        }
                    } else if (((Card)hand.get(0)).getSuitRank() < ((Card)((ArrayList)higherCombos.get(i)).get(0)).getSuitRank()) {
                        groupToRemove.addAll((Collection)higherCombos.get(i));
                        this.straightFlushGroups.add(groupToRemove);
                    }
                } else if (((Card)hand.get(0)).getHighRank() < ((Card)((ArrayList)higherCombos.get(i)).get(0)).getHighRank()) {
                    groupToRemove.addAll((Collection)higherCombos.get(i));
                    this.straightFlushGroups.add(groupToRemove);
                }
                // The group is compared once, not once per card.
                break;
            }
        }

        // The action row and the straight flush button stay hidden unless at least one group beats
        // the play.
        if (this.straightFlushGroups.size() > 0) {
            this.actionLayout2.bringToFront();
            this.actionLayout2.setVisibility(View.VISIBLE);
            this.straightFlushButton.setVisibility(View.VISIBLE);
        }
    }


    public final void scheduleDelayedUpdate() {
        try {
            // The reset runs after half of animationDelay. Any exception from posting, including
            // an unset uiHandler, is printed and the reset is not scheduled.
            uiHandler.postDelayed(new TableResetTask(this, 0), this.animationDelay / 2L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts a new hand: shuffles the deck, deals 13 cards to each of the four seats,
     * sorts the hands and plays the deal animation.
     */
    public final void dealCards() {
        // This flag is set before any state is reset, so it reads as started while the deal is
        // still being built.
        this.dealInProgress = true;
        GameUtils.saveHandFlags(false, false, false, false, false);

        int i;
        for(i = 0; i < this.cardViews2.length; ++i) {
            this.cardViews2[i].setVisibility(View.GONE);
        }

        this.seat3CardsLayout.setVisibility(View.GONE);
        this.rightThrowsLayout.setVisibility(View.GONE);
        this.leftThrowsLayout.setVisibility(View.GONE);
        this.bottomThrowsLayout.setVisibility(View.GONE);
        this.actionLayout2.setVisibility(View.GONE);
        this.seat1Hand = this.handCards;

        for(i = 0; i < this.cardKeys.length; ++i) {
            this.deck.add(parseCard(this.cardKeys[i]));
        }

        Collections.shuffle(this.deck);
        // The prepared hand is dealt when the stored loss count is exactly 3 or when no more than
        // 5 games have been played. Otherwise the shuffled deck is dealt normally.
        if(Preference.prefs.getLong("GameLosCount", 0L) != 3L && Preference.getGamePlayCount() > 5L) {
            i = 0;

            dealLoop:
            while(true) {
                while(true) {
                    if(i >= this.deck.size()) {
                        break dealLoop;
                    }

                    // Cards go out in consecutive blocks of 13, filling the first seat, then
                    // seat4Hand, seat2Hand and seat3Hand. Once all four hold 13, any further cards are
                    // skipped, and the loop ends only when the index passes the deck size.
                    if(this.seat1Hand.size() < 13) {
                        this.seat1Hand.add(this.deck.get(i));
                    } else if(this.seat4Hand.size() < 13) {
                        this.seat4Hand.add(this.deck.get(i));
                    } else if(this.seat2Hand.size() < 13) {
                        this.seat2Hand.add(this.deck.get(i));
                    } else if(this.seat3Hand.size() < 13) {
                        this.seat3Hand.add(this.deck.get(i));
                    }

                    ++i;
                }
            }
        } else {
            // The first seat gets a prepared hand: a five-card run in one suit, two cards each
            // from randomCardKeys(14) and randomCardKeys(2), and four more from the deck.
            String[] aiHandPool = new String[5];
            Random random = new Random();
            int randomIndex = random.nextInt(10) + 3;
            random.nextInt(10);
            random.nextInt(10);
            random.nextInt(10);
            random.nextInt(10);

            int[] qwery = new int[5];
            qwery[0] = randomIndex + 1;
            qwery[1] = randomIndex;
            qwery[2] = randomIndex + 2;
            qwery[3] = randomIndex + 3;
            qwery[4] = randomIndex + 4;

            // The start index is drawn from 3 to 12, so indexes 3 to 9 build an upward run and 10
            // to 12 build a downward one, keeping every rank between 3 and 13. For example, 5
            // gives 6, 5, 7, 8, 9 and 11 gives 10, 11, 9, 8, 7.
            if (randomIndex == 13 || randomIndex == 12 || randomIndex == 11 || randomIndex == 10) {
                qwery[0] = randomIndex - 1;
                qwery[1] = randomIndex;
                qwery[2] = randomIndex - 2;
                qwery[3] = randomIndex - 3;
                qwery[4] = randomIndex - 4;
            }

            for(i = 0; i < qwery.length; ++i) {
            }
            String suitPrefix = null;
            int suitIndex = new Random().nextInt(4);
            if (suitIndex == 0) {
                suitPrefix = "S-";
            } else if (suitIndex == 1) {
                suitPrefix = "F-";
            } else if (suitIndex == 2) {
                suitPrefix = "K-";
            } else if (suitIndex == 3) {
                suitPrefix = "L-";
            }

            aiHandPool[4] = suitPrefix;
            aiHandPool[3] = suitPrefix;
            aiHandPool[2] = suitPrefix;
            aiHandPool[1] = suitPrefix;
            aiHandPool[0] = suitPrefix;
            aiHandPool[0] = aiHandPool[0] + qwery[0];
            aiHandPool[1] = aiHandPool[1] + qwery[1];
            aiHandPool[2] = aiHandPool[2] + qwery[2];
            aiHandPool[3] = aiHandPool[3] + qwery[3];
            aiHandPool[4] = aiHandPool[4] + qwery[4];

            for(i = 0; i < 5; ++i) {
                this.seat1Hand.add(parseCard(aiHandPool[i]));
                this.deck.remove(parseCard(aiHandPool[i]));
            }

            String[] kcond = randomCardKeys(14);

            for(i = 0; i < 2; ++i) {
                this.seat1Hand.add(parseCard(kcond[i]));
                this.deck.remove(parseCard(kcond[i]));
            }

            String[] KondA = randomCardKeys(2);

            for(i = 0; i < 2; ++i) {
                this.seat1Hand.add(parseCard(KondA[i]));
                this.deck.remove(parseCard(KondA[i]));
            }

            for(i = 0; i < 4; ++i) {
                this.seat1Hand.add(this.deck.get(i));
                this.deck.remove(this.deck.get(i));
            }

            // The rest of the deck is shuffled again and split by offsets 0, 13 and 26, so each
            // remaining seat gets its own block of 13.
            Collections.shuffle(this.deck);

            for(i = 0; i < 13; ++i) {
                this.seat4Hand.add(this.deck.get(i));
                this.seat2Hand.add(this.deck.get(i + 13));
                this.seat3Hand.add(this.deck.get(i + 26));
            }
        }

        sortHand(this.seat4Hand);
        sortHand(this.seat3Hand);
        sortHand(this.seat2Hand);
        sortHand(this.handCards);
        this.hideGlowEffects();
        AnimationSet dealSet = new AnimationSet(true);
        // The set's own 135 ms duration is pushed down to its children, so this shrink runs for
        // 135 ms rather than animationDuration.
        ScaleAnimation shrinkAnimation = new ScaleAnimation(1.0F, 0.1F, 1.0F, 0.1F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        shrinkAnimation.setFillAfter(true);
        shrinkAnimation.setDuration((long)this.animationDuration);
        dealSet.addAnimation(shrinkAnimation);
        // Translation offsets are the target coordinate minus the base coordinate, so each card
        // moves from the shared base position to its seat.
        Animation dropAnimation = new TranslateAnimation(0.0F, 0.0F, 0.0F, (float)(this.pendingCount - this.baseY));
        dropAnimation.setDuration(135L);
        dealSet.addAnimation(dropAnimation);
        dealSet.setFillAfter(false);
        dealSet.setDuration(135L);
        TranslateAnimation avatarDrop = new TranslateAnimation(0.0F, 0.0F, 0.0F, (float)(this.bottomMarkerY - this.baseY));
        avatarDrop.setDuration(90L);
        avatarDrop.setFillAfter(false);
        AnimationSet leftSet = new AnimationSet(true);
        // The left card turns -90 degrees and the right card +90 degrees, each about its own
        // centre.
        Animation rotation = new RotateAnimation(0.0F, -90.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        rotation.setDuration(90L);
        leftSet.addAnimation(rotation);
        AnimationSet rightSet = new AnimationSet(true);
        rotation = new RotateAnimation(0.0F, 90.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        rotation.setDuration(90L);
        rightSet.addAnimation(rotation);
        Animation markerMove = new TranslateAnimation(0.0F, (float)(this.markerOffsetX - this.baseX), 0.0F, (float)(this.markerTopY - this.baseY));
        markerMove.setDuration(90L);
        leftSet.addAnimation(markerMove);
        leftSet.setFillAfter(false);
        leftSet.setDuration(90L);
        markerMove = new TranslateAnimation(0.0F, (float)(this.rightMarkerOffsetX - this.baseX), 0.0F, (float)(this.markerTopYLower - this.baseY));
        markerMove.setDuration(90L);
        rightSet.addAnimation(markerMove);
        rightSet.setFillAfter(false);
        rightSet.setDuration(90L);
        // The stored count is truncated to int before one is added. apply updates the in-memory
        // preferences at once, so the check below already sees the new value.
        long newPlayCount = (int)Preference.getGamePlayCount() + 1;
        Preference.prefs
                .edit()
                .putLong("GamePlayCount", newPlayCount)
                .apply();
        // This fires only on the deal that brings the count to exactly 8.
        if (Preference.getGamePlayCount() == 8L) {
            GameHelper.isInitialized = true;
        }
        this.playingFrame.invalidate();
        // Earlier animations are cleared and the views are made visible before the new animations
        // start, so each deal starts from the base position.
        if (this.topAnimCard.getAnimation() != null) {
            this.topAnimCard.clearAnimation();
        }

        if (this.rightAnimCard.getAnimation() != null) {
            this.rightAnimCard.clearAnimation();
        }

        if (this.bottomAnimCard.getAnimation() != null) {
            this.bottomAnimCard.clearAnimation();
        }

        if (this.leftAnimCard.getAnimation() != null) {
            this.leftAnimCard.clearAnimation();
        }

        this.leftAnimCard.setAnimation(null);
        this.leftAnimCard.setVisibility(View.VISIBLE);
        this.rightAnimCard.setAnimation(null);
        this.rightAnimCard.setVisibility(View.VISIBLE);
        this.bottomAnimCard.setAnimation(null);
        this.bottomAnimCard.setVisibility(View.VISIBLE);
        this.topAnimCard.setAnimation(null);
        this.topAnimCard.setVisibility(View.VISIBLE);
        this.topAnimCard.setVisibility(View.VISIBLE);
        this.bottomAnimCard.setVisibility(View.VISIBLE);
        this.rightAnimCard.setVisibility(View.VISIBLE);
        this.leftAnimCard.setVisibility(View.VISIBLE);
        this.soundManager.playCardDealing();
        this.bottomAnimCard.startAnimation(dealSet);
        this.leftAnimCard.startAnimation(leftSet);
        this.topAnimCard.startAnimation(avatarDrop);
        this.rightAnimCard.startAnimation(rightSet);

        // The listener receives all four animations, so the code that runs when the drop finishes
        // can reach every dealt card's animation.
        dropAnimation.setAnimationListener(new DealAnimationListener(this, dealSet, leftSet, avatarDrop, rightSet));
    }

    /**
     * Picks the cards to suggest from handCards. The choice depends on how many cards
     * selectedCards3 holds: none, 1, 2, 3 or 5.
     */
    public final ArrayList<Card> suggestCards(ArrayList<Card> handCards) {
        ArrayList<Card> suggested = new ArrayList<Card>();
        // r, r1, r2, r3 and r4 all name the same analyzer. Each result is therefore copied into a
        // local list before the next analysis runs on it.
        HandRanker r = this.analyzer;
        r.findStraights(handCards);
        ArrayList<ArrayList<Card>> straightA = new ArrayList<ArrayList<Card>>();
        ArrayList<Card> straightA_list = new ArrayList<Card>();
        if (r.straightGroups.size() > 0) {
            straightA.add(r.straightGroups.get(0));
        }
        // Runs at most once because of the break, so only the first group found is kept.
        for (int i = 0; i < straightA.size(); ){
            straightA_list.addAll(straightA.get(i));
            break;
        }
        HandRanker r1 = this.analyzer;
        r1.collectSuitGroups(handCards);
        ArrayList<ArrayList<Card>> newArrayListA3 = new ArrayList<ArrayList<Card>>();
        ArrayList<Card> newArrayListA2 = new ArrayList<Card>();
        if (r1.flushGroups.size() > 0) {
            newArrayListA3.add(r1.flushGroups.get(0));
        }
        for (int i = 0; i < newArrayListA3.size(); ) {
            newArrayListA2.addAll(newArrayListA3.get(i));
            break;
        }
        HandRanker r2 = this.analyzer;
        r2.straightFlushGroups.clear();
        // For each card, gathers the cards of the same suit whose rank is one to four below it;
        // exactly five cards means a run topped by that card. rankGroups must be empty on entry,
        // since it is only cleared at the end of each pass.
        for (int i = 0; i < handCards.size(); i++) {
            r2.rankGroups.add(handCards.get(i));
            for (int k = 0; k < handCards.size(); k++) {
                int v1 = handCards.get(k).rank;
                int v2 = handCards.get(i).rank - 1;
                int v3 = handCards.get(i).rank - 2;
                int v4 = handCards.get(i).rank - 3;
                int v5 = handCards.get(i).rank - 4;
                // An ace also counts as the low end of a straight
                if (handCards.get(i).rank == 14) {
                    v2 = handCards.get(i).getLowRank() + 1;
                    v3 = handCards.get(i).getLowRank() + 2;
                    v4 = handCards.get(i).getLowRank() + 3;
                    v5 = handCards.get(i).getLowRank() + 4;
                }
                String s1 = handCards.get(i).suit;
                String s2 = handCards.get(k).suit;
                if (v2 == v1 || v3 == v1 || v4 == v1 || v5 == v1) {
                    if (s1.contentEquals(s2)) {
                        r2.rankGroups.add(handCards.get(k));
                    }
                }
            }
            if (r2.rankGroups.size() == 5) {
                // This sets a process-wide system property, so it applies to every later sort in
                // the app, not just this one.
                System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                Collections.sort(r2.rankGroups, new CardComparator(1));
                // A copy is stored because rankGroups is cleared right after this; storing
                // rankGroups itself would leave every saved group empty.
                r2.straightFlushGroups.add(new ArrayList<Card>(r2.rankGroups));
            }
            r2.rankGroups.clear();
        }
        // In the first pass an ace only counts upward from its low rank. This pass gives each ace
        // a second try downward from 14, so ten-to-ace runs are found too. They land after all
        // other runs in straightFlushGroups, so the first pass's results are preferred at the get(0)
        // below.
        for (int j = 0; j < handCards.size(); j++) {
            if (handCards.get(j).rank == 14) {
                r2.rankGroups.add(handCards.get(j));
                for (int k = 0; k < handCards.size(); k++) {
                    int v1 = handCards.get(k).rank;
                    int v2 = handCards.get(j).rank - 1;
                    int v3 = handCards.get(j).rank - 2;
                    int v4 = handCards.get(j).rank - 3;
                    int v5 = handCards.get(j).rank - 4;
                    String s1 = handCards.get(j).suit;
                    String s2 = handCards.get(k).suit;
                    if (v2 == v1 || v3 == v1 || v4 == v1 || v5 == v1) {
                        if (s1.contentEquals(s2)) {
                            r2.rankGroups.add(handCards.get(k));
                        }
                    }
                }
                if (r2.rankGroups.size() == 5) {
                    System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                    Collections.sort(r2.rankGroups, new CardComparator(1));
                    r2.straightFlushGroups.add(new ArrayList<Card>(r2.rankGroups));
                }
                r2.rankGroups.clear();
            }
        }
        ArrayList<ArrayList<Card>> straightA2 = new ArrayList<ArrayList<Card>>();
        ArrayList<Card> straightA2List = new ArrayList<Card>();
        if (r2.straightFlushGroups.size() > 0) {
            straightA2.add(r2.straightFlushGroups.get(0));
        }
        for (int i = 0; i < straightA2.size(); ) {
            straightA2List.addAll(straightA2.get(i));
            break;
        }
        HandRanker r3 = this.analyzer;
        r3.buildFullHouses(handCards);
        ArrayList<ArrayList<Card>> straightA3 = new ArrayList<ArrayList<Card>>();
        ArrayList<Card> straightA3List = new ArrayList<Card>();
        if (r3.fullHouses.size() > 0) {
            straightA3.add(r3.fullHouses.get(0));
        }
        for (int i = 0; i < straightA3.size(); ) {
            straightA3List.addAll(straightA3.get(i));
            break;
        }
        HandRanker r4 = this.analyzer;
        r4.backupHand.clear();
        r4.spareGroups.clear();
        ArrayList<Card> t1 = new ArrayList<Card>();
        ArrayList<Card> t2 = new ArrayList<Card>();
        ArrayList<Card> t3 = new ArrayList<Card>();
        ArrayList<Card> t4 = new ArrayList<Card>();
        ArrayList<Card> t5 = new ArrayList<Card>();
        ArrayList<Card> t6 = new ArrayList<Card>();
        ArrayList<Card> t7 = new ArrayList<Card>();
        ArrayList<Card> t8 = new ArrayList<Card>();
        ArrayList<Card> t9 = new ArrayList<Card>();
        ArrayList<Card> t10 = new ArrayList<Card>();
        ArrayList<Card> t11 = new ArrayList<Card>();
        ArrayList<Card> t12 = new ArrayList<Card>();
        ArrayList<Card> t13 = new ArrayList<Card>();
        // A rank is passed on only when the hand holds at least four cards of it. Ranks are
        // visited from 3 up to 14 and then 2, so that is the order in which they reach GameUtils.addRankGroup.
        for (int k = 0; k < handCards.size(); k++) {
            if (handCards.get(k).rank == 3) {
                t12.add(handCards.get(k));
            }
        }
        if (t12.size() >= 4) {
            GameUtils.addRankGroup(r4.backupHand, t12, r4.backupHand, r4.spareGroups);
        }
        for (int k = 0; k < handCards.size(); k++) {
            if (handCards.get(k).rank == 4) {
                t11.add(handCards.get(k));
            }
        }
        if (t11.size() >= 4) {
            GameUtils.addRankGroup(r4.backupHand, t11, r4.backupHand, r4.spareGroups);
        }
        for (int k = 0; k < handCards.size(); k++) {
            if (handCards.get(k).rank == 5) {
                t10.add(handCards.get(k));
            }
        }
        if (t10.size() >= 4) {
            GameUtils.addRankGroup(r4.backupHand, t10, r4.backupHand, r4.spareGroups);
        }
        for (int k = 0; k < handCards.size(); k++) {
            if (handCards.get(k).rank == 6) {
                t9.add(handCards.get(k));
            }
        }
        if (t9.size() >= 4) {
            GameUtils.addRankGroup(r4.backupHand, t9, r4.backupHand, r4.spareGroups);
        }
        for (int k = 0; k < handCards.size(); k++) {
            if (handCards.get(k).rank == 7) {
                t8.add(handCards.get(k));
            }
        }
        if (t8.size() >= 4) {
            GameUtils.addRankGroup(r4.backupHand, t8, r4.backupHand, r4.spareGroups);
        }
        for (int k = 0; k < handCards.size(); k++) {
            if (handCards.get(k).rank == 8) {
                t7.add(handCards.get(k));
            }
        }
        if (t7.size() >= 4) {
            GameUtils.addRankGroup(r4.backupHand, t7, r4.backupHand, r4.spareGroups);
        }
        for (int k = 0; k < handCards.size(); k++) {
            if (handCards.get(k).rank == 9) {
                t6.add(handCards.get(k));
            }
        }
        if (t6.size() >= 4) {
            GameUtils.addRankGroup(r4.backupHand, t6, r4.backupHand, r4.spareGroups);
        }
        for (int k = 0; k < handCards.size(); k++) {
            if (handCards.get(k).rank == 10) {
                t5.add(handCards.get(k));
            }
        }
        if (t5.size() >= 4) {
            GameUtils.addRankGroup(r4.backupHand, t5, r4.backupHand, r4.spareGroups);
        }
        for (int k = 0; k < handCards.size(); k++) {
            if (handCards.get(k).rank == 11) {
                t4.add(handCards.get(k));
            }
        }
        if (t4.size() >= 4) {
            GameUtils.addRankGroup(r4.backupHand, t4, r4.backupHand, r4.spareGroups);
        }
        for (int k = 0; k < handCards.size(); k++) {
            if (handCards.get(k).rank == 12) {
                t3.add(handCards.get(k));
            }
        }
        if (t3.size() >= 4) {
            GameUtils.addRankGroup(r4.backupHand, t3, r4.backupHand, r4.spareGroups);
        }
        for (int k = 0; k < handCards.size(); k++) {
            if (handCards.get(k).rank == 13) {
                t2.add(handCards.get(k));
            }
        }
        if (t2.size() >= 4) {
            GameUtils.addRankGroup(r4.backupHand, t2, r4.backupHand, r4.spareGroups);
        }
        for (int k = 0; k < handCards.size(); k++) {
            if (handCards.get(k).rank == 14) {
                t1.add(handCards.get(k));
            }
        }
        if (t1.size() >= 4) {
            GameUtils.addRankGroup(r4.backupHand, t1, r4.backupHand, r4.spareGroups);
        }
        for (int k = 0; k < handCards.size(); k++) {
            if (handCards.get(k).rank == 2) {
                t13.add(handCards.get(k));
            }
        }
        if (t13.size() >= 4) {
            GameUtils.addRankGroup(r4.backupHand, t13, r4.backupHand, r4.spareGroups);
        }
        ArrayList<Card> fullHand = new ArrayList<Card>();
        ArrayList<Card> remaining = new ArrayList<Card>();
        for (int i = 0; i < handCards.size(); i++) {
            remaining.add(handCards.get(i));
        }
        // Drops from remaining every card whose key matches a card in spareGroups. Matching is by
        // getKey(), not by object identity.
        for (int i = 0; i < r4.spareGroups.size(); i++) {
            for (int j = 0; j < r4.spareGroups.get(i).size(); j++) {
                for (int k = 0; k < remaining.size(); k++) {
                    if (r4.spareGroups.get(i).get(j).getKey().equals(remaining.get(k).getKey())) {
                        remaining.remove(k);
                    }
                }
            }
        }
        // Four of a kind plus one leftover card
        if (r4.spareGroups.size() > 0) {
            fullHand.addAll(r4.spareGroups.get(0));
            // If no card is left over, fullHand holds only the four matching cards.
            if (remaining.size() > 0) {
                fullHand.add(remaining.get(0));
            }
        }
        ArrayList<Card> trips = this.analyzer.findSetGroups(handCards);
        ArrayList<Card> pairs = this.analyzer.findPairs(handCards);
        ArrayList<Card> selectedList = this.selectedCards3;
        // With nothing selected, five-card hands are offered first, in this order: the
        // straightFlushGroups run (straight flush), four plus one, buildFullHouses (full house),
        // collectSuitGroups (flush), then findStraights. After those come trips, pairs, and
        // finally a single card. Each five-card branch sets exactly one of isStraight, isStraightFlush, isFourOfAKind,
        // isFlush and isFullHouse, and the five-card branch below reads them.
        if (selectedList.size() <= 0) {
            if (straightA2List.size() > 0) {
                this.isStraight = false;
                this.isFlush = false;
                this.isFullHouse = false;
                this.isFourOfAKind = false;
                this.isStraightFlush = true;
                Preference.setStraightFlush(true);
                Preference.setFourOfAKind(false);
                Preference.setStraight(false);
                Preference.setFlush(false);
                Preference.setFullHouse(false);
                return straightA2List;
            } else if (fullHand.size() > 0) {
                this.isStraight = false;
                this.isFlush = false;
                this.isFullHouse = false;
                this.isFourOfAKind = true;
                this.isStraightFlush = false;
                Preference.setFourOfAKind(true);
                Preference.setStraightFlush(false);
                Preference.setStraight(false);
                Preference.setFlush(false);
                Preference.setFullHouse(false);
                return fullHand;
            } else if (straightA3List.size() > 0) {
                this.isStraight = false;
                this.isFlush = false;
                this.isFullHouse = true;
                this.isFourOfAKind = false;
                this.isStraightFlush = false;
                Preference.setFullHouse(true);
                Preference.setStraightFlush(false);
                Preference.setFourOfAKind(false);
                Preference.setStraight(false);
                Preference.setFlush(false);
                return straightA3List;
            } else if (newArrayListA2.size() > 0) {
                this.isStraight = false;
                this.isFlush = true;
                this.isFullHouse = false;
                this.isFourOfAKind = false;
                this.isStraightFlush = false;
                Preference.setFlush(true);
                Preference.setStraightFlush(false);
                Preference.setFourOfAKind(false);
                Preference.setStraight(false);
                Preference.setFullHouse(false);
                return newArrayListA2;
            } else if (straightA_list.size() > 0) {
                this.isStraight = true;
                this.isFlush = false;
                this.isFullHouse = false;
                this.isFourOfAKind = false;
                this.isStraightFlush = false;
                GameUtils.saveHandFlags(true, false, false, false, false);
                return straightA_list;
            } else if (trips.size() > 0) {
                GameUtils.saveHandFlags(false, false, false, false, false);
                return trips;
            } else {
                int numPairs = pairs.size();
                Preference.setStraight(false);
                Preference.setStraightFlush(false);
                Preference.setFourOfAKind(false);
                Preference.setFlush(false);
                Preference.setFullHouse(false);
                if (numPairs > 0) {
                    return pairs;
                }
                // handCards must not be empty here, or get(0) throws IndexOutOfBoundsException.
                ArrayList<Card> singleList = new ArrayList<Card>();
                singleList.add(handCards.get(0));
                return singleList;
            }
        } else if (selectedList.size() == 1) {
            GameUtils.saveHandFlags(false, false, false, false, false);
            this.analyzer.getClass();
            ArrayList<Card> newArrayListA = new ArrayList<Card>();
            ArrayList<Card> singleCandidates = new ArrayList<Card>();
            for (int i = 0; i < handCards.size(); i++) {
                for (int j = 0; j < selectedList.size(); j++) {
                    if (selectedList.get(j).getHighRank() == handCards.get(i).getHighRank()) {
                        if (handCards.get(i).getSuitRank() > selectedList.get(j).getSuitRank()) {
                            newArrayListA.add(handCards.get(i));
                            return newArrayListA;
                        }
                    } else if (selectedList.get(j).getHighRank() < handCards.get(i).getHighRank()) {
                        singleCandidates.add(handCards.get(i));
                    }
                }
            }
            if (singleCandidates.size() == 0) {
                return newArrayListA;
            }
            newArrayListA.add(singleCandidates.get(0));
            return newArrayListA;
        } else if (selectedList.size() == 2) {
            GameUtils.saveHandFlags(false, false, false, false, false);
            this.analyzer.collectPairs(handCards, selectedList);
            ArrayList<Card> pairPick = new ArrayList<Card>();
            ArrayList<Card> pairSource = this.analyzer.highCards;
            // When highCards is non-empty it must hold at least two cards; with exactly one,
            // get(1) throws IndexOutOfBoundsException.
            if (pairSource.size() > 0) {
                pairPick.add(pairSource.get(0));
                pairPick.add(pairSource.get(1));
                return pairPick;
            }
            return pairPick;
        } else if (selectedList.size() == 3) {
            GameUtils.saveHandFlags(false, false, false, false, false);
            return this.analyzer.selectTrips(handCards, selectedList);
        } else if (selectedList.size() == 5) {
            if (this.isStraight) {
                ArrayList<Card> outA = this.analyzer.matchStraight(handCards, selectedList);
                if (outA.size() > 0) {
                    this.isStraight = true;
                    this.isFlush = false;
                    this.isFullHouse = false;
                    this.isFourOfAKind = false;
                    this.isStraightFlush = false;
                    GameUtils.saveHandFlags(true, false, false, false, false);
                    return outA;
                } else if (newArrayListA2.size() > 0) {
                    this.isStraight = false;
                    this.isFlush = true;
                    this.isFullHouse = false;
                    this.isFourOfAKind = false;
                    this.isStraightFlush = false;
                    GameUtils.saveHandFlags(false, false, false, true, false);
                    return newArrayListA2;
                } else if (fullHand.size() > 0) {
                    this.isStraight = false;
                    this.isFlush = false;
                    this.isFullHouse = false;
                    this.isFourOfAKind = true;
                    this.isStraightFlush = false;
                    GameUtils.saveHandFlags(false, false, true, false, false);
                    return fullHand;
                } else if (straightA3List.size() > 0) {
                    this.isStraight = false;
                    this.isFlush = false;
                    this.isFullHouse = true;
                    this.isFourOfAKind = false;
                    this.isStraightFlush = false;
                    GameUtils.saveHandFlags(false, false, false, false, true);
                    return straightA3List;
                } else if (straightA2List.size() > 0) {
                    this.isStraight = false;
                    this.isFlush = false;
                    this.isFullHouse = false;
                    this.isFourOfAKind = false;
                    this.isStraightFlush = true;
                    GameUtils.saveHandFlags(false, true, false, false, false);
                    return straightA2List;
                }
            } else if (this.isFlush) {
                this.analyzer.collectSuitGroups(handCards);
                ArrayList<Card> outB = new ArrayList<Card>();
                ArrayList<ArrayList<Card>> groupsB = new ArrayList<ArrayList<Card>>();
                // Only the first selected card is compared, against the first card of each group.
                // A group with the same high rank and a higher suit rank wins first; otherwise the
                // first group with a higher high rank is taken. groupsB never holds more than one
                // group, so outB is exactly that group.
                for (int i = 0; i < this.analyzer.flushGroups.size(); i++) {
                    if (selectedList.get(0).getHighRank() == this.analyzer.flushGroups.get(i).get(0).getHighRank()) {
                        if (selectedList.get(0).getSuitRank() < this.analyzer.flushGroups.get(i).get(0).getSuitRank()) {
                            groupsB.add(this.analyzer.flushGroups.get(i));
                            for (int j = 0; j < groupsB.size(); j++) {
                                outB.addAll(groupsB.get(j));
                            }
                            break;
                        }
                    }
                }
                if (outB.size() <= 0) {
                    for (int i = 0; i < this.analyzer.flushGroups.size(); i++) {
                        if (selectedList.get(0).getHighRank() < this.analyzer.flushGroups.get(i).get(0).getHighRank()) {
                            groupsB.add(this.analyzer.flushGroups.get(i));
                            for (int k = 0; k < groupsB.size(); k++) {
                                outB.addAll(groupsB.get(k));
                            }
                            break;
                        }
                    }
                }
                if (outB.size() > 0) {
                    this.isStraight = false;
                    this.isFlush = true;
                    this.isFullHouse = false;
                    this.isFourOfAKind = false;
                    this.isStraightFlush = false;
                    GameUtils.saveHandFlags(false, false, false, true, false);
                    return outB;
                } else if (fullHand.size() > 0) {
                    this.isStraight = false;
                    this.isFlush = false;
                    this.isFullHouse = false;
                    this.isFourOfAKind = true;
                    this.isStraightFlush = false;
                    GameUtils.saveHandFlags(false, false, true, false, false);
                    return fullHand;
                } else if (straightA3List.size() > 0) {
                    this.isStraight = false;
                    this.isFlush = false;
                    this.isFullHouse = true;
                    this.isFourOfAKind = false;
                    this.isStraightFlush = false;
                    GameUtils.saveHandFlags(false, false, false, false, true);
                    return straightA3List;
                } else if (straightA2List.size() > 0) {
                    this.isStraight = false;
                    this.isFlush = false;
                    this.isFullHouse = false;
                    this.isFourOfAKind = false;
                    this.isStraightFlush = true;
                    GameUtils.saveHandFlags(false, true, false, false, false);
                    return straightA2List;
                }
            } else if (this.isFullHouse) {
                this.analyzer.buildFullHouses(handCards);
                ArrayList<Card> outC = new ArrayList<Card>();
                ArrayList<ArrayList<Card>> groupsC = new ArrayList<ArrayList<Card>>();
                for (int i = 0; i < this.analyzer.fullHouses.size(); i++) {
                    // Only the first selected card's high rank is compared with the first card of
                    // each hand. An equal rank does not count as beating it.
                    if (selectedList.get(0).getHighRank() < this.analyzer.fullHouses.get(i).get(0).getHighRank()) {
                        groupsC.add(this.analyzer.fullHouses.get(i));
                        for (int k = 0; k < groupsC.size(); k++) {
                            outC.addAll(groupsC.get(k));
                        }
                        break;
                    }
                }
                if (outC.size() > 0) {
                    this.isStraight = false;
                    this.isFlush = false;
                    this.isFullHouse = true;
                    this.isFourOfAKind = false;
                    this.isStraightFlush = false;
                    GameUtils.saveHandFlags(false, false, false, false, true);
                    return outC;
                } else if (fullHand.size() > 0) {
                    this.isStraight = false;
                    this.isFlush = false;
                    this.isFullHouse = false;
                    this.isFourOfAKind = true;
                    this.isStraightFlush = false;
                    GameUtils.saveHandFlags(false, false, true, false, false);
                    return fullHand;
                } else if (straightA2List.size() > 0) {
                    this.isStraight = false;
                    this.isFlush = false;
                    this.isFullHouse = false;
                    this.isFourOfAKind = false;
                    this.isStraightFlush = true;
                    GameUtils.saveHandFlags(false, true, false, false, false);
                    return straightA2List;
                }
            } else if (this.isFourOfAKind) {
                ArrayList<Card> outD = this.analyzer.selectQuads(handCards, selectedList);
                if (outD.size() > 0) {
                    this.isStraight = false;
                    this.isFlush = false;
                    this.isFullHouse = false;
                    this.isFourOfAKind = true;
                    this.isStraightFlush = false;
                    GameUtils.saveHandFlags(false, false, true, false, false);
                    return outD;
                } else if (straightA2List.size() > 0) {
                    this.isStraight = false;
                    this.isFlush = false;
                    this.isFullHouse = false;
                    this.isFourOfAKind = false;
                    this.isStraightFlush = true;
                    GameUtils.saveHandFlags(false, true, false, false, false);
                    return straightA2List;
                }
            } else if (this.isStraightFlush) {
                ArrayList<Card> outZ = this.analyzer.matchStraightFlush(handCards, selectedList);
                if (outZ.size() > 0) {
                    this.isStraight = false;
                    this.isFlush = false;
                    this.isFullHouse = false;
                    this.isFourOfAKind = false;
                    this.isStraightFlush = true;
                    GameUtils.saveHandFlags(false, true, false, false, false);
                    return outZ;
                }
            }
            return suggested;
        } else {
            return suggested;
        }
    }

    // Maps a player number to the slot passed on to the turn view
    public final void updateTurnForPlayer(int player) {
        // Worked mapping: player 4 gives 1, players 1 and 5 give 2, player 2 gives 3, player 3
        // gives 4, and any other value gives 0.
        int position = 1;
        if (player != 4) {
            if (player != 1 && player != 5) {
                position = 3;
                if (player != 2) {
                    position = player == 3 ? 4 : 0;
                }
            } else {
                position = 2;
            }
        }
        updateTurnView(position);
    }

    /**
     * Shows the turn glow of a position: 1 left, 2 bottom, 3 right, 4 top.
     */
    public final void updateTurnView(int position) {
        if (position == 1) {
            startGlowAnimation(leftUserTurnBg);
        } else if (position == 2) {
            startGlowAnimation(bottomUserTurnBg);
        } else if (position == 3) {
            startGlowAnimation(rightUserTurnBg);
        } else if (position == 4) {
            startGlowAnimation(topUserTurnBg);
        }
    }

    /**
     * index must be a valid position in buttonImages, or ArrayIndexOutOfBoundsException is thrown.
     */
    public final void dimCard(int index) {
        ImageView[] images = this.buttonImages;
        images[index].setColorFilter(dimColor);
        images[index].setEnabled(false);
        images[index].setClickable(false);
    }

    public final void resetCard(int index) {
        ImageView[] images = this.buttonImages;
        images[index].clearColorFilter();
        images[index].setEnabled(true);
        images[index].setClickable(true);
    }
	    
	    // Scales the table views from the 1280x720 design size to the current screen.
	    public final void layoutViews() {
			// Horizontal sizes here scale screenHeight against 1280 and vertical ones scale
			// screenWidth against 720. gameConfig must already hold the real screen size, because
			// a zero gives zero-size views. Multiplying before dividing keeps precision under
			// integer truncation.
			this.pendingCount = gameConfig.screenWidth - cardWidth + cardWidth / 7;
			// At 1280 this is 120 * 165 / 124 = 159, because the division truncates 159.67.
			int topCardHeight = gameConfig.screenHeight * 120 / 1280 * 165 / 124;
			// At the design size cardW is 130 and cardH is 154, so the card keeps its 130:154
			// aspect ratio.
			int cardW = gameConfig.screenHeight * 130 / 1280;
			int cardH = cardW * 154 / 130;
			this.cardHeight = (float) cardH;
			this.cardWidth2 = (float) cardW;
			// At the design size this is 640 - 154 = 486.
			int leftCardX = gameConfig.screenHeight / 2 - cardH;
			int topBase = GameUtils.scaleToScreen(gameConfig.screenWidth, 40, 720, topCardHeight);
			// Takes the midpoint between topBase and pendingCount and subtracts half a card
			// height, which centres the side cards vertically in that band. The halving is integer
			// division.
			int sideCardY = (int) ((this.pendingCount - topBase) / 2 + topBase - this.cardHeight / 2.0F);
			FrameLayout.LayoutParams leftCardParams = new FrameLayout.LayoutParams(cardW, cardH);
			leftCardParams.leftMargin = leftCardX;
			leftCardParams.topMargin = sideCardY;
			this.leftCardImage.setLayoutParams(leftCardParams);
			// At the design size this is 130 / 1.5 = 86.67. It is reused as the marker offset and
			// as the spacing of the hand slots.
			double handStep = (double) cardW / 1.5D;
			this.markerOffsetX = (int) handStep;
			// At the design size the markers sit 323 pixels down and the top marker 56 pixels
			// down.
			this.markerTopY = gameConfig.screenWidth * 323 / 720;
			FrameLayout.LayoutParams leftMarkerParams = new FrameLayout.LayoutParams(gameConfig.screenHeight * 80 / 1280, gameConfig.screenHeight * 100 / 1280);
			leftMarkerParams.leftMargin = this.markerOffsetX;
			leftMarkerParams.topMargin = this.markerTopY;
			this.leftCardLeft.setLayoutParams(leftMarkerParams);
			FrameLayout.LayoutParams rightCardParams = new FrameLayout.LayoutParams(cardW, cardH);
			// Mirrors the left card about the vertical centre line: 1280 - 486 - 130 = 664.
			rightCardParams.leftMargin = gameConfig.screenHeight - leftCardX - cardW;
			rightCardParams.topMargin = sideCardY;
			this.rightCardImage.setLayoutParams(rightCardParams);
			// At the design size this is 1180 - 80 / 1.5 = 1126.67, truncated to 1126, which
			// places the marker left of the 100-wide strip at the right edge.
			this.rightMarkerOffsetX = (int) ((double) (gameConfig.screenHeight - gameConfig.screenHeight * 100 / 1280) - (double) (gameConfig.screenHeight * 80 / 1280) / 1.5D);
			this.markerTopYLower = this.markerTopY;
			FrameLayout.LayoutParams rightMarkerParams = new FrameLayout.LayoutParams(gameConfig.screenHeight * 80 / 1280, gameConfig.screenHeight * 100 / 1280);
			rightMarkerParams.leftMargin = this.rightMarkerOffsetX;
			rightMarkerParams.topMargin = this.markerTopYLower;
			this.rightCardRight.setLayoutParams(rightMarkerParams);
			// At the design size this is 640 - 86.67, truncated to 553.
			int centerCardX = (int) ((double) (gameConfig.screenHeight / 2) - handStep);
			FrameLayout.LayoutParams lowerCardParams = new FrameLayout.LayoutParams(cardW, cardH);
			lowerCardParams.leftMargin = centerCardX;
			// Places this card roughly half a card height below sideCardY; at a 154 card height
			// that is about 77 pixels.
			lowerCardParams.topMargin = (int) (this.cardHeight / 2020.0F + this.cardHeight / 2.0F + (float) sideCardY);
			this.bottomCardImage.setLayoutParams(lowerCardParams);
			FrameLayout.LayoutParams upperCardParams = new FrameLayout.LayoutParams(cardW, cardH);
			// At a 154 card height this is sideCardY - 84.7. The (int) cast truncates toward zero,
			// so a negative result rounds up.
			upperCardParams.topMargin = (int) (this.cardHeight / 2.0F - this.cardHeight / 20.0F + (float) sideCardY - this.cardHeight);
			upperCardParams.leftMargin = centerCardX;
			this.topCardImage.setLayoutParams(upperCardParams);
			int halfScreen = gameConfig.screenHeight / 2;
			int halfCardW = cardW / 2;
			this.bottomMarkerY = gameConfig.screenWidth * 56 / 720;

			FrameLayout.LayoutParams topMarkerParams = new FrameLayout.LayoutParams(gameConfig.screenHeight * 80 / 1280, gameConfig.screenHeight * 100 / 1280);
			topMarkerParams.leftMargin = halfScreen - halfCardW;
			topMarkerParams.topMargin = this.bottomMarkerY;
			this.topCardTop.setLayoutParams(topMarkerParams);
			// At the design size this is 1280 / 5.7 = 224.56, truncated to 224.
			this.cardOffsets[0] = (int) ((double) gameConfig.screenHeight / 5.7D);
			for(int offset = 1; offset < this.cardOffsets.length; ++offset) {
				// Each offset is computed from cardOffsets[0] rather than from the previous entry,
				// so truncation does not add up along the row. At the design size, entry 1 is
				// 86.67 + 224, truncated to 310.
				this.cardOffsets[offset] = (int) ((double) offset * handStep + (double) this.cardOffsets[0]);
			}
			int slot = 0;
			// Indexes cardOffsets with the bound of cardViews2, so cardOffsets must hold at least
			// as many entries as there are slot views.
			while(slot < this.cardViews2.length) {
				FrameLayout.LayoutParams slotParams = new FrameLayout.LayoutParams(cardW, cardH);
				slotParams.leftMargin = this.cardOffsets[slot];
				// 80 is Gravity.BOTTOM, so the slots sit on the bottom edge and only leftMargin
				// positions them.
				slotParams.gravity = 80;
				this.cardViews2[slot].setLayoutParams(slotParams);
				++slot;
			}
			this.baseX = gameConfig.screenHeight / 2 - halfCardW;
			this.baseY = gameConfig.screenWidth / 2 - (cardH / 2);
			// At 720 by 154 this gives 283, so the card is centred on the vertical centre line.
			this.baseY = (gameConfig.screenWidth - cardH) / 2;
	        FrameLayout.LayoutParams centerParams = new FrameLayout.LayoutParams(cardW, cardH);
	        centerParams.leftMargin = this.baseX;
	        centerParams.topMargin = this.baseY;
	       // All six views get the same params object, so a later margin change made through any
	       // one of them moves all six.
	       middleCardImage.setLayoutParams(centerParams);
	       middleCardImage2.setLayoutParams(centerParams);
	       rightAnimCard.setLayoutParams(centerParams);
	       leftAnimCard.setLayoutParams(centerParams);
	       topAnimCard.setLayoutParams(centerParams);
	       bottomAnimCard.setLayoutParams(centerParams);
	        FrameLayout.LayoutParams backParams = new FrameLayout.LayoutParams(cardW, cardH);
	        backParams.leftMargin = this.baseX;
	        backParams.topMargin = this.baseY;
	        // The four backs share one params object as well, and they start on the same spot as
	        // the face cards above.
	        backCardA.setLayoutParams(backParams);
	        backCardB.setLayoutParams(backParams);
	        backCardC.setLayoutParams(backParams);
	        backCardD.setLayoutParams(backParams);
	        backCardA.setBackgroundResource(com.selnozo.pusoy.R.drawable.back_card);
	        backCardB.setBackgroundResource(com.selnozo.pusoy.R.drawable.back_card);
	        backCardC.setBackgroundResource(com.selnozo.pusoy.R.drawable.back_card);
	        backCardD.setBackgroundResource(com.selnozo.pusoy.R.drawable.back_card);
	        // The two position arrays start at 281 and 900 and move 30 toward each other on each
	        // step, so at the design size entry 1 holds 311 and 870. cardSuits must be at least as
	        // long as cardValues.
	        this.cardValues[0] = gameConfig.screenHeight * 281 / 1280;
	        this.cardSuits[0] = gameConfig.screenHeight * 900 / 1280;
	        int step = gameConfig.screenHeight * 30 / 1280;
	        int index;
	        for(index = 1; index < this.cardValues.length; ++index) {
	            this.cardSuits[index] = this.cardSuits[index - 1] - step;
	            this.cardValues[index] = this.cardValues[index - 1] + step;
	        }

	        // These params are edited in place rather than passed to setLayoutParams, so they
	        // apply on the next layout pass. Each cast requires the view's parent to be the
	        // matching layout type, or a ClassCastException is thrown.
	        ViewGroup.LayoutParams params = findViewById(com.selnozo.pusoy.R.id.playingtextleftpass).getLayoutParams();
	        ((FrameLayout.LayoutParams)params).width = gameConfig.screenHeight * 130 / 1280;
	        ((FrameLayout.LayoutParams)params).height = gameConfig.screenHeight * 50 / 1280;
	        ((FrameLayout.LayoutParams)params).leftMargin = gameConfig.screenHeight * 200 / 1280;
	        params = findViewById(com.selnozo.pusoy.R.id.playingtextrightpass).getLayoutParams();
	        ((FrameLayout.LayoutParams)params).width = gameConfig.screenHeight * 130 / 1280;
	        ((FrameLayout.LayoutParams)params).height = gameConfig.screenHeight * 50 / 1280;
	        ((FrameLayout.LayoutParams)params).rightMargin = gameConfig.screenWidth * 200 / 720;
	        params = findViewById(com.selnozo.pusoy.R.id.playingtexttoppass).getLayoutParams();
	        ((FrameLayout.LayoutParams)params).width = gameConfig.screenHeight * 130 / 1280;
	        ((FrameLayout.LayoutParams)params).height = gameConfig.screenHeight * 50 / 1280;
	        ((FrameLayout.LayoutParams)params).topMargin = gameConfig.screenWidth * 240 / 720;
	        params = findViewById(com.selnozo.pusoy.R.id.playingtextbottompass).getLayoutParams();
	        ((FrameLayout.LayoutParams)params).width = gameConfig.screenHeight * 130 / 1280;
	        ((FrameLayout.LayoutParams)params).height = gameConfig.screenHeight * 50 / 1280;
	        ((FrameLayout.LayoutParams)params).bottomMargin = gameConfig.screenWidth * 200 / 720;
	        params = findViewById(com.selnozo.pusoy.R.id.playinglnrthrowscardnew).getLayoutParams();
	        ((FrameLayout.LayoutParams)params).bottomMargin = gameConfig.screenWidth * 185 / 720;
	        params = findViewById(com.selnozo.pusoy.R.id.playingimageback).getLayoutParams();
	        ((FrameLayout.LayoutParams)params).width = gameConfig.screenHeight * 500 / 1280;
	        ((FrameLayout.LayoutParams)params).height = gameConfig.screenWidth * 230 / 1280;
	        ((FrameLayout.LayoutParams)params).bottomMargin = gameConfig.screenWidth * 55 / 720;
	        params = findViewById(com.selnozo.pusoy.R.id.playingimageback22).getLayoutParams();
	        ((FrameLayout.LayoutParams)params).width = gameConfig.screenHeight * 550 / 1280;
	        ((FrameLayout.LayoutParams)params).height = gameConfig.screenWidth * 550 / 1280;
	        ((FrameLayout.LayoutParams)params).bottomMargin = gameConfig.screenWidth * 55 / 720;
	        params = findViewById(com.selnozo.pusoy.R.id.playinglnrthrowscard).getLayoutParams();
	        ((FrameLayout.LayoutParams)params).bottomMargin = gameConfig.screenWidth * 200 / 720;
	        params = findViewById(com.selnozo.pusoy.R.id.playinglnrthrowscardleft).getLayoutParams();
	        ((FrameLayout.LayoutParams)params).leftMargin = gameConfig.screenHeight * 190 / 1280;
	        params = findViewById(com.selnozo.pusoy.R.id.playinglnrthrowscardnewleft).getLayoutParams();
	        ((FrameLayout.LayoutParams)params).bottomMargin = gameConfig.screenWidth * 20 / 720;
	        ((FrameLayout.LayoutParams)params).leftMargin = gameConfig.screenHeight * 220 / 1280;
	        ((FrameLayout.LayoutParams)params).rightMargin = gameConfig.screenHeight * 835 / 1280;
	        params = findViewById(com.selnozo.pusoy.R.id.playingimagebackleft).getLayoutParams();
	        ((FrameLayout.LayoutParams)params).width = gameConfig.screenHeight * 300 / 1280;
	        ((FrameLayout.LayoutParams)params).height = gameConfig.screenWidth * 150 / 1280;
	        ((FrameLayout.LayoutParams)params).topMargin = gameConfig.screenWidth * 40 / 720;
	        ((FrameLayout.LayoutParams)params).leftMargin = gameConfig.screenHeight * 180 / 1280;
	        params = findViewById(com.selnozo.pusoy.R.id.playingimageback33left).getLayoutParams();
	        ((FrameLayout.LayoutParams)params).width = gameConfig.screenHeight * 350 / 1280;
	        ((FrameLayout.LayoutParams)params).height = gameConfig.screenWidth * 350 / 1280;
	        ((FrameLayout.LayoutParams)params).topMargin = gameConfig.screenWidth * 10 / 720;
	        ((FrameLayout.LayoutParams)params).leftMargin = gameConfig.screenHeight * 180 / 1280;
	        params = findViewById(com.selnozo.pusoy.R.id.playinglnrthrowscardright).getLayoutParams();
	        ((FrameLayout.LayoutParams)params).rightMargin = gameConfig.screenWidth * 170 / 720;
	        params = findViewById(com.selnozo.pusoy.R.id.playinglnrthrowscardnewright).getLayoutParams();
	        ((FrameLayout.LayoutParams)params).bottomMargin = gameConfig.screenWidth * 20 / 720;
	        ((FrameLayout.LayoutParams)params).rightMargin = gameConfig.screenWidth * 235 / 720;
	        ((FrameLayout.LayoutParams)params).leftMargin = gameConfig.screenHeight * 840 / 1280;
	        params = findViewById(com.selnozo.pusoy.R.id.playingimagebackright).getLayoutParams();
	        ((FrameLayout.LayoutParams)params).width = gameConfig.screenHeight * 300 / 1280;
	        ((FrameLayout.LayoutParams)params).height = gameConfig.screenWidth * 150 / 1280;
	        ((FrameLayout.LayoutParams)params).topMargin = gameConfig.screenWidth * 40 / 720;
	        ((FrameLayout.LayoutParams)params).rightMargin = gameConfig.screenWidth * 180 / 720;
	        params = findViewById(com.selnozo.pusoy.R.id.playingimageback44right).getLayoutParams();
	        ((FrameLayout.LayoutParams)params).width = gameConfig.screenHeight * 350 / 1280;
	        ((FrameLayout.LayoutParams)params).height = gameConfig.screenWidth * 350 / 1280;
	        ((FrameLayout.LayoutParams)params).topMargin = gameConfig.screenWidth * 10 / 720;
	        ((FrameLayout.LayoutParams)params).rightMargin = gameConfig.screenWidth * 165 / 720;
	        params = findViewById(com.selnozo.pusoy.R.id.playinglnrthrowscardtop).getLayoutParams();
	        ((FrameLayout.LayoutParams)params).topMargin = gameConfig.screenWidth * 200 / 720;
	        params = findViewById(com.selnozo.pusoy.R.id.playinglnrthrowscardnewtop).getLayoutParams();
	        ((FrameLayout.LayoutParams)params).topMargin = gameConfig.screenWidth * 220 / 720;
	        params = findViewById(com.selnozo.pusoy.R.id.playingimagebacktop).getLayoutParams();
	        ((FrameLayout.LayoutParams)params).width = gameConfig.screenHeight * 300 / 1280;
	        ((FrameLayout.LayoutParams)params).height = gameConfig.screenWidth * 160 / 1280;
	        ((FrameLayout.LayoutParams)params).topMargin = gameConfig.screenWidth * 260 / 720;
	        params = findViewById(com.selnozo.pusoy.R.id.playingimageback55top).getLayoutParams();
	        ((FrameLayout.LayoutParams)params).width = gameConfig.screenHeight * 340 / 1280;
	        ((FrameLayout.LayoutParams)params).height = gameConfig.screenWidth * 340 / 1280;
	        ((FrameLayout.LayoutParams)params).topMargin = gameConfig.screenWidth * 210 / 720;
	        params = findViewById(com.selnozo.pusoy.R.id.playinglnrcontrols).getLayoutParams();
	        ((FrameLayout.LayoutParams)params).bottomMargin = gameConfig.screenWidth * 220 / 720;
	        // Button height follows cardW rather than the screen directly; at the design size this
	        // is 130 * 90 / 180 = 65.
	        params = findViewById(com.selnozo.pusoy.R.id.playingbtnreset).getLayoutParams();
	        ((LinearLayout.LayoutParams)params).width = gameConfig.screenHeight * 180 / 1280;
	        ((LinearLayout.LayoutParams)params).height = cardW * 90 / 180;
	        ((LinearLayout.LayoutParams)params).leftMargin = gameConfig.screenHeight * 20 / 1280;
	        params = findViewById(com.selnozo.pusoy.R.id.playingbtnpass).getLayoutParams();
	        ((LinearLayout.LayoutParams)params).width = gameConfig.screenHeight * 180 / 1280;
	        ((LinearLayout.LayoutParams)params).height = cardW * 90 / 180;
	        params = findViewById(com.selnozo.pusoy.R.id.playingbtnplay).getLayoutParams();
	        ((LinearLayout.LayoutParams)params).width = gameConfig.screenHeight * 180 / 1280;
	        ((LinearLayout.LayoutParams)params).height = cardW * 90 / 180;
	        ((LinearLayout.LayoutParams)params).leftMargin = gameConfig.screenHeight * 20 / 1280;
	        params = findViewById(com.selnozo.pusoy.R.id.playingbtntips).getLayoutParams();
	        ((LinearLayout.LayoutParams)params).width = gameConfig.screenHeight * 180 / 1280;
	        ((LinearLayout.LayoutParams)params).height = cardW * 90 / 180;
	        ((LinearLayout.LayoutParams)params).leftMargin = gameConfig.screenHeight * 20 / 1280;
	        params = findViewById(com.selnozo.pusoy.R.id.playingtextnoplayable).getLayoutParams();
	        ((FrameLayout.LayoutParams)params).width = gameConfig.screenHeight * 600 / 1280;
	        ((FrameLayout.LayoutParams)params).height = gameConfig.screenHeight * 70 / 1280;
	        ((FrameLayout.LayoutParams)params).bottomMargin = gameConfig.screenWidth * 20 / 720;
	        params = findViewById(com.selnozo.pusoy.R.id.playinglnrPairbuttons).getLayoutParams();
	        ((FrameLayout.LayoutParams)params).bottomMargin = gameConfig.screenWidth * -12 / 720;
	        ((FrameLayout.LayoutParams)params).leftMargin = gameConfig.screenHeight * 70 / 1280;
	        ((FrameLayout.LayoutParams)params).bottomMargin = gameConfig.screenWidth * 10 / 720;
	        params = findViewById(com.selnozo.pusoy.R.id.playingbtnpair).getLayoutParams();
	        ((LinearLayout.LayoutParams)params).width = gameConfig.screenHeight * 140 / 1280;
	        ((LinearLayout.LayoutParams)params).height = gameConfig.screenHeight * 80 / 1280;
	        params = findViewById(com.selnozo.pusoy.R.id.playingbtnfour).getLayoutParams();
	        ((LinearLayout.LayoutParams)params).width = gameConfig.screenHeight * 140 / 1280;
	        ((LinearLayout.LayoutParams)params).height = gameConfig.screenHeight * 80 / 1280;
	        ((LinearLayout.LayoutParams)params).leftMargin = gameConfig.screenHeight * 10 / 1280;
	        params = findViewById(com.selnozo.pusoy.R.id.playingbtntriple).getLayoutParams();
	        ((LinearLayout.LayoutParams)params).width = gameConfig.screenHeight * 140 / 1280;
	        ((LinearLayout.LayoutParams)params).height = gameConfig.screenHeight * 80 / 1280;
	        ((LinearLayout.LayoutParams)params).leftMargin = gameConfig.screenHeight * 10 / 1280;
	        params = findViewById(com.selnozo.pusoy.R.id.playingbtnstraight).getLayoutParams();
	        ((LinearLayout.LayoutParams)params).width = gameConfig.screenHeight * 140 / 1280;
	        ((LinearLayout.LayoutParams)params).height = gameConfig.screenHeight * 80 / 1280;
	        ((LinearLayout.LayoutParams)params).leftMargin = gameConfig.screenHeight * 10 / 1280;
	        params = findViewById(com.selnozo.pusoy.R.id.playingbtnflush).getLayoutParams();
	        ((LinearLayout.LayoutParams)params).width = gameConfig.screenHeight * 140 / 1280;
	        ((LinearLayout.LayoutParams)params).height = gameConfig.screenHeight * 80 / 1280;
	        ((LinearLayout.LayoutParams)params).leftMargin = gameConfig.screenHeight * 10 / 1280;
	        params = findViewById(com.selnozo.pusoy.R.id.playingbtnstraightflush).getLayoutParams();
	        ((LinearLayout.LayoutParams)params).width = gameConfig.screenHeight * 140 / 1280;
	        ((LinearLayout.LayoutParams)params).height = gameConfig.screenHeight * 80 / 1280;
	        ((LinearLayout.LayoutParams)params).leftMargin = gameConfig.screenHeight * 10 / 1280;
	        params = findViewById(com.selnozo.pusoy.R.id.playingbtnfullhouse).getLayoutParams();
	        ((LinearLayout.LayoutParams)params).width = gameConfig.screenHeight * 140 / 1280;
	        ((LinearLayout.LayoutParams)params).height = gameConfig.screenHeight * 80 / 1280;
	        ((LinearLayout.LayoutParams)params).leftMargin = gameConfig.screenHeight * 10 / 1280;
	        int spareSize = gameConfig.screenHeight * 378 / 1280;
	        ViewGroup.LayoutParams spareParams = new FrameLayout.LayoutParams(spareSize, spareSize * 254 / 378);
	        spareSize = gameConfig.screenHeight * 514 / 1280;
	        spareParams = new FrameLayout.LayoutParams(spareSize, spareSize * 265 / 514);
	        // At the design size the diamond is 90 wide and 90 * 123 / 90 = 123 tall.
	        int diamondWidth = gameConfig.screenHeight * 90 / 1280;
	        int diamondHeight = diamondWidth * 123 / 90;
	        spareParams = new LinearLayout.LayoutParams(diamondWidth, diamondHeight);
	        int diamond;
	        // Indexes backImages and opponentCardViews with the bound of frontImages, so all three
	        // arrays must be at least this long.
	        for(diamond = 0; diamond < this.frontImages.length; ++diamond) {
	            LinearLayout.LayoutParams diamondParams = new LinearLayout.LayoutParams(diamondWidth, diamondHeight);
	            if(diamond != 0) {
	                // A negative margin of half the width makes each diamond overlap the one
	                // before it by 45 pixels at the design size. The first diamond has no margin,
	                // so the row starts flush.
	                diamondParams.leftMargin = -(diamondWidth / 2);
	            }

	            // These views are built on the application context, unlike the ones in the loop
	            // further down, which use the activity.
	            this.frontImages[diamond] = new ImageView(this.getApplicationContext());
	            this.backImages[diamond] = new ImageView(this.getApplicationContext());
	            this.opponentCardViews[diamond] = new ImageView(this.getApplicationContext());
	            this.frontImages[diamond].setLayoutParams(diamondParams);
	            this.backImages[diamond].setLayoutParams(diamondParams);
	            this.opponentCardViews[diamond].setLayoutParams(diamondParams);
	            this.frontImages[diamond].setBackgroundResource(com.selnozo.pusoy.R.drawable.diamond1);
	            this.backImages[diamond].setBackgroundResource(com.selnozo.pusoy.R.drawable.diamond1);
	            this.opponentCardViews[diamond].setBackgroundResource(com.selnozo.pusoy.R.drawable.diamond1);
	            this.topCardsLayout.addView(this.frontImages[diamond]);
	            this.leftCardsLayout.addView(this.backImages[diamond]);
	            this.rightCardsLayout.addView(this.opponentCardViews[diamond]);
	            // 8 is View.GONE, so the hidden diamonds take no space in their rows until they
	            // are shown.
	            this.frontImages[diamond].setVisibility(8);
	            this.backImages[diamond].setVisibility(8);
	            this.opponentCardViews[diamond].setVisibility(8);
	        }

	        // -2 is WRAP_CONTENT and 49 is TOP | CENTER_HORIZONTAL. The next two rows use 51 (TOP
	        // | LEFT) and 53 (TOP | RIGHT).
	        ViewGroup.LayoutParams rowParams = new FrameLayout.LayoutParams(-2, -2, 49);
	        ((FrameLayout.LayoutParams)rowParams).topMargin = gameConfig.screenWidth * 20 / 720;
	        this.topCardsLayout.setLayoutParams(((ViewGroup.LayoutParams)rowParams));
	        rowParams = new FrameLayout.LayoutParams(-2, -2, 51);
	        ((FrameLayout.LayoutParams)rowParams).topMargin = gameConfig.screenWidth * 225 / 720;
	        ((FrameLayout.LayoutParams)rowParams).leftMargin = gameConfig.screenHeight * 20 / 1280;
	        this.leftCardsLayout.setLayoutParams(((ViewGroup.LayoutParams)rowParams));
	        rowParams = new FrameLayout.LayoutParams(-2, -2, 53);
	        ((FrameLayout.LayoutParams)rowParams).topMargin = gameConfig.screenWidth * 225 / 720;
	        ((FrameLayout.LayoutParams)rowParams).rightMargin = gameConfig.screenHeight * 20 / 1280;
	        this.rightCardsLayout.setLayoutParams(((ViewGroup.LayoutParams)rowParams));
	        // 19 is CENTER_VERTICAL | LEFT.
	        rowParams = new FrameLayout.LayoutParams(gameConfig.screenHeight * 87 / 1280
	                , gameConfig.screenHeight * 87 / 1280 * 105 / 87, 19);
	        int iconSize = gameConfig.screenHeight * 39 / 1280;
	        params = this.bottomDealerIcon.getLayoutParams();
	        RelativeLayout.LayoutParams iconParamsM = (RelativeLayout.LayoutParams)this.rightDealerIcon.getLayoutParams();
	        RelativeLayout.LayoutParams iconParamsO = (RelativeLayout.LayoutParams)this.leftDealerIcon.getLayoutParams();
	        RelativeLayout.LayoutParams iconParamsN = (RelativeLayout.LayoutParams)this.topDealerIcon.getLayoutParams();
	        ((RelativeLayout.LayoutParams)params).width = iconSize;
	        ((RelativeLayout.LayoutParams)params).height = iconSize;
	        iconParamsN.width = iconSize;
	        iconParamsN.height = iconSize;
	        iconParamsO.width = iconSize;
	        iconParamsO.height = iconSize;
	        iconParamsM.width = iconSize;
	        iconParamsM.height = iconSize;
	        ((RelativeLayout.LayoutParams)params).topMargin = gameConfig.screenWidth * 70 / 720;
	        iconParamsO.topMargin = gameConfig.screenWidth * 70 / 720;
	        iconParamsN.topMargin = gameConfig.screenWidth * 70 / 720;
	        iconParamsM.topMargin = gameConfig.screenWidth * 70 / 720;
	        ((RelativeLayout.LayoutParams)params).leftMargin = 0 - gameConfig.screenHeight * 15 / 1280;
	        iconParamsO.leftMargin = 0 - gameConfig.screenHeight * 15 / 1280;
	        iconParamsN.leftMargin = 0 - gameConfig.screenHeight * 15 / 1280;
	        iconParamsM.rightMargin = 0 - gameConfig.screenHeight * 15 / 1280;
	        // Invalidating the four rows forces a redraw after their children's params were edited
	        // in place.
	        this.topUserFrame.invalidate();
	        this.bottomUserFrame.invalidate();
	        this.leftUserFrame.invalidate();
	        this.rightUserFrame.invalidate();
	        ((RelativeLayout.LayoutParams)this.leftUserName.getLayoutParams()).topMargin = gameConfig.screenWidth * 5 / 720;
	        ((RelativeLayout.LayoutParams)this.bottomUserName.getLayoutParams()).topMargin = gameConfig.screenWidth * 5 / 720;
	        ((RelativeLayout.LayoutParams)this.topUserName.getLayoutParams()).topMargin = gameConfig.screenWidth * 5 / 720;
	        ((RelativeLayout.LayoutParams)this.rightUserName.getLayoutParams()).topMargin = gameConfig.screenWidth * 5 / 720;
	        // At cardH 154 the height is (int)(154 / 1.7) = 90 and the width is (int)(5 * 90 /
	        // 178) = 2. The height is truncated before it is reused.
	        float darkCardHeight = (float) ((int) ((double) cardH / 1.7D));
	        int darkCardW = (int) (5.0F * darkCardHeight / 178.0F);
	        int darkCardH = (int) darkCardHeight;
	        // At cardH 154: sideOffset is 102.67, shortHeight 128.33, heightGap 25.67,
	        // halfShortHeight 64.17 and sideRaise 67.54.
	        double sideOffset = (double) cardH / 1.5D;
	        double shortHeight = (double) cardH / 1.2D;
	        double heightGap = (double) cardH - shortHeight;
	        float halfDarkCard = darkCardHeight / 2.0F;
	        double halfShortHeight = shortHeight / 2.0D;
	        double sideRaise = shortHeight / 1.9D;
	        ViewGroup.LayoutParams darkCard = new FrameLayout.LayoutParams(darkCardW, darkCardH);
	        ((FrameLayout.LayoutParams)darkCard).leftMargin =
	                (int)((double)(iconSize / 10) + sideOffset);
	        ((FrameLayout.LayoutParams)darkCard).topMargin =
	                (int)((double)gameConfig.screenWidth - heightGap
	                        - (double)halfDarkCard - halfShortHeight);
	        // At the design size this lands at left 3 + 102.67, truncated to 105, and top 720 -
	        // 25.67 - 45 - 64.17, truncated to 585.
	        this.bottomCardHide.setLayoutParams(darkCard);
	        darkCard = new FrameLayout.LayoutParams(darkCardW, darkCardH);
	        ((FrameLayout.LayoutParams)darkCard).leftMargin =
	                (int)((double)(iconSize / 2) + sideOffset);
	        ((FrameLayout.LayoutParams)darkCard).topMargin =
	                (int)((double)((float)(gameConfig.screenWidth / 2) - halfDarkCard)
	                        - sideRaise);
	        // At the design size this lands at left 19 + 102.67, truncated to 121, and top 360 -
	        // 45 - 67.54, truncated to 247.
	        this.cornerIconMidLeft.setLayoutParams(darkCard);
	        darkCard = new FrameLayout.LayoutParams(darkCardW, darkCardH);
	        ((FrameLayout.LayoutParams)darkCard).leftMargin =
	                iconSize / 12 + gameConfig.screenHeight / 2;
	        ((FrameLayout.LayoutParams)darkCard).topMargin =
	                (int)((double)cardH - heightGap
	                        - (double)halfDarkCard - halfShortHeight);
	        // At the design size this lands at left 3 + 640 = 643 and top 154 - 25.67 - 45 -
	        // 64.17, truncated to 19.
	        this.cornerIconLeft.setLayoutParams(darkCard);
	        darkCard = new FrameLayout.LayoutParams(darkCardW, darkCardH);
	        ((FrameLayout.LayoutParams)darkCard).leftMargin =
	                (int)((double)(gameConfig.screenHeight - iconSize)
	                        - (double)iconSize / 3.2D);
	        ((FrameLayout.LayoutParams)darkCard).topMargin =
	                (int)((double)((float)(gameConfig.screenWidth / 2) - halfDarkCard)
	                        - sideRaise);
	        // At the design size this lands at left 1241 - 12.19, truncated to 1228, and top 247,
	        // level with the mid-left icon.
	        this.cornerIconMidRight.setLayoutParams(darkCard);
	        ViewGroup.LayoutParams badgeParams = new FrameLayout.LayoutParams(gameConfig.screenHeight * 84 / 1280
	                , gameConfig.screenHeight * 84 / 1280 * 83 / 84);
	        ((FrameLayout.LayoutParams)badgeParams).leftMargin = gameConfig.screenHeight * 84 / 1280 / 20;
	        params = new FrameLayout.LayoutParams(gameConfig.screenHeight * 30 / 1280
	                , gameConfig.screenHeight * 30 / 1280 * 31 / 30, 53);
	        ((FrameLayout.LayoutParams)params).rightMargin = 0 - gameConfig.screenHeight * 30 / 1280 / 4;
	        ((FrameLayout.LayoutParams)params).topMargin = 0 - gameConfig.screenHeight * 30 / 1280 * 31 / 30 / 4;
	        params = new FrameLayout.LayoutParams(gameConfig.screenHeight * 84 / 1280
	                , gameConfig.screenHeight * 84 / 1280 * 83 / 84);
	        ((FrameLayout.LayoutParams)params).leftMargin = gameConfig.screenHeight * 84 / 1280 / 20;
	        params = new FrameLayout.LayoutParams(gameConfig.screenHeight * 30 / 1280
	                , gameConfig.screenHeight * 30 / 1280 * 31 / 30, 53);
	        ((FrameLayout.LayoutParams)params).rightMargin = 0 - gameConfig.screenHeight * 30 / 1280 / 4;
	        ((FrameLayout.LayoutParams)params).topMargin = 0 - gameConfig.screenHeight * 30 / 1280 * 31 / 30 / 4;
	        int bannerHeight = gameConfig.screenHeight * 270 / 1280 * 83 / 270;
	        rowParams = new FrameLayout.LayoutParams(-2, -2, 81);
	        ((FrameLayout.LayoutParams)rowParams).bottomMargin = gameConfig.screenWidth * 155 / 720;
	        int messageHeight = gameConfig.screenWidth * 75 / 720;
	        new FrameLayout.LayoutParams(gameConfig.screenHeight / 2, messageHeight, 17).topMargin = gameConfig.screenWidth * 100 / 720;
	        new FrameLayout.LayoutParams(gameConfig.screenHeight / 2, messageHeight, 17).topMargin = gameConfig.screenWidth * 250 / 720;
	        params = new FrameLayout.LayoutParams(gameConfig.screenHeight * 220 / 1280
	                , gameConfig.screenHeight * 220 / 1280 * 70 / 200, 51);
	        ((FrameLayout.LayoutParams) params).leftMargin = gameConfig.screenHeight * 804 / 1280;
	        ((FrameLayout.LayoutParams) params).topMargin = gameConfig.screenWidth * 195 / 720;
	        rowParams = new LinearLayout.LayoutParams(gameConfig.screenHeight * 84 / 1280
	                , gameConfig.screenHeight * 84 / 1280 * 83 / 84);
	        ((LinearLayout.LayoutParams)rowParams).leftMargin = gameConfig.screenHeight * 84 / 1280 / 7;
	        ((LinearLayout.LayoutParams)rowParams).topMargin = gameConfig.screenHeight * 84 / 1280 * 83 / 84 / 7;
	        ((LinearLayout.LayoutParams)rowParams).bottomMargin = gameConfig.screenHeight * 84 / 1280 * 83 / 84 / 6;
	        rowParams = new LinearLayout.LayoutParams(gameConfig.screenHeight * 50 / 1280
	                , gameConfig.screenHeight * 50 / 1280);
	        ((LinearLayout.LayoutParams)rowParams).leftMargin = gameConfig.screenHeight * 10 / 1280;
	        ((LinearLayout.LayoutParams)rowParams).rightMargin = gameConfig.screenHeight * 10 / 1280;
	        rowParams = new LinearLayout.LayoutParams(gameConfig.screenHeight * 365 / 1280, -2);
	        params = this.leftUserCardsLayout.getLayoutParams();
	        ((FrameLayout.LayoutParams)params).bottomMargin = gameConfig.screenWidth * 150 / 720;
	        params = this.rightUserCardsLayout.getLayoutParams();
	        ((FrameLayout.LayoutParams)params).bottomMargin = gameConfig.screenWidth * 150 / 720;
	        params = this.topUserCardsLayout.getLayoutParams();
	        ((FrameLayout.LayoutParams)params).leftMargin = gameConfig.screenWidth * 20 / 720;
	        diamond = 0;
	        // This loop replaces every entry of the three arrays with new views, so afterwards the
	        // arrays point at the cards in the left, right and top user card rows. The diamond
	        // views added to the three rows above stay in those rows but can no longer be reached
	        // through the arrays.
	        while(diamond < this.backImages.length) {
	            this.backImages[diamond] = new ImageView(this);
	            this.opponentCardViews[diamond] = new ImageView(this);
	            this.frontImages[diamond] = new ImageView(this);
	            this.leftUserCardsLayout.addView(this.backImages[diamond]);
	            this.rightUserCardsLayout.addView(this.opponentCardViews[diamond]);
	            this.topUserCardsLayout.addView(this.frontImages[diamond]);
	            // At the design size each card is 80 by 90. From the second card onward, the -40
	            // margin overlaps each card by half its width on the previous one.
	            LinearLayout.LayoutParams cardParams = new LinearLayout.LayoutParams(gameConfig.screenHeight * 80 / 1280
	                    , gameConfig.screenWidth * 90 / 720);
	            if(diamond != 0) {
	                ((LinearLayout.LayoutParams)cardParams).leftMargin = -(gameConfig.screenHeight * 40 / 1280);
	            }

	            // One params object per index is shared by the three views at that index, so
	            // editing one card's margins also moves the matching cards in the other two rows.
	            this.backImages[diamond].setLayoutParams(((ViewGroup.LayoutParams)cardParams));
	            this.opponentCardViews[diamond].setLayoutParams(((ViewGroup.LayoutParams)cardParams));
	            this.frontImages[diamond].setLayoutParams(((ViewGroup.LayoutParams)cardParams));
	            ++diamond;
	        }
	    }


    public final void showExitDialog() {
        Handler profileHandler = Profile.uiHandler;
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
            // hasTwoKing is set when selectedCards3 holds exactly one card with key "K-2"; resetGame
            // clears it for the next deal.
            if (selectedCards3.size() == 1) {
                for (int i = 0; i < selectedCards3.size(); i++) {
                    if (((Card) selectedCards3.get(i)).getKey().equals("K-2")) {
                        hasTwoKing = true;
                    }
                }
            }
            if (handCards.size() > 0) {
                // Starting stake is bottomHandSize * 10, so the 13 set by resetGame gives 130. Holding
                // 7 or more cards doubles it to 260. Each rank-2 card in the hand doubles it
                // again, each "F-3" card triples it, and hasTwoKing doubles it once more.
                long available = bottomHandSize * 10;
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
        noButton.setOnClickListener(new CardClickListener(this, 0));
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
        isStraightFlush = false;
        isFourOfAKind = false;
        isFullHouse = false;
        isFlush = false;
        isStraight = false;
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

    /**
     * Clears what the last round left on the table: the last play, the seats' own last plays, the
     * piles and the pass labels.
     */
    public final void prepareNewRound() {
        selectedCards3.clear();
        seat2Cards.clear();
        seat3Cards.clear();
        seat4Cards.clear();
        lastPlayedCards.clear();
        discardPile.clear();
        rightThrownCards.clear();
        seat3ThrownCards.clear();
        leftThrownCards.clear();
        bottomThrownCards.clear();
        leftPassText.setVisibility(View.GONE);
        rightPassText.setVisibility(View.GONE);
        topPassText.setVisibility(View.GONE);
        bottomPassText.setVisibility(View.GONE);
    }

    public final void resetGame() {
        prepareNewRound();
        // All four hand sizes restart at 13 for each round, and a K-2 of the last
        // round doubles no more.
        hasTwoKing = false;
        bottomHandSize = 13;
        leftHandSize = 13;
        rightHandSize = 13;
        topHandSize = 13;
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
        if (seat4Hand != null) {
            seat4Hand.clear();
        }
        if (seat3Hand != null) {
            seat3Hand.clear();
        }
        if (seat2Hand != null) {
            seat2Hand.clear();
        }
        leftDealerIcon.setVisibility(View.INVISIBLE);
        topDealerIcon.setVisibility(View.INVISIBLE);
        rightDealerIcon.setVisibility(View.INVISIBLE);
        bottomDealerIcon.setVisibility(View.INVISIBLE);
        if (hintTimer != null) {
            hintTimer.cancel();
            hintTimer = null;
        }
        if (rightUserTurnBg.getAnimation() != null) {
            rightUserTurnBg.clearAnimation();
        }
        if (leftUserTurnBg.getAnimation() != null) {
            leftUserTurnBg.clearAnimation();
        }
        if (topUserTurnBg.getAnimation() != null) {
            topUserTurnBg.clearAnimation();
        }
        if (bottomUserTurnBg.getAnimation() != null) {
            bottomUserTurnBg.clearAnimation();
        }
        leftUserTurnBg.setVisibility(View.INVISIBLE);
        rightUserTurnBg.setVisibility(View.INVISIBLE);
        topUserTurnBg.setVisibility(View.INVISIBLE);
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
     * Each call highlights the next suggestion in suggestedMoves, matching cards to the hand by key.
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
        if (comboCounter < suggestedMoves.size()) {
            j = 0;
            while (j < ((ArrayList) suggestedMoves.get(comboCounter)).size()) {
                k = 0;
                while (k < handCards.size()) {
                    if (((Card) ((ArrayList) suggestedMoves.get(comboCounter)).get(j)).getKey().equals(handCards.get(k).getKey())) {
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
            if (comboCounter == suggestedMoves.size() - 1) {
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
        bottomUserImage.setVisibility(View.VISIBLE);
        topUserImage.setVisibility(View.VISIBLE);
        leftUserImage.setVisibility(View.VISIBLE);
        rightUserImage.setVisibility(View.VISIBLE);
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
            DealCountdownTask task = new DealCountdownTask(this);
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

                        playedCards.add((Card) combo.get(k));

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
            playingFrame.setVisibility(View.VISIBLE);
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
            playingFrame.invalidate();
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
            sortHand(handCards);

            playingFrame.invalidate();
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
            passButton.setBackgroundResource(0);
            playButton.setBackgroundResource(0);
            resetButton.setBackgroundResource(0);
            tipsButton.setBackgroundResource(0);
            topCardTop.setBackgroundResource(0);
            leftCardLeft.setBackgroundResource(0);
            rightCardRight.setBackgroundResource(0);
            bottomCardImage.setBackgroundResource(0);
            topUserTurnBg.setBackgroundResource(0);
            leftUserTurnBg.setBackgroundResource(0);
            rightUserTurnBg.setBackgroundResource(0);
            bottomUserTurnBg.setBackgroundResource(0);
            leftUserFrame.setBackgroundResource(0);
            topUserFrame.setBackgroundResource(0);
            rightUserFrame.setBackgroundResource(0);
            bottomUserFrame.setBackgroundResource(0);


            topDealerIcon.setImageResource(0);
            leftDealerIcon.setImageResource(0);
            bottomDealerIcon.setImageResource(0);
            rightDealerIcon.setImageResource(0);
            actionButtonC.setBackgroundResource(0);
            fullHouseButton.setBackgroundResource(0);
            straightFlushButton.setBackgroundResource(0);
            straightButton.setBackgroundResource(0);
            flushButton.setBackgroundResource(0);
            pairButton.setBackgroundResource(0);
            tripleButton.setBackgroundResource(0);
            bottomPointText.setBackgroundResource(0);
            bottomPassText.setBackgroundResource(0);
            leftPassText.setBackgroundResource(0);
            rightPassText.setBackgroundResource(0);
            topCardImage.setBackgroundResource(0);
            rightCardImage.setBackgroundResource(0);
            leftCardImage.setBackgroundResource(0);
            bottomCardImage.setBackgroundResource(0);
            middleCardImage.setBackgroundResource(0);
            middleCardImage2.setBackgroundResource(0);
            leftAnimCard.setImageResource(0);
            topAnimCard.setImageResource(0);
            rightAnimCard.setImageResource(0);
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
            cardTouchListener = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

	/**
	 * Clears the selection flags and playedCards, then redraws every hand card at normal size at
	 * its offset. selectedCards is not cleared here. cardViews2 and cardOffsets must be at least
	 * as long as handCards, and views past the hand size are left untouched.
	 */
	public final void refreshHand() {
		this.playedCards.clear();
		int selIdx = 0;
		while ( selIdx < this.cardSelected.length ) {
			this.cardSelected[selIdx] = false;
			selIdx = selIdx + 1;
		}
		int handIdx = 0;
		while ( handIdx < this.handCards.size() ) {
			FrameLayout.LayoutParams cardParams = new FrameLayout.LayoutParams( (int) this.cardWidth2, (int) this.cardHeight );
			cardParams.leftMargin = this.cardOffsets[handIdx];
			cardParams.gravity = Gravity.BOTTOM;
			this.cardViews2[handIdx].setLayoutParams( cardParams );
			this.cardViews2[handIdx].setVisibility( View.VISIBLE );
			int keyIdx = 0;
			while ( keyIdx < this.cardKeys.length ) {
				if ( ( (Card) this.handCards.get( handIdx ) ).getKey().equals( this.cardKeys[keyIdx] ) ) {
					this.cardViews2[handIdx].setImageResource( this.cardDrawables[keyIdx] );
				}
				keyIdx = keyIdx + 1;
			}
			handIdx = handIdx + 1;
		}
	}

	@SuppressLint("SetTextI18n")
	@Override
	public void onClick( final View clickedView ) {

		// Debounce: any tap within 1000 ms of the last accepted tap is dropped, whichever view it
		// hit. The timestamp is updated before any view check, so even ignored card-frame taps
		// restart the one-second window.
		if ( SystemClock.elapsedRealtime() - this.startTime < 1000L ) {
			return;
		}
		this.startTime = SystemClock.elapsedRealtime();

		// -----------------------------------------------------------
		// Taps on the card frame itself are ignored
		// -----------------------------------------------------------
		if ( clickedView == this.cardFrame ) {
			return;
		}

		// -----------------------------------------------------------
		// Back button
		// -----------------------------------------------------------
		if ( clickedView == this.backButton ) {
			this.soundManager.playButtonPress();
			this.showExitDialog();
			// After the exit dialog is shown, the back button stays visible and the buttons are
			// re-enabled.
			this.backButton.setVisibility( View.VISIBLE );
			this.enableButtons();
		}

		// -----------------------------------------------------------
		// Bottom avatar — open profile
		// -----------------------------------------------------------
		else if ( clickedView == this.bottomUserImage ) {
			GameHelper.prepareBundle();
			this.soundManager.playButtonPress();
			Intent profileIntent = new Intent( this.getApplicationContext(), Profile.class );
			profileIntent.putExtra( "MyProfile", true );
			profileIntent.putExtra( "FromWhere", true );
			profileIntent.putExtra( "user", 0 );
			this.startActivity( profileIntent );
			this.overridePendingTransition( R.anim.righttoleft, R.anim.none );
		}

		// -----------------------------------------------------------
		// Pass turn
		// -----------------------------------------------------------
		else if ( clickedView == this.passButton ) {
			// The selection is cleared before passing, so no raised card remains on screen.
			this.refreshHand();
			this.canHint = false;
			passClicked = true;
			int cardIndex = 0;
			while ( cardIndex < this.handCards.size() ) {
				this.dimCard( cardIndex );
				cardIndex = cardIndex + 1;
			}
			this.bottomPassText.setVisibility( View.VISIBLE );
			// The table reset for a pass (code 6) runs one second later, after the pass text has
			// been shown.
			new Handler().postDelayed( new TableResetTask( this, 6 ), 1000L );
			this.buttonRow.setVisibility( View.GONE );
			this.actionLayout2.setVisibility( View.GONE );
			this.messageView.setVisibility( View.GONE );
		}

		// -----------------------------------------------------------
		// Play selected cards
		// -----------------------------------------------------------
		else if ( clickedView == this.playButton ) {
			this.refreshHand();
			// The discard pile is rebuilt on each play from the cards matched below and added back
			// after the table is redrawn.
			this.discardPile.clear();

			// Handle A-2-3-4-5 (Ace low straight) sorting
			if ( this.selectedCards.size() == 5 ) {
				int card1 = ( (Card) this.selectedCards.get( 0 ) ).rank;
				int card2 = ( (Card) this.selectedCards.get( 1 ) ).rank;
				int card3 = ( (Card) this.selectedCards.get( 2 ) ).rank;
				int card4 = ( (Card) this.selectedCards.get( 3 ) ).rank;
				int card5 = ( (Card) this.selectedCards.get( 4 ) ).rank;

				// Only this exact order (Ace, 5, 4, 3, 2 by rank, with Ace as 14) is re-sorted
				// with comparator mode 1. The same five ranks in any other order are left as
				// selected.
				if ( card1 == 14 && card2 == 5 && card3 == 4 && card4 == 3 && card5 == 2 ) {
					Collections.sort( this.selectedCards, new CardComparator( 1 ) );
				}
			}

			this.soundManager.playCardThrow();
			this.hasPlayed = true;
			// selectedCards3 is refilled with this play's cards, and its size later drives the
			// hint mode.
			this.selectedCards3.clear();
			this.leftUserCardsLayout.setVisibility( View.GONE );

			// Find positions of selected cards in hand
			ArrayList cardPositions = new ArrayList();
			int selIdx = 0;
			while ( selIdx < this.selectedCards.size() ) {
				int handIdx = 0;
				while ( handIdx < this.handCards.size() ) {
					// Cards are matched by reference (==), not by key. This only works while
					// selectedCards holds the very objects from handCards, which the hint and
					// combination branches ensure by adding handCards elements.
					if ( this.selectedCards.get( selIdx ) == this.handCards.get( handIdx ) ) {
						cardPositions.add( handIdx );
						this.selectedCards3.add( this.handCards.get( handIdx ) );
						// allPlayedCards only accumulates here and is never cleared in this
						// method.
						this.allPlayedCards.add( this.handCards.get( handIdx ) );
					}
					handIdx++;
				}
				selIdx++;
			}

			// Remove played cards from hand
			selIdx = 0;
			while ( selIdx < this.selectedCards.size() ) {
				int idx = 0;
				while ( idx < this.handCards.size() ) {
					// Removal also matches by reference, as above.
					if ( this.handCards.get( idx ) == this.selectedCards.get( selIdx ) ) {
						this.handCards.remove( idx );
					}
					idx = idx + 1;
				}
				selIdx = selIdx + 1;
			}

			// Show combination label on table
			if ( this.selectedCards.size() == 1 && ( (Card) this.selectedCards.get( 0 ) ).getKey().equals( "K-2" ) ) {
				this.bottomBackImage2.setBackgroundResource( R.drawable.big2txt );
				this.bottomBackImage2.setVisibility( View.VISIBLE );
				this.bottomBackImage2.bringToFront();
				this.bottomThrowsNewLayout.bringToFront();
				this.bottomBackImage.setVisibility( View.GONE );
			}
			else if ( this.selectedCards.size() == 3 ) {
				this.bottomBackImage.setBackgroundResource( R.drawable.threeofakkindtxt );
				this.bottomBackImage.setVisibility( View.VISIBLE );
				this.bottomThrowsNewLayout.bringToFront();
				this.bottomBackImage.bringToFront();
				this.bottomBackImage2.setVisibility( View.GONE );
			}
			else if ( this.selectedCards.size() == 5 ) {
				// Stays 0 when no label is shown on the bottom back image
				int labelResource = 0;
				// The first true flag in this chain decides the label. Four-of-a-kind uses
				// bottomBackImage2 and leaves labelResource at 0, so the shared block below is
				// skipped for it.
				if ( this.isStraight ) {
					labelResource = R.drawable.straighttxt;
				}
				else if ( this.isFourOfAKind ) {
					this.bottomBackImage2.setBackgroundResource( R.drawable.fourofakkindtxt );
					this.bottomBackImage2.setVisibility( View.VISIBLE );
					this.bottomBackImage.setVisibility( View.GONE );
					this.bottomBackImage2.bringToFront();
					this.bottomThrowsNewLayout.bringToFront();
				}
				else if ( this.isFlush ) {
					labelResource = R.drawable.flushtxt;
				}
				else if ( this.isStraightFlush ) {
					labelResource = R.drawable.straightflushtxt;
				}
				else if ( this.isFullHouse ) {
					labelResource = R.drawable.fullhousetxt;
				}
				if ( labelResource != 0 ) {
					this.bottomBackImage.setBackgroundResource( labelResource );
					this.bottomBackImage.setVisibility( View.VISIBLE );
					this.bottomBackImage2.setVisibility( View.GONE );
					this.bottomThrowsNewLayout.bringToFront();
					this.bottomBackImage.bringToFront();
				}
			}
			this.bottomThrowsNewLayout.removeAllViews();
			// bottomThrownCards is not cleared here. The row rebuilt below therefore holds
			// every card added since it was last cleared, not only this play.
			this.bottomThrownCards.addAll( this.selectedCards );

			// Display played cards on the table
			this.cardViews = new ImageView[this.bottomThrownCards.size()];
			int resIdx = 0;
			while ( resIdx < this.bottomThrownCards.size() ) {
				this.cardViews[resIdx] = new ImageView( this );
				// Sizes scale from a 1280 px reference height using integer division. For example,
				// a screenHeight of 720 gives a width of 80*720/1280 = 45 and a height of
				// 45*100/80 = 56. A screenHeight of 1920 gives 120 x 150.
				int cardWidthPx = 80 * gameHelper.screenHeight / 1280;
				LinearLayout.LayoutParams cardLayoutParams = new LinearLayout.LayoutParams( cardWidthPx, cardWidthPx * 100 / 80 );
				if ( resIdx == 0 ) {
					this.cardViews[resIdx].setLayoutParams( cardLayoutParams );
				}
				else {
					// The negative margin is half the reference card width (40 of 80), so each
					// card after the first overlaps the previous one by half.
					cardLayoutParams.leftMargin = -( gameHelper.screenHeight * 40 / 1280 );
					this.cardViews[resIdx].setLayoutParams( cardLayoutParams );
				}
				int keyIdx = 0;
				while ( keyIdx < this.cardKeys.length ) {
					String handKey = ( (Card) this.bottomThrownCards.get( resIdx ) ).getKey();
					if ( handKey.equals( this.cardKeys[keyIdx] ) ) {
						this.cardViews[resIdx].setBackgroundResource( this.cardDrawables[keyIdx] );
						// A view is added only when the card's key is found in cardKeys. A card
						// with an unknown key gets no view in the row.
						this.bottomThrowsNewLayout.addView( this.cardViews[resIdx] );
					}
					keyIdx = keyIdx + 1;
				}
				resIdx = resIdx + 1;
			}

			this.layoutCards();
			// Even with a zero delay, the reset task runs after this click handler returns. The
			// discard pile and visibility changes below are therefore already applied when it
			// runs.
			new Handler().postDelayed( new TableResetTask( this, 4 ), 0L );
			this.discardPile.addAll( this.selectedCards3 );
			this.buttonRow.setVisibility( View.GONE );
			this.actionLayout2.setVisibility( View.GONE );
			this.messageView.setVisibility( View.GONE );
		}

		// -----------------------------------------------------------
		// Reset button — clear combination flags
		// -----------------------------------------------------------
		else if ( clickedView == this.resetButton ) {
			this.isStraight = false;
			this.isStraightFlush = false;
			this.isFlush = false;
			this.isFullHouse = false;
			this.isFourOfAKind = false;
			this.refreshHand();
			this.disableSkip();
		}

		// -----------------------------------------------------------
		// Hint button — cycle through hints
		// -----------------------------------------------------------
		else if ( clickedView == this.tipsButton ) {

			// canHint is cleared on pass, so hint taps do nothing until it is set true again.
			if ( !this.canHint ) {
				return;
			}

			// Single card hint
			if ( this.selectedCards3.size() == 1 ) {
				this.resetSelection();
				ArrayList hintList = this.playableSingles;
				this.refreshHand();
				int hintIdx = this.hintIndex;

				if ( hintIdx < hintList.size() ) {
					int i = 0;
					while ( i < this.handCards.size() ) {
						// Hint cards are matched by key, but the Card added is the hand's own
						// object, so the reference checks in the play branch still find it.
						if ( ( (Card) hintList.get( hintIdx ) ).getKey().equals( ( (Card) this.handCards.get( i ) ).getKey() ) ) {
							this.selectedCards.add( (Card) this.handCards.get( i ) );
							this.playedCards.add( (Card) this.handCards.get( i ) );
							this.cardSelected[i] = true;
							this.countSelected();
							// A selected card is drawn 20 px wider and taller than in refreshHand.
							// That size difference is the only visual mark of selection, and
							// refreshHand removes it.
							FrameLayout.LayoutParams cardParams = new FrameLayout.LayoutParams( (int) this.cardWidth2 + 20, (int) this.cardHeight + 20 );
							cardParams.leftMargin = this.cardOffsets[i];
							cardParams.gravity = Gravity.BOTTOM;
							this.cardViews2[i].setLayoutParams( cardParams );
							this.cardViews2[i].setVisibility( View.VISIBLE );
							int keyIdx = 0;
							while ( keyIdx < this.cardKeys.length ) {
								if ( ( (Card) this.handCards.get( i ) ).getKey().equals( this.cardKeys[keyIdx] ) ) {
									this.cardViews2[i].setImageResource( this.cardDrawables[keyIdx] );
								}
								keyIdx = keyIdx + 1;
							}
						}
						i = i + 1;
					}
					// The index cycles through the hint list: with 3 hints it goes 0, 1, 2, 0. If
					// the stored index is already past the end, nothing is selected and the index
					// is not changed.
					this.hintIndex = ( this.hintIndex == hintList.size() - 1 ) ? 0 : this.hintIndex + 1;
				}
				this.enableSubmitButton();
			}

			// Pair hint
			else if ( this.selectedCards3.size() == 2 ) {
				this.resetSelection();
				this.showCombination( this.handCards );
				this.enableSubmitButton();
			}

			// Triple hint
			else if ( this.selectedCards3.size() == 3 ) {
				this.resetSelection();
				this.showPlayedCards( this.handCards );
				this.enableSubmitButton();
			}

			// 5-card hands hint
			else if ( this.selectedCards3.size() == 5 ) {
				this.resetSelection();
				this.showNextSuggestion();

				// Check for straight match
				int straightIdx = 0;
				// A group matches once the number of key hits in bestCards equals its size, and
				// the first matching group ends that search. The searches below still run; the
				// flags are cleared first, and a straight flush, which a straight or flush group
				// may hold too, clears those two, so one flag is left set.
				straightSearch:
				while ( straightIdx < this.straightGroups.size() ) {
					int matchCount = 0;
					int groupIdx = 0;
					while ( groupIdx < ( (ArrayList) this.straightGroups.get( straightIdx ) ).size() ) {
						int groupSize = ( (ArrayList) this.straightGroups.get( straightIdx ) ).size();
						int bestIdx = 0;
						while ( bestIdx < this.bestCards.size() ) {
							String bestKey = ( (Card) this.bestCards.get( bestIdx ) ).getKey();
							String groupKey = ( (Card) ( (ArrayList) this.straightGroups.get( straightIdx ) ).get( groupIdx ) ).getKey();
							if ( bestKey.equals( groupKey ) ) {
								matchCount = matchCount + 1;
								if ( matchCount == groupSize ) {
									Collections.sort( this.selectedCards, new CardComparator( 2 ) );
									this.isStraight = true;
									break straightSearch;
								}
							}
							bestIdx = bestIdx + 1;
						}
						groupIdx = groupIdx + 1;
					}
					straightIdx = straightIdx + 1;
				}

				// Check for flush match
				int flushIdx = 0;
				flushSearch:
				while ( flushIdx < this.flushGroups.size() ) {
					int matchCount = 0;
					int groupIdx = 0;
					while ( groupIdx < ( (ArrayList) this.flushGroups.get( flushIdx ) ).size() ) {
						int groupSize = ( (ArrayList) this.flushGroups.get( flushIdx ) ).size();
						int bestIdx = 0;
						while ( bestIdx < this.bestCards.size() ) {
							String bestKey = ( (Card) this.bestCards.get( bestIdx ) ).getKey();
							String groupKey = ( (Card) ( (ArrayList) this.flushGroups.get( flushIdx ) ).get( groupIdx ) ).getKey();
							if ( bestKey.equals( groupKey ) ) {
								matchCount = matchCount + 1;
								if ( matchCount == groupSize ) {
									Collections.sort( this.selectedCards, new CardComparator( 0 ) );
									this.isFlush = true;
									break flushSearch;
								}
							}
							bestIdx = bestIdx + 1;
						}
						groupIdx = groupIdx + 1;
					}
					flushIdx = flushIdx + 1;
				}

				// Check for four-of-a-kind match
				int bombIdx = 0;
				bombSearch:
				while ( bombIdx < this.bombGroups.size() ) {
					int matchCount = 0;
					int groupIdx = 0;
					while ( groupIdx < ( (ArrayList) this.bombGroups.get( bombIdx ) ).size() ) {
						int groupSize = ( (ArrayList) this.bombGroups.get( bombIdx ) ).size();
						int bestIdx = 0;
						while ( bestIdx < this.bestCards.size() ) {
							String bestKey = ( (Card) this.bestCards.get( bestIdx ) ).getKey();
							String groupKey = ( (Card) ( (ArrayList) this.bombGroups.get( bombIdx ) ).get( groupIdx ) ).getKey();
							if ( bestKey.equals( groupKey ) ) {
								matchCount = matchCount + 1;
								if ( matchCount == groupSize ) {
									// This is a system property, so it applies to the whole
									// process, not just this sort, and stays set afterwards.
									System.setProperty( "java.util.Arrays.useLegacyMergeSort", "true" );
									Collections.sort( this.selectedCards, new CardComparator( 2 ) );
									this.isFourOfAKind = true;
									break bombSearch;
								}
							}
							bestIdx = bestIdx + 1;
						}
						groupIdx = groupIdx + 1;
					}
					bombIdx = bombIdx + 1;
				}

				// Check for full house match
				int fhIdx = 0;
				fullHouseSearch:
				while ( fhIdx < this.fullHouseGroups.size() ) {
					int matchCount = 0;
					int groupIdx = 0;
					while ( groupIdx < ( (ArrayList) this.fullHouseGroups.get( fhIdx ) ).size() ) {
						int groupSize = ( (ArrayList) this.fullHouseGroups.get( fhIdx ) ).size();
						int bestIdx = 0;
						while ( bestIdx < this.bestCards.size() ) {
							String bestKey = ( (Card) this.bestCards.get( bestIdx ) ).getKey();
							String groupKey = ( (Card) ( (ArrayList) this.fullHouseGroups.get( fhIdx ) ).get( groupIdx ) ).getKey();
							if ( bestKey.equals( groupKey ) ) {
								matchCount = matchCount + 1;
								if ( matchCount == groupSize ) {
									this.isFullHouse = true;
									break fullHouseSearch;
								}
							}
							bestIdx = bestIdx + 1;
						}
						groupIdx = groupIdx + 1;
					}
					fhIdx = fhIdx + 1;
				}

				// Check for straight flush match
				int sfIdx = 0;
				while ( sfIdx < this.straightFlushGroups.size() ) {
					int matchCount = 0;
					int groupIdx = 0;
					while ( groupIdx < ( (ArrayList) this.straightFlushGroups.get( sfIdx ) ).size() ) {
						int groupSize = ( (ArrayList) this.straightFlushGroups.get( sfIdx ) ).size();
						int bestIdx = 0;
						while ( bestIdx < this.bestCards.size() ) {
							String bestKey = ( (Card) this.bestCards.get( bestIdx ) ).getKey();
							String groupKey = ( (Card) ( (ArrayList) this.straightFlushGroups.get( sfIdx ) ).get( groupIdx ) ).getKey();
							if ( bestKey.equals( groupKey ) ) {
								matchCount = matchCount + 1;
								if ( matchCount == groupSize ) {
									System.setProperty( "java.util.Arrays.useLegacyMergeSort", "true" );
									Collections.sort( this.selectedCards, new CardComparator( 2 ) );
									this.isStraight = false;
									this.isFlush = false;
									this.isStraightFlush = true;
									this.enableSubmitButton();
									// Returning here skips the enableSubmitButton call after the
									// loop, so it is called before leaving.
									return;
								}
							}
							bestIdx = bestIdx + 1;
						}
						groupIdx = groupIdx + 1;
					}
					sfIdx = sfIdx + 1;
				}
				this.enableSubmitButton();
			}

			// No cards in the last play
			else if ( this.selectedCards3.size() == 0 ) {
				// With no recorded last play, evaluateHands chooses the hint instead.
				this.evaluateHands();
			}
		}

		// -----------------------------------------------------------
		// Pair button
		// -----------------------------------------------------------
		else if ( clickedView == this.pairButton ) {
			this.resetSelection();
			this.showCombination( this.handCards );
			this.enableSubmitButton();
		}

		// -----------------------------------------------------------
		// Triple button
		// -----------------------------------------------------------
		else if ( clickedView == this.tripleButton ) {
			this.resetSelection();
			this.showPlayedCards( this.handCards );
			this.enableSubmitButton();
		}

		// -----------------------------------------------------------
		// Four-of-a-kind button
		// -----------------------------------------------------------
		else if ( clickedView == this.fourOfAKindButton ) {
			this.isStraight = false;
			this.isStraightFlush = false;
			this.isFlush = false;
			this.isFullHouse = false;
			// The combination flag is set before selecting, so the label shown on play matches
			// this button even if no group exists.
			this.isFourOfAKind = true;
			this.refreshHand();
			this.selectedCards.clear();
			int bombIdx = this.fourOfAKindIndex;

			// When there are no groups, or the cursor is past the end, nothing is selected, but
			// the submit button state is still refreshed.
			if ( bombIdx < this.bombGroups.size() ) {
				int i = 0;
				while ( i < ( (ArrayList) this.bombGroups.get( bombIdx ) ).size() ) {
					int j = 0;
					while ( j < this.handCards.size() ) {
						if ( ( (Card) ( (ArrayList) this.bombGroups.get( bombIdx ) ).get( i ) ).getKey().equals( ( (Card) this.handCards.get( j ) ).getKey() ) ) {
							this.selectedCards.add( (Card) this.handCards.get( j ) );
							this.playedCards.add( (Card) this.handCards.get( j ) );
							this.cardSelected[j] = true;
							this.countSelected();
							FrameLayout.LayoutParams cardParams = new FrameLayout.LayoutParams( (int) this.cardWidth2 + 20, (int) this.cardHeight + 20 );
							cardParams.leftMargin = this.cardOffsets[j];
							cardParams.gravity = Gravity.BOTTOM;
							this.cardViews2[j].setLayoutParams( cardParams );
							this.cardViews2[j].setVisibility( View.VISIBLE );
							int keyIdx = 0;
							while ( keyIdx < this.cardKeys.length ) {
								if ( ( (Card) this.handCards.get( j ) ).getKey().equals( this.cardKeys[keyIdx] ) ) {
									this.cardViews2[j].setImageResource( this.cardDrawables[keyIdx] );
								}
								keyIdx = keyIdx + 1;
							}
						}
						j = j + 1;
					}
					i = i + 1;
				}
				this.fourOfAKindIndex = ( this.fourOfAKindIndex == this.bombGroups.size() - 1 ) ? 0 : this.fourOfAKindIndex + 1;
			}
			this.enableSubmitButton();
		}

		// -----------------------------------------------------------
		// Flush button
		// -----------------------------------------------------------
		else if ( clickedView == this.flushButton ) {
			this.isStraight = false;
			this.isStraightFlush = false;
			this.isFlush = true;
			this.isFullHouse = false;
			this.isFourOfAKind = false;
			this.refreshHand();
			this.selectedCards.clear();
			int flushIdx = this.flushIndex;

			if ( flushIdx < this.flushGroups.size() ) {
				int i = 0;
				while ( i < ( (ArrayList) this.flushGroups.get( flushIdx ) ).size() ) {
					int j = 0;
					while ( j < this.handCards.size() ) {
						if ( ( (Card) ( (ArrayList) this.flushGroups.get( flushIdx ) ).get( i ) ).getKey().equals( ( (Card) this.handCards.get( j ) ).getKey() ) ) {
							this.selectedCards.add( (Card) this.handCards.get( j ) );
							this.playedCards.add( (Card) this.handCards.get( j ) );
							this.cardSelected[j] = true;
							this.countSelected();
							FrameLayout.LayoutParams cardParams = new FrameLayout.LayoutParams( (int) this.cardWidth2 + 20, (int) this.cardHeight + 20 );
							cardParams.leftMargin = this.cardOffsets[j];
							cardParams.gravity = Gravity.BOTTOM;
							this.cardViews2[j].setLayoutParams( cardParams );
							this.cardViews2[j].setVisibility( View.VISIBLE );
							int keyIdx = 0;
							while ( keyIdx < this.cardKeys.length ) {
								if ( ( (Card) this.handCards.get( j ) ).getKey().equals( this.cardKeys[keyIdx] ) ) {
									this.cardViews2[j].setImageResource( this.cardDrawables[keyIdx] );
								}
								keyIdx = keyIdx + 1;
							}
						}
						j = j + 1;
					}
					i = i + 1;
				}
				this.flushIndex = ( this.flushIndex == this.flushGroups.size() - 1 ) ? 0 : this.flushIndex + 1;
			}
			// Flush selections are sorted with mode 0. Straight, straight flush and four-of-a-kind
			// use mode 2, and full house is not sorted at all.
			Collections.sort( this.selectedCards, new CardComparator( 0 ) );
			// A flush in a run is played as the straight flush it is.
			if ( this.isStraightFlush( this.selectedCards ) ) {
				this.isFlush = false;
				this.isStraightFlush = true;
			}
			this.enableSubmitButton();
		}

		// -----------------------------------------------------------
		// Full house button
		// -----------------------------------------------------------
		else if ( clickedView == this.fullHouseButton ) {
			this.isStraight = false;
			this.isStraightFlush = false;
			this.isFlush = false;
			this.isFullHouse = true;
			this.isFourOfAKind = false;
			this.selectedCards.clear();
			this.refreshHand();
			int fhIdx = this.fullHouseIndex;

			if ( fhIdx < this.fullHouseGroups.size() ) {
				int i = 0;
				while ( i < ( (ArrayList) this.fullHouseGroups.get( fhIdx ) ).size() ) {
					int j = 0;
					while ( j < this.handCards.size() ) {
						if ( ( (Card) ( (ArrayList) this.fullHouseGroups.get( fhIdx ) ).get( i ) ).getKey().equals( ( (Card) this.handCards.get( j ) ).getKey() ) ) {
							this.selectedCards.add( (Card) this.handCards.get( j ) );
							this.playedCards.add( (Card) this.handCards.get( j ) );
							this.cardSelected[j] = true;
							this.countSelected();
							FrameLayout.LayoutParams cardParams = new FrameLayout.LayoutParams( (int) this.cardWidth2 + 20, (int) this.cardHeight + 20 );
							cardParams.leftMargin = this.cardOffsets[j];
							cardParams.gravity = Gravity.BOTTOM;
							this.cardViews2[j].setLayoutParams( cardParams );
							this.cardViews2[j].setVisibility( View.VISIBLE );
							int keyIdx = 0;
							while ( keyIdx < this.cardKeys.length ) {
								if ( ( (Card) this.handCards.get( j ) ).getKey().equals( this.cardKeys[keyIdx] ) ) {
									this.cardViews2[j].setImageResource( this.cardDrawables[keyIdx] );
								}
								keyIdx = keyIdx + 1;
							}
						}
						j = j + 1;
					}
					i = i + 1;
				}
				this.fullHouseIndex = ( this.fullHouseIndex == this.fullHouseGroups.size() - 1 ) ? 0 : this.fullHouseIndex + 1;
			}
			this.enableSubmitButton();
		}

		// -----------------------------------------------------------
		// Straight flush button
		// -----------------------------------------------------------
		else if ( clickedView == this.straightFlushButton ) {
			this.isStraight = false;
			this.isStraightFlush = true;
			this.isFlush = false;
			this.isFullHouse = false;
			this.isFourOfAKind = false;
			this.refreshHand();
			this.selectedCards.clear();
			int sfIdx = this.straightFlushIndex;

			if ( sfIdx < this.straightFlushGroups.size() ) {
				int i = 0;
				while ( i < ( (ArrayList) this.straightFlushGroups.get( sfIdx ) ).size() ) {
					int j = 0;
					while ( j < this.handCards.size() ) {
						if ( ( (Card) ( (ArrayList) this.straightFlushGroups.get( sfIdx ) ).get( i ) ).getKey().equals( ( (Card) this.handCards.get( j ) ).getKey() ) ) {
							this.selectedCards.add( (Card) this.handCards.get( j ) );
							this.playedCards.add( (Card) this.handCards.get( j ) );
							this.cardSelected[j] = true;
							this.countSelected();
							FrameLayout.LayoutParams cardParams = new FrameLayout.LayoutParams( (int) this.cardWidth2 + 20, (int) this.cardHeight + 20 );
							cardParams.leftMargin = this.cardOffsets[j];
							cardParams.gravity = Gravity.BOTTOM;
							this.cardViews2[j].setLayoutParams( cardParams );
							this.cardViews2[j].setVisibility( View.VISIBLE );
							int keyIdx = 0;
							while ( keyIdx < this.cardKeys.length ) {
								if ( ( (Card) this.handCards.get( j ) ).getKey().equals( this.cardKeys[keyIdx] ) ) {
									this.cardViews2[j].setImageResource( this.cardDrawables[keyIdx] );
								}
								keyIdx = keyIdx + 1;
							}
						}
						j = j + 1;
					}
					i = i + 1;
				}
				this.straightFlushIndex = ( this.straightFlushIndex == this.straightFlushGroups.size() - 1 ) ? 0 : this.straightFlushIndex + 1;
			}
			System.setProperty( "java.util.Arrays.useLegacyMergeSort", "true" );
			Collections.sort( this.selectedCards, new CardComparator( 2 ) );
			this.enableSubmitButton();
		}

		// -----------------------------------------------------------
		// Straight button
		// -----------------------------------------------------------
		else if ( clickedView == this.straightButton ) {
			this.isStraight = true;
			this.isStraightFlush = false;
			this.isFlush = false;
			this.isFullHouse = false;
			this.isFourOfAKind = false;
			this.selectedCards.clear();
			this.refreshHand();
			int straightIdx = this.straightIndex;

			if ( straightIdx < this.straightGroups.size() ) {
				int i = 0;
				while ( i < ( (ArrayList) this.straightGroups.get( straightIdx ) ).size() ) {
					int j = 0;
					while ( j < this.handCards.size() ) {
						if ( ( (Card) ( (ArrayList) this.straightGroups.get( straightIdx ) ).get( i ) ).getKey().equals( ( (Card) this.handCards.get( j ) ).getKey() ) ) {
							this.selectedCards.add( (Card) this.handCards.get( j ) );
							this.playedCards.add( (Card) this.handCards.get( j ) );
							this.cardSelected[j] = true;
							this.countSelected();
							FrameLayout.LayoutParams cardParams = new FrameLayout.LayoutParams( (int) this.cardWidth2 + 20, (int) this.cardHeight + 20 );
							cardParams.leftMargin = this.cardOffsets[j];
							cardParams.gravity = Gravity.BOTTOM;
							this.cardViews2[j].setLayoutParams( cardParams );
							this.cardViews2[j].setVisibility( View.VISIBLE );
							int keyIdx = 0;
							while ( keyIdx < this.cardKeys.length ) {
								if ( ( (Card) this.handCards.get( j ) ).getKey().equals( this.cardKeys[keyIdx] ) ) {
									this.cardViews2[j].setImageResource( this.cardDrawables[keyIdx] );
								}
								keyIdx = keyIdx + 1;
							}
						}
						j = j + 1;
					}
					i = i + 1;
				}
				this.straightIndex = ( this.straightIndex == this.straightGroups.size() - 1 ) ? 0 : this.straightIndex + 1;
			}
			System.setProperty( "java.util.Arrays.useLegacyMergeSort", "true" );
			Collections.sort( this.selectedCards, new CardComparator( 2 ) );
			// A straight of one suit is played as the straight flush it is.
			if ( this.isStraightFlush( this.selectedCards ) ) {
				this.isStraight = false;
				this.isStraightFlush = true;
			}
			this.enableSubmitButton();
		}
	}

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate and setContentView so that the inflated views
        // pick up the full-screen style.
        setTheme(com.selnozo.pusoy.R.style.AppFullScreenTheme);
        super.onCreate(savedInstanceState);
        setContentView(com.selnozo.pusoy.R.layout.playing);

        analyzer = new HandRanker();
        // The busy flag is raised before any game setup runs.
        gameConfig.isBusy = true;
        // The handler is static, so it outlives this activity. Each onCreate gives it a
        // MessageDispatcher built with this instance.
        uiHandler = new Handler(new MessageDispatcher(1, this));

        // A failure in prepareBundle is only logged. Setup continues with whatever state
        // GameHelper already holds.
        try { GameHelper.prepareBundle(); }
        catch (Exception ex) { ex.printStackTrace(); }

        soundManager = SoundManager.getInstanceWithContext(getApplicationContext());
        // FLAG_KEEP_SCREEN_ON stops the display from sleeping only while this window is showing.
        // It is cleared with the window.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Bind all layout references
        comboLayout = actionLayout2 = pairButtonsLayout = (LinearLayout) findViewById(com.selnozo.pusoy.R.id.playinglnrPairbuttons);
        bottomBackImage = (ImageView) findViewById(com.selnozo.pusoy.R.id.playingimageback);
        bottomBackImage2 = (ImageView) findViewById(com.selnozo.pusoy.R.id.playingimageback22);
        buttonRow = (LinearLayout) findViewById(com.selnozo.pusoy.R.id.playinglnrcontrols);
        bottomThrowsLayout = (LinearLayout) findViewById(com.selnozo.pusoy.R.id.playinglnrthrowscard);
        bottomThrowsNewLayout = (LinearLayout) findViewById(com.selnozo.pusoy.R.id.playinglnrthrowscardnew);
        topBackImage = (ImageView) findViewById(com.selnozo.pusoy.R.id.playingimagebacktop);
        topBackImage2 = (ImageView) findViewById(com.selnozo.pusoy.R.id.playingimageback55top);
        topThrowsNewLayout = (LinearLayout) findViewById(com.selnozo.pusoy.R.id.playinglnrthrowscardnewtop);
        seat3CardsLayout = (LinearLayout) findViewById(com.selnozo.pusoy.R.id.playinglnrthrowscardtop);
        rightThrowsLayout = (LinearLayout) findViewById(com.selnozo.pusoy.R.id.playinglnrthrowscardright);
        rightBackImage = (ImageView) findViewById(com.selnozo.pusoy.R.id.playingimagebackright);
        rightBackImage2 = (ImageView) findViewById(com.selnozo.pusoy.R.id.playingimageback44right);
        rightThrowsNewLayout = (LinearLayout) findViewById(com.selnozo.pusoy.R.id.playinglnrthrowscardnewright);
        leftThrowsLayout = (LinearLayout) findViewById(com.selnozo.pusoy.R.id.playinglnrthrowscardleft);
        leftBackImage = (ImageView) findViewById(com.selnozo.pusoy.R.id.playingimagebackleft);
        leftBackImage2 = (ImageView) findViewById(com.selnozo.pusoy.R.id.playingimageback33left);
        leftThrowsNewLayout = (LinearLayout) findViewById(com.selnozo.pusoy.R.id.playinglnrthrowscardnewleft);

        leftPassText = (TextView) findViewById(com.selnozo.pusoy.R.id.playingtextleftpass);
        rightPassText = (TextView) findViewById(com.selnozo.pusoy.R.id.playingtextrightpass);
        topPassText = (TextView) findViewById(com.selnozo.pusoy.R.id.playingtexttoppass);
        bottomPassText = (TextView) findViewById(com.selnozo.pusoy.R.id.playingtextbottompass);

        // Every seat's thrown-card layouts, back images and pass labels start hidden. Game flow
        // shows them as each player acts.
        leftPassText.setVisibility(View.GONE);
        rightPassText.setVisibility(View.GONE);
        topPassText.setVisibility(View.GONE);
        bottomPassText.setVisibility(View.GONE);
        bottomBackImage.setVisibility(View.GONE);
        bottomBackImage2.setVisibility(View.GONE);
        bottomThrowsLayout.setVisibility(View.GONE);
        bottomThrowsNewLayout.setVisibility(View.GONE);
        buttonRow.setVisibility(View.GONE);
        pairButtonsLayout.setVisibility(View.GONE);
        seat3CardsLayout.setVisibility(View.GONE);
        topThrowsNewLayout.setVisibility(View.GONE);
        topBackImage.setVisibility(View.GONE);
        topBackImage2.setVisibility(View.GONE);
        rightThrowsLayout.setVisibility(View.GONE);
        rightThrowsNewLayout.setVisibility(View.GONE);
        rightBackImage2.setVisibility(View.GONE);
        rightBackImage.setVisibility(View.GONE);
        leftThrowsLayout.setVisibility(View.GONE);
        leftThrowsNewLayout.setVisibility(View.GONE);
        leftBackImage2.setVisibility(View.GONE);
        leftBackImage.setVisibility(View.GONE);

        // bringToFront raises these views above their siblings, so the pair buttons and the
        // message are drawn over the cards when shown.
        pairButtonsLayout.bringToFront();
        noMoveText = messageView = (TextView) findViewById(com.selnozo.pusoy.R.id.playingtextnoplayable);
        messageView.setVisibility(View.GONE);
        messageView.bringToFront();

        passButton = (Button) findViewById(com.selnozo.pusoy.R.id.playingbtnpass);
        playButton = (Button) findViewById(com.selnozo.pusoy.R.id.playingbtnplay);
        resetButton = (Button) findViewById(com.selnozo.pusoy.R.id.playingbtnreset);
        tipsButton = (Button) findViewById(com.selnozo.pusoy.R.id.playingbtntips);
        pairButton = (Button) findViewById(com.selnozo.pusoy.R.id.playingbtnpair);
        tripleButton = (Button) findViewById(com.selnozo.pusoy.R.id.playingbtntriple);
        fourOfAKindButton = actionButton = actionButtonC = fourButton = (Button) findViewById(com.selnozo.pusoy.R.id.playingbtnfour);
        flushButton = (Button) findViewById(com.selnozo.pusoy.R.id.playingbtnflush);
        fullHouseButton = (Button) findViewById(com.selnozo.pusoy.R.id.playingbtnfullhouse);
        straightButton = (Button) findViewById(com.selnozo.pusoy.R.id.playingbtnstraight);
        straightFlushButton = (Button) findViewById(com.selnozo.pusoy.R.id.playingbtnstraightflush);

        pairButton.setVisibility(View.GONE);
        tripleButton.setVisibility(View.GONE);
        fourButton.setVisibility(View.GONE);
        flushButton.setVisibility(View.GONE);
        fullHouseButton.setVisibility(View.GONE);
        straightButton.setVisibility(View.GONE);
        straightFlushButton.setVisibility(View.GONE);

        bottomPointText = (TextView) findViewById(com.selnozo.pusoy.R.id.playingbottompoint);
        topPointTextView = (TextView) findViewById(com.selnozo.pusoy.R.id.playingtoppoint);
        leftPointTextView = (TextView) findViewById(com.selnozo.pusoy.R.id.playingleftpoint);
        rightPointTextView = (TextView) findViewById(com.selnozo.pusoy.R.id.playingrightpoint);

        bottomPointText.setVisibility(View.GONE);
        topPointTextView.setVisibility(View.GONE);
        leftPointTextView.setVisibility(View.GONE);
        rightPointTextView.setVisibility(View.GONE);

        leftCardsLayout = (LinearLayout) findViewById(com.selnozo.pusoy.R.id.playingleftcards);
        rightCardsLayout = (LinearLayout) findViewById(com.selnozo.pusoy.R.id.playingrightcards);
        topCardsLayout = (LinearLayout) findViewById(com.selnozo.pusoy.R.id.playingtopcards);
        cardFrame = (FrameLayout) findViewById(com.selnozo.pusoy.R.id.main_frame);
        // Taps on empty table space reach onClick through the main frame, as well as taps on the
        // buttons registered below.
        cardFrame.setOnClickListener(this);
        playingFrame = (FrameLayout) findViewById(com.selnozo.pusoy.R.id.playingframe);

        topCardImage = (ImageView) findViewById(com.selnozo.pusoy.R.id.playingtopcard);
        rightCardImage = (ImageView) findViewById(com.selnozo.pusoy.R.id.playingrightcard);
        leftCardImage = (ImageView) findViewById(com.selnozo.pusoy.R.id.playingleftcard);
        bottomCardImage = (ImageView) findViewById(com.selnozo.pusoy.R.id.playingbottomcard);
        middleCardImage = (ImageView) findViewById(com.selnozo.pusoy.R.id.playingmiddlecard);
        middleCardImage2 = (ImageView) findViewById(com.selnozo.pusoy.R.id.playingmiddlecard2);
        leftAnimCard = (ImageView) findViewById(com.selnozo.pusoy.R.id.playingleftanimcard);
        topAnimCard = (ImageView) findViewById(com.selnozo.pusoy.R.id.playingtopanimcard);
        rightAnimCard = (ImageView) findViewById(com.selnozo.pusoy.R.id.playingrightanimcard);
        bottomAnimCard = (ImageView) findViewById(com.selnozo.pusoy.R.id.playingbottomanimcard);

        topCardTop = (ImageView) findViewById(com.selnozo.pusoy.R.id.playingtopcardtop);
        rightCardRight = (ImageView) findViewById(com.selnozo.pusoy.R.id.playingrightcardright);
        leftCardLeft = (ImageView) findViewById(com.selnozo.pusoy.R.id.playingleftcardleft);

        topCardTurn = (ImageView) findViewById(com.selnozo.pusoy.R.id.playingtopcardturn);
        leftCardTurn = (ImageView) findViewById(com.selnozo.pusoy.R.id.playingleftcardturn);
        rightCardTurn = (ImageView) findViewById(com.selnozo.pusoy.R.id.playingrightcardturn);
        bottomCardTurn = (ImageView) findViewById(com.selnozo.pusoy.R.id.playingbottomcardturn);
        // The four card backs stacked in the centre until the deal.
        backCardA = bottomCardTurn; backCardB = rightCardTurn; backCardC = topCardTurn; backCardD = leftCardTurn;

        topCardHide = (ImageView) findViewById(com.selnozo.pusoy.R.id.playingtopcardhide);
        leftCardHide = (ImageView) findViewById(com.selnozo.pusoy.R.id.playingleftcardhide);
        rightCardHide = (ImageView) findViewById(com.selnozo.pusoy.R.id.playingrightcardhide);
        bottomCardHide = (ImageView) findViewById(com.selnozo.pusoy.R.id.playingbottomcardhide);
        // With bottomCardHide, the four seats' hidden-card marks that layoutViews and resetGame handle together.
        cornerIconLeft = topCardHide; cornerIconMidLeft = leftCardHide; cornerIconMidRight = rightCardHide;

        betAmountFrame = (LinearLayout) findViewById(com.selnozo.pusoy.R.id.betamountfrm);
        betAmountCounter = (TextView) findViewById(com.selnozo.pusoy.R.id.betamountcountertext);
        TextView betAmountText = (TextView) findViewById(com.selnozo.pusoy.R.id.betamounttext);

        topDealerIcon = (ImageView) findViewById(com.selnozo.pusoy.R.id.playingtopuserdealer);
        leftDealerIcon = (ImageView) findViewById(com.selnozo.pusoy.R.id.playingleftuserdealer);
        rightDealerIcon = (ImageView) findViewById(com.selnozo.pusoy.R.id.playingrightuserdealer);
        bottomDealerIcon = (ImageView) findViewById(com.selnozo.pusoy.R.id.playingbottomuserdealer);
        // Dealer icons are made INVISIBLE rather than GONE so they keep their space. Showing one
        // later then does not shift the seat's name and avatar.
        topDealerIcon.setVisibility(View.INVISIBLE);
        leftDealerIcon.setVisibility(View.INVISIBLE);
        rightDealerIcon.setVisibility(View.INVISIBLE);
        bottomDealerIcon.setVisibility(View.INVISIBLE);

        betAmountFrame.setVisibility(View.VISIBLE);

        topCardHide.setBackgroundResource(com.selnozo.pusoy.R.drawable.back_card);
        leftCardHide.setBackgroundResource(com.selnozo.pusoy.R.drawable.back_card);
        rightCardHide.setBackgroundResource(com.selnozo.pusoy.R.drawable.back_card);
        bottomCardHide.setBackgroundResource(com.selnozo.pusoy.R.drawable.back_card);

        middleCardImage.setVisibility(View.GONE);
        middleCardImage2.setVisibility(View.GONE);
        topAnimCard.setVisibility(View.GONE);
        leftAnimCard.setVisibility(View.GONE);
        rightAnimCard.setVisibility(View.GONE);
        bottomAnimCard.setVisibility(View.GONE);
        rightCardHide.setVisibility(View.GONE);
        bottomCardHide.setVisibility(View.GONE);
        leftCardHide.setVisibility(View.GONE);

        // Load user's hand cards
        for (int i = 0; i < myCardViews.length; i++) {
            // Views are found by building the name at run time, so index 0 looks up
            // "playingmycard1" and the last index looks up "playingmycard" + myCardViews.length.
            // getIdentifier returns 0 when no such id exists, which gives a null entry. The
            // listener loop below would then throw on that entry.
            myCardViews[i] = (ImageView) findViewById(
                    getResources().getIdentifier("playingmycard" + (i + 1), "id", getPackageName()));
        }

        bottomUserTurnBg = (ImageView) findViewById(com.selnozo.pusoy.R.id.playingbottomuserturnbg);
        bottomUserFrame = (RelativeLayout) findViewById(com.selnozo.pusoy.R.id.playingbottomuserframe);
        bottomUserImage = (ImageView) findViewById(com.selnozo.pusoy.R.id.playingbottomuserimage);
        bottomUserName = (TextView) findViewById(com.selnozo.pusoy.R.id.playingbottomusername);
        topUserTurnBg = (ImageView) findViewById(com.selnozo.pusoy.R.id.playingtopuserturnbg);
        topUserFrame = (RelativeLayout) findViewById(com.selnozo.pusoy.R.id.playingtopuserframe);
        topUserImage = (ImageView) findViewById(com.selnozo.pusoy.R.id.playingtopuserimage);
        topUserName = (TextView) findViewById(com.selnozo.pusoy.R.id.playingtopusername);
        leftUserTurnBg = (ImageView) findViewById(com.selnozo.pusoy.R.id.playingleftuserturnbg);
        leftUserFrame = (RelativeLayout) findViewById(com.selnozo.pusoy.R.id.playingleftuserframe);
        leftUserImage = (ImageView) findViewById(com.selnozo.pusoy.R.id.playingleftuserimage);
        leftUserName = (TextView) findViewById(com.selnozo.pusoy.R.id.playingleftusername);
        rightUserTurnBg = (ImageView) findViewById(com.selnozo.pusoy.R.id.playingrightuserturnbg);
        rightUserFrame = (RelativeLayout) findViewById(com.selnozo.pusoy.R.id.playingrightuserframe);
        rightUserImage = (ImageView) findViewById(com.selnozo.pusoy.R.id.playingrightuserimage);
        rightUserName = (TextView) findViewById(com.selnozo.pusoy.R.id.playingrightusername);
        bottomUserFrame.setVisibility(View.VISIBLE);
        topUserFrame.setVisibility(View.VISIBLE);
        leftUserFrame.setVisibility(View.VISIBLE);
        rightUserFrame.setVisibility(View.VISIBLE);

        leftUserCardsLayout = (LinearLayout) findViewById(com.selnozo.pusoy.R.id.playingleftusercardlinear);
        topUserCardsLayout = (LinearLayout) findViewById(com.selnozo.pusoy.R.id.playingtopusercardlinear);
        rightUserCardsLayout = (LinearLayout) findViewById(com.selnozo.pusoy.R.id.playingrightusercardlinear);
        backButton = (ImageView) findViewById(com.selnozo.pusoy.R.id.backbtn);

        enableButtons();

        showHandType(currentHandType);
        if (uiHandler == null)
            uiHandler = new Handler();
        // The first TableResetTask runs 1.5 seconds after creation. By then the views below have
        // been laid out and the bots seated.
        uiHandler.postDelayed(new TableResetTask(this, 3), 1500L);

        // Coin icons, hidden until needed
        for (int i = 0; i < coinViews.length; i++) {
            // Coin icons are created in code, one per slot in coinViews, and added to the card
            // frame. They start hidden so they take no space until an animation shows them.
            coinViews[i] = new ImageView(getApplicationContext());
            coinViews[i].setImageResource(com.selnozo.pusoy.R.drawable.coinicon);
            cardFrame.addView(coinViews[i]);
            coinViews[i].setVisibility(View.GONE);
        }

        AnimationUtils.loadAnimation(getApplicationContext(), com.selnozo.pusoy.R.anim.inright);
        AnimationUtils.loadAnimation(getApplicationContext(), com.selnozo.pusoy.R.anim.inleft);
        layoutViews();

        // These placeholder names are replaced further down once each bot's avatar index has been
        // drawn.
        topUserName.setText("User1");
        rightUserName.setText("User2");
        leftUserName.setText("User3");
        playingFrame.setVisibility(View.GONE);

        backButton.setOnClickListener(this);
        bottomUserImage.setOnClickListener(this);
        leftUserImage.setOnClickListener(this);
        topUserImage.setOnClickListener(this);
        rightUserImage.setOnClickListener(this);
        tripleButton.setOnClickListener(this);
        pairButton.setOnClickListener(this);
        fourButton.setOnClickListener(this);
        flushButton.setOnClickListener(this);
        straightFlushButton.setOnClickListener(this);
        straightButton.setOnClickListener(this);
        fullHouseButton.setOnClickListener(this);
        tipsButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
        passButton.setOnClickListener(this);
        resetButton.setOnClickListener(this);

        for (int i = 0; i < myCardViews.length; i++) {
            // Every hand card shares the same click and touch listeners. Which card was used must
            // be told apart from the view itself.
            myCardViews[i].setOnClickListener(cardClickListener);
            myCardViews[i].setOnTouchListener(cardTouchListener);
        }

        enableButtons();
        // The bet counter shows the current multiplier before the first deal.
        betAmountCounter.setText("" + gameConfig.multiplier);

        // The game is reset before the bots are seated, so the new names and avatars are set on a
        // cleared table.
        resetGame();

        Preference.getAppDataCoins();

        // Seat three bots with distinct avatars and names
        leftAvatarIndex = random.nextInt(60);
        leftUserImage.setImageResource(GameHelper.avatarIds[leftAvatarIndex]);
        leftUserImage.setVisibility(View.VISIBLE);
        leftUserName.setText("" + GameHelper.playerNames[leftAvatarIndex]);
        // The loop draws again until the top seat differs from the left seat. With 59 of 60 values
        // accepted, it almost always ends on the first or second draw.
        while (true) {
            topAvatarIndex = random.nextInt(60);
            if (leftAvatarIndex != topAvatarIndex) break;
        }
        topUserImage.setImageResource(GameHelper.avatarIds[topAvatarIndex]);
        topUserImage.setVisibility(View.VISIBLE);
        topUserName.setText("" + GameHelper.playerNames[topAvatarIndex]);
        while (true) {
            rightAvatarIndex = random.nextInt(60);
            // The right seat must differ from both other seats, so all three bots show different
            // avatars and names. This needs at least three distinct indexes in range.
            if (topAvatarIndex != rightAvatarIndex && rightAvatarIndex != leftAvatarIndex) break;
        }
        rightUserImage.setImageResource(GameHelper.avatarIds[rightAvatarIndex]);
        rightUserImage.setVisibility(View.VISIBLE);
        rightUserName.setText("" + GameHelper.playerNames[rightAvatarIndex]);

        // Show user profile image
        String profilePic = Preference.getUserPicture();
        // An empty stored path means no custom picture, so the bundled profile drawable is shown
        // instead of decoding a file.
        if (profilePic.equals("")) {
            int picRes = Preference.getProfilePic();
            bottomUserImage.setImageResource(picRes);
        } else {
            try {
                // decodeFile returns null when the path is missing or not an image.
                // createScaledBitmap then throws, and the catch below leaves the layout's default
                // image in place rather than the stock profile picture.
                android.graphics.Bitmap bmp = android.graphics.BitmapFactory.decodeFile(profilePic);
                // The picture is forced to 256x256 whatever its shape, so a 512x256 photo has its
                // width halved and its height kept, and looks squashed. The false flag turns off
                // filtering, so scaling picks nearest pixels.
                Bitmap scaled = Bitmap.createScaledBitmap(bmp, 256, 256, false);
                bottomUserImage.setImageBitmap(scaled);
            } catch (Exception e) { e.printStackTrace(); }
        }

        // Show user name (first word only)
        String[] nameParts = Preference.getUserName().split("\\s+");
        // The length check covers the empty array from an all-whitespace name. In that case the
        // label is set to an empty string.
        bottomUserName.setText("" + (nameParts.length > 0 ? nameParts[0] : ""));
        bottomUserImage.setVisibility(View.VISIBLE);
    }

    /**
     * Sets the remembered five-card kind of the table, the Preference flags that
     * updatePlayableCards and toggleCardSelection read: 1 straight, 2 flush, 3 full house, 4 four
     * of a kind, 5 straight flush. Any other type, such as the 0 of a new table, clears them.
     */
    public final void showHandType(int type) {
        GameUtils.saveHandFlags(type == 1, type == 5, type == 4, type == 2, type == 3);
    }

    /**
     * Shows the dealer mark of a seat (1 bottom, 2 right, 3 top, 4 left); the marks start
     * invisible so that showing one moves nothing.
     */
    public final void showComboResult(int seat) {
        ImageView mark = seat == 1 ? bottomDealerIcon : seat == 2 ? rightDealerIcon : seat == 3 ? topDealerIcon : leftDealerIcon;
        mark.setVisibility(View.VISIBLE);
    }

	// Raises or lowers the card at the given hand position and checks the selection against the table
	public final void toggleCardSelection(int i) {

		// i must be a valid position in handCards, cardSelected, cardViews2 and cardOffsets.
		int index = i;
		boolean isSelected = cardSelected[index];
		String[] cardNames = cardKeys;

		// cardKeys and cardDrawables are used as parallel arrays: the drawable for a card sits at
		// that card's index in cardKeys.
		int[] drawableIds = cardDrawables;

		if (isSelected) {
			// Cards are matched by key, not by object identity, so an equal card from another list
			// is removed too.
			for (int z = 0; z < playedCards.size(); z++) {
				if (handCards.get(index).getKey().equals(playedCards.get(z).getKey())) {
					playedCards.remove(z);
				}
			}

			for (int z = 0; z < selectedCards.size(); z++) {
				if (handCards.get(index).getKey().equals(selectedCards.get(z).getKey())) {
					selectedCards.remove(z);
				}
			}

			List<String> cardKeyList = Arrays.asList(cardNames);
			// The key must be present in cardKeys; indexOf gives -1 otherwise, and the drawable
			// lookup below throws.
			int tempBgIndex = cardKeyList.indexOf(handCards.get(index).getKey());

			cardViews2[index].setImageResource(drawableIds[tempBgIndex]);
			cardSelected[index] = false;
			// A lowered card goes back to the base size at its usual left offset.
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) cardWidth2,
					(int) cardHeight);
			params.leftMargin = cardOffsets[index];
			params.gravity = Gravity.BOTTOM;
			cardViews2[index].setLayoutParams(params);
		} else {
			playedCards.add(handCards.get(index));
			for (String s : cardNames) {
				List<String> cardKeyList = Arrays.asList(cardNames);
				int tempBgIndex = cardKeyList.indexOf(handCards.get(index).getKey());

				cardViews2[index].setImageResource(drawableIds[tempBgIndex]);
				cardSelected[index] = true;
				// A raised card is 20 px wider and taller; with bottom gravity the extra height
				// rises above the row, e.g. 100x140 becomes 120x160.
				FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) cardWidth2 + 20, (int) cardHeight + 20);
				params.leftMargin = cardOffsets[index];
				params.gravity = Gravity.BOTTOM;
				cardViews2[index].setLayoutParams(params);
			}
		}
		countSelected();

		// The size of selectedCards3 sets which selection sizes are accepted: at 0, any of 1, 2, 3
		// or 5 cards; otherwise the count must equal that size, or disableSkip runs.
		if (selectedCards3.size() == 0) {
			if (countSelected() == 1) {
				resetSelection();
				// A single card with nothing to follow needs no further check and is submittable
				// as is.
				selectedCards.addAll(playedCards);
				enableSubmitButton();
			} else if (countSelected() == 2) {
				resetSelection();
				// Pairs are only checked when some pair group exists; otherwise the selection is
				// rejected outright.
				if (pairGroups.size() > 0) {
					checkCombinations();
				} else {
					disableSkip();
				}
			} else if (countSelected() == 3) {
				resetSelection();
				if (combinations.size() > 0) {
					checkCombos();
				} else {
					disableSkip();
				}
			} else if (countSelected() == 5) {
				resetSelection();
				checkSpecialHands();
			} else {
				disableSkip();
			}
		} else if (selectedCards3.size() == 1) {
			resetSelection();
			if (countSelected() == 1) {
				// A single card is accepted only when its key matches an entry in highCards.
				for (int j = 0; j < highCards.size(); j++) {
					for (int z = 0; z < playedCards.size(); z++) {
						if (highCards.get(j).getKey().equals(playedCards.get(z).getKey())) {
							selectedCards.add(playedCards.get(z));
							enableSubmitButton();
						}
					}
				}
			} else {
				disableSkip();
			}
		} else if (selectedCards3.size() == 2) {
			resetSelection();
			if (countSelected() == 2) {
				checkCombinations();
			} else {
				disableSkip();
			}
		} else if (selectedCards3.size() == 3) {
			resetSelection();
			if (countSelected() == 3) {
				checkCombos();
			} else {
				disableSkip();
			}
		} else if (selectedCards3.size() == 5) {
			// The five-card branch clears only selectedCards until five cards are picked, unlike the
			// other branches, which call resetSelection.
			selectedCards.clear();
			if (countSelected() == 5) {
				// The flags tell the bots the table's kind; five cards that match a kind carry that
				// kind alone, and five that match none leave the flags as they were.
				boolean[] flagsBefore = {isStraight, isStraightFlush, isFourOfAKind, isFlush, isFullHouse};
				resetSelection();
				// The preference flags are read in order, each defaulting to false. Straight
				// checks all five-card kinds. Flush checks flush, bomb, full house and straight
				// flush. FullHouse checks bomb, full house and straight flush. ForAKind checks
				// bomb and straight flush. StraightFlush checks straight flush only. When none is
				// set, nothing is enabled.
				if (Preference.prefs.getBoolean(
						"Straight", false)) {
					checkSpecialHands();
				} else {
					if (Preference.prefs.getBoolean(
							"Flush", false)) {
						if (flushGroups.size() > 0) {
							for (int j = 0; j < flushGroups.size(); j++) {
								int thisLength = 0;
								selectedCards.clear();
								for (int i1 = 0; i1 < flushGroups.get(j).size(); i1++) {
									int lengthOfArray = flushGroups.get(j).size();
									for (int z = 0; z < playedCards.size(); z++) {
										if (playedCards.get(z).getKey().equals(flushGroups.get(j).get(i1).getKey())) {
											thisLength++;
											selectedCards.add(playedCards.get(z));
											if (thisLength == lengthOfArray) {
												// This property selects the legacy merge sort for
												// Arrays and Collections; it is set right before
												// each CardComparator sort.
												System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
												Collections
														.sort(selectedCards, new CardComparator(0));
												isFlush = true;
												enableSubmitButton();
												return;
											}
										}
									}
								}
								// This is reached only when five matches were counted without the
								// group being completed; it stops the scan of further groups of
								// this kind.
								if (thisLength == 5) {
									break;
								}

							}
						}

						if (bombGroups.size() > 0) {
							for (int j = 0; j < bombGroups.size(); j++) {
								int thisLength = 0;
								selectedCards.clear();
								for (int i1 = 0; i1 < bombGroups.get(j).size(); i1++) {
									int lengthOfArray = bombGroups.get(j).size();
									for (int z = 0; z < playedCards.size(); z++) {
										if (playedCards.get(z).getKey().equals(bombGroups.get(j).get(i1).getKey())) {
											thisLength++;
											selectedCards.add(playedCards.get(z));
											if (thisLength == lengthOfArray) {
												System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
												Collections.sort(selectedCards, new CardComparator(2));
												isFourOfAKind = true;
												enableSubmitButton();
												return;
											}
										}
									}
								}
								if (thisLength == 5) {
									break;
								}
							}
						}

						if (fullHouseGroups.size() > 0) {
							for (int j = 0; j < fullHouseGroups.size(); j++) {
								int thisLength = 0;
								selectedCards.clear();
								for (int i1 = 0; i1 < fullHouseGroups.get(j).size(); i1++) {
									int lengthOfArray = fullHouseGroups.get(j).size();
									for (int z = 0; z < playedCards.size(); z++) {
										if (playedCards.get(z).getKey().equals(fullHouseGroups.get(j).get(i1).getKey())) {
											thisLength++;
											selectedCards.add(playedCards.get(z));
											if (thisLength == lengthOfArray) {
												// Full house matches are left in selection order and
												// are not sorted.
												isFullHouse = true;
												enableSubmitButton();
												return;
											}
										}
									}
								}
								if (thisLength == 5) {
									break;
								}
							}
						}
						if (straightFlushGroups.size() > 0) {
							for (int j = 0; j < straightFlushGroups.size(); j++) {
								int thisLength = 0;
								selectedCards.clear();
								for (int i1 = 0; i1 < straightFlushGroups.get(j).size(); i1++) {
									int lengthOfArray = straightFlushGroups.get(j).size();
									for (int z = 0; z < playedCards.size(); z++) {
										if (playedCards.get(z).getKey().equals(straightFlushGroups.get(j).get(i1).getKey())) {
											thisLength++;
											selectedCards.add(playedCards.get(z));
											if (thisLength == lengthOfArray) {
												System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
												Collections.sort(selectedCards, new CardComparator(2));
												isStraightFlush = true;
												enableSubmitButton();
												return;
											}
										}
									}
								}
								if (thisLength == 5) {
									break;
								}
							}
						}
					} else {
						if (Preference.prefs.getBoolean(
								"FullHouse", false)) {
							if (bombGroups.size() > 0) {
								for (int j = 0; j < bombGroups.size(); j++) {
									int thisLength = 0;
									selectedCards.clear();
									for (int i1 = 0; i1 < bombGroups.get(j).size(); i1++) {
										int lengthOfArray = bombGroups.get(j).size();
										for (int z = 0; z < playedCards.size(); z++) {
											if (playedCards.get(z).getKey().equals(bombGroups.get(j).get(i1).getKey())) {
												thisLength++;
												selectedCards.add(playedCards.get(z));
												if (thisLength == lengthOfArray) {
													System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
													Collections.sort(selectedCards, new CardComparator(2));
													isFourOfAKind = true;
													enableSubmitButton();
													return;
												}
											}
										}
									}
									if (thisLength == 5) {
										break;
									}

								}
							}

							if (fullHouseGroups.size() > 0) {
								for (int j = 0; j < fullHouseGroups.size(); j++) {
									int thisLength = 0;
									selectedCards.clear();
									for (int i1 = 0; i1 < fullHouseGroups.get(j).size(); i1++) {
										int lengthOfArray = fullHouseGroups.get(j).size();
										for (int z = 0; z < playedCards.size(); z++) {
											if (playedCards.get(z).getKey().equals(fullHouseGroups.get(j).get(i1).getKey())) {
												thisLength++;
												selectedCards.add(playedCards.get(z));
												if (thisLength == lengthOfArray) {
													isFullHouse = true;
													enableSubmitButton();
													return;
												}
											}
										}
									}
									if (thisLength == 5) {
										break;
									}
								}
							}
							if (straightFlushGroups.size() > 0) {
								for (int j = 0; j < straightFlushGroups.size(); j++) {
									int thisLength = 0;
									selectedCards.clear();
									for (int i1 = 0; i1 < straightFlushGroups.get(j).size(); i1++) {
										int lengthOfArray = straightFlushGroups.get(j).size();
										for (int z = 0; z < playedCards.size(); z++) {
											if (playedCards.get(z).getKey().equals(straightFlushGroups.get(j).get(i1).getKey())) {
												thisLength++;
												selectedCards.add(playedCards.get(z));
												if (thisLength == lengthOfArray) {
													System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
													Collections.sort(selectedCards, new CardComparator(2));
													isStraightFlush = true;
													enableSubmitButton();
													return;
												}
											}
										}
									}
									if (thisLength == 5) {
										break;
									}
								}
							}
						} else {
							if (Preference.prefs.getBoolean(
									"ForAKind", false)) {
								if (bombGroups.size() > 0) {
									for (int j = 0; j < bombGroups.size(); j++) {
										int thisLength = 0;
										selectedCards.clear();
										for (int i1 = 0; i1 < bombGroups.get(j).size(); i1++) {
											int lengthOfArray = bombGroups.get(j).size();
											for (int z = 0; z < playedCards.size(); z++) {
												if (playedCards.get(z).getKey().equals(bombGroups.get(j).get(i1).getKey())) {
													thisLength++;
													selectedCards.add(playedCards.get(z));
													if (thisLength == lengthOfArray) {
														System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
														Collections.sort(selectedCards, new CardComparator(2));
														isFourOfAKind = true;
														enableSubmitButton();
														return;
													}
												}
											}
										}
										if (thisLength == 5) {
											enableSubmitButton();
											break;
										}

									}
								}
								if (straightFlushGroups.size() > 0) {
									for (int j = 0; j < straightFlushGroups.size(); j++) {
										int thisLength = 0;
										selectedCards.clear();
										for (int i1 = 0; i1 < straightFlushGroups.get(j).size(); i1++) {
											int lengthOfArray = straightFlushGroups.get(j).size();
											for (int z = 0; z < playedCards.size(); z++) {
												if (playedCards.get(z).getKey().equals(straightFlushGroups.get(j).get(i1).getKey())) {
													thisLength++;
													selectedCards.add(playedCards.get(z));
													if (thisLength == lengthOfArray) {
														System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
														Collections.sort(selectedCards, new CardComparator(2));
														isStraightFlush = true;
														enableSubmitButton();
														return;
													}
												}
											}
										}
										if (thisLength == 5) {
											break;
										}
									}
								}
							} else {
								if (Preference.prefs.getBoolean(
										"StraightFlush", false)) {
									if (straightFlushGroups.size() > 0) {
										for (int j = 0; j < straightFlushGroups.size(); j++) {
											int thisLength = 0;
											selectedCards.clear();
											for (int i1 = 0; i1 < straightFlushGroups.get(j).size(); i1++) {
												int lengthOfArray = straightFlushGroups.get(j).size();
												for (int z = 0; z < playedCards.size(); z++) {
													if (playedCards.get(z).getKey().equals(straightFlushGroups.get(j).get(i1).getKey())) {
														thisLength++;
														selectedCards.add(playedCards.get(z));
														if (thisLength == lengthOfArray) {
															System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
															Collections.sort(selectedCards, new CardComparator(2));
															isStraightFlush = true;
															enableSubmitButton();
															return;
														}
													}
												}
											}
											if (thisLength == 5) {
												break;
											}
										}
									}
								}
							}
						}
					}
				}
				isStraight = flagsBefore[0]; isStraightFlush = flagsBefore[1]; isFourOfAKind = flagsBefore[2]; isFlush = flagsBefore[3]; isFullHouse = flagsBefore[4];
			} else {
				disableSkip();
			}
		}


	}

	/** True when the cards are one of the straight flushes found in the hand. */
	public final boolean isStraightFlush(ArrayList<Card> cards) {
		for (ArrayList<Card> group : straightFlushGroups) {
			if (cards.size() == group.size() && cards.containsAll(group)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Tries each five-card group list in a fixed priority: straight flushes (which a straight or
	 * flush group may hold too), straights, flushes, bombs, full houses. Within a list, the first
	 * group whose cards all appear among playedCards wins. selectedCards then holds exactly those
	 * cards, the matching flag is set, submit is enabled, and the method returns.
	 */
	public final void checkSpecialHands() {
		if (straightFlushGroups.size() > 0) {
			for (int j = 0; j < straightFlushGroups.size(); j++) {
				int thisLength = 0;
				selectedCards.clear();
				for (int i1 = 0; i1 < straightFlushGroups.get(j).size(); i1++) {
					int lengthOfArray = straightFlushGroups.get(j).size();
					for (int z = 0; z < playedCards.size(); z++) {
						if (playedCards.get(z).getKey().equals(straightFlushGroups.get(j).get(i1).getKey())) {
							thisLength++;
							selectedCards.add(playedCards.get(z));
							if (thisLength == lengthOfArray) {
								System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
								Collections.sort(selectedCards, new CardComparator(2));
								isStraightFlush = true;
								enableSubmitButton();
								return;
							}
						}
					}
				}
				if (thisLength == 5) {
					break;
				}

			}
		}
		if (straightGroups.size() > 0) {
			for (int j = 0; j < straightGroups.size(); j++) {
				int thisLength = 0;
				// selectedCards is rebuilt for every group, so partial matches from an earlier
				// group never carry over.
				selectedCards.clear();
				for (int i1 = 0; i1 < straightGroups.get(j).size(); i1++) {
					int lengthOfArray = straightGroups.get(j).size();

					for (int z = 0; z < playedCards.size(); z++) {
						if (playedCards.get(z).getKey().equals(straightGroups.get(j).get(i1).getKey())) {
							thisLength++;
							selectedCards.add(playedCards.get(z));
							// A group counts as matched only when every one of its cards was found
							// in playedCards, whatever the group's size.
							if (thisLength == lengthOfArray) {
								System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
								Collections.sort(selectedCards, new CardComparator(2));
								isStraight = true;
								enableSubmitButton();
								return;
							}
						}
					}

				}
				// If no group is complete, selectedCards keeps the partial matches of the last
				// group scanned, and submit is not enabled from here.
				if (thisLength == 5) {
					break;
				}
			}
		}
		if (flushGroups.size() > 0) {
			for (int j = 0; j < flushGroups.size(); j++) {
				int thisLength = 0;
				selectedCards.clear();
				for (int i1 = 0; i1 < flushGroups.get(j).size(); i1++) {
					int lengthOfArray = flushGroups.get(j).size();
					for (int z = 0; z < playedCards.size(); z++) {
						if (playedCards.get(z).getKey().equals(flushGroups.get(j).get(i1).getKey())) {
							thisLength++;
							selectedCards.add(playedCards.get(z));
							if (thisLength == lengthOfArray) {
								// Flushes sort with CardComparator mode 0, and the other kinds use
								// mode 2.
								Collections
										.sort(selectedCards, new CardComparator(0));
								isFlush = true;
								enableSubmitButton();
								return;
							}
						}
					}
				}
				if (thisLength == 5) {
					break;
				}
			}
		}
		if (bombGroups.size() > 0) {
			for (int j = 0; j < bombGroups.size(); j++) {
				int thisLength = 0;
				selectedCards.clear();
				for (int i1 = 0; i1 < bombGroups.get(j).size(); i1++) {
					int lengthOfArray = bombGroups.get(j).size();
					for (int z = 0; z < playedCards.size(); z++) {
						if (playedCards.get(z).getKey().equals(bombGroups.get(j).get(i1).getKey())) {
							thisLength++;
							selectedCards.add(playedCards.get(z));
							if (thisLength == lengthOfArray) {
								System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
								Collections.sort(selectedCards, new CardComparator(2));
								isFourOfAKind = true;
								enableSubmitButton();
								return;
							}
						}
					}
				}
				if (thisLength == 5) {
					break;
				}

			}
		}
		if (fullHouseGroups.size() > 0) {
			for (int j = 0; j < fullHouseGroups.size(); j++) {
				int thisLength = 0;
				selectedCards.clear();
				for (int i1 = 0; i1 < fullHouseGroups.get(j).size(); i1++) {
					int lengthOfArray = fullHouseGroups.get(j).size();
					for (int z = 0; z < playedCards.size(); z++) {
						if (playedCards.get(z).getKey().equals(fullHouseGroups.get(j).get(i1).getKey())) {
							thisLength++;
							selectedCards.add(playedCards.get(z));
							if (thisLength == lengthOfArray) {
								isFullHouse = true;
								enableSubmitButton();
								return;
							}
						}
					}
				}
				if (thisLength == 5) {
					break;
				}

			}
		}
	}


	/**
	 * Re-enables the back button, the bottom user image and the three indicator images together.
	 */
	public final void enableButtons() {
		backButton.setEnabled(true);
		bottomUserImage.setEnabled(true);
		leftUserImage.setEnabled(true);
		topUserImage.setEnabled(true);
		rightUserImage.setEnabled(true);
	}


	/**
	 * Clears any running animation on the four back-card views before hiding them, so no animation
	 * stays attached to a hidden view. GONE also removes them from layout, not only from sight.
	 */
	public final void hideGlowEffects() {
		if (backCardD.getAnimation() != null) backCardD.clearAnimation();
		if (backCardB.getAnimation() != null) backCardB.clearAnimation();
		if (backCardA.getAnimation() != null) backCardA.clearAnimation();
		if (backCardC.getAnimation() != null) backCardC.clearAnimation();
		backCardD.setVisibility(View.GONE);
		backCardB.setVisibility(View.GONE);
		backCardA.setVisibility(View.GONE);
		backCardC.setVisibility(View.GONE);
	}

    /**
     * Runs the turn of seat 1 to 4; any other index does nothing. Visibility codes are Android's:
     * 0 visible, 4 invisible, 8 gone. Seats 2 to 4 either schedule a play or show a pass. Seat 1
     * resets the player's turn state.
     */
    public final void showSeatResult(int seatIndex)
    {
        ArrayList selectedCard;
        // selectedCard is the same list as lastPlayedCards, not a copy, so every remove() and
        // clear() below changes the table state directly.
        selectedCard = lastPlayedCards;
        if(seatIndex==2)
        {
            // Each seat hides the pass label of the seat that played before it: 2 hides bottom, 3
            // hides right, 4 hides seat 3 and 1 hides left. So a pass stays shown for exactly one
            // following turn.
            if(bottomPassText.getVisibility()==0)
                bottomPassText.setVisibility(8);
            startGlowAnimation(rightUserTurnBg);
            rightThrowsLayout.removeAllViews();
            rightThrownCards.clear();
            rightThrowsLayout.setVisibility(8);
            if(selectedCard.size()>0)
            {
                if(seat2Cards.size()>0)
                    for(int v=0;v<seat2Cards.size();v++)
                    {
                        for(int i=0;i<selectedCard.size();i++)
                            if(((Card)seat2Cards.get(v)).equals(selectedCard.get(i)))
                            {
                                selectedCard.remove(i);
                                // Setting i to -1 restarts the scan at index 0 after a removal, so
                                // the element shifted into slot i is not skipped and every equal
                                // table card goes. For example, table [A,B,A] with seat card A
                                // drops index 0, restarts, then drops the A now at index 1.
                                i=-1;
                            }
                    }
            }
            ArrayList reqList=suggestCards(seat2Hand);
            // A-5-4-3-2 straight gets reordered
            if(reqList.size()==5)
            {
                int rankFirst=((Card)reqList.get(0)).rank;
                int rankSecond=((Card)reqList.get(1)).rank;
                int rankThird=((Card)reqList.get(2)).rank;
                int rankFourth=((Card)reqList.get(3)).rank;
                int rankFifth=((Card)reqList.get(4)).rank;
                // This matches only this exact order, with the ace (rank 14) first. The same five
                // ranks in any other order are left as suggestCards returned them.
                if(rankFirst==14&&rankSecond==5&&rankThird==4&&rankFourth==3&&rankFifth==2)
                    Collections.sort(reqList,new CardComparator(1));
            }
            if(reqList.size()>0)
            {
                // The table is emptied now, while the chosen cards are only drawn when the
                // refresher runs 1000 ms later. Until then lastPlayedCards is empty and reqList
                // alone holds the play.
                selectedCard.clear();
                try
                {
                    // The codes follow the seat: seats 2, 3 and 4 post refresher codes 3, 4 and 5,
                    // and reset codes 7, 8 and 9. If uiHandler is null, the NullPointerException
                    // is caught and printed and no next step is scheduled.
                    uiHandler.postDelayed(new TableRefresher(this,reqList,3),1000L);
                }
                catch(Exception e1)
                {
                    e1.printStackTrace();
                }
            }
            else
            {
                rightPassText.setVisibility(0);
                rightThrowsLayout.setVisibility(8);
                try
                {
                    uiHandler.postDelayed(new TableResetTask(this,7),1000L);
                    return;
                }
                catch(Exception e2)
                {
                    e2.printStackTrace();
                    return;
                }
            }
        }
        else if(seatIndex==3)
        {
            if(rightPassText.getVisibility()==0)
                rightPassText.setVisibility(8);
            startGlowAnimation(topUserTurnBg);
            seat3CardsLayout.removeAllViews();
            seat3ThrownCards.clear();
            seat3CardsLayout.setVisibility(8);
            if(selectedCard.size()>0)
            {
                if(seat3Cards.size()>0)
                    for(int v=0;v<seat3Cards.size();v++)
                    {
                        for(int i=0;i<selectedCard.size();i++)
                            if(((Card)seat3Cards.get(v)).equals(selectedCard.get(i)))
                            {
                                selectedCard.remove(i);
                                i=-1;
                            }
                    }
            }
            ArrayList reqList=suggestCards(seat3Hand);
            // A-5-4-3-2 straight gets reordered
            if(reqList.size()==5)
            {
                int rankFirst=((Card)reqList.get(0)).rank;
                int rankSecond=((Card)reqList.get(1)).rank;
                int rankThird=((Card)reqList.get(2)).rank;
                int rankFourth=((Card)reqList.get(3)).rank;
                int rankFifth=((Card)reqList.get(4)).rank;
                // Same order-sensitive check as for seat 2. Only A,5,4,3,2 in exactly this
                // sequence is re-sorted.
                if(rankFirst==14&&rankSecond==5&&rankThird==4&&rankFourth==3&&rankFifth==2)
                    Collections.sort(reqList,new CardComparator(1));
            }
            if(reqList.size()>0)
            {
                selectedCard.clear();
                try
                {
                    uiHandler.postDelayed(new TableRefresher(this,reqList,4),1000L);
                }
                catch(Exception e3)
                {
                    e3.printStackTrace();
                }
            }
            else
            {
                topPassText.setVisibility(0);
                seat3CardsLayout.setVisibility(8);
                try
                {
                    uiHandler.postDelayed(new TableResetTask(this,8),1000L);
                    return;
                }
                catch(Exception e4)
                {
                    e4.printStackTrace();
                    return;
                }
            }
        }
        else if(seatIndex==4)
        {
            if(topPassText.getVisibility()==0)
                topPassText.setVisibility(8);
            startGlowAnimation(leftUserTurnBg);
            leftThrowsLayout.setVisibility(8);
            leftThrowsLayout.removeAllViews();
            leftThrownCards.clear();
            if(selectedCard.size()>0)
            {
                if(seat4Cards.size()>0)
                    for(int v=0;v<seat4Cards.size();v++)
                    {
                        for(int i=0;i<selectedCard.size();i++)
                            if(((Card)seat4Cards.get(v)).equals(selectedCard.get(i)))
                            {
                                selectedCard.remove(i);
                                i=-1;
                            }
                    }
            }
            ArrayList reqList=suggestCards(seat4Hand);
            // A-5-4-3-2 straight gets reordered
            if(reqList.size()==5)
            {
                int rankFirst=((Card)reqList.get(0)).rank;
                int rankSecond=((Card)reqList.get(1)).rank;
                int rankThird=((Card)reqList.get(2)).rank;
                int rankFourth=((Card)reqList.get(3)).rank;
                int rankFifth=((Card)reqList.get(4)).rank;
                // Same order-sensitive check as for seat 2. Only A,5,4,3,2 in exactly this
                // sequence is re-sorted.
                if(rankFirst==14&&rankSecond==5&&rankThird==4&&rankFourth==3&&rankFifth==2)
                    Collections.sort(reqList,new CardComparator(1));
            }
            if(reqList.size()>0)
            {
                selectedCard.clear();
                try
                {
                    uiHandler.postDelayed(new TableRefresher(this,reqList,5),1000L);
                }
                catch(Exception e5)
                {
                    e5.printStackTrace();
                }
            }
            else
            {
                leftPassText.setVisibility(0);
                leftThrowsLayout.setVisibility(8);
                try
                {
                    uiHandler.postDelayed(new TableResetTask(this,9),1000L);
                    return;
                }
                catch(Exception e6)
                {
                    e6.printStackTrace();
                    return;
                }
            }
        }
        else if(seatIndex==1)
        {
            if(leftPassText.getVisibility()==0)
                leftPassText.setVisibility(8);
            // Profile's handler may be unset. In that case message 2009 is simply not sent.
            Handler h = Profile.uiHandler;
            if(h != null)
                h.sendEmptyMessage(2009);
            startGlowAnimation(bottomUserTurnBg);
            bottomThrowsLayout.removeAllViews();
            bottomThrownCards.clear();
            bottomThrowsLayout.setVisibility(8);
            bottomBackImage.setVisibility(8);
            bottomBackImage2.setVisibility(8);
            actionLayout2.setVisibility(8);
            pairButton.setVisibility(8);
            tripleButton.setVisibility(8);
            actionButton.setVisibility(8);
            flushButton.setVisibility(8);
            fullHouseButton.setVisibility(8);
            straightFlushButton.setVisibility(8);
            straightButton.setVisibility(8);
            // At the start of the player's turn play is disabled and confirm enabled. These are
            // the same three confirm steps as enableConfirm.
            playButton.setEnabled(false);
            playButton.setClickable(false);
            passButton.setEnabled(true);
            passButton.setClickable(true);
            passButton.setBackgroundResource(R.drawable.yesbtn);
            canHint=true;
            isRoundActive=true;
            gameStarted=false;
            roundScore=0;
            scoreSuit = 0;
            scoreSuitRank = 0;
            fullHouseIndex=0;
            passCounter=0;
            hintIndex=0;
            highCards.clear();
            clearedCards.clear();
            comboCounter=0;
            cardCounter = 0;
            comboIndex=0;
            // Reset shared fields
            bonusC = 0;
            bonusA = 0;
            bonusB = 0;
            bonusD = 0;
            // Remove discarded cards from the table cards
            if(selectedCard.size()>0)
                for(int k=0;k<discardPile.size();k++)
                    for(int j=0;j<selectedCard.size();j++)
                        if(((Card)discardPile.get(k)).equals(selectedCard.get(j)))
                        {
                            selectedCard.remove(j);
                            j=-1;
                        }
            for(int k=0;k<cardSelected.length;k++)
                cardSelected[k]=false;
            // Runs last, after counters are zeroed, the table pruned and all selection flags
            // cleared.
            updatePlayableCards();
        }
    }

    public final void disableConfirm()
    {
        // Unlike enableConfirm, this leaves the background as it is.
        passButton.setEnabled(false);
        passButton.setClickable(false);
    }

    public final void enableConfirm()
    {
        passButton.setEnabled(true);
        passButton.setClickable(true);
        passButton.setBackgroundResource(R.drawable.yesbtn);
    }

    public final void showPlayedCards(ArrayList playedArr)
    {
        refreshHand();
        // With no combinations nothing is raised, and comboIndex is left as it is.
        if(comboIndex<combinations.size())
        {
            for(int i=0;i<((ArrayList)combinations.get(comboIndex)).size(); i++)
                for(int j = 0; j < playedArr.size(); j++)
                    if(((Card)((ArrayList)combinations.get(comboIndex)).get(i)).getKey().equals(((Card)playedArr.get(j)).getKey()))
                    {
                        selectedCards.add((Card)playedArr.get(j));
                        // playedArr, handCards, cardViews2, cardOffsets and cardSelected are all
                        // indexed by the same j. So playedArr must list cards in the same order as
                        // the hand shown on screen.
                        playedCards.add((Card)handCards.get(j));
                        cardSelected[j]=true;
                        countSelected();
                        FrameLayout.LayoutParams layoutParams1=new FrameLayout.LayoutParams((int)cardWidth2+20, (int)cardHeight+20);
                        layoutParams1.leftMargin = cardOffsets[j];
                        layoutParams1.gravity=Gravity.BOTTOM;
                        cardViews2[j].setLayoutParams(layoutParams1);
                        cardViews2[j].setVisibility(0);
                        // cardKeys and cardDrawables are read as parallel arrays. There is no
                        // break, so if a key occurred twice the last match would win.
                        for(int k=0;k<cardKeys.length;k++)
                        {
                            String key=((Card)playedArr.get(j)).getKey();
                            if(key.equals(cardKeys[k]))
                                cardViews2[j].setImageResource(cardDrawables[k]);
                        }
                    }
            // Cycles round-robin through combinations. With 3 combinations successive calls show
            // 0, 1, 2, 0, and so on.
            if(comboIndex==combinations.size()-1)
                comboIndex=0;
            else
                comboIndex+=1;
        }
    }

    /**
     * Looks for a combination whose cards are all among the played cards. At return, selectedCards
     * holds the played cards matched for the last combination checked.
     */
    public final void checkCombos()
    {
        int combosMade=0;
        int mi=0;
        while(mi<combinations.size())
        {
            selectedCards.clear();
            combosMade=0;
            for(int mj=0;mj<((ArrayList)combinations.get(mi)).size();mj++)
            {
                // only the first played card with the same key counts
                for(int mk=0;mk<playedCards.size();mk++)
                    if(((Card)((ArrayList)combinations.get(mi)).get(mj)).getKey().equals(((Card)playedCards.get(mk)).getKey()))
                    {
                        combosMade++;
                        selectedCards.add((Card)playedCards.get(mk));
                        break;
                    }
            }
            // Exactly 3 key matches accept this combination. The first such combination in list
            // order enables submit and ends the search.
            if(combosMade==3)
            {
                enableSubmitButton();
                return;
            }
            // Runs for each combination that does not match. A later match still enables submit
            // and returns. With an empty combinations list neither button is touched.
            disableSkip();
            mi++;
        }
    }

    /**
     * Collects every rank held at least three times into combinations and reveals the triple
     * button. It never hides the button; that happens at the start of seat 1's turn.
     */
    public final void findTriples(ArrayList hand)
    {
        tripleCandidates.clear();
        tripleSelection.clear();
        combinations.clear();
        ArrayList rank12 = new ArrayList<>();
        ArrayList rank13 = new ArrayList<>();
        ArrayList rank14 = new ArrayList<>();
        ArrayList rank9 = new ArrayList<>();
        ArrayList rank10 = new ArrayList<>();
        ArrayList rank11 = new ArrayList<>();
        ArrayList rank8 = new ArrayList<>();
        ArrayList rank7 = new ArrayList<>();
        ArrayList rank6 = new ArrayList<>();
        ArrayList rank5 = new ArrayList<>();
        ArrayList rank4 = new ArrayList<>();
        ArrayList rank3 = new ArrayList<>();
        ArrayList rank2 = new ArrayList<>();

        // Rank 3
        for(int i = 0; i < hand.size(); i++)
            if(((Card)hand.get(i)).rank == 3) rank3.add((Card)hand.get(i));
        if(rank3.size() >= 3)
        {
            // tripleSelection is reset per rank, but tripleCandidates is never cleared between
            // ranks. It ends up holding the cards of every rank with three or more copies.
            tripleSelection.clear();
            tripleCandidates.addAll(rank3);
            // The local rank list itself is added, not a copy. It is not touched again after this
            // method.
            if(rank3.size() == 3) combinations.add(rank3);
            else
                for(int i = 0; i < rank3.size(); i++)
                {
                    // With four or more cards of a rank, buildMatchesWith runs once per card.
                    // Whatever comboBuffer holds after each call is appended, so that call must
                    // leave comboBuffer set.
                    buildMatchesWith(rank3, (Card)rank3.get(i));
                    combinations.addAll(comboBuffer);
                }
            actionLayout2.bringToFront();
            actionLayout2.setVisibility(0);
            tripleButton.setVisibility(0);
        }

        // Rank 4
        for(int i = 0; i < hand.size(); i++)
            if(((Card)hand.get(i)).rank == 4) rank4.add((Card)hand.get(i));
        if(rank4.size() >= 3)
        {
            tripleSelection.clear();
            tripleCandidates.addAll(rank4);
            if(rank4.size() == 3) combinations.add(rank4);
            else
                for(int i = 0; i < rank4.size(); i++)
                {
                    buildMatchesWith(rank4, (Card)rank4.get(i));
                    combinations.addAll(comboBuffer);
                }
            actionLayout2.bringToFront();
            actionLayout2.setVisibility(0);
            tripleButton.setVisibility(0);
        }

        // Rank 5
        for(int i = 0; i < hand.size(); i++)
            if(((Card)hand.get(i)).rank == 5) rank5.add((Card)hand.get(i));
        if(rank5.size() >= 3)
        {
            tripleSelection.clear();
            tripleCandidates.addAll(rank5);
            if(rank5.size() == 3) combinations.add(rank5);
            else
                for(int i = 0; i < rank5.size(); i++)
                {
                    buildMatchesWith(rank5, (Card)rank5.get(i));
                    combinations.addAll(comboBuffer);
                }
            actionLayout2.bringToFront();
            actionLayout2.setVisibility(0);
            tripleButton.setVisibility(0);
        }

        // Rank 6
        for(int i = 0; i < hand.size(); i++)
            if(((Card)hand.get(i)).rank == 6) rank6.add((Card)hand.get(i));
        if(rank6.size() >= 3)
        {
            tripleSelection.clear();
            tripleCandidates.addAll(rank6);
            if(rank6.size() == 3) combinations.add(rank6);
            else
                for(int i = 0; i < rank6.size(); i++)
                {
                    buildMatchesWith(rank6, (Card)rank6.get(i));
                    combinations.addAll(comboBuffer);
                }
            actionLayout2.bringToFront();
            actionLayout2.setVisibility(0);
            tripleButton.setVisibility(0);
        }

        // Rank 7
        for(int i = 0; i < hand.size(); i++)
            if(((Card)hand.get(i)).rank == 7) rank7.add((Card)hand.get(i));
        if(rank7.size() >= 3)
        {
            tripleSelection.clear();
            tripleCandidates.addAll(rank7);
            if(rank7.size() == 3) combinations.add(rank7);
            else
                for(int i = 0; i < rank7.size(); i++)
                {
                    buildMatchesWith(rank7, (Card)rank7.get(i));
                    combinations.addAll(comboBuffer);
                }
            actionLayout2.bringToFront();
            actionLayout2.setVisibility(0);
            tripleButton.setVisibility(0);
        }

        // Rank 8
        for(int i = 0; i < hand.size(); i++)
            if(((Card)hand.get(i)).rank == 8) rank8.add((Card)hand.get(i));
        if(rank8.size() >= 3)
        {
            tripleSelection.clear();
            tripleCandidates.addAll(rank8);
            if(rank8.size() == 3) combinations.add(rank8);
            else
                for(int i = 0; i < rank8.size(); i++)
                {
                    buildMatchesWith(rank8, (Card)rank8.get(i));
                    combinations.addAll(comboBuffer);
                }
            actionLayout2.bringToFront();
            actionLayout2.setVisibility(0);
            tripleButton.setVisibility(0);
        }

        // Rank 9
        for(int i = 0; i < hand.size(); i++)
            if(((Card)hand.get(i)).rank == 9) rank9.add((Card)hand.get(i));
        if(rank9.size() >= 3)
        {
            tripleSelection.clear();
            tripleCandidates.addAll(rank9);
            if(rank9.size() == 3) combinations.add(rank9);
            else
                for(int i = 0; i < rank9.size(); i++)
                {
                    buildMatchesWith(rank9, (Card)rank9.get(i));
                    combinations.addAll(comboBuffer);
                }
            actionLayout2.bringToFront();
            actionLayout2.setVisibility(0);
            tripleButton.setVisibility(0);
        }

        // Rank 10
        for(int i = 0; i < hand.size(); i++)
            if(((Card)hand.get(i)).rank == 10) rank10.add((Card)hand.get(i));
        if(rank10.size() >= 3)
        {
            tripleSelection.clear();
            tripleCandidates.addAll(rank10);
            if(rank10.size() == 3) combinations.add(rank10);
            else
                for(int i = 0; i < rank10.size(); i++)
                {
                    buildMatchesWith(rank10, (Card)rank10.get(i));
                    combinations.addAll(comboBuffer);
                }
            actionLayout2.bringToFront();
            actionLayout2.setVisibility(0);
            tripleButton.setVisibility(0);
        }

        // Rank 11
        for(int i = 0; i < hand.size(); i++)
            if(((Card)hand.get(i)).rank == 11) rank11.add((Card)hand.get(i));
        if(rank11.size() >= 3)
        {
            tripleSelection.clear();
            tripleCandidates.addAll(rank11);
            if(rank11.size() == 3) combinations.add(rank11);
            else
                for(int i = 0; i < rank11.size(); i++)
                {
                    buildMatchesWith(rank11, (Card)rank11.get(i));
                    combinations.addAll(comboBuffer);
                }
            actionLayout2.bringToFront();
            actionLayout2.setVisibility(0);
            tripleButton.setVisibility(0);
        }

        // Rank 12
        for(int i = 0; i < hand.size(); i++)
            if(((Card)hand.get(i)).rank == 12) rank12.add((Card)hand.get(i));
        if(rank12.size() >= 3)
        {
            tripleSelection.clear();
            tripleCandidates.addAll(rank12);
            if(rank12.size() == 3) combinations.add(rank12);
            else
                for(int i = 0; i < rank12.size(); i++)
                {
                    buildMatchesWith(rank12, (Card)rank12.get(i));
                    combinations.addAll(comboBuffer);
                }
            actionLayout2.bringToFront();
            actionLayout2.setVisibility(0);
            tripleButton.setVisibility(0);
        }

        // Rank 13
        for(int i = 0; i < hand.size(); i++)
            if(((Card)hand.get(i)).rank == 13) rank13.add((Card)hand.get(i));
        if(rank13.size() >= 3)
        {
            tripleSelection.clear();
            tripleCandidates.addAll(rank13);
            if(rank13.size() == 3) combinations.add(rank13);
            else
                for(int i = 0; i < rank13.size(); i++)
                {
                    buildMatchesWith(rank13, (Card)rank13.get(i));
                    combinations.addAll(comboBuffer);
                }
            actionLayout2.bringToFront();
            actionLayout2.setVisibility(0);
            tripleButton.setVisibility(0);
        }

        // Rank 14
        for(int i = 0; i < hand.size(); i++)
            if(((Card)hand.get(i)).rank == 14) rank14.add((Card)hand.get(i));
        if(rank14.size() >= 3)
        {
            tripleSelection.clear();
            tripleCandidates.addAll(rank14);
            if(rank14.size() == 3) combinations.add(rank14);
            else
                for(int i = 0; i < rank14.size(); i++)
                {
                    buildMatchesWith(rank14, (Card)rank14.get(i));
                    combinations.addAll(comboBuffer);
                }
            actionLayout2.bringToFront();
            actionLayout2.setVisibility(0);
            tripleButton.setVisibility(0);
        }

        // Rank 2
        for(int i = 0; i < hand.size(); i++)
            if(((Card)hand.get(i)).rank == 2) rank2.add((Card)hand.get(i));
        // Ranks are scanned 3 to 14 and then 2, so any triple of 2s comes last in combinations. It
        // is therefore shown last when showPlayedCards cycles.
        if(rank2.size() >= 3)
        {
            tripleSelection.clear();
            tripleCandidates.addAll(rank2);
            if(rank2.size() == 3) combinations.add(rank2);
            else
                for(int i = 0; i < rank2.size(); i++)
                {
                    buildMatchesWith(rank2, (Card)rank2.get(i));
                    combinations.addAll(comboBuffer);
                }
            actionLayout2.bringToFront();
            actionLayout2.setVisibility(0);
            tripleButton.setVisibility(0);
        }
    }

    /**
     * Hides all four turn indicators and stops their view animations, then shows only the target.
     */
    public final void startGlowAnimation(ImageView target)
    {
        rightUserTurnBg.setVisibility(4);
        bottomUserTurnBg.setVisibility(4);
        leftUserTurnBg.setVisibility(4);
        topUserTurnBg.setVisibility(4);
        // cancel, reset and clearAnimation together stop a running view animation and detach it.
        // This keeps it from continuing on a hidden indicator.
        if(rightUserTurnBg.getAnimation()!=null)
        {
            Animation prevAnim=rightUserTurnBg.getAnimation();
            prevAnim.cancel();
            prevAnim.reset();
            rightUserTurnBg.clearAnimation();
        }
        if(leftUserTurnBg.getAnimation()!=null)
        {
            Animation prevAnim=leftUserTurnBg.getAnimation();
            prevAnim.cancel();
            prevAnim.reset();
            leftUserTurnBg.clearAnimation();
        }
        if(topUserTurnBg.getAnimation()!=null)
        {
            Animation prevAnim=topUserTurnBg.getAnimation();
            prevAnim.cancel();
            prevAnim.reset();
            topUserTurnBg.clearAnimation();
        }
        if(bottomUserTurnBg.getAnimation()!=null)
        {
            Animation prevAnim=bottomUserTurnBg.getAnimation();
            prevAnim.cancel();
            prevAnim.reset();
            bottomUserTurnBg.clearAnimation();
        }
        // The cast below requires this resource to be an animation-list. Any other drawable type
        // throws ClassCastException.
        target.setBackgroundResource(R.drawable.userglowanimation);
        target.setVisibility(0);
        ((AnimationDrawable)target.getBackground()).start();
    }

    public final void disableSkip()
    {
        playButton.setEnabled(false);
        playButton.setClickable(false);
    }


    /**
     * Clears the flags, then runs five searches; a straight flush, which a straight or flush group
     * may hold too, clears those two flags, so one flag is left set. A later search that matches
     * sorts selectedCards again, so the straight-flush sort, which runs last, decides the final
     * order when it matches. With an empty bestCards or empty group lists, nothing is sorted and
     * no flag is set. enableSubmitButton runs only after every search has finished.
     */
    public final void evaluateHands() {
        resetSelection();
        showNextSuggestion();
        int summid = 0, sum = 0;

        // Each search stops at the first group whose cards are all among the best cards.
        straightSearch:
        for(int position = 0; position < straightGroups.size(); position++) {
            // sum counts key matches for this group only. It is compared with the group's size, so
            // a group matches once its match count reaches that size. An empty group never
            // matches.
            sum = 0;
            for(int cardIndex = 0; cardIndex < ((ArrayList)straightGroups.get(position)).size(); cardIndex++) {
                summid = ((ArrayList)straightGroups.get(position)).size();

                for(int bestIndex = 0; bestIndex < bestCards.size(); bestIndex++) {
                    // Because of &&, sum is only incremented when the keys are equal. The labelled
                    // break ends the whole search at the first group that matches, not just the
                    // inner loop.
                    if (((Card)bestCards.get(bestIndex)).getKey().equals(((Card)((ArrayList)straightGroups.get(position)).get(cardIndex)).getKey()) && ++sum == summid) {
                        // This asks java.util.Arrays for its legacy merge sort. The setting is
                        // process-wide and stays set, so it also applies to the sorts that follow
                        // it, including the flush sort, which does not set it.
                        System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                        Collections.sort(selectedCards, new CardComparator(2));
                        isStraight=true;
                        break straightSearch;
                    }
                }
            }
        }

        // Same matching rule as the straight search, but it sorts with comparator mode 0 and sets
        // isFlush.
        flushSearch:
        for(int position = 0; position < flushGroups.size(); position++) {
            sum = 0;
            for(int cardIndex = 0; cardIndex < ((ArrayList)flushGroups.get(position)).size(); cardIndex++) {
                summid = ((ArrayList)flushGroups.get(position)).size();

                for(int bestIndex = 0; bestIndex < bestCards.size(); bestIndex++) {
                    if (((Card)bestCards.get(bestIndex)).getKey().equals(((Card)((ArrayList)flushGroups.get(position)).get(cardIndex)).getKey()) && ++sum == summid) {
                        Collections.sort(selectedCards, new CardComparator(0));
                        isFlush=true;
                        break flushSearch;
                    }
                }
            }
        }

        bombSearch:
        for(int position = 0; position < bombGroups.size(); position++) {
            sum = 0;
            for(int cardIndex = 0; cardIndex < ((ArrayList)bombGroups.get(position)).size(); cardIndex++) {
                summid = ((ArrayList)bombGroups.get(position)).size();

                for(int bestIndex = 0; bestIndex < bestCards.size(); bestIndex++) {
                    if (((Card)bestCards.get(bestIndex)).getKey().equals(((Card)((ArrayList)bombGroups.get(position)).get(cardIndex)).getKey()) && ++sum == summid) {
                        System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                        Collections.sort(selectedCards, new CardComparator(2));
                        isFourOfAKind=true;
                        break bombSearch;
                    }
                }
            }
        }

        // Unlike the other searches, a full-house match only sets isFullHouse and leaves selectedCards
        // in its current order.
        fullHouseSearch:
        for(int position = 0; position < fullHouseGroups.size(); position++) {
            sum = 0;
            for(int cardIndex = 0; cardIndex < ((ArrayList)fullHouseGroups.get(position)).size(); cardIndex++) {
                summid = ((ArrayList)fullHouseGroups.get(position)).size();

                for(int bestIndex = 0; bestIndex < bestCards.size(); bestIndex++) {
                    if (((Card)bestCards.get(bestIndex)).getKey().equals(((Card)((ArrayList)fullHouseGroups.get(position)).get(cardIndex)).getKey()) && ++sum == summid) {
                        isFullHouse=true;
                        break fullHouseSearch;
                    }
                }
            }
        }

        straightFlushSearch:
        for(int position = 0; position < straightFlushGroups.size(); position++) {
            sum = 0;
            for(int cardIndex = 0; cardIndex < ((ArrayList)straightFlushGroups.get(position)).size(); cardIndex++) {
                summid = ((ArrayList)straightFlushGroups.get(position)).size();

                for(int bestIndex = 0; bestIndex < bestCards.size(); bestIndex++) {
                    if (((Card)bestCards.get(bestIndex)).getKey().equals(((Card)((ArrayList)straightFlushGroups.get(position)).get(cardIndex)).getKey()) && ++sum == summid) {
                        System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                        Collections.sort(selectedCards, new CardComparator(2));
                        isStraight=false;
                        isFlush=false;
                        isStraightFlush=true;
                        break straightFlushSearch;
                    }
                }
            }
        }
        enableSubmitButton();
    }

    public Playing() {
        GameHelper.getInstance();
        SessionState.getInstance();
        // Each of the four seats starts with 13 cards, a 52-card deal.
        cardsLeft1 = 13;
        cardsLeft2 = 13;
        cardsLeft3 = 13;
        cardsLeft4 = 13;
        selectedCards2 = new ArrayList<>();
        random = new Random();
        animationDuration = 350;
        isStraight = false;
        isStraightFlush = false;
        isFourOfAKind = false;
        isFlush = false;
        isFullHouse = false;
        comboListC1 = new ArrayList<>();
        seat3ThrownCards = new ArrayList<>();
        comboListG1 = new ArrayList<>();
        fullHouseGroups = new ArrayList<>();
        pairGroups = new ArrayList<>();
        combinations = tripleGroups = new ArrayList<>();
        comboListK1 = new ArrayList<>();
        bombGroups = fourOfAKindGroups = new ArrayList<>();
        comboListM1 = new ArrayList<>();
        comboListN1 = new ArrayList<>();
        comboListO1 = new ArrayList<>();
        comboListP1 = new ArrayList<>();
        comboListQ1 = new ArrayList<>();
        // cardSelected, cardValues and cardSuits hold one slot per card of a 13-card hand, and are
        // indexed in the same order.
        cardSelected = new boolean[13];
        selectedCards = new ArrayList<>();
        playedCards = new ArrayList<>();
        bestCards = new ArrayList<>();
        cardValues = new int[13];
        cardSuits = new int[13];
        suggestionStartIndex = 0;
        new ArrayList<>();
        new ArrayList<>();
        seat2Cards = new ArrayList<>();
        seat3Cards = new ArrayList<>();
        seat4Cards = new ArrayList<>();
        currentGroup = new ArrayList<>();
        middleHand = new ArrayList<>();
        straightGroups = new ArrayList<>();
        suggestedMoves = new ArrayList<>();
        bottomResult = new ArrayList<>();
        comboListH1 = new ArrayList<>();
        comboListI1b = new ArrayList<>();
        comboListJ1b = new ArrayList<>();
        comboListK1b = new ArrayList<>();
        comboListL1 = new ArrayList<>();
        straightFlushGroups = new ArrayList<>();
        suggestionIndex = 0;
        passCounter = 0;
        comboCounter = 0;
        cardCounter = 0;
        suggestionStateA = 0;
        suggestionStateB = 0;
        canAutoSort = false;
        fiveCardBuffer = new ArrayList<>();
        bonusA = 0;
        bonusB = 0;
        bonusC = 0;
        bonusD = 0;
        flushGroups = new ArrayList<>();
        startTime = 0L;
        cardViews2 = new ImageView[13];
        myCardViews = cardImages = buttonImages = cardViews2;
        // Only 10 slots, unlike the 13-slot view arrays.
        bottomCardViews = new ImageView[10];
        backImages = new ImageView[13];
        frontImages = new ImageView[13];
        opponentCardViews = new ImageView[13];
        cardOffsets = new int[13];
        handCards = myCards = new ArrayList<>();
        deck = new ArrayList<>();
        seat4Hand = new ArrayList<>();
        seat3Hand = new ArrayList<>();
        seat2Hand = new ArrayList<>();
        flushList = new ArrayList<>();
        seat1Hand = new ArrayList<>();
        selectedCards3 = lastPlayedCards = new ArrayList<>();
        spareCards = new ArrayList<>();
        canHint = false;
        animationDelay = 300L;
        delayMillis = 5000;
        dealInProgress = false;
        lastTapTime = 0L;
        isRoundActive = true;
        // Alpha 0 makes this colour fully transparent.
        dimColor = Color.argb(0, 0, 0, 0);
        startCount = 0;
        playerCount = 4;
        new AlphaAnimation(1.0F, 0.5F);
        // The multiplication comes first so integer division keeps precision. For example, a
        // height of 1280 gives 160, 1920 gives 240 and 720 gives 90. A height of 0 gives a width
        // of 0.
        cardWidth = gameConfig.screenHeight * 160 / 1280;
        discardPile = new ArrayList<>();
        pairIndex = 0;
        groupNumber = 0;
        seatCards1 = new ArrayList<>();
        seatCards2 = new ArrayList<>();
        seatCards3 = new ArrayList<>();
        seatCards4 = new ArrayList<>();
        cardTouchListener = new CardTouchListener();
        cardClickListener = new CardClickListener(this, 1);
    }

    /**
     * Leaves the table the way message 2020 does.
     */
    public final void exitGame() {
        if (uiHandler != null) {
            uiHandler.sendEmptyMessage(2020);
        }
    }

    @Override
    public final void onBackPressed() {
        // exitGame runs after the default back handling, not instead of it.
        super.onBackPressed();
        exitGame();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
