/*
 * Handles the two buttons of the chips-to-diamond screen. Type 0 closes the screen. Any other type
 * converts the amount typed in chipsNeededText from the app-data chip balance into coins, at 1000
 * chips per coin.
 */
package app.base;

import android.util.Log;
import android.view.View;

import com.selnozo.pusoy.ConvertChipsToDiamond;
import com.utils.Preference;

public final class ConvertClickListener implements View.OnClickListener {
    public final int type;
    public final ConvertChipsToDiamond activity;

    public ConvertClickListener(ConvertChipsToDiamond aActivity, int aType) {
        type = aType;
        activity = aActivity;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                activity.finish();
                return;
            default:
                // The trimmed text is parsed as a long, so empty or non-numeric text throws
                // NumberFormatException here.
                long inputValue = Long.parseLong(activity.chipsNeededText.getText().toString().trim());
                Log.e("ConvertChipsToDiamond", "onClick: " + inputValue + " ::: " + Preference.getAppDataCoins());
                // Converting the whole balance is allowed.
                if (inputValue <= Preference.getAppDataCoins()) {
                    Preference.setAppDataCoins(Preference.getAppDataCoins() - inputValue);
                    // Integer division: entering 2500 removes all 2500 from the chip balance and
                    // adds 2 to the coins.
                    long convertedCoins = inputValue / 1000;
                    Preference.setCoins(Preference.getCoins() + convertedCoins);
                    ConvertChipsToDiamond.showDialog(activity, "Success", "Successfully Converted " + convertedCoins + " Diamond.");
                    // Both inputs are reset, but only after a successful conversion.
                    activity.diamondInput.setText("");
                    activity.chipsNeededText.setText("0");
                } else {
                    ConvertChipsToDiamond.showDialog(activity, "Alert", "You don't have enough chips..!");
                }
                return;
        }
    }
}
