/*
 * Routes the dashboard's dialog buttons by type. Type 0 quits the app: it plays the click, closes
 * the exit dialog and clears Preference.initialized. It then finishes the activity with a slide
 * transition and kills its own process. Type 1 only closes the exit dialog, type 2 closes the
 * out-of-chips dialog and opens the store, and any other type just closes that dialog.
 */
package app.base;

import android.content.Intent;
import android.os.Process;
import android.view.View;

import com.selnozo.pusoy.Dashboard;
import com.selnozo.pusoy.R;
import com.selnozo.pusoy.Store;
import com.utils.Preference;

public final class DashboardClickListener implements View.OnClickListener {
    public final int type;
    public final Dashboard dashboard;


    public DashboardClickListener(Dashboard aActivity, int aType) {
        type = aType;
        dashboard = aActivity;
    }

    @Override
    public final void onClick(View v) {
        Dashboard activity;
        switch (type) {
            case 0:
                activity = dashboard;
                v.startAnimation(Dashboard.clickAnimation);
                activity.soundManager.playClick();
                Preference.dismissDialog(activity.exitDialog);
                // The flag is cleared while the process is still alive, before the finish and kill
                // steps below.
                Preference.initialized = false;
                activity.finish();
                activity.overridePendingTransition(R.anim.none, R.anim.lefttoright);
                // Every step above must come before this point, since the process is ended here.
                Process.killProcess(Process.myPid());
                System.exit(0);
                return;
            case 1:
                activity = dashboard;
                v.startAnimation(Dashboard.clickAnimation);
                activity.soundManager.playClick();
                activity.exitDialog.dismiss();
                return;
            case 2:
                // A failure to dismiss is printed and ignored, so the store still opens.
                try {
                    Preference.dismissDialog(dashboard.outOfChipsDialog);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                activity = dashboard;
                activity.soundManager.playClick();
                activity.startActivity(new Intent(activity.getApplicationContext(), Store.class));
                activity.overridePendingTransition(R.anim.righttoleft, R.anim.none);
                return;
            default:
                // Same guarded dismissal as type 2, without opening the store.
                try {
                    Preference.dismissDialog(dashboard.outOfChipsDialog);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

        }
    }
}
