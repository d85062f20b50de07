package com.selnozo.pusoy;

import android.graphics.Color;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.n2_2;

import app.base.BaseActivity;
import base.CardClickListener;
import app.base.CardComparator;

import app.state.Card;
import app.state.GameHelper;
import app.state.SessionState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

/**
 * Activity for a four-seat game with thirteen cards per seat; it also handles its own view clicks.
 */
public class Playing extends BaseActivity implements View.OnClickListener {
    /**
     * Singleton read when the class loads; cardWidth takes its screenHeight at construction, so
     * that value must be set before this activity is created.
     */
    public static final GameHelper gameConfig = GameHelper.getInstance();
    public TextView statusText;
    public Button actionButton;
    public int screenWidth;
    public ImageView avatarImage;
    public int screenHeight;
    public int cardsLeft1;
    public int cardsLeft2;
    public int cardsLeft3;
    public int cardsLeft4;
    public final ArrayList selectedCards2;

    public final Random random;
    public final int animationDuration;

    /**
     * evaluateHands only ever sets these to true; the constructor is the only place here that
     * clears them.
     */
    public boolean flagZ, flagA, flagB, flagC, flagD;

    public final ArrayList comboListC1;
    public final ArrayList comboListD1;
    public final ArrayList comboListE1;
    public final ArrayList comboListF1;
    public final ArrayList comboListG1;
    public final ArrayList fullHouseGroups;
    public final ArrayList pairGroups;
    public final ArrayList combinations;
    public final ArrayList comboListK1;
    public final ArrayList bombGroups;
    public final ArrayList comboListM1;
    public final ArrayList comboListN1;
    public final ArrayList comboListO1;
    public final ArrayList comboListP1;
    public final ArrayList comboListQ1;

    public final boolean[] cardSelected;
    public final ArrayList selectedCards;
    public final ArrayList playedCards;
    public final ArrayList bestCards;
    public final int[] cardValues;
    public final int[] cardSuits;
    public int suggestionStartIndex;

    public final ArrayList comboListZ1;
    public final ArrayList comboListA1;
    public final ArrayList comboListB1;

    public ArrayList currentGroup;
    public ArrayList middleHand;
    public ArrayList straightGroups;

    public final ArrayList comboListF1b;
    public final ArrayList bottomResult;
    public final ArrayList comboListH1;
    public final ArrayList comboListI1b;
    public final ArrayList comboListJ1b;
    public final ArrayList comboListK1b;
    public final ArrayList comboListL1;
    public final ArrayList straightFlushGroups;

    public int suggestionIndex, passCounter, comboCounter, cardCounter, suggestionStateA, suggestionStateB;
    public boolean canAutoSort;
    public ArrayList fiveCardBuffer;

    public int bonusA, bonusB, bonusC, bonusD;
    public final ArrayList flushGroups;
    public long startTime;

    public final ImageView[] cardViews2;
    public final ImageView[] bottomCardViews;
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
    public ArrayList seat1Hand;
    public final ArrayList selectedCards3;
    public final ArrayList spareCards;

    public boolean canHint;
    public final long animationDelay;

    public int delayMillis;
    public boolean dealInProgress;

    public long lastTapTime;
    public boolean isRoundActive;

    public final int dimColor;

    public int startCount;
    public int playerCount;

    public final int cardWidth;

    public final ArrayList discardPile;
    public int pairIndex, groupNumber;
    public final ArrayList seatCards1;
    public final ArrayList seatCards2;
    public final ArrayList seatCards3;
    public final ArrayList seatCards4;
    public n2_2 adHelper;
    public CardClickListener cardClickListener;


    /**
     * Runs five independent searches, so several flags can end up set in one call. A later search
     * that matches sorts selectedCards again, so the straight-flush sort, which runs last, decides
     * the final order when it matches. With an empty bestCards or empty group lists, nothing is
     * sorted and no flag changes. enableSubmitButton runs only after every search has finished.
     */
    public final void evaluateHands() {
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
                        flagZ=true;
                        break straightSearch;
                    }
                }
            }
        }

        // Same matching rule as the straight search, but it sorts with comparator mode 0 and sets
        // flagC.
        flushSearch:
        for(int position = 0; position < flushGroups.size(); position++) {
            sum = 0;
            for(int cardIndex = 0; cardIndex < ((ArrayList)flushGroups.get(position)).size(); cardIndex++) {
                summid = ((ArrayList)flushGroups.get(position)).size();

                for(int bestIndex = 0; bestIndex < bestCards.size(); bestIndex++) {
                    if (((Card)bestCards.get(bestIndex)).getKey().equals(((Card)((ArrayList)flushGroups.get(position)).get(cardIndex)).getKey()) && ++sum == summid) {
                        Collections.sort(selectedCards, new CardComparator(0));
                        flagC=true;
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
                        flagB=true;
                        break bombSearch;
                    }
                }
            }
        }

        // Unlike the other searches, a full-house match only sets flagD and leaves selectedCards
        // in its current order.
        fullHouseSearch:
        for(int position = 0; position < fullHouseGroups.size(); position++) {
            sum = 0;
            for(int cardIndex = 0; cardIndex < ((ArrayList)fullHouseGroups.get(position)).size(); cardIndex++) {
                summid = ((ArrayList)fullHouseGroups.get(position)).size();

                for(int bestIndex = 0; bestIndex < bestCards.size(); bestIndex++) {
                    if (((Card)bestCards.get(bestIndex)).getKey().equals(((Card)((ArrayList)fullHouseGroups.get(position)).get(cardIndex)).getKey()) && ++sum == summid) {
                        flagD=true;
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
                        flagA=true;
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
        flagZ = false;
        flagA = false;
        flagB = false;
        flagC = false;
        flagD = false;
        comboListC1 = new ArrayList<>();
        comboListD1 = new ArrayList<>();
        comboListE1 = new ArrayList<>();
        comboListF1 = new ArrayList<>();
        comboListG1 = new ArrayList<>();
        fullHouseGroups = new ArrayList<>();
        pairGroups = new ArrayList<>();
        combinations = new ArrayList<>();
        comboListK1 = new ArrayList<>();
        bombGroups = new ArrayList<>();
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
        comboListZ1 = new ArrayList<>();
        comboListA1 = new ArrayList<>();
        comboListB1 = new ArrayList<>();
        currentGroup = new ArrayList<>();
        middleHand = new ArrayList<>();
        straightGroups = new ArrayList<>();
        comboListF1b = new ArrayList<>();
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
        // Only 10 slots, unlike the 13-slot view arrays.
        bottomCardViews = new ImageView[10];
        backImages = new ImageView[13];
        frontImages = new ImageView[13];
        opponentCardViews = new ImageView[13];
        cardOffsets = new int[13];
        handCards = new ArrayList<>();
        deck = new ArrayList<>();
        cardsA = new ArrayList<>();
        cardsB = new ArrayList<>();
        seat2Hand = new ArrayList<>();
        flushList = new ArrayList<>();
        seat1Hand = new ArrayList<>();
        selectedCards3 = new ArrayList<>();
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
        adHelper = new n2_2(1, this);
        cardClickListener = new CardClickListener(this, 1);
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
