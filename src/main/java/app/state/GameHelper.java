/*
 * A process-wide helper that holds table stake tiers, profile keys, screen defaults and the
 * current popup dialog. showPopup builds a single-button dialog and stores it in popupDialog. The
 * listeners it creates share this helper, read popupDialog when clicked and close it through
 * dismissSafely. compressBitmap turns a bitmap into a Base64 PNG string, scaled to 100×100 when it
 * is larger. playAnimation builds one press animation on first use and reuses it for every view.
 */
package app.state;

import android.app.Dialog;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.selnozo.pusoy.R;

import app.base.BaseActivity;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

/**
 * Core helper class with utility and popup logic
 */
public final class GameHelper {
    /**
     * Created by getInstance on first use, with no locking.
     */
    public static GameHelper instance;

    // Layout/dialog holder
    public Dialog popupDialog;

    /**
     * minimumChips and tableValues are index-aligned, with 11 entries each. Each tier is 130 times
     * its blind, e.g. 260 = 2 × 130 and 6500 = 50 × 130.
     */
    public final long[][] minimumChips = {
            {260L}, {650L}, {1300L}, {1950L}, {2600L}, {3250L}, {3900L}, {4550L}, {5200L}, {5850L}, {6500L}
    };
    /**
     * Index-aligned with minimumChips, one value per single-element row; index 2 pairs blind 10
     * with a minimum of 1300.
     */
    public final long[][] tableValues = {
            {2L}, {5L}, {10L}, {15L}, {20L}, {25L}, {30L}, {35L}, {40L}, {45L}, {50L}
    };

    /**
     * The same tiers as minimumChips and tableValues without their first entry, so there are 10
     * rows here against 11 there.
     */
    public final long[][] chipTiersHigh = {
            {650L}, {1300L}, {1950L}, {2600L}, {3250L}, {3900L}, {4550L}, {5200L}, {5850L}, {6500L}
    };
    public final long[][] blindSteps = {
            {5L}, {10L}, {15L}, {20L}, {25L}, {30L}, {35L}, {40L}, {45L}, {50L}
    };
    /**
     * The text form of each blindSteps value, at the same index.
     */
    public final String[] blindLabels = {
            "5", "10", "15", "20", "25", "30", "35", "40", "45", "50"
    };

    public String versionName;
    public String adSource = "";

    public boolean isBusy = false;
    public boolean isReady = false;
    public long multiplier = 2L;

    public int winStreak = 0;

    public static int pendingCount;
    public static int maxCount;

    // User profile keys (local cache)
    public final String playedKey = "played";
    public final String winKey = "win";
    public final String bigWonKey = "big_won";

    // Cached screen info
    public int screenWidth = 720;
    public int screenHeight = 1280;

    // App version
    public String appVersion = "1.0";

    public boolean showRatePopup = false;

    public static final String[] playerNames = new String[]{
            "Olivia", "Gloria", "Marie", "Teresa", "Sara", "Janice", "Shirley", "Laura", "Rebecca", "Sharon",
            "Cynthia", "Kathleen", "Angela", "Brenda", "Pamela", "Nicole", "Debra", "Janet", "rachel", "Carolyn",
            "Emma", "Maria", "Heather", "Daine", "Julie", "Joyce", "Evelen", "Frances", "Kelly", "Timothy",
            "James", "Sara", "John", "Robert", "William", "David", "Richard", "Joseph", "Thomas", "Edward",
            "Ronald", "Daniel", "Mathew", "Anthony", "Donald", "Mark", "Paul", "Steven", "Andrew", "Arthur",
            "Gerald", "Kevin", "Harold", "Kyle", "Carl", "Nathan", "Walter", "Jason", "Jeffrey", "Ryan"
    }; // 60 names

    public static final int[] avatarIds = new int[]{
            R.drawable.user1, R.drawable.user2, R.drawable.user3, R.drawable.user4, R.drawable.user5,
            R.drawable.user6, R.drawable.user7, R.drawable.user8, R.drawable.user9, R.drawable.user10,
            R.drawable.user11, R.drawable.user12, R.drawable.user13, R.drawable.user14, R.drawable.user15,
            R.drawable.user16, R.drawable.user17, R.drawable.user18, R.drawable.user19, R.drawable.user20,
            R.drawable.user21, R.drawable.user22, R.drawable.user23, R.drawable.user24, R.drawable.user25,
            R.drawable.user26, R.drawable.user27, R.drawable.user28, R.drawable.user29, R.drawable.user30,
            R.drawable.user31, R.drawable.user32, R.drawable.user33, R.drawable.user34, R.drawable.user35,
            R.drawable.user36, R.drawable.user37, R.drawable.user38, R.drawable.user39, R.drawable.user40,
            R.drawable.user41, R.drawable.user42, R.drawable.user43, R.drawable.user44, R.drawable.user45,
            R.drawable.user46, R.drawable.user47, R.drawable.user48, R.drawable.user49, R.drawable.user50,
            R.drawable.user51, R.drawable.user52, R.drawable.user53, R.drawable.user54, R.drawable.user55,
            R.drawable.user56, R.drawable.user57, R.drawable.user58, R.drawable.user59, R.drawable.user60
    }; // 60 avatars

    public static boolean isInitialized;

    // Button press animation
    public AnimationSet buttonAnimation;

    public static void prepareBundle() {
        Bundle extras = new Bundle();
    }

    /**
     * Does nothing for a null or hidden dialog. Otherwise it casts the dialog context's base
     * context to BaseActivity and dismisses only while that activity is not finishing. Both inner
     * branches reduce to that one test. Exceptions, such as a context that does not wrap a
     * BaseActivity, are logged and not thrown.
     */
    public static void dismissSafely(Dialog dialog) {
        try {
            if (dialog != null && dialog.isShowing()) {
                BaseActivity act = (BaseActivity) ((ContextWrapper) dialog.getContext()).getBaseContext();
                try {
                    if (!act.isFinishing() && !act.isDestroyed() && dialog.isShowing()) {
                        dialog.dismiss();
                    } else if (!act.isFinishing()) {
                        dialog.dismiss();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        } catch (Exception err) {
            err.printStackTrace();
        }
    }

    public static GameHelper getInstance() {
        if (instance == null) {
            instance = new GameHelper();
        }
        // Runs on every call, not just the first, and replaces the calling thread's StrictMode
        // policy with one that permits all operations.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
        return instance;
    }

    /* -----------------------------------------------------------------------
       UI Helpers: dialogs, popups
       ----------------------------------------------------------------------- */

    /** Show informational popup (single OK/confirm) */
    public final void showPopup(BaseActivity activity, String title, String desc, String btnText) {
        // Any earlier popup is cancelled and dropped, so only one dialog is ever tracked. The
        // listeners read this field when clicked, so they always act on the latest popup.
        if (popupDialog != null) {
            if (popupDialog.isShowing()) {
                popupDialog.cancel();
            }
            popupDialog = null;
        }

        popupDialog = new Dialog(activity, R.style.Theme_Transparent);
        popupDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        popupDialog.setContentView(R.layout.alertpopup);
        // Back presses and touches outside do not close the popup; only its buttons and close
        // image do.
        popupDialog.setCancelable(false);
        if (popupDialog.getWindow() != null) {
            popupDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
        }

        SoundManager soundMgr = SoundManager.getInstance();

        TextView headerText = (TextView) popupDialog.findViewById(R.id.popuptitle);
        TextView desctext = (TextView) popupDialog.findViewById(R.id.popupdescription);
        Button confirmButton = (Button) popupDialog.findViewById(R.id.popupbutton1);
        Button cancelButton = (Button) popupDialog.findViewById(R.id.popupbutton2);
        ImageView closePopImg = (ImageView) popupDialog.findViewById(R.id.popupclose);

        headerText.setText(title);
        desctext.setText(desc);
        confirmButton.setText(btnText);
        cancelButton.setText("");
        // The second button is hidden, so the popup has a single button.
        cancelButton.setVisibility(View.GONE);

        confirmButton.setOnClickListener(new PopupButtonListener(this, soundMgr, activity));
        cancelButton.setOnClickListener(new PopupDismissListener(this, soundMgr, 0));
        // The close image passes mode 1, which PopupDismissListener handles by the same default
        // branch as mode 0.
        closePopImg.setOnClickListener(new PopupDismissListener(this, soundMgr, 1));

        Dialog dialogCopy = this.popupDialog;
        try {
            BaseActivity safeAct = (BaseActivity) ((ContextWrapper) dialogCopy.getContext()).getBaseContext();
            // The popup is shown only while the owning activity is neither finishing nor
            // destroyed; otherwise it is built but never shown.
            if (!safeAct.isFinishing() && !safeAct.isDestroyed()) {
                if (!dialogCopy.isShowing()) {
                    try {
                        if (dialogCopy.getWindow() != null) {
                            // The dialog is shown non-focusable, so the bars stay hidden; the
                            // activity's system UI visibility is then copied onto the dialog's
                            // decor view and the flag is cleared.
                            dialogCopy.getWindow().setFlags(
                                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                            dialogCopy.show();
                            dialogCopy.getWindow().getDecorView().setSystemUiVisibility(
                                    activity.getWindow().getDecorView().getSystemUiVisibility());
                            dialogCopy.getWindow().clearFlags(
                                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Compress bitmap into base64 thumbnail */
    public static String compressBitmap(Bitmap src) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 90 has no effect.
        src.compress(Bitmap.CompressFormat.PNG, 90, stream);
        byte[] rawBytes = stream.toByteArray();
        System.out.println("byte array:" + Arrays.toString(rawBytes));

        String b64Encoded = Base64.encodeToString(rawBytes, Base64.DEFAULT);
        byte[] decodedBytes = Base64.decode(b64Encoded.getBytes(), Base64.DEFAULT);

        BitmapFactory.Options optionsLocal = new BitmapFactory.Options();
        optionsLocal.inPurgeable = true;

        // The bytes are decoded back only to read the image size; an image of 100×100 or less
        // returns the first string, which is encoded with DEFAULT flags and so contains line
        // breaks.
        Bitmap tempImage = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length, optionsLocal);
        if (tempImage.getHeight() > 100 || tempImage.getWidth() > 100) {
            // The size is forced to 100×100 without keeping the aspect ratio, so a 200×50 image
            // becomes 100×100; this branch encodes with NO_WRAP.
            tempImage = Bitmap.createScaledBitmap(tempImage, 100, 100, false);
            stream = new ByteArrayOutputStream();
            tempImage.compress(Bitmap.CompressFormat.PNG, 50, stream);
            decodedBytes = stream.toByteArray();
            System.gc();
            b64Encoded = Base64.encodeToString(decodedBytes, android.util.Base64.NO_WRAP);
        }
        return b64Encoded;
    }

    /** Starts the button press animation on the view */
    public final void playAnimation(View v) {
        if (buttonAnimation == null) {
            buttonAnimation = new AnimationSet(false);
            AlphaAnimation alpha = new AlphaAnimation(1.0F, 0.2F);
            // Type 1 is relative to self, so the view shrinks to 80% around its centre while
            // fading from full alpha to 0.2, all over 100 ms.
            ScaleAnimation scale = new ScaleAnimation(1.0F, 0.8F, 1.0F, 0.8F, 1, 0.5F, 1, 0.5F);
            buttonAnimation.addAnimation(alpha);
            buttonAnimation.addAnimation(scale);
            buttonAnimation.setDuration(100);
        }
        v.startAnimation(buttonAnimation);
    }
}
