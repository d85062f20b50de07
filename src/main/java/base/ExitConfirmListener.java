package base;

import android.view.View;

import com.selnozo.pusoy.Playing;
import com.utils.Preference;

/**
 * The exit dialog's "Yes": takes the penalty the dialog announced, then leaves the table the way
 * message 2020 does.
 */
public final class ExitConfirmListener implements View.OnClickListener {
    public final Playing playing;
    public final long penalty;

    public ExitConfirmListener(Playing playing, long penalty) {
        this.playing = playing;
        this.penalty = penalty;
    }

    @Override
    public final void onClick(View view) {
        this.playing.soundManager.playButtonPress();
        Preference.setAppDataCoins(Preference.getAppDataCoins() - this.penalty);
        Preference.dismissDialog(this.playing.exitDialog);
        if (Playing.uiHandler != null) {
            Playing.uiHandler.sendEmptyMessage(2020);
        } else {
            this.playing.finish();
        }
    }
}
