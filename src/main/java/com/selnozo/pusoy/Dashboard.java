/*
 * Runs a game's main menu screen: it shows the player's name, picture, chip and diamond balances
 * and a sound toggle, and sends each button to another screen, a share or mail intent, the store
 * page or a leaderboard. onCreate starts ads and analytics, restores a Google sign-in or requests
 * one silently, submits the chip count as a score, stores today's date for the ad schedule, and
 * then binds the views and listeners. onClick handles navigation behind a one-second click guard,
 * and onResume refreshes the balances and the profile each time the screen returns. Balances and
 * settings live in the shared Preference store and in the GameHelper and SessionState singletons.
 * The exit, out-of-chips and general alert dialogs all reuse the alertpopup layout with different
 * texts and buttons.
 */
package com.selnozo.pusoy;

import android.accounts.Account;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import b6.y0_2;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.internal.firebase_auth_api.x4_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.utils.CircularImage;
import com.utils.Preference;

import h2.b_2;

import i3.l_2;
import i3.m_2;

import app.base.AdInitListener;
import app.base.BaseActivity;
import app.base.DashboardClickListener;
import app.base.GoogleSignInCallbacks;
import app.base.InterstitialLoadCallback;
import app.base.MessageDispatcher;
import app.base.MultiTypeDispatcher;
import app.base.PrefsHelper;
import app.base.RateDialogClickListener;
import app.base.RateUsClickListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Set;
import java.util.Timer;

import k3.f_2;

import l3.o_2;
import l3.p;
import l3.z_2;

import m3.x_2;

import m4.j_2;
import m4.q_2;

import org.json.JSONException;
import org.json.JSONObject;

import p3.a_2;

import app.state.GameHelper;
import app.state.SessionState;
import app.state.SoundManager;
import app.state.UserDatabase;

import v3.g_2;

import z5.e_2;

public class Dashboard extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Assigned in onCreate, and until then getUserDataJson returns an empty string. Because it is
     * static, it outlives this activity instance, and each onCreate replaces it.
     */
    public static UserDatabase userDataSync;

    private static final String TAG = "TUT";

    /**
     * Each dialog is created on first need, by showOutOfChipsDialog or onBackPressed, and reused
     * after that. onDestroy dismisses it if it is still showing.
     */
    public Dialog outOfChipsDialog;
    public Dialog exitDialog;

    public static InterstitialAd interstitialAd;

    public final String shareMessage = "Join me on World's First Classic Popular Game";
    /**
     * Both are process-wide singletons, so the flags that onResume reads and clears are shared
     * with any other code that uses the same instance.
     */
    public final SessionState sessionState = SessionState.getInstance();
    public final GameHelper gameHelper = GameHelper.getInstance();
    /**
     * One animation object is shared by every button, and it fades a view from full to half
     * opacity.
     */
    public static final AlphaAnimation clickAnimation = new AlphaAnimation(1f, 0.5f);
    public SoundManager soundManager;
    int background = Color.TRANSPARENT;
    Random rand = new Random();
    public TextView version;
    public ImageView shareButton, feedbackButton, leaderboardButton,
            miniGamesButton, rateUsButton;
    public ImageView playNowButton, privateTableButton;
    public TextView profileName;
    public CircularImage profilePic;
    public Button coinStoreButton, convertChipsButton;
    public CheckBox soundButton;


    public final String className = this.getClass().getSimpleName();
    /**
     * Holds elapsed-realtime milliseconds that onClick compares against. onResume may set it in
     * the future.
     */
    public long lastClickTime = 0;
    /**
     * Adds 20 to the red, green and blue channels of every pixel and leaves alpha alone, and the
     * results are clamped to 0..255. For example, a pixel of (100, 50, 240) becomes (120, 70,
     * 255). Each call returns a new filter, and onCreate gives one to each of the two main play
     * buttons.
     */
    public static ColorMatrixColorFilter createBrightenFilter() {
        float brightenValue = 20;

        ColorMatrix cm = new ColorMatrix(new float[] {
                1, 0, 0, 0, brightenValue,
                0, 1, 0, 0, brightenValue,
                0, 0, 1, 0, brightenValue,
                0, 0, 0, 1, 0
        });

        ColorMatrix newCm = new ColorMatrix();
        newCm.set(cm);

        return new ColorMatrixColorFilter(newCm);
    }
    /**
     * Walks the tree depth-first from the last child to the first, recursing into nested groups
     * and clearing the image and background of each leaf view. A null group returns at once. Each
     * leaf has its own try block, so one view that throws does not stop the walk. Group views keep
     * their own backgrounds, because only non-group children are cleared. onDestroy calls this on
     * the main frame.
     */
    public static void releaseViews(ViewGroup viewGroup) {
        if (viewGroup == null) return;
        for (int i = viewGroup.getChildCount() - 1; i >= 0; i--) {
            View child = viewGroup.getChildAt(i);
            if (child instanceof ViewGroup) {
                releaseViews((ViewGroup) child);
            } else if (child != null) {
                try {
                    if (child instanceof ImageView) {
                        try {
                            ((ImageView) child).setImageResource(0);
                            ((ImageView) child).setImageBitmap(null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    child.setBackgroundResource(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns nothing, so its only effect is what getUserDataJson does. getUserDataJson runs twice
     * whenever the first call gives a non-empty string.
     */
    public static void syncUserData() {
        String.valueOf(0);
        if (!getUserDataJson().equals("")) {
            getUserDataJson().getBytes();
        }
    }

    /**
     * Returns "" when userDataSync is still null, which is the case until onCreate assigns it, and
     * also on a JSON error. Otherwise it returns an object with the keys "un", "Chips",
     * "user_played" and "user_won".
     */
    public static String getUserDataJson(){
        JSONObject jsonObject = new JSONObject();
        Map<String, ?> user = new HashMap<>();
        if (userDataSync != null) {
            userDataSync.loadUser(Preference.prefs.getString("uid", ""));
            try {
                userDataSync.loadUser(Preference.prefs.getString("uid", ""));
                jsonObject.put("un", Preference.getUserName());
                jsonObject.put("Chips", Preference.getChips());
                jsonObject.put("user_played", Preference.getGamesPlayed());
                // The win count is read directly from the GameWonCount preference as a long with a
                // default of 0. The other fields go through Preference getters.
                jsonObject.put("user_won", Preference.prefs.getLong("GameWonCount", 0));
                return String.valueOf(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * Increments the stored launch counter on every call and then always shows the rating dialog.
     * The counter is read as a long, cut to an int and stored back as a long. The title "Rate our
     * Appdata" is the key that showAlertDialog checks to relabel its buttons as a rating prompt,
     * so the two strings must stay identical.
     */
    public static void promptRateApp(Dashboard dashboard) {

        boolean rated = Preference.prefs.getBoolean("IsRated",
                false);
        int count = (int) Preference.prefs.getLong("GameLaunchCount", 0);
        count++;
        Preference.prefs.edit()
                .putLong("GameLaunchCount", count).apply();
        dashboard.showAlertDialog(
                "If you love our app, please take a moment to rate it in the Play Store",
                "Rate our Appdata", true);
    }

    /**
     * Searches every row of gameHelper.tableValues for the entry equal to the saved "Value"
     * preference (default 2), scanning each row from its last column down. A match needs at least
     * five times that table's minimumChips: with minimumChips 100, 500 chips start Playing and 499
     * show the out-of-chips dialog. The break leaves only the inner loop, so the remaining rows
     * are still searched.
     */
    public final void checkChipsAndPlay() {
        int chips = (int) Preference.getChips();
        for (int i = 0; i < gameHelper.tableValues.length; i++) {

            for (int j = gameHelper.tableValues[i].length - 1; j >= 0; j--) {
                if (gameHelper.tableValues[i][j] == Preference.prefs
                        .getLong("Value", 2)) {

                    if ((gameHelper.minimumChips[i][j] * 5) <= chips) {
                        // The matched table value is copied to gameHelper.multiplier before the
                        // game screen starts.
                        gameHelper.multiplier = Preference.prefs
                                .getLong("Value", 2);
                        startActivity(new Intent(Dashboard.this, Playing.class));
                        Dashboard.this.overridePendingTransition(R.anim.righttoleft, R.anim.none);
                    } else {
                        try {
                            showOutOfChipsDialog();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                }
            }
        }
    }

    public final void openPlayStore() {
        String appUrl = "com.selnozo.pusoy";
        try {
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + appUrl)));
        } catch (Exception e) {
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + appUrl)));
        }
    }

    /**
     * Builds the dialog only on the first call, as non-cancelable and with the pop-up animation.
     * Later calls reuse it but skip showing it when the activity is finishing or destroyed, or the
     * dialog is already up. These checks run only on reuse, not on the call that creates the
     * dialog. Any exception while building or checking also cancels the show.
     */
    public final void showOutOfChipsDialog() {

        boolean show;
        try {
            show = true;
            if (outOfChipsDialog == null) {
                outOfChipsDialog = new Dialog(this,
                        R.style.Theme_Transparent);
                outOfChipsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                outOfChipsDialog
                        .setContentView(R.layout.alertpopup);
                outOfChipsDialog.setCancelable(false);
                Window window = outOfChipsDialog.getWindow();
                Objects.requireNonNull(window).getAttributes().windowAnimations = R.style.PauseDialogAnimation;
            } else {
                if (isFinishing() || isDestroyed() || outOfChipsDialog.isShowing()) {
                    show = false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            show = false;
        }
        // The texts and click listeners are set on every show, because the dialog instance and its
        // layout are shared across calls.
        if (show) {
            TextView title = outOfChipsDialog
                    .findViewById(R.id.popuptitle);
            TextView description = outOfChipsDialog
                    .findViewById(R.id.popupdescription);
            ImageView cross = outOfChipsDialog
                    .findViewById(R.id.popupclose);
            Button buy = outOfChipsDialog
                    .findViewById(R.id.popupbutton1);

            title.setText("Out of playingchips");
            description
                    .setText("You don't have enough scratchcoinstore! Buy Now..!");
            buy.setText("Buy playingchips");
            cross.setVisibility(View.VISIBLE);

            // The buy and close buttons each get a DashboardClickListener with its own code, 2 and
            // 3, and the exit dialog uses 0 and 1.
            buy.setOnClickListener(new DashboardClickListener(this, 2));
            cross.setOnClickListener(new DashboardClickListener(this, 3));
            Preference.showDialog(outOfChipsDialog);

        }
    }

    /**
     * ACTION_SENDTO with a mailto URI limits the chooser to mail apps. The subject uses versionName,
     * which onCreate fills from the package version name.
     */
    public final void sendFeedbackEmail() {

        Intent emailintent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                "mailto", "feedback@app.example", null));
        emailintent.putExtra(Intent.EXTRA_SUBJECT, "Pusoy Dos Feedback(Android V"
                + gameHelper.versionName + " )");
        // Wrapping the intent in a chooser lets the user pick a mail app each time instead of a
        // fixed default.
        startActivity(Intent.createChooser(emailintent, "Send email..."));
    }

    /**
     * Fills the name label and the profile picture from Preference. Both onCreate and onResume
     * call it, so both are refreshed whenever the screen comes back.
     */
    public final void updateProfileView() {

        // Shows the first name and the initial of the second one
        String[] nameParts = Preference.getUserName().split("\\s+");
        String shortName;
        // With a name of "Ann Marie Lee" the label reads "Ann M.", and a one-word name stays
        // whole. An empty name splits into a single empty part, so the label becomes empty.
        if (nameParts.length > 0) {
            shortName = nameParts[0];
            if (nameParts.length >= 2) {
                shortName = nameParts[0] + " " + nameParts[1].charAt(0) + ".";
            }
        } else {
            shortName = "";
        }
        profileName.setText(shortName);
        try {
            // An empty saved path means there is no custom picture, so the built-in avatar
            // resource is shown.
            if (Preference.getProfilePicPath().equals("")) {
                profilePic.setImageResource(Preference.getAvatarResource());

            } else {

                // The file is decoded and then scaled to a fixed 256 by 256 square without
                // filtering, whatever its aspect ratio. If decoding returns null, the scaling call
                // throws, and the catch leaves the previous image in place.
                Bitmap bitmap = BitmapFactory.decodeFile(Preference.getProfilePicPath());
                bitmap = Bitmap.createScaledBitmap(bitmap, 256, 256,
                        false);

                profilePic.setImageBitmap(bitmap);
                gameHelper.compressBitmap(bitmap);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true as soon as any network the system lists is in the CONNECTED state. It returns
     * false when the service or its list is missing, or no entry is connected. The share, feedback
     * and rate-us buttons each check it before leaving the app.
     */
    public final boolean isNetworkAvailable() {

        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo[] info = cm.getAllNetworkInfo();
            if (info != null)
                for (int i = 0; i < info.length; i++)
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
        }
        return false;
    }
    /**
     * Handles two request codes. For RC_SIGN_IN it rebuilds a sign-in result from the intent
     * extras "googleSignInStatus" and "googleSignInAccount": a missing intent or a missing account
     * gives a result without an account. A status whose u is at or below zero, together with an
     * account, builds the task from the account, and any other case builds it from the status.
     * When reading the task succeeds, googleAccount is set and later leaderboard clicks can use
     * it. RC_LEADERBOARD_UI is only logged.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == RC_SIGN_IN) {
            h3.c_2 signInResult;
            if (data == null) {
                signInResult = new h3.c_2(null, Status.A);
            } else {
                Status extraStatus = data.getParcelableExtra("googleSignInStatus");
                GoogleSignInAccount extraAccount = data.getParcelableExtra("googleSignInAccount");
                if (extraAccount == null) {
                    signInResult = new h3.c_2(null, extraStatus != null ? extraStatus : Status.A);
                } else {
                    signInResult = new h3.c_2(extraAccount, Status.y);
                }
            }
            Status resultStatus = signInResult.t;
            GoogleSignInAccount signedInAccount;
            q_2 task;
            if (resultStatus.u <= 0 && (signedInAccount = signInResult.u) != null) {
                task = g_2.i(signedInAccount);
            } else {
                task = g_2.h(e_2.r(resultStatus));
            }
            try {
                googleAccount = (GoogleSignInAccount) task.l();
            } catch (Exception exception) {
                // Only sign-in API failures are reported; anything else propagates
                if (!(exception instanceof k3.d_2)) {
                    throw (RuntimeException) exception;
                }
                // A missing or empty exception message falls back to the signin_other_error
                // string, so the dialog always has text.
                String message = exception.getMessage();

                if (message == null || message.isEmpty()) {
                    message = getString(R.string.signin_other_error);
                }

                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
                dialogBuilder.setMessage(message);
                dialogBuilder.setPositiveButton(android.R.string.ok, null);
                dialogBuilder.create().show();
            }
        }
        else if (requestCode == RC_LEADERBOARD_UI) {

            Log.e(className, "onActivityResult: leader board ui request ");
        }
    }

    @Override
    public final void onPointerCaptureChanged(boolean hasCapture) {

    }
    /**
     * Replaces the default back action with an exit confirmation. The dialog is created once and
     * reused, and on reuse it is skipped while the activity is finishing or destroyed or the
     * dialog is already showing. Unlike the out-of-chips dialog, it is not set non-cancelable
     * here.
     */
    @Override
    public final void onBackPressed() {
        boolean show;
        try {
            show = true;
            if (exitDialog != null) {
                if (!isFinishing() && !isDestroyed() && !exitDialog.isShowing()) {
                    show = true;
                } else {
                    show = false;
                }
            } else {
                show = true;
                exitDialog = new Dialog(this,
                        R.style.Theme_Transparent);
                exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                exitDialog
                        .setContentView(R.layout.alertpopup);

                Window window = exitDialog.getWindow();
                Objects.requireNonNull(window).getAttributes().windowAnimations = R.style.PauseDialogAnimation;
            }
        } catch (Exception e) {
            e.printStackTrace();
            show = false;
        }
        if (show) {
            TextView title = exitDialog
                    .findViewById(R.id.popuptitle);
            TextView description = exitDialog
                    .findViewById(R.id.popupdescription);
            Button yesButton = exitDialog
                    .findViewById(R.id.popupbutton1);
            Button noButton = exitDialog
                    .findViewById(R.id.popupbutton2);

            title.setText("Exit Game");
            noButton.setVisibility(View.VISIBLE);
            description.setText("Are You Sure You Want To Quit?");
            yesButton.setText("Yes");
            noButton.setText("No");

            // The Yes and No buttons get DashboardClickListener codes 0 and 1.
            yesButton.setOnClickListener(new DashboardClickListener(this, 0));
            noButton.setOnClickListener(new DashboardClickListener(this, 1));

			// The window is not focusable while it is shown, and it takes the activity's system UI
			// visibility before focus is restored. This carries the activity's full-screen UI
			// flags over to the dialog instead of bringing the system bars back. showAlertDialog
			// uses the same order.
			if (!isFinishing()) {
				exitDialog.getWindow().setFlags( WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
				exitDialog.show();
				exitDialog.getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility());
				exitDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
			}
        }
    }

    /**
     * Reacts only to the sound toggle: it plays the button sound, stores the new state under SOUND
     * and swaps the on or off background. onCreate registers this listener only after setting the
     * initial checked state, so that setup does not trigger it.
     */
    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView == soundButton) {
            soundManager.playButtonPress();
            PrefsHelper.saveBoolean(Preference.prefs, "SOUND",
                    isChecked);

            if (soundButton.isChecked()) {
                soundButton
                        .setBackgroundResource(R.drawable.soundon);
            } else {
                soundButton
                        .setBackgroundResource(R.drawable.soundoff);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Clicks are ignored until 1000 ms after lastClickTime. Normally it holds the time of
        // the last accepted click, but onResume sets it 500 ms into the future, so after returning
        // from a busy screen clicks stay blocked for about 1500 ms.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
        lastClickTime = SystemClock.elapsedRealtime();
        soundManager.playButtonPress();
        view.startAnimation(clickAnimation);

        // Opens Profile with MyProfile set to true and FromWhere set to false. Each branch that
        // opens a screen calls gameHelper.prepareBundle before leaving.
        if ((view == profilePic) || (view == profileName)) {
            view.startAnimation(clickAnimation);
            gameHelper.prepareBundle();
            soundManager.playButtonPress();
            Intent intent = new Intent(getApplicationContext(), Profile.class);
            intent.putExtra("MyProfile", true);
            intent.putExtra("FromWhere", false);
            startActivity(intent);

            Dashboard.this.overridePendingTransition(
                    R.anim.righttoleft, R.anim.none);

        } else if (view == shareButton) {

            // The shared text is the fixed message plus a Play Store link built from the running
            // package name. Without a network, an alert is shown instead.
            if (isNetworkAvailable()) {
                view.startAnimation(clickAnimation);
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(
                        Intent.EXTRA_TEXT,
                        shareMessage
                                + " https://play.google.com/store/apps/details?id=" + this.getPackageName());
                intent.setType("text/plain");
                startActivity(intent);
            } else {
                showAlertDialog(
                        "No network is available. Please check your network connections.",
                        "No Internet Available", false);
            }
            soundManager.playButtonPress();
        } else if (view == feedbackButton) {

            // Feedback mail is offered only while some network is connected, and otherwise a short
            // alert is shown.
            if (isNetworkAvailable()) {
                sendFeedbackEmail();
            } else {
                showAlertDialog("Please check your Internet Connection.",
                        "No Internet", false);
            }
            soundManager.playButtonPress();
        } else if (view == leaderboardButton) {

            soundManager.playButtonPress();
            // Only an account signed in with the games scopes opens the leaderboard.
            if (googleAccount != null) {
                Log.d(TAG, "getting leaderboard client");
                GoogleSignInAccount account = googleAccount;
                // Builds the games options for googleAccount, creates a leaderboards client and
                // requests the intent for the high-score leaderboard. GoogleSignInCallbacks and
                // MultiTypeDispatcher(0) are attached to the resulting task with the executor
                // j_2.a.
                w3.c_2 gamesOptionsBuilder = new w3.c_2(0);
                gamesOptionsBuilder.e = account;
                gamesOptionsBuilder.c = 1052947;
                w3.d_2 gamesOptions = gamesOptionsBuilder.a();
                f_2 leaderboardsClient = new h4.a_2(this, gamesOptions);
                String leaderboardId = getString(R.string.leaderboard_high_score);
                p intentCall = new p();
                intentCall.e = new com.google.android.gms.internal.ads.d_2(leaderboardId);
                intentCall.d = 6631;
                q_2 intentTask = leaderboardsClient.d(0, intentCall.a());
                b_2 mainExecutor = j_2.a;
                intentTask.c(mainExecutor, new GoogleSignInCallbacks(this));
                intentTask.b(mainExecutor, new MultiTypeDispatcher(0));
            } else {
                Log.e(TAG, "no last sign in. Not getting leaderboard client.");
            }
        } else if (view == coinStoreButton) {
            coinStoreButton.startAnimation(clickAnimation);
            gameHelper.prepareBundle();
            soundManager.playButtonPress();
            startActivity(new Intent(getApplicationContext(), Store.class));
            Dashboard.this.overridePendingTransition(
                    R.anim.righttoleft, R.anim.none);

        } else if (view == convertChipsButton) {
            convertChipsButton.startAnimation(clickAnimation);
            gameHelper.prepareBundle();
            soundManager.playButtonPress();
            startActivity(new Intent(getApplicationContext(),
                    ConvertChipsToDiamond.class));
            Dashboard.this.overridePendingTransition(
                    R.anim.righttoleft, R.anim.none);

        } else if (view == rateUsButton) {
            rateUsButton.startAnimation(clickAnimation);
            gameHelper.prepareBundle();
            soundManager.playButtonPress();
            if (isNetworkAvailable()) {
                openPlayStore();
            } else {
                showAlertDialog(
                        "No network is available. Please check your network connections..",
                        "No Internet Available", false);
            }
        } else if (view == miniGamesButton) {
            miniGamesButton.startAnimation(clickAnimation);
            gameHelper.prepareBundle();
            soundManager.playButtonPress();
            // The mini-games screen opens without the right-to-left transition that the other
            // screens use.
            startActivity(new Intent(getApplicationContext(), MiniGames.class));
        } else if (view == playNowButton) {
            gameHelper.prepareBundle();
            soundManager.playButtonPress();
            playNowButton.startAnimation(clickAnimation);
            // Play now goes through checkChipsAndPlay, which either starts the game or shows the
            // out-of-chips dialog.
            checkChipsAndPlay();
        } else if (view == privateTableButton) {
            privateTableButton.startAnimation(clickAnimation);
            gameHelper.prepareBundle();
            soundManager.playButtonPress();
            startActivity(new Intent(getApplicationContext(), Privatetable.class));
            Dashboard.this.overridePendingTransition(
                    R.anim.righttoleft, R.anim.none);
        }
    }


    /**
     * Before onCreate runs, this is a plain Handler made when the class loads. onCreate replaces
     * it with one that passes messages to MessageDispatcher for this activity, and onDestroy sets
     * it to null, so code that posts to it after onDestroy finds null.
     */
    public static Handler uiHandler = new Handler();
    /**
     * Set in onCreate when the last signed-in account already has every requested scope, or in
     * onActivityResult after an interactive sign-in. The leaderboard button and the score
     * submission both need it to be non-null.
     */
    public GoogleSignInAccount googleAccount;

    /**
     * The full-screen theme is set before super.onCreate and setContentView, so the layout
     * inflates with it. Sign-in, score submission and the date bookkeeping all run before the
     * views are looked up.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppFullScreenTheme);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dashboard);

        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        m5.h_2.g(this);
        MobileAds.initialize(this, new AdInitListener());
        InterstitialAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdRequest.Builder().build(), new InterstitialLoadCallback(this));
            GoogleSignInOptions signInOptions = GoogleSignInOptions.E;
        GoogleSignInAccount last = m_2.b(this).a();

        // The scopes from signInOptions.u are collected into an array. The last account counts as
        // logged in only if the set in last.C holds every one of them, and with no saved account
        // the silent sign-in path below runs.
        Scope[] extraScopes = new Scope[signInOptions.u.size()];
        signInOptions.u.toArray(extraScopes);
        boolean loggedIn;
        if (last == null) {
            loggedIn = false;
        } else {
            Set<Scope> currentScopeSet = new HashSet<>();
            Collections.addAll(currentScopeSet, extraScopes);
            loggedIn = new HashSet<>(last.C).containsAll(currentScopeSet);
        }

        if (loggedIn) {
            // already signed in
            googleAccount = last;
        } else {
           h3.a_2 signInClient = new h3.a_2(this, signInOptions);
            z_2 apiClient = signInClient.h;
            Context clientContext = signInClient.a;
            GoogleSignInOptions clientOptions = (GoogleSignInOptions) signInClient.d;
            // When this is true and no saved result qualifies, the branch below completes at once
            // with a failed status instead of sending a request.
            boolean noSilentRetry = signInClient.e() == 3;
            a_2 logger = l_2.a;
            logger.a("silentSignIn()");
            logger.a("getEligibleSavedSignInResult()");
            x4_2.n(clientOptions);
            m_2 storage = m_2.b(clientContext);
            GoogleSignInOptions savedOptions;
            synchronized (storage) {
                savedOptions = storage.c;
            }
            // A saved result is reused only if it matches the requested account and scopes and has not expired
            h3.c_2 savedResult = null;
            if (savedOptions != null) {
                Account savedAccount = savedOptions.v;
                Account requestedAccount = clientOptions.v;
                if ((savedAccount == null ? requestedAccount == null : savedAccount.equals(requestedAccount))
                        && !clientOptions.x
                        && (!clientOptions.w || savedOptions.w && y0_2.h(clientOptions.z, savedOptions.z))) {
                    Set savedScopes = new HashSet<>(new ArrayList<>(savedOptions.u));
                    if (savedScopes.containsAll(new HashSet<>(new ArrayList<>(clientOptions.u)))) {
                        GoogleSignInAccount savedSignIn = m_2.b(clientContext).a();
                        // Requires the current time in seconds to be more than 300 below
                        // savedSignIn.A. With A at 10,000, a saved result is accepted only while
                        // the clock reads under 9,700.
                        if (savedSignIn != null && System.currentTimeMillis() / 1000L < savedSignIn.A - 300L) {
                            savedResult = new h3.c_2(savedSignIn, Status.y);
                        }
                    }
                }
            }
            // Each of the three cases becomes a pending result: a saved result completed at once,
            // a result with Status code 4 completed at once, or a silent sign-in request queued on
            // apiClient.
            l3.m_2 pendingSignIn;
            if (savedResult != null) {
                logger.a("Eligible saved sign in result found");
                BasePendingResult result = new o_2(apiClient, 1);
                result.x0(savedResult);
                pendingSignIn = new l3.m_2(result);
            } else if (noSilentRetry) {
                Status status = new Status(null, 4);
                h3.c_2 failedResult = new h3.c_2(null, status);
                BasePendingResult result = new o_2(apiClient, 1);
                result.x0(failedResult);
                pendingSignIn = new l3.m_2(result);
            } else {
                logger.a("trySilentSignIn()");
                i3.i_2 silentSignIn = new i3.i_2(apiClient, clientContext, clientOptions);
                apiClient.b.c(0, silentSignIn);
                pendingSignIn = new l3.m_2(silentSignIn);
            }
            // The pending result is turned into a task through x_2 with resultConverter, and
            // GoogleSignInCallbacks receives its outcome for this activity.
            f5.f_2 resultConverter = h3.a_2.k;
            m4.i_2 taskSource = new m4.i_2();
            pendingSignIn.t0(new x_2(pendingSignIn, taskSource, resultConverter));
            taskSource.a.k(this, new GoogleSignInCallbacks(this));
        }
        // Submits the current chip count as the score on every create, once an account signed in
        // with the games scopes is known; on the silent sign-in path it is not known yet.
        if (googleAccount != null) {
            GoogleSignInAccount account = googleAccount;
            w3.c_2 gamesOptionsBuilder = new w3.c_2(0);
            gamesOptionsBuilder.e = account;
            gamesOptionsBuilder.c = 1052947;
            w3.d_2 gamesOptions = gamesOptionsBuilder.a();
            f_2 leaderboardsClient = new h4.a_2(this, gamesOptions);
            String leaderboardId = getString(R.string.leaderboard_high_score);
            // The score is the current chip count, read before the negative balance is clamped
            // below.
            long score = Preference.getChips();
            p submitCall = new p();
            submitCall.e = new j1.c_2(leaderboardId, score);
            submitCall.d = 6637;
            leaderboardsClient.d(1, submitCall.a());
        } else {
            Log.e(TAG, "no last sign in. Not getting leaderboard client.");
        }
        // Negative chip and diamond balances are reset to zero before anything displays them, and
        // onResume repeats the chip check.
        if (Preference.getChips() < 0)
            Preference.setChips(0);
        if (Preference.getDiamonds() < 0)
            Preference.setDiamonds(0);

        Calendar calendar = Calendar.getInstance();
        // The date as year * 1000 + day of year, so later dates compare greater across months and
        // years.
        sessionState.count = calendar.get(Calendar.YEAR) * 1000 + calendar.get(Calendar.DAY_OF_YEAR);
        int todaysDate = sessionState.count;
        Preference.prefs.edit()
                .putInt("DATE", todaysDate).apply();
        // Runs once per install. ADSCOUNTER stores the date three days ahead in the same form, and
        // SHOWAD starts false. A first launch on 30 December 2024 stores 2025002 (2 January).
        if (Preference.prefs.getInt("FIRST_TIME", 0) == 0) {
            Preference.prefs.edit()
                    .putInt("FIRST_TIME", 1).apply();

            // The calendar moves forward only after today's date has been stored, so DATE keeps
            // the real day.
            calendar.add(Calendar.DATE, 3);

            int adsDate = calendar.get(Calendar.YEAR) * 1000 + calendar.get(Calendar.DAY_OF_YEAR);
            Preference.prefs.edit()
                    .putInt("ADSCOUNTER", adsDate).apply();
            PrefsHelper.saveBoolean(Preference.prefs,
                    "SHOWAD", false);

        }
        // SHOWAD turns true once today's date is past ADSCOUNTER, for example from 3 January in the
        // case above. Nothing here sets it back to false.
        if (Preference.prefs.getInt("DATE", 0) > Preference.prefs
                .getInt("ADSCOUNTER", 0)) {
            PrefsHelper.saveBoolean(Preference.prefs,
                    "SHOWAD", true);

        }
        // Created here, so getUserDataJson returns data only after the first onCreate has run.
        userDataSync = new UserDatabase(getApplicationContext());

        // Both flags start false for this screen, and onResume clears them again if isReady is
        // found true.
        gameHelper.isReady = false;
        gameHelper.isInitialized = false;
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        soundManager = SoundManager.getInstanceWithContext(getApplicationContext());
        shareButton = findViewById(R.id.sharebtn);
        feedbackButton = findViewById(R.id.feedbackbtn);
        leaderboardButton = findViewById(R.id.leaderboardbtn);
        miniGamesButton = findViewById(R.id.minigamesbtn);
        rateUsButton = findViewById(R.id.rateusbtn);

        profileName = findViewById(R.id.profileusername);
        profilePic = findViewById(R.id.profilepicimg);

        coinStoreButton = findViewById(R.id.coinstore);
        convertChipsButton = findViewById(R.id.coinstore1);
        soundButton = findViewById(R.id.soundbtn);
        playNowButton = findViewById(R.id.playnowbtn);
        privateTableButton = findViewById(R.id.privatetablebtn);
        version = findViewById(R.id.version);
        version.setText(gameHelper.appVersion);


        profilePic.setOnClickListener(this);
        profileName.setOnClickListener(this);
        rateUsButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        feedbackButton.setOnClickListener(this);
        leaderboardButton.setOnClickListener(this);
        miniGamesButton.setOnClickListener(this);
        coinStoreButton.setOnClickListener(this);
        convertChipsButton.setOnClickListener(this);
        playNowButton.setOnClickListener(this);
        privateTableButton.setOnClickListener(this);

        updateProfileView();
        coinStoreButton.setText("" + Preference.formatAmount(Preference
                .getChips()));
        convertChipsButton.setText("" + Preference
                .formatAmount(Preference.getDiamonds()));
        // The checked state is set before the listener is registered at the end of this block, so
        // the initial value is not saved again or played as a click.
        soundButton.setChecked(Preference
                .isSoundOn());
        soundButton.setChecked(Preference
                .isSoundOn());
        if (Preference
                .isSoundOn()) {
            soundButton
                    .setBackgroundResource(R.drawable.soundon);
        } else {
            soundButton
                    .setBackgroundResource(R.drawable.soundoff);
        }
        soundButton.setOnCheckedChangeListener(this);

        // From here on, uiHandler delivers messages to MessageDispatcher with this activity, and
        // onDestroy clears it.
        uiHandler = new Handler(new MessageDispatcher(0, this));

        Animation animation_fadein = AnimationUtils.loadAnimation(
                getApplicationContext(), R.anim.fadein);

        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(
                    getPackageName(), 0);
            // versionName feeds the subject line of the feedback mail.
            gameHelper.versionName = pInfo.versionName;
            version.setText("" + pInfo.versionName);

        } catch (Exception e) {
            e.printStackTrace();
        }
        Point p = new Point(300, 1000);
        Point po = new Point(300, 1000);
        Point poi = new Point(300, 1000);
        Point poin = new Point(300, 1000);
        Point pointPlayNow = new Point(300, 1000);
        int headerheight = gameHelper.screenHeight;
        try {
            // appVersion is replaced by the package versionName, so when this lookup succeeds it
            // overwrites the label set earlier from appVersion.
            String versionName = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
            gameHelper.appVersion = versionName;
            version.setText(versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Each of the two main buttons gets its own brightening filter from createBrightenFilter.
        playNowButton.setColorFilter(createBrightenFilter());
        privateTableButton.setColorFilter(createBrightenFilter());

        boolean isPurchaseSuccess = Preference.prefs.getBoolean("removeAdPurchased", false) &&
                Preference.prefs.getBoolean("gamostargetrestorebtnclicked", false);
        if (isPurchaseSuccess || Preference.prefs.getBoolean("gamostargetrestorebtnclicked", false)) {
        }

    }

    /**
     * Each cleanup step sits in its own try block, so a failure in one does not skip the later
     * steps. The timer is cancelled, open dialogs are dismissed, the static sound pool is
     * released, the view tree is cleared and uiHandler is set to null, in that order.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {

            if (idleTimer != null) {
                idleTimer.cancel();
                idleTimer = new Timer();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (exitDialog != null && exitDialog.isShowing()) {
                Preference.dismissDialog(exitDialog);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (outOfChipsDialog != null && outOfChipsDialog.isShowing()) {
                Preference.dismissDialog(outOfChipsDialog);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            SoundManager.soundPool.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Preference.isRunning = false;
        if (idleTimer != null) {
            idleTimer.cancel();
            idleTimer = null;
        }
        try {
            // releaseViews returns at once if the frame lookup gives null.
            releaseViews(findViewById(R.id.main_frame));
        } catch (Exception e) {
            e.printStackTrace();
        }
        uiHandler = null;

    }

    @Override
    public final void onStop() {
        super.onStop();
        // onTrimMemory is called directly with TRIM_MEMORY_UI_HIDDEN every time the screen stops.
        onTrimMemory(TRIM_MEMORY_UI_HIDDEN);
    }


    @Override
    public final void onPause() {
        super.onPause();
    }

    /**
     * Runs on every return to the screen: it clears leftover readiness flags, clamps a negative
     * chip count, and refreshes the balance labels and the profile view.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (gameHelper.isReady) {
            if (gameHelper.isInitialized)
                gameHelper.isInitialized = false;
            gameHelper.isReady = false;
        }
        if (Preference
                .getChips() < 0)
            Preference.setChips(0);
        // When isBusy is set, it is cleared, and the click guard in onClick is pushed 500 ms
        // ahead.
        if (gameHelper.isBusy) {
            gameHelper.isBusy = false;
            lastClickTime = SystemClock.elapsedRealtime() + 500;
        }
        coinStoreButton.setText("" + Preference.formatAmount(Preference
                .getChips()));
        convertChipsButton.setText("" + Preference
                .formatAmount(Preference
                        .getDiamonds()));

        updateProfileView();

        // A picture path that yields a drawable ends the method early. Otherwise, and after any
        // exception, including a failed cast, the avatar resource is decoded.
        try {
            if (Preference.getProfilePicPath().length() > 0) {
                Drawable draw = Drawable

                        .createFromPath(Preference.getProfilePicPath());
                if (draw != null) {
                    ((BitmapDrawable) draw).getBitmap();
                    return;
                }
            }
            Bitmap mDraw = BitmapFactory.decodeResource(getResources(),
                    Preference.getAvatarResource());
        } catch (Exception e) {
            e.printStackTrace();
            Bitmap mDraw = BitmapFactory.decodeResource(getResources(),
                    Preference.getAvatarResource());
        }
    }

    /**
     * Builds a new non-cancelable dialog on each call, and the third button is always hidden. With
     * isExit false only Ok remains, and with isExit true a "Not Now" button and the close icon
     * appear. The title "Rate our Appdata" overrides this: the second button is hidden again and
     * Ok reads "Rate". So promptRateApp, which passes isExit true, ends up with Rate and the close
     * icon.
     */
    public final void showAlertDialog(String message, String titleText, boolean isExit) {

        Dialog openDialog = new Dialog(this, R.style.Theme_Transparent);
        openDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        openDialog.setContentView(R.layout.alertpopup);
        openDialog.setCancelable(false);

        Window window = openDialog.getWindow();
        Objects.requireNonNull(window).getAttributes().windowAnimations = R.style.PauseDialogAnimation;

        TextView title = openDialog
                .findViewById(R.id.popuptitle);
        TextView description = openDialog
                .findViewById(R.id.popupdescription);
        Button okButton = openDialog
                .findViewById(R.id.popupbutton1);
        Button cancel = openDialog
                .findViewById(R.id.popupbutton2);
        Button thirdButton = openDialog
                .findViewById(R.id.popupbutton3);
        ImageView close = openDialog
                .findViewById(R.id.popupclose);

        thirdButton.setVisibility(View.GONE);
        title.setText(titleText);

        description.setText(message);
        okButton.setText("Ok");
        cancel.setText("Buy playingchips");

        if (isExit) {
            cancel.setVisibility(View.VISIBLE);
            cancel.setText("Not Now");
            close.setVisibility(View.VISIBLE);
        } else
            cancel.setVisibility(View.GONE);
        if (titleText.equals("Rate our Appdata")) {
            cancel.setText("Feedback");
            cancel.setVisibility(View.GONE);
            okButton.setText("Rate");
        }

        // Ok gets mode 0 only for the rating title and mode 1 otherwise, while the close icon
        // always gets 1. The second button receives the title text itself.
        okButton.setOnClickListener(new RateUsClickListener(this, openDialog, titleText.equals("Rate our Appdata") ? 0 : 1));
        cancel.setOnClickListener(new RateDialogClickListener(this, openDialog, titleText));

        close.setOnClickListener(new RateUsClickListener(this, openDialog, 1));

		// Uses the same not-focusable show sequence as onBackPressed, so the alert keeps the
		// activity's system UI visibility.
		if (!isFinishing()) {
			openDialog.getWindow().setFlags( WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
			openDialog.show();
			openDialog.getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility());
			openDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
		}

    }

    /**
     * onActivityResult tells replies apart by these request codes: 5000 for sign-in and 9004 for
     * the leaderboard screen.
     */
    public final static int RC_SIGN_IN = 5000;
    public final static int RC_LEADERBOARD_UI = 9004;
    /**
     * onDestroy cancels it and finally sets it to null.
     */
    public Timer idleTimer = null;


}
