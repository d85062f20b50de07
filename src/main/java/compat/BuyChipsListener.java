/*
 * Opens the store from the private table popup. It plays the button sound first, then slides the
 * store in with the table's pending-transition animations.
 */
package compat;

import android.content.Intent;
import android.view.View;

import com.selnozo.pusoy.Privatetable;
import com.selnozo.pusoy.R;
import com.selnozo.pusoy.Store;

/** Kind 2: the private table popup's buy button, which opens the store. */
public final class BuyChipsListener implements View.OnClickListener {
    public final Privatetable table;

    public BuyChipsListener(int kind, Privatetable table) {
        this.table = table;
    }

    @Override
    public final void onClick(View view) {
        table.soundPlayer.playButtonPress();
        table.startActivity(new Intent(table.getApplicationContext(), Store.class));
        table.overridePendingTransition(R.anim.righttoleft, R.anim.none);
    }
}
