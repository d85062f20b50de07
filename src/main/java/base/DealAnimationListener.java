package base;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;

import app.base.TableResetTask;
import com.selnozo.pusoy.Playing;

/**
 * Listener on the deal's drop. Each drop deals one card to every seat, so the four animations run
 * again until each seat has its 13 cards; then the hand is laid out and the first turn starts.
 */
public final class DealAnimationListener implements Animation.AnimationListener {
    public final Playing playing;
    public final AnimationSet dealSet;
    public final AnimationSet leftSet;
    public final Animation avatarDrop;
    public final AnimationSet rightSet;
    public int dealt;

    public DealAnimationListener(Playing playing, AnimationSet dealSet, AnimationSet leftSet, Animation avatarDrop, AnimationSet rightSet) {
        this.playing = playing;
        this.dealSet = dealSet;
        this.leftSet = leftSet;
        this.avatarDrop = avatarDrop;
        this.rightSet = rightSet;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        if (++this.dealt < 13) {
            this.playing.soundManager.playCardDealing();
            this.playing.bottomAnimCard.startAnimation(this.dealSet);
            this.playing.leftAnimCard.startAnimation(this.leftSet);
            this.playing.topAnimCard.startAnimation(this.avatarDrop);
            this.playing.rightAnimCard.startAnimation(this.rightSet);
            return;
        }
        this.playing.bottomAnimCard.setVisibility(View.GONE);
        this.playing.leftAnimCard.setVisibility(View.GONE);
        this.playing.topAnimCard.setVisibility(View.GONE);
        this.playing.rightAnimCard.setVisibility(View.GONE);
        this.playing.layoutCards();
        // Seat turnIndex (1 bottom, 2 right, 3 top, 4 left) leads; the reset codes 9, 6, 7 and 8
        // start the turns of seats 1, 2, 3 and 4.
        int seat = this.playing.turnIndex;
        new TableResetTask(this.playing, seat == 2 ? 6 : seat == 3 ? 7 : seat == 4 ? 8 : 9).run();
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
