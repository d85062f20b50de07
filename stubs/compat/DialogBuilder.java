// Stand-in for a renamed appcompat AlertDialog: a real android.app.AlertDialog.
package compat;

import android.app.AlertDialog;
import android.content.Context;

public class DialogBuilder extends AlertDialog {
    public DialogBuilder(Context context) {
        super(context);
    }
}
