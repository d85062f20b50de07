package app.base;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.selnozo.pusoy.Privatetable;
import com.selnozo.pusoy.R;
import com.selnozo.pusoy.Store;
import com.utils.Preference;

/** "Buy playingchips" in the private table's out-of-chips popup: closes it and opens the store. */
public final class OkDialogListener implements View.OnClickListener {
    public final Privatetable table;
    public final Dialog dialog;

    public OkDialogListener(Privatetable table, Dialog dialog) {
        this.table = table;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        table.soundPlayer.playButtonPress();
        Preference.dismissDialog(dialog);
        table.startActivity(new Intent(table.getApplicationContext(), Store.class));
        table.overridePendingTransition(R.anim.righttoleft, R.anim.none);
    }
}
