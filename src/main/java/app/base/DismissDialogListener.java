package app.base;

import android.content.DialogInterface;

import com.selnozo.pusoy.ConvertChipsToDiamond;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int defaultVal = ConvertChipsToDiamond.DEFAULT_VALUE;
        dialog.dismiss();
    }
}
