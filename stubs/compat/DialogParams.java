// Stand-in for a renamed appcompat AlertController.AlertParams that also carries cancelable.
package compat;

import android.content.Context;

import alert.AlertParams;

public class DialogParams extends AlertParams {
    public boolean cancelable = true;

    public DialogParams(Context context) {
        super(context);
    }
}
