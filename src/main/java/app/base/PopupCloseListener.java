/*
 * Closes a Privatetable dialog from its close icon, playing the table's button sound first.
 */
package app.base;

import android.app.Dialog;
import android.view.View;

import com.selnozo.pusoy.Privatetable;
import com.utils.Preference;

/** Close icon of the private table's popup. */
public final class PopupCloseListener implements View.OnClickListener {
    public final Privatetable table;
    public final Dialog dialog;

    public PopupCloseListener(Privatetable table, Dialog dialog) {
        this.table = table;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        table.soundPlayer.playButtonPress();
        // Dismissed through Preference.dismissDialog, as the other listeners of the table's popups
        // do.
        Preference.dismissDialog(dialog);
    }
}
