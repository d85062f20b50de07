package androidx.appcompat.widget;

import android.app.Dialog;
import android.view.View;

import com.selnozo.pusoy.Privatetable;
import com.utils.Preference;

/** App code under this name: kind 2 is the close icon of the private table's popup. */
public final class c_2 implements View.OnClickListener {
    public final Privatetable table;
    public final Dialog dialog;

    public c_2(Privatetable table, Dialog dialog, int kind) {
        this.table = table;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        table.soundPlayer.playButtonPress();
        Preference.dismissDialog(dialog);
    }
}
