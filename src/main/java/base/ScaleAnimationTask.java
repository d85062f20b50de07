package base;

import android.view.View;
import android.view.animation.ScaleAnimation;

import com.selnozo.pusoy.Playing;

/**
 * One of the three staggered scale-ins of the first reset: seats bot 0 (left), 1 (top) or
 * 2 (right) at the table.
 */
public final class ScaleAnimationTask implements Runnable {
    public final Playing playing;
    public final ScaleAnimation animation;
    public final int index;

    public ScaleAnimationTask(Playing playing, ScaleAnimation animation, int index) {
        this.playing = playing;
        this.animation = animation;
        this.index = index;
    }

    @Override
    public final void run() {
        View seat = this.index == 0 ? this.playing.leftUserFrame
                : this.index == 1 ? this.playing.topUserFrame : this.playing.rightUserFrame;
        seat.setVisibility(View.VISIBLE);
        seat.startAnimation(this.animation);
    }
}
