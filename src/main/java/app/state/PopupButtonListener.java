/*
 * Handles a click on the popup's confirm button. Each click plays the press sound, animates the
 * button and dismisses the helper's current popup. It then runs up to three optional actions
 * chosen by final flags. The only constructor sets all three flags to false, so a click built that
 * way does only the first three steps.
 */
package app.state;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.selnozo.pusoy.Dashboard;
import com.selnozo.pusoy.Playing;
import com.selnozo.pusoy.Store;

import app.base.BaseActivity;

public final class PopupButtonListener implements View.OnClickListener {
    public final GameHelper dialogHelper;
    public final SoundManager soundManager;
    public final BaseActivity activity;
    public final boolean showStore;
    public final boolean notifyPlaying;
    public final boolean exitApp;

    public PopupButtonListener(GameHelper helper, SoundManager manager, BaseActivity act) {
        this.dialogHelper = helper;
        this.soundManager = manager;
        this.showStore = false;
        this.activity = act;
        this.notifyPlaying = false;
        this.exitApp = false;
    }

    @Override
    public void onClick(View view) {
        // A null sound manager skips the sound but not the rest of the click.
        if (soundManager != null) {
            soundManager.playButtonPress();
        }
        dialogHelper.playAnimation(view);
        GameHelper.dismissSafely(dialogHelper.popupDialog);

        if (showStore) {
            activity.startActivity(new Intent(activity, Store.class));
        }

        if (notifyPlaying) {
            Message msg = new Message();
            // The message code 2009 is sent only when Playing has a live uiHandler; otherwise
            // nothing happens.
            msg.what = 2009;
            Handler handler = Playing.uiHandler;
            if (handler != null) {
                handler.sendMessage(msg);
            }
        }

        if (exitApp) {
            activity.finish();
            // The activity is always finished, but the process is killed only when it is a
            // Dashboard.
            if (activity instanceof Dashboard) {
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            }
        }
    }
}
