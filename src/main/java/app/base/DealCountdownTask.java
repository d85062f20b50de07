package app.base;

import com.selnozo.pusoy.Playing;

import java.util.TimerTask;

/**
 * The countdown before the deal: run every second by Playing.countdownTimer, it counts
 * delayMillis down and hands the check to the UI thread (DeferredTask kind 15), which deals at 0. The task
 * stops itself at 0, so no second tick can queue a second deal before the UI thread cancels the timer.
 */
public final class DealCountdownTask extends TimerTask {
    public final Playing playing;

    public DealCountdownTask(Playing playing) {
        this.playing = playing;
    }

    @Override
    public final void run() {
        if (--this.playing.delayMillis <= 0) {
            cancel();
        }
        this.playing.runOnUiThread(new DeferredTask(15, this));
    }
}
