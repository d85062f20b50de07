/*
 * Handles a dialog button click according to mode. Mode 0 only dismisses the dialog. Any other
 * mode passes the holder's activity and a parsed help-page URI to a call in the ads SDK's internal
 * util package.
 */
package app.base;

import android.content.DialogInterface;
import android.net.Uri;

import app.holder.ActivityHolder;
import com.google.android.gms.ads.internal.zzt;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;

    public final Object payload;

    public DialogClickListener(int mode, Object payload) {
        this.mode = mode;
        this.payload = payload;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.mode) {
            case 0:
                dialogInterface.dismiss();
                return;
            default:
                // Every nonzero mode needs payload to be an ActivityHolder; any other type fails
                // here with ClassCastException.
                ActivityHolder activityHolder = (ActivityHolder) this.payload;
                zzt.zzp();
                com.google.android.gms.ads.internal.util.zzt.zzT(activityHolder.activity, Uri.parse("https://support.google.com/dfp_premium/answer/7160685#push"));
                return;
        }
    }
}
