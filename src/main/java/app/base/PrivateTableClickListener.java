package app.base;

import android.view.View;

import com.selnozo.pusoy.Privatetable;

/**
 * A private-table row (kind 1) or its select button (kind 0): tries to enter the table at that
 * position.
 */
public final class PrivateTableClickListener implements View.OnClickListener {
    public final PrivateTableAdapter adapter;
    public final int position;

    public PrivateTableClickListener(PrivateTableAdapter adapter, int position, int kind) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Privatetable table = adapter.table;
        table.soundPlayer.playButtonPress();
        view.startAnimation(table.clickAnimation);
        Privatetable.tryEnterTable(table, position);
    }
}
