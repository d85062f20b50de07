/*
 * Fills the private-table list from a list of maps, one row per map. Rows reuse a ListItemHolder
 * kept in the view's tag. Each bind shows the map's boot_value and attaches fresh
 * PrivateTableClickListener instances carrying the current position: kind 0 on the button and kind
 * 1 on the whole row. It then replays the wave animation.
 */
package app.base;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.selnozo.pusoy.Privatetable;
import com.selnozo.pusoy.R;

import java.util.ArrayList;
import java.util.HashMap;

public final class PrivateTableAdapter extends BaseAdapter {
    public final Privatetable table;
    public final ArrayList items;

    public PrivateTableAdapter(Privatetable activity, ArrayList itemList) {
        table = activity;
        items = itemList;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        // Returns the position, not the map, so callers that need the row data must read items.
        return position;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ListItemHolder holder;
        if (view == null) {
            view = table.getLayoutInflater().inflate(R.layout.privatetablelist, parent, false);
            holder = new ListItemHolder();
            holder.amountText = view.findViewById(R.id.privatebetamount);
            holder.selectButton = view.findViewById(R.id.privateselectbtn);
            view.setTag(holder);
        } else {
            holder = (ListItemHolder) view.getTag();
        }
        TextView amountText = holder.amountText;
        // Elements must be HashMaps; a missing boot_value shows as the text null.
        HashMap item = (HashMap) items.get(position);
        table.gameData.getClass();
        amountText.setText("" + item.get("boot_value"));
        // Listeners are replaced on every bind, so a recycled row never keeps an older position.
        holder.selectButton.setOnClickListener(new PrivateTableClickListener(this, position, 0));
        view.setOnClickListener(new PrivateTableClickListener(this, position, 1));
        // Loaded and started on every bind, so recycled rows scrolled into view animate too, after
        // a 50 ms offset.
        Animation animation = AnimationUtils.loadAnimation(table.getApplicationContext(), R.anim.wave);
        animation.setStartOffset(50L);
        view.startAnimation(animation);
        return view;
    }
}
