package app.base;

import android.os.Handler;

import animation.Animator2;
import animation.AnimatorListener2;
import com.selnozo.pusoy.Playing;

import java.util.ArrayList;

/**
 * End listener for the top and left pulses. Step 0 posts DeferredTask code 12 and any other step
 * posts code 13, both after 200 ms. Start and cancel are ignored.
 */
public final class DelayedAnimationCallback implements AnimatorListener2 {
    public final int step;
    public final Playing playing;

    // The card list is accepted but not kept.
    public DelayedAnimationCallback(Playing playing, ArrayList cards, int step ) {
        this.step = step;
        this.playing = playing;
    }

    @Override
    public final void onAnimationCancel() {
    }

    @Override
    public final void onAnimationStart(Animator2 animation) {
    }

    @Override
    public final void onAnimationEnd(Animator2 animation) {
        switch(step){
            case 0:
                new Handler().postDelayed(new DeferredTask(12,this), 200L);
                break;
            default:

                if (playing.leftThrownCards.size() == 1) {
                } else {
                    playing.leftThrownCards.size();
                }
                new Handler().postDelayed(new DeferredTask(13, this), 200);
        }

    }
}
