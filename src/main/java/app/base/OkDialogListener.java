package app.base;

import android.app.Dialog;
import android.view.View;

import com.selnozo.pusoy.Privatetable;
import com.utils.Preference;

import compat.BuyChipsListener;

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
        Preference.dismissDialog(dialog);
        new BuyChipsListener(2, table).onClick(view);
    }
}
