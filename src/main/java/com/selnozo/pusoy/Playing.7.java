package com.selnozo.pusoy;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.google.android.gms.internal.measurement.u5_2;
import com.utils.Preference;

import app.base.BaseActivity;
import base.DealAnimationListener;
import app.base.TableResetTask;
import app.state.Card;
import app.state.GameHelper;
import app.state.SoundManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Random;

public class Playing extends BaseActivity implements View.OnClickListener {

    public static Handler uiHandler;
    public SoundManager dealer;
    public LinearLayout bottomThrowsLayout;
    public LinearLayout rightThrowsLayout;
    public LinearLayout leftThrowsLayout;
    public LinearLayout seat3CardsLayout;
    public LinearLayout actionLayout2;
    public Button pairButton;
    public Button actionButtonC;
    public Button straightFlushButton;
    public FrameLayout cardFrameG;
    public int pendingCount;
    public ImageView avatarImageJ;
    public int baseX;
    public int baseY;
    public int markerOffsetX;
    public int rightMarkerOffsetX;
    public int markerTopY;
    public int markerTopYLower;
    public int bottomMarkerY;
    public Button buttonS;
    public ImageView card1Image;
    public ImageView avatarImage;
    public ImageView card3Image;
    public ImageView bottomAnimCard;
    public int betLevelH;
    public final int animationDuration;
    public final ArrayList comboListE1;
    public final ArrayList pairGroups;
    public final ArrayList straightFlushGroups;
    public final ImageView[] cardViews2;
    public ArrayList handCards;
    public final ArrayList deck;
    public ArrayList cardsA;
    public ArrayList cardsB;
    public ArrayList seat2Hand;
    public ArrayList seat1Hand;
    public final long animationDelay;
    public boolean dealStarted;

    /**
     * Keeps only the stored combo groups that beat the given play and shows the
     * action row when at least one is left.
     */
    public final void findHigherCombos(ArrayList hand) {
        findFlushes(this.handCards, true);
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
        this.dealStarted = true;
        u5_2.u(false, false, false, false, false);

        int i;
        for(i = 0; i < this.cardViews2.length; ++i) {
            this.cardViews2[i].setVisibility(View.GONE);
        }

        this.seat3CardsLayout.setVisibility(View.GONE);
        this.rightThrowsLayout.setVisibility(View.GONE);
        this.leftThrowsLayout.setVisibility(View.GONE);
        this.bottomThrowsLayout.setVisibility(View.GONE);
        this.actionLayout2.setVisibility(View.GONE);
        this.seat1Hand = new ArrayList();

        for(i = 0; i < this.deckCodes.length; ++i) {
            this.deck.add(parseCard(this.deckCodes[i]));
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
                    // cardsA, seat2Hand and cardsB. Once all four hold 13, any further cards are
                    // skipped, and the loop ends only when the index passes the deck size.
                    if(this.seat1Hand.size() < 13) {
                        this.seat1Hand.add(this.deck.get(i));
                    } else if(this.cardsA.size() < 13) {
                        this.cardsA.add(this.deck.get(i));
                    } else if(this.seat2Hand.size() < 13) {
                        this.seat2Hand.add(this.deck.get(i));
                    } else if(this.cardsB.size() < 13) {
                        this.cardsB.add(this.deck.get(i));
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
                this.cardsA.add(this.deck.get(i));
                this.seat2Hand.add(this.deck.get(i + 13));
                this.cardsB.add(this.deck.get(i + 26));
            }
        }

        sortHand(this.cardsA);
        sortHand(this.cardsB);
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
        this.cardFrameG.invalidate();
        // Earlier animations are cleared and the views are made visible before the new animations
        // start, so each deal starts from the base position.
        if (this.avatarImage.getAnimation() != null) {
            this.avatarImage.clearAnimation();
        }

        if (this.card3Image.getAnimation() != null) {
            this.card3Image.clearAnimation();
        }

        if (this.bottomAnimCard.getAnimation() != null) {
            this.bottomAnimCard.clearAnimation();
        }

        if (this.card1Image.getAnimation() != null) {
            this.card1Image.clearAnimation();
        }

        this.card1Image.setAnimation(null);
        this.card1Image.setVisibility(View.VISIBLE);
        this.card3Image.setAnimation(null);
        this.card3Image.setVisibility(View.VISIBLE);
        this.bottomAnimCard.setAnimation(null);
        this.bottomAnimCard.setVisibility(View.VISIBLE);
        this.avatarImage.setAnimation(null);
        this.avatarImage.setVisibility(View.VISIBLE);
        this.avatarImage.setVisibility(View.VISIBLE);
        this.bottomAnimCard.setVisibility(View.VISIBLE);
        this.card3Image.setVisibility(View.VISIBLE);
        this.card1Image.setVisibility(View.VISIBLE);
        this.dealer.playCardDealing();
        this.bottomAnimCard.startAnimation(dealSet);
        this.card1Image.startAnimation(leftSet);
        this.avatarImage.startAnimation(avatarDrop);
        this.card3Image.startAnimation(rightSet);

        // The listener receives all four animations, so the code that runs when the drop finishes
        // can reach every dealt card's animation.
        dropAnimation.setAnimationListener(new DealAnimationListener(this, dealSet, leftSet, avatarDrop, rightSet));
    }

}
