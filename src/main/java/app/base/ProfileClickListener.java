/*
 * Handles the avatar-choice dialog on the profile screen by action. Action 0 opens the Avatar
 * screen, 1 starts a gallery pick with request code 1, and 2 starts the camera with request code
 * 2. Any other value only closes the dialog. Results for codes 1 and 2 both come back to the
 * Profile activity, which must tell them apart.
 */
package app.base;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.content.FileProvider;

import com.selnozo.pusoy.Avatar;
import com.selnozo.pusoy.Profile;
import com.utils.Preference;

/**
 * One listener serves several avatar-dialog buttons, chosen by action. Every branch plays the
 * click, animates the view and closes the dialog before doing anything else.
 */
public final class ProfileClickListener implements View.OnClickListener {
    public final int action;
    public final Profile profile;

    public ProfileClickListener(Profile activity, int kind) {
        action = kind;
        profile = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                profile.soundManager.playClick();
                view.startAnimation(profile.clickAnimation);
                Preference.dismissDialog(profile.dialog);
                try {
                    // Launch errors of any kind are printed and ignored, so a failed launch leaves
                    // the profile screen open.
                    profile.startActivity(new Intent(profile, Avatar.class));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return;
            case 1:
                profile.soundManager.playClick();
                view.startAnimation(profile.clickAnimation);
                Preference.dismissDialog(profile.dialog);
                try {
                    // Picks from external image storage; the chosen item returns to Profile under
                    // request code 1.
                    profile.startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return;
            case 2:
                profile.soundManager.playClick();
                view.startAnimation(profile.clickAnimation);
                Preference.dismissDialog(profile.dialog);
                Intent cameraIntent = new Intent("android.media.action.IMAGE_CAPTURE");
                try {
                    Uri output = null;
                    // When storage is not mounted, the output extra is still added, as null.
                    if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                        // Below API 21 a plain file Uri for profile.pickedFile is used; newer
                        // versions get the Uri from FileProvider.c.
                        if (Build.VERSION.SDK_INT < 21) {
                            output = Uri.fromFile(profile.pickedFile);
                        } else {
                            output = FileProvider.c(profile, profile.pickedFile);
                        }
                    }
                    cameraIntent.putExtra("output", output);
                    cameraIntent.putExtra("return-data", true);
                    // Only ActivityNotFoundException is caught here, unlike the other branches,
                    // which catch any Exception.
                    profile.startActivityForResult(cameraIntent, 2);
                } catch (ActivityNotFoundException ex) {
                    ex.printStackTrace();
                }
                return;
            default:
                profile.soundManager.playClick();
                view.startAnimation(profile.clickAnimation);
                Preference.dismissDialog(profile.dialog);
                return;
        }
    }
}
