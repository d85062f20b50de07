/*
 * Runs one step of a round on a shared Playing, chosen by action, and touches its views. Action 0
 * calls distributeHands, records a lone "K-2" play in hasTwoKing, hides the point texts and card
 * images, dims the hand views and schedules DeferredTask 14. Actions 1, 2, 3 and 5 each forward to
 * a single Playing method, and action 4 pulses the bottom throw area. Actions 6, 7 and 8 and the
 * default show the results for seats 2, 3, 4 and 1.
 */
package app.base;

import android.view.View;

import animation.AnimatorSet;
import animation.FloatPropertyValuesHolder;
import animation.ObjectAnimator2;
import animation.PropertyValuesHolder;
import app.state.Card;
import com.selnozo.pusoy.Playing;

public final class TableResetTask implements Runnable {
    public final int action;
    public final Playing playing;

    public TableResetTask(Playing playing, int action) {
        this.action = action;
        this.playing = playing;
    }

    @Override
    public final void run() {
        View view;
        switch (this.action) {
            case 0:
                this.playing.distributeHands();
                // hasTwoKing is set only when selectedCards3 holds exactly one card with key
                // "K-2". This check must come before selectedCards3 is cleared below; the next
                // deal's resetGame sets the flag back to false.
                if (this.playing.selectedCards3.size() == 1) {
                    for (int i = 0; i < this.playing.selectedCards3.size(); i++) {
                        if (((Card) this.playing.selectedCards3.get(i)).getKey().equals("K-2")) {
                            this.playing.hasTwoKing = true;
                        }
                    }
                }
                this.playing.bottomPointText.setVisibility(8);
                this.playing.topPointTextView.setVisibility(8);
                this.playing.leftPointTextView.setVisibility(8);
                this.playing.rightPointTextView.setVisibility(8);
                this.playing.selectedCards3.clear();
                this.playing.actionLayout2.setVisibility(View.GONE);
                // Each of the seven card images has any running animation cleared before all of
                // them are set to GONE (8) below.
                if (this.playing.leftCardLeft.getAnimation() != null) {
                    this.playing.leftCardLeft.clearAnimation();
                }
                if (this.playing.topCardTop.getAnimation() != null) {
                    this.playing.topCardTop.clearAnimation();
                }
                if (this.playing.rightCardRight.getAnimation() != null) {
                    this.playing.rightCardRight.clearAnimation();
                }
                if (this.playing.bottomCardImage.getAnimation() != null) {
                    this.playing.bottomCardImage.clearAnimation();
                }
                if (this.playing.leftCardImage.getAnimation() != null) {
                    this.playing.leftCardImage.clearAnimation();
                }
                if (this.playing.topCardImage.getAnimation() != null) {
                    this.playing.topCardImage.clearAnimation();
                }
                if (this.playing.rightCardImage.getAnimation() != null) {
                    this.playing.rightCardImage.clearAnimation();
                }
                this.playing.leftCardLeft.setVisibility(8);
                this.playing.topCardTop.setVisibility(8);
                this.playing.rightCardRight.setVisibility(8);
                this.playing.bottomCardImage.setVisibility(8);
                this.playing.leftCardImage.setVisibility(8);
                this.playing.topCardImage.setVisibility(8);
                this.playing.rightCardImage.setVisibility(8);
                // Every entry of cardViews2 is tinted with dimColor through setColorFilter, so the
                // array must hold no null entries.
                for (int i = 0; i < this.playing.cardViews2.length; i++) {
                    this.playing.cardViews2[i].setColorFilter(this.playing.dimColor);
                }
                try {
                    // The next step waits animationDelay plus 300 ms, for example 800 ms when
                    // animationDelay is 500. If posting fails, the error is printed and the reset
                    // done above still stands.
                    Playing.uiHandler.postDelayed(new DeferredTask(14, this), (this.playing.animationDelay + 300L));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            case 1:
                this.playing.startCountdown(true);
                break;
            case 2:
                this.playing.showHandType(this.playing.currentHandType);
                break;
            case 3:
                this.playing.showComboResult(2);
                break;
            case 4: {
                // Unlike the side pulses, the bottom always pulses bottomThrowsNewLayout, with no
                // check on how many cards were thrown. The timings match TableRefresher's pulses.
                view = this.playing.bottomThrowsNewLayout;
                this.playing.bottomThrowsNewLayout.setVisibility(0);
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
                // Step 2 falls into AnimationEndCallback's default branch, so DeferredTask 16 is
                // posted 200 ms after the pulse ends.
                playing.growAnimator.addListener(new AnimationEndCallback(playing, 2));
                Playing playing = this.playing;
                // Pops bottomBackImage2 when it is visible, otherwise bottomBackImage.
                if (this.playing.bottomBackImage2.getVisibility() == View.VISIBLE) {
                    view = this.playing.bottomBackImage2;
                } else {
                    view = this.playing.bottomBackImage;
                }
                Playing.animateCardPop(playing, view);
                break;
            }
            case 5:
                this.playing.layoutCards();
                break;
            case 6:
                try {
                    this.playing.showSeatResult(2);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            case 7:
                this.playing.showSeatResult(3);
                break;
            case 8:
                try {
                    this.playing.showSeatResult(4);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            // Reached for 9 and any other unmatched value, negatives included. buttonRow is shown
            // only if showSeatResult(1) returns without throwing.
            default:
                try {
                    this.playing.showSeatResult(1);
                    this.playing.buttonRow.setVisibility(View.VISIBLE);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
        }
    }
}
