/*
 * Reacts to the end of a table pulse by scheduling the next step of play. TableRefresher action 0
 * builds it with step 0 and TableResetTask action 4 builds it with step 2. Each step that acts
 * posts a DeferredTask and hands it this listener.
 */
package app.base;

import android.os.Handler;

import animation.Animator2;
import animation.AnimatorListener2;
import com.selnozo.pusoy.Playing;

/**
 * End listener for growAnimator. Step 1 does nothing; every other step posts a DeferredTask 200 ms
 * after the pulse ends.
 */
public final class AnimationEndCallback implements AnimatorListener2 {
    public final int step;
    public final Playing playing;

    public AnimationEndCallback(Playing playing, int step) {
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
                // Step 0 follows the right-side pulse and passes code 11 with this listener, whose
                // playing field gives the task the shared game.
                new Handler().postDelayed(new DeferredTask(11, this), 200L);
                break;
            case 1 :
                break;
            default:
                if (this.playing.comboListC1.size() == 1) {
                } else {
                    this.playing.comboListC1.size();
                }
                // Step 2, and any step other than 0 and 1, ends here with code 16.
                new Handler().postDelayed(new DeferredTask(16, this), 200L);
        }
    }
}
