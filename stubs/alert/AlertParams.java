// Stand-in for a renamed appcompat AlertController.AlertParams (title, message, positive button).
package alert;

import android.content.Context;
import android.content.DialogInterface;

public class AlertParams extends e.h_2 {
    public CharSequence title;
    public CharSequence message;
    public CharSequence positiveButtonText;
    public DialogInterface.OnClickListener positiveButtonListener;

    public AlertParams(Context context) {
        super(context);
    }
}
