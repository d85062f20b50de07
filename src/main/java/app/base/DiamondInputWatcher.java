/*
 * Converts the diamond count typed into the activity's field into chips on every edit; only
 * afterTextChanged does any work, and it writes the result to chipsNeededText.
 */
package app.base;

import android.text.Editable;
import android.text.TextWatcher;

import com.selnozo.pusoy.ConvertChipsToDiamond;

/**
 * Watches the diamond field of ConvertChipsToDiamond and keeps the chips field at 1000 chips per
 * diamond.
 */
public final class DiamondInputWatcher implements TextWatcher {
    public final ConvertChipsToDiamond activity;

    public DiamondInputWatcher(ConvertChipsToDiamond activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        long diamonds;
        try {
            diamonds = Long.parseLong(s.toString().trim());
        } catch (NumberFormatException e) {
            // Empty, non-numeric or out-of-range text counts as 0 diamonds, so the chips field
            // shows 0; "12" shows 12000.
            diamonds = 0;
        }
        activity.chipsNeededText.setText(String.valueOf(diamonds * 1000));
    }
}
