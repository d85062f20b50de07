/*
 * Caches the two views of a private-table row so PrivateTableAdapter can skip findViewById when a
 * row is reused.
 */
package app.base;

import android.widget.Button;
import android.widget.TextView;

public final class ListItemHolder {
    public TextView amountText;
    public Button selectButton;
}
