// Compile-only stand-in for the ads dialog's payload (DialogClickListener ads branch, dead).
package app.holder;

import android.app.Activity;

public class ActivityHolder {
    public Activity activity;
}
