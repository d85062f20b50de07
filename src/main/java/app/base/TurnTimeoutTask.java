package app.base;

import androidx.activity.k_2;

import com.selnozo.pusoy.Playing;

import java.util.TimerTask;

/**
 * The countdown before the deal: run every second by Playing.countdownTimer, it counts
 * delayMillis down and hands the check to the UI thread (k_2 kind 15), which deals at 0.
 */
public final class TurnTimeoutTask extends TimerTask {
    public final Playing playing;

    public TurnTimeoutTask(Playing playing) {
        this.playing = playing;
    }

    @Override
    public final void run() {
        this.playing.delayMillis--;
        this.playing.runOnUiThread(new k_2(15, this));
    }
}
