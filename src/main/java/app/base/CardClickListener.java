package app.base;

import android.view.View;

import com.selnozo.pusoy.Playing;
import com.utils.Preference;

/**
 * Click listener on Playing. Kind 1 sits on every hand card and toggles the tapped card; kind 0
 * is the exit dialog's "No", which closes the dialog and lets the game go on.
 */
public final class CardClickListener implements View.OnClickListener {
    public final Playing playing;
    public final int kind;

    public CardClickListener(Playing playing, int kind) {
        this.playing = playing;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind == 1) {
            Playing.onCardTapped(this.playing, view);
            return;
        }
        this.playing.soundManager.playButtonPress();
        Preference.dismissDialog(this.playing.exitDialog);
        // showExitDialog stopped the countdown before the deal; it starts again from its count.
        if (this.playing.countdownTimer != null) {
            this.playing.startCountdown(true);
        }
    }
}
