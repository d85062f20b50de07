// Stand-in for an obfuscated appcompat AlertController.AlertParams: context, message, positive button (root of the params chain).
package e;

import android.content.Context;
import android.content.DialogInterface;

public class h_2 {
    public final Context a;
    /** Message. */
    public CharSequence f;
    /** Positive button text and listener. */
    public CharSequence i;
    public DialogInterface.OnClickListener j;

    public h_2(Context context) {
        a = context;
    }
}
