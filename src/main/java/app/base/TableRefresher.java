/*
 * Drives the table view of a game held in a shared Playing instance. Action 3 and the default take
 * a play's cards out of seat2Hand or seat4Hand, record them in shared lists, draw the card faces
 * and hand label, and then post a pulse action through a Handler. Each pulse action reads a
 * thrown-card list size to pick the layout to animate. It overwrites Playing's shrinkAnimator and
 * growAnimator fields on every run. The end listener each pulse attaches posts a DeferredTask that
 * carries play forward.
 */
package app.base;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import animation.AnimatorSet;
import animation.FloatPropertyValuesHolder;
import animation.ObjectAnimator2;
import animation.PropertyValuesHolder;
import app.state.Card;
import com.selnozo.pusoy.Playing;
import com.selnozo.pusoy.R;

import java.util.ArrayList;

/**
 * Runnable that updates the table for one action. Actions 0, 1 and 2 pulse the right, top and left
 * throw areas. Action 3 and the default move a play from seat2Hand or seat4Hand onto the right or
 * left side, then queue the matching pulse. Action 4 shows the played cards. It touches views and
 * uses new Handler(), so it must run on the main thread.
 */
public final class TableRefresher implements Runnable {
    /**
     * Selects the branch of run(). Any value other than 0 to 4 takes the default, left-side play.
     */
    public final int action;
    public final Playing playing;
    /**
     * For action 3 and the default these must be the very Card objects held in the hand, since
     * matching is by reference. Action 4 hands them to showPlayedCards. The top and left pulses
     * only pass them to DelayedAnimationCallback, which does not keep them.
     */
    public final ArrayList cards;

    public TableRefresher(Playing playing, ArrayList cards, int action) {
        this.action = action;
        this.playing = playing;
        this.cards = cards;
    }

    @Override
    public final void run() {
        // Holds first the layout to pulse and then, on the right side, the label image to pop.
        View view;
        switch (this.action) {
            case 0: {
                // The two nested tests form one rule. A list of one or two cards pulses
                // rightThrowsLayout further down. Any other size, zero included, pulses
                // rightThrowsNewLayout here. Example: after a five-card play the size is 5, so the
                // new layout pulses.
                if (this.playing.rightThrownCards.size() != 2) {
                    if (this.playing.rightThrownCards.size() != 1) {
                        view = this.playing.rightThrowsNewLayout;
                        // Both right layouts are made visible (0 is View.VISIBLE) whichever one
                        // pulses, because action 3 leaves the pile in only one of them and empties
                        // the other.
                        this.playing.rightThrowsNewLayout.setVisibility(0);
                        this.playing.rightThrowsLayout.setVisibility(0);
                        // The pulse is two animators on the same view. shrinkAnimator takes both
                        // scale axes to 1.0 for 300 ms after a 100 ms delay. growAnimator takes
                        // them to 1.5 for 10 ms. Both are stored on Playing and replace whatever
                        // animators an earlier pulse left there.
                        this.playing.shrinkAnimator = ObjectAnimator2.ofPropertyValuesHolder(view, new PropertyValuesHolder[]{new FloatPropertyValuesHolder("scaleX", new float[]{1.0f}), new FloatPropertyValuesHolder("scaleY", new float[]{1.0f})});
                        this.playing.shrinkAnimator.setStartDelay(100);
                        this.playing.shrinkAnimator.duration = 300L;
                        this.playing.shrinkAnimator.repeatCount = 1;
                        this.playing.shrinkAnimator.repeatMode = 2;
                        this.playing.growAnimator = ObjectAnimator2.ofPropertyValuesHolder(view, new PropertyValuesHolder[]{new FloatPropertyValuesHolder("scaleX", new float[]{1.5f}), new FloatPropertyValuesHolder("scaleY", new float[]{1.5f})});
                        this.playing.growAnimator.setStartDelay(500);
                        this.playing.growAnimator.duration = 10L;
                        this.playing.growAnimator.repeatCount = 1;
                        this.playing.growAnimator.repeatMode = 2;
                        final AnimatorSet animatorSet = new AnimatorSet();
                        // play(...).before(...) orders the two animators, so growAnimator starts
                        // only after shrinkAnimator ends, and its own 500 ms delay comes after
                        // that.
                        animatorSet.play(this.playing.shrinkAnimator).before(this.playing.growAnimator);
                        animatorSet.start();
                        // The listener is attached after start(). It still catches the end because
                        // growAnimator cannot finish while this run() is executing. Step 0 makes
                        // AnimationEndCallback post DeferredTask 11.
                        playing.growAnimator.addListener(new AnimationEndCallback(this.playing, 0));
                        Playing playing = this.playing;
                        // Pops whichever right label is visible. That is rightBackImage2 when
                        // action 3 put the big-two or four-of-a-kind label there, and
                        // rightBackImage otherwise, even when neither is visible.
                        if (this.playing.rightBackImage2.getVisibility() == 0) {
                            view = this.playing.rightBackImage2;
                        } else {
                            view = this.playing.rightBackImage;
                        }
                        Playing.animateCardPop(playing, view);
                        return;
                    }
                }
                // Reached when rightThrownCards holds one or two cards.
                view = this.playing.rightThrowsLayout;
                // This one-or-two-card path repeats the block above step for step, with only the
                // pulsed view changed to rightThrowsLayout. Any change to timing or listeners must
                // be made in both copies.
                this.playing.rightThrowsNewLayout.setVisibility(0);
                this.playing.rightThrowsLayout.setVisibility(0);
                this.playing.shrinkAnimator = ObjectAnimator2.ofPropertyValuesHolder(view, new PropertyValuesHolder[]{new FloatPropertyValuesHolder("scaleX", new float[]{1.0f}), new FloatPropertyValuesHolder("scaleY", new float[]{1.0f})});
                this.playing.shrinkAnimator.setStartDelay(100);
                this.playing.shrinkAnimator.duration = 300L;
                this.playing.shrinkAnimator.repeatCount = 1;
                this.playing.shrinkAnimator.repeatMode = 2;
                this.playing.growAnimator = ObjectAnimator2.ofPropertyValuesHolder(view, new PropertyValuesHolder[]{new FloatPropertyValuesHolder("scaleX", new float[]{1.5f}), new FloatPropertyValuesHolder("scaleY", new float[]{1.5f})});
                this.playing.growAnimator.setStartDelay(500);
                this.playing.growAnimator.duration = 10L;
                this.playing.growAnimator.repeatCount = 1;
                this.playing.growAnimator.repeatMode = 2;
                final AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.play(this.playing.shrinkAnimator).before(this.playing.growAnimator);
                animatorSet.start();
                playing.growAnimator.addListener(new AnimationEndCallback(this.playing, 0));
                Playing playing = this.playing;
                if (this.playing.rightBackImage2.getVisibility() == 0) {
                    view = this.playing.rightBackImage2;
                } else {
                    view = this.playing.rightBackImage;
                }
                Playing.animateCardPop(playing, view);
                return;
            }
            case 1: {
                // Top, same rule on seat3ThrownCards: one or two cards pulse seat3CardsLayout, any
                // other count pulses topThrowsNewLayout.
                if (this.playing.seat3ThrownCards.size() != 2) {
                    if (this.playing.seat3ThrownCards.size() != 1) {
                        view = this.playing.topThrowsNewLayout;
                        this.playing.topThrowsNewLayout.setVisibility(0);
                        this.playing.seat3CardsLayout.setVisibility(0);
                        this.playing.shrinkAnimator = ObjectAnimator2.ofPropertyValuesHolder(view, new PropertyValuesHolder[]{new FloatPropertyValuesHolder("scaleX", new float[]{1.0f}), new FloatPropertyValuesHolder("scaleY", new float[]{1.0f})});
                        this.playing.shrinkAnimator.setStartDelay(100);
                        this.playing.shrinkAnimator.duration = 300L;
                        this.playing.shrinkAnimator.repeatCount = 1;
                        this.playing.shrinkAnimator.repeatMode = 2;
                        this.playing.growAnimator = ObjectAnimator2.ofPropertyValuesHolder(view, new PropertyValuesHolder[]{new FloatPropertyValuesHolder("scaleX", new float[]{1.5f}), new FloatPropertyValuesHolder("scaleY", new float[]{1.5f})});
                        this.playing.growAnimator.setStartDelay(500);
                        this.playing.growAnimator.duration = 10L;
                        this.playing.growAnimator.repeatCount = 1;
                        this.playing.growAnimator.repeatMode = 2;
                        final AnimatorSet animatorSet = new AnimatorSet();
                        animatorSet.play(this.playing.shrinkAnimator).before(this.playing.growAnimator);
                        animatorSet.start();
                        // Step 0 makes the listener post DeferredTask code 12 once the pulse ends.
                        playing.growAnimator.addListener(new DelayedAnimationCallback(this.playing, this.cards, 0));
                        Playing playing2 = this.playing;
                        View backImage;
                        // The top label is chosen the same way as on the right: topBackImage2 if
                        // visible, otherwise topBackImage.
                        if (this.playing.topBackImage2.getVisibility() == 0) {
                            backImage = this.playing.topBackImage2;
                        } else {
                            backImage = this.playing.topBackImage;
                        }
                        Playing.animateCardPop(playing2, backImage);
                        return;
                    }
                }
                // Copy of the block above with seat3CardsLayout as the pulsed view; keep the two
                // in step.
                view = this.playing.seat3CardsLayout;
                this.playing.topThrowsNewLayout.setVisibility(0);
                this.playing.seat3CardsLayout.setVisibility(0);
                this.playing.shrinkAnimator = ObjectAnimator2.ofPropertyValuesHolder(view, new PropertyValuesHolder[]{new FloatPropertyValuesHolder("scaleX", new float[]{1.0f}), new FloatPropertyValuesHolder("scaleY", new float[]{1.0f})});
                this.playing.shrinkAnimator.setStartDelay(100);
                this.playing.shrinkAnimator.duration = 300L;
                this.playing.shrinkAnimator.repeatCount = 1;
                this.playing.shrinkAnimator.repeatMode = 2;
                this.playing.growAnimator = ObjectAnimator2.ofPropertyValuesHolder(view, new PropertyValuesHolder[]{new FloatPropertyValuesHolder("scaleX", new float[]{1.5f}), new FloatPropertyValuesHolder("scaleY", new float[]{1.5f})});
                this.playing.growAnimator.setStartDelay(500);
                this.playing.growAnimator.duration = 10L;
                this.playing.growAnimator.repeatCount = 1;
                this.playing.growAnimator.repeatMode = 2;
                final AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.play(this.playing.shrinkAnimator).before(this.playing.growAnimator);
                animatorSet.start();
                playing.growAnimator.addListener(new DelayedAnimationCallback(this.playing, this.cards, 0));
                Playing playing2 = this.playing;
                View backImage;
                if (this.playing.topBackImage2.getVisibility() == 0) {
                    backImage = this.playing.topBackImage2;
                } else {
                    backImage = this.playing.topBackImage;
                }
                Playing.animateCardPop(playing2, backImage);
                return;
            }
            case 2: {
                // Left side, same rule on leftThrownCards, which the default action fills.
                if (this.playing.leftThrownCards.size() != 2) {
                    if (this.playing.leftThrownCards.size() != 1) {
                        view = this.playing.leftThrowsNewLayout;
                        this.playing.leftThrowsNewLayout.setVisibility(0);
                        this.playing.leftThrowsLayout.setVisibility(0);
                        this.playing.shrinkAnimator = ObjectAnimator2.ofPropertyValuesHolder(view, new PropertyValuesHolder[]{new FloatPropertyValuesHolder("scaleX", new float[]{1.0f}), new FloatPropertyValuesHolder("scaleY", new float[]{1.0f})});
                        this.playing.shrinkAnimator.setStartDelay(100);
                        this.playing.shrinkAnimator.duration = 300L;
                        this.playing.shrinkAnimator.repeatCount = 1;
                        this.playing.shrinkAnimator.repeatMode = 2;
                        this.playing.growAnimator = ObjectAnimator2.ofPropertyValuesHolder(view, new PropertyValuesHolder[]{new FloatPropertyValuesHolder("scaleX", new float[]{1.5f}), new FloatPropertyValuesHolder("scaleY", new float[]{1.5f})});
                        this.playing.growAnimator.setStartDelay(500);
                        this.playing.growAnimator.duration = 10L;
                        this.playing.growAnimator.repeatCount = 1;
                        this.playing.growAnimator.repeatMode = 2;
                        final AnimatorSet animatorSet = new AnimatorSet();
                        animatorSet.play(this.playing.shrinkAnimator).before(this.playing.growAnimator);
                        animatorSet.start();
                        // Left pulses use step 1, so the listener posts DeferredTask code 13
                        // instead of 12.
                        playing.growAnimator.addListener(new DelayedAnimationCallback(this.playing, this.cards, 1));
                        Playing playing2 = this.playing;
                        View backImage;
                        if (this.playing.leftBackImage2.getVisibility() == 0) {
                            backImage = this.playing.leftBackImage2;
                        } else {
                            backImage = this.playing.leftBackImage;
                        }
                        Playing.animateCardPop(playing2, backImage);
                        return;
                    }
                }
                // Copy of the block above pulsing leftThrowsLayout for one or two cards; edits
                // must go to both copies.
                view = this.playing.leftThrowsLayout;
                this.playing.leftThrowsNewLayout.setVisibility(0);
                this.playing.leftThrowsLayout.setVisibility(0);
                this.playing.shrinkAnimator = ObjectAnimator2.ofPropertyValuesHolder(view, new PropertyValuesHolder[]{new FloatPropertyValuesHolder("scaleX", new float[]{1.0f}), new FloatPropertyValuesHolder("scaleY", new float[]{1.0f})});
                this.playing.shrinkAnimator.setStartDelay(100);
                this.playing.shrinkAnimator.duration = 300L;
                this.playing.shrinkAnimator.repeatCount = 1;
                this.playing.shrinkAnimator.repeatMode = 2;
                this.playing.growAnimator = ObjectAnimator2.ofPropertyValuesHolder(view, new PropertyValuesHolder[]{new FloatPropertyValuesHolder("scaleX", new float[]{1.5f}), new FloatPropertyValuesHolder("scaleY", new float[]{1.5f})});
                this.playing.growAnimator.setStartDelay(500);
                this.playing.growAnimator.duration = 10L;
                this.playing.growAnimator.repeatCount = 1;
                this.playing.growAnimator.repeatMode = 2;
                final AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.play(this.playing.shrinkAnimator).before(this.playing.growAnimator);
                animatorSet.start();
                playing.growAnimator.addListener(new DelayedAnimationCallback(this.playing, this.cards, 1));
                Playing playing2 = this.playing;
                View backImage;
                if (this.playing.leftBackImage2.getVisibility() == 0) {
                    backImage = this.playing.leftBackImage2;
                } else {
                    backImage = this.playing.leftBackImage;
                }
                Playing.animateCardPop(playing2, backImage);
                return;
            }
            case 3: {
                // A right-side play runs in this order: play the sound, hide the incoming card
                // image, record the cards, remove them from seat2Hand, paint the faces, set the
                // hand label, redraw the thrown pile, then queue the right pulse.
                this.playing.soundManager.playCardThrow();
                // Any animation on rightCardImage is cleared before the view is set to GONE (8),
                // so no animation is left attached to the hidden view.
                if (this.playing.rightCardImage.getAnimation() != null) {
                    this.playing.rightCardImage.clearAnimation();
                }
                this.playing.rightCardImage.setVisibility(8);
                // seat2Cards is rebuilt from this play only. selectedCards3 and flushList keep
                // growing here; TableResetTask action 0 clears selectedCards3.
                this.playing.seat2Cards.clear();
                final ArrayList indices = new ArrayList();
                int cardIndex = 0;
                // Matching uses == on references, so a Card with the same key but a different
                // object is not found. Example: cards [A, B] against seat2Hand [X, A, Y, B] adds A
                // and then B to selectedCards3, flushList and seat2Cards, in the order of cards.
                while (cardIndex < this.cards.size()) {
                    int handIndex = 0;
                    while (handIndex < this.playing.seat2Hand.size()) {
                        if (this.cards.get(cardIndex) == this.playing.seat2Hand.get(handIndex)) {
                            indices.add(handIndex);
                            this.playing.selectedCards3.add((Card) this.playing.seat2Hand.get(handIndex));
                            this.playing.flushList.add((Card) this.playing.seat2Hand.get(handIndex));
                            this.playing.seat2Cards.add((Card) this.playing.seat2Hand.get(handIndex));
                        }
                        handIndex++;
                    }
                    cardIndex++;
                }
                // Take the played cards out of the hand.
                cardIndex = 0;
                // Each played card is searched from the start of seat2Hand and removed by
                // reference. A card that is not in the hand leaves the hand unchanged.
                while (cardIndex < this.cards.size()) {
                    int handIndex = 0;
                    while (handIndex < this.playing.seat2Hand.size()) {
                        if ((Card) this.playing.seat2Hand.get(handIndex) == (Card) this.cards.get(cardIndex)) {
                            this.playing.seat2Hand.remove(handIndex);
                        }
                        handIndex++;
                    }
                    cardIndex++;
                }
                // cardKeys and cardDrawables are parallel arrays: the index where a card's key
                // matches cardKeys picks its face drawable. opponentCardViews needs at least as
                // many entries as the play has cards. A key missing from cardKeys leaves that
                // view's background as it was.
                cardIndex = 0;
                while (cardIndex < this.cards.size()) {
                    int keyIndex = 0;
                    while (keyIndex < this.playing.cardKeys.length) {
                        // There is no break after a match, so every entry of cardKeys is compared
                        // even after the face has been found.
                        if (((Card) this.cards.get(cardIndex)).getKey().equals(this.playing.cardKeys[keyIndex])) {
                            this.playing.opponentCardViews[cardIndex].setBackgroundResource(this.playing.cardDrawables[keyIndex]);
                        }
                        keyIndex++;
                    }
                    cardIndex++;
                }
                // Show the label for the kind of hand that was played.
                if (this.cards.size() == 1) {
                    // A single card gets a label only when its key is "K-2"; it is shown on
                    // rightBackImage2 and rightBackImage is hidden. Any other single card, and
                    // plays of two or four cards, leave both labels as they were.
                    if (((Card) this.cards.get(0)).getKey().equals("K-2")) {
                        this.playing.rightBackImage2.setBackgroundResource(R.drawable.big2txt);
                        this.playing.rightBackImage2.setVisibility(0);
                        this.playing.rightBackImage2.bringToFront();
                        this.playing.rightThrowsNewLayout.bringToFront();
                        this.playing.rightBackImage.setVisibility(8);
                    }
                } else if (this.cards.size() == 3) {
                    this.playing.rightBackImage.setBackgroundResource(R.drawable.threeofakkindtxt);
                    this.playing.rightBackImage.setVisibility(0);
                    this.playing.rightThrowsNewLayout.bringToFront();
                    this.playing.rightBackImage.bringToFront();
                    this.playing.rightBackImage2.setVisibility(8);
                } else if (this.cards.size() == 5) {
                    // For five cards the flags are tested in order isStraight, isFourOfAKind,
                    // isFlush, isStraightFlush, isFullHouse, and the first true one picks the
                    // label. If none is set, the labels stay as they were. Only isFourOfAKind uses
                    // rightBackImage2.
                    if (this.playing.isStraight) {
                        this.playing.rightBackImage.setBackgroundResource(R.drawable.straighttxt);
                        this.playing.rightBackImage.setVisibility(0);
                        this.playing.rightBackImage2.setVisibility(8);
                        this.playing.rightThrowsNewLayout.bringToFront();
                        this.playing.rightBackImage.bringToFront();
                    } else if (this.playing.isFourOfAKind) {
                        // Unlike the other five-card labels, this branch calls bringToFront on the
                        // label before rightThrowsNewLayout, so the layout is the last view
                        // raised. The big-two label does the same.
                        this.playing.rightBackImage2.setBackgroundResource(R.drawable.fourofakkindtxt);
                        this.playing.rightBackImage2.setVisibility(0);
                        this.playing.rightBackImage.setVisibility(8);
                        this.playing.rightBackImage2.bringToFront();
                        this.playing.rightThrowsNewLayout.bringToFront();
                    } else if (this.playing.isFlush) {
                        this.playing.rightBackImage.setBackgroundResource(R.drawable.flushtxt);
                        this.playing.rightBackImage.setVisibility(0);
                        this.playing.rightBackImage2.setVisibility(8);
                        this.playing.rightThrowsNewLayout.bringToFront();
                        this.playing.rightBackImage.bringToFront();
                    } else if (this.playing.isStraightFlush) {
                        this.playing.rightBackImage.setBackgroundResource(R.drawable.straightflushtxt);
                        this.playing.rightBackImage.setVisibility(0);
                        this.playing.rightBackImage2.setVisibility(8);
                        this.playing.rightThrowsNewLayout.bringToFront();
                        this.playing.rightBackImage.bringToFront();
                    } else if (this.playing.isFullHouse) {
                        this.playing.rightBackImage.setBackgroundResource(R.drawable.fullhousetxt);
                        this.playing.rightBackImage.setVisibility(0);
                        this.playing.rightBackImage2.setVisibility(8);
                        this.playing.rightThrowsNewLayout.bringToFront();
                        this.playing.rightBackImage.bringToFront();
                    }
                }
                // Both layouts are emptied and rebuilt from all of rightThrownCards. That list is
                // appended to but never cleared here, so cards already in it are drawn again, and
                // the size checks below count them too.
                this.playing.rightThrowsNewLayout.removeAllViews();
                this.playing.rightThrowsLayout.removeAllViews();
                // The play is appended after the layouts are emptied, so the array and the
                // placement rule below use the pile's total. Example: 2 earlier cards plus a
                // 3-card play give 5 views.
                this.playing.rightThrownCards.addAll(this.cards);
                this.playing.rightCardViews = new ImageView[this.playing.rightThrownCards.size()];
                int viewIndex = 0;
                while (viewIndex < this.playing.rightThrownCards.size()) {
                    // Every redraw creates new ImageViews from the application context and
                    // replaces the previous rightCardViews array.
                    this.playing.rightCardViews[viewIndex] = new ImageView(this.playing.getApplicationContext());
                    // Card sizes scale with screen height against a 1280 px reference, multiplying
                    // before dividing so the integer result truncates only once. Example: a height
                    // of 720 gives a width of 720*70/1280 = 39 and a height of 39*90/70 = 50.
                    int cardWidth = Playing.gameConfig.screenHeight * 70 / 1280;
                    int cardHeight = cardWidth * 90 / 70;
                    if (viewIndex == 0) {
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(cardWidth, cardHeight);
                        this.playing.rightCardViews[viewIndex].setLayoutParams(params);
                    } else {
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(cardWidth, cardHeight);
                        // Each card after the first overlaps its left neighbour by
                        // screenHeight*40/1280 pixels. At a height of 720 that is 22 px, which
                        // leaves 17 of its 39 px visible.
                        params.leftMargin = (-(Playing.gameConfig.screenHeight * 40 / 1280));
                        this.playing.rightCardViews[viewIndex].setLayoutParams(params);
                    }
                    int keyIndex = 0;
                    while (keyIndex < this.playing.cardKeys.length) {
                        if (((Card) this.playing.rightThrownCards.get(viewIndex)).getKey().equals(this.playing.cardKeys[keyIndex])) {
                            this.playing.rightCardViews[viewIndex].setBackgroundResource(this.playing.cardDrawables[keyIndex]);
                            // A pile of exactly two cards, or a single card other than "K-2", goes
                            // into rightThrowsLayout. A single "K-2", or a pile of three or more,
                            // goes into rightThrowsNewLayout. The other layout is emptied on each
                            // add, so the whole pile ends up in one layout.
                            if ((this.playing.rightCardViews.length == 2) || ((this.playing.rightCardViews.length == 1) && !((Card) this.playing.rightThrownCards.get(viewIndex)).getKey().equals("K-2"))) {
                                this.playing.rightThrowsLayout.addView(this.playing.rightCardViews[viewIndex]);
                                this.playing.rightThrowsNewLayout.removeAllViews();
                            } else {
                                this.playing.rightThrowsNewLayout.addView(this.playing.rightCardViews[viewIndex]);
                                this.playing.rightThrowsLayout.removeAllViews();
                            }
                        }
                        keyIndex++;
                    }
                    viewIndex++;
                }
                // new Handler() binds to the current thread's Looper, so this branch needs a
                // thread that has one. Even with zero delay, the right pulse (action 0) runs as a
                // later message, after this run() returns and with rightThrownCards already
                // extended.
                new Handler().postDelayed(new TableRefresher(this.playing, this.cards, 0), 0L);
                return;
            }
            // Exceptions from showPlayedCards are printed and swallowed, so they do not leave
            // run() and reach the Handler's Looper.
            case 4:
                try {
                    Playing.showPlayedCards(this.playing, this.cards);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default: {
                // Left-side counterpart of action 3. Cards leave seat4Hand and go to seat4Cards,
                // backImages and leftThrownCards, then action 2 pulses the left area.
                this.playing.soundManager.playCardThrow();
                this.playing.leftCardImage.setVisibility(8);
                if (this.playing.leftCardImage.getAnimation() != null) {
                    this.playing.leftCardImage.clearAnimation();
                }
                // seat4Cards is rebuilt from this play alone. selectedCards3 and flushList keep
                // every card added since they were last cleared.
                this.playing.seat4Cards.clear();
                final ArrayList indices = new ArrayList();
                int cardIndex = 0;
                while (cardIndex < this.cards.size()) {
                    int handIndex = 0;
                    while (handIndex < this.playing.seat4Hand.size()) {
                        // Same reference match as action 3, so this.cards must hold the very
                        // objects in seat4Hand.
                        if (this.cards.get(cardIndex) == this.playing.seat4Hand.get(handIndex)) {
                            indices.add(handIndex);
                            this.playing.selectedCards3.add((Card) this.playing.seat4Hand.get(handIndex));
                            this.playing.seat4Cards.add((Card) this.playing.seat4Hand.get(handIndex));
                            this.playing.flushList.add((Card) this.playing.seat4Hand.get(handIndex));
                        }
                        handIndex++;
                    }
                    cardIndex++;
                }
                // Take the played cards out of the hand.
                cardIndex = 0;
                // Removes the played cards from seat4Hand by reference, scanning from the start of
                // the hand for each card.
                while (cardIndex < this.cards.size()) {
                    int handIndex = 0;
                    while (handIndex < this.playing.seat4Hand.size()) {
                        if ((Card) this.playing.seat4Hand.get(handIndex) == (Card) this.cards.get(cardIndex)) {
                            this.playing.seat4Hand.remove(handIndex);
                        }
                        handIndex++;
                    }
                    cardIndex++;
                }
                // Faces for a left play go to backImages rather than opponentCardViews. backImages
                // needs one entry per card played, and a key not found in cardKeys leaves its view
                // unchanged.
                cardIndex = 0;
                while (cardIndex < this.cards.size()) {
                    int keyIndex = 0;
                    while (keyIndex < this.playing.cardKeys.length) {
                        if (((Card) this.cards.get(cardIndex)).getKey().equals(this.playing.cardKeys[keyIndex])) {
                            this.playing.backImages[cardIndex].setBackgroundResource(this.playing.cardDrawables[keyIndex]);
                        }
                        keyIndex++;
                    }
                    cardIndex++;
                }
                // Show the label for the kind of hand that was played.
                if (this.cards.size() == 1) {
                    // Same label rule as on the right: only a single "K-2" is labelled, and it
                    // goes on leftBackImage2.
                    if (((Card) this.cards.get(0)).getKey().equals("K-2")) {
                        this.playing.leftBackImage2.setBackgroundResource(R.drawable.big2txt);
                        this.playing.leftBackImage2.setVisibility(0);
                        this.playing.leftBackImage2.bringToFront();
                        this.playing.leftThrowsNewLayout.bringToFront();
                        this.playing.leftBackImage.setVisibility(8);
                    }
                } else if (this.cards.size() == 3) {
                    // Three cards always get the three-of-a-kind label.
                    this.playing.leftBackImage.setBackgroundResource(R.drawable.threeofakkindtxt);
                    this.playing.leftBackImage.setVisibility(0);
                    this.playing.leftThrowsNewLayout.bringToFront();
                    this.playing.leftBackImage.bringToFront();
                    this.playing.leftBackImage2.setVisibility(8);
                } else if (this.cards.size() == 5) {
                    // The five-card flags are read in the same order as on the right. A play with
                    // both isStraight and isFlush set therefore shows the straight label.
                    if (this.playing.isStraight) {
                        this.playing.leftBackImage.setBackgroundResource(R.drawable.straighttxt);
                        this.playing.leftBackImage.setVisibility(0);
                        this.playing.leftBackImage2.setVisibility(8);
                        this.playing.leftThrowsNewLayout.bringToFront();
                        this.playing.leftBackImage.bringToFront();
                    } else if (this.playing.isFourOfAKind) {
                        this.playing.leftBackImage2.setBackgroundResource(R.drawable.fourofakkindtxt);
                        this.playing.leftBackImage2.setVisibility(0);
                        this.playing.leftBackImage.setVisibility(8);
                        this.playing.leftBackImage2.bringToFront();
                        this.playing.leftThrowsNewLayout.bringToFront();
                    } else if (this.playing.isFlush) {
                        this.playing.leftBackImage.setBackgroundResource(R.drawable.flushtxt);
                        this.playing.leftBackImage.setVisibility(0);
                        this.playing.leftBackImage2.setVisibility(8);
                        this.playing.leftThrowsNewLayout.bringToFront();
                        this.playing.leftBackImage.bringToFront();
                    } else if (this.playing.isStraightFlush) {
                        this.playing.leftBackImage.setBackgroundResource(R.drawable.straightflushtxt);
                        this.playing.leftBackImage.setVisibility(0);
                        this.playing.leftBackImage2.setVisibility(8);
                        this.playing.leftThrowsNewLayout.bringToFront();
                        this.playing.leftBackImage.bringToFront();
                    } else if (this.playing.isFullHouse) {
                        this.playing.leftBackImage.setBackgroundResource(R.drawable.fullhousetxt);
                        this.playing.leftBackImage.setVisibility(0);
                        this.playing.leftBackImage2.setVisibility(8);
                        this.playing.leftThrowsNewLayout.bringToFront();
                        this.playing.leftBackImage.bringToFront();
                    }
                }
                // Both left layouts are emptied before the pile is redrawn, so no view from an
                // earlier draw stays behind.
                this.playing.leftThrowsNewLayout.removeAllViews();
                this.playing.leftThrowsLayout.removeAllViews();
                cardIndex = 0;
                while (cardIndex < this.cards.size()) {
                    // leftThrownCards grows and is not cleared here, so leftCardViews covers every
                    // card it holds, not just this play.
                    this.playing.leftThrownCards.add((Card) this.cards.get(cardIndex));
                    cardIndex++;
                }
                // The array covers the whole pile. Example: 1 earlier card plus a 5-card play
                // gives 6 views.
                this.playing.leftCardViews = new ImageView[this.playing.leftThrownCards.size()];
                int viewIndex = 0;
                while (viewIndex < this.playing.leftThrownCards.size()) {
                    this.playing.leftCardViews[viewIndex] = new ImageView(this.playing.getApplicationContext());
                    // Same size as on the right, written as 70*screenHeight/1280, which gives the
                    // same integer result.
                    int cardWidth = 70 * Playing.gameConfig.screenHeight / 1280;
                    int cardHeight = cardWidth * 90 / 70;
                    if (viewIndex == 0) {
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(cardWidth, cardHeight);
                        this.playing.leftCardViews[viewIndex].setLayoutParams(params);
                    } else {
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(cardWidth, cardHeight);
                        params.leftMargin = (-(Playing.gameConfig.screenHeight * 40 / 1280));
                        this.playing.leftCardViews[viewIndex].setLayoutParams(params);
                    }
                    int keyIndex = 0;
                    while (keyIndex < this.playing.cardKeys.length) {
                        if (((Card) this.playing.leftThrownCards.get(viewIndex)).getKey().equals(this.playing.cardKeys[keyIndex])) {
                            this.playing.leftCardViews[viewIndex].setBackgroundResource(this.playing.cardDrawables[keyIndex]);
                            // Written as nested tests, but the rule matches action 3. One card
                            // other than "K-2", or exactly two cards, go into leftThrowsLayout. A
                            // single "K-2", or three or more cards, go into leftThrowsNewLayout.
                            if (this.playing.leftCardViews.length != 1 || ((Card) this.playing.leftThrownCards.get(viewIndex)).getKey().equals("K-2")) {
                                if (this.playing.leftCardViews.length == 2) {
                                    this.playing.leftThrowsLayout.addView(this.playing.leftCardViews[viewIndex]);
                                    this.playing.leftThrowsNewLayout.removeAllViews();
                                } else {
                                    this.playing.leftThrowsNewLayout.addView(this.playing.leftCardViews[viewIndex]);
                                    this.playing.leftThrowsLayout.removeAllViews();
                                }
                            } else {
                                this.playing.leftThrowsLayout.addView(this.playing.leftCardViews[viewIndex]);
                                this.playing.leftThrowsNewLayout.removeAllViews();
                            }
                        }
                        keyIndex++;
                    }
                    viewIndex++;
                }
                // Queues action 2, the left pulse, which sizes its choice on the leftThrownCards
                // filled just above.
                new Handler().postDelayed(new TableRefresher(this.playing, this.cards, 2), 0L);
                return;
            }
        }
    }
}
