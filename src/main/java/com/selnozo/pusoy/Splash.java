/*
 * Shows the splash layout and does one-time setup when the process starts. The device's Android ID
 * is saved to preferences only when no ID has been stored yet. The static Preference.initialized
 * flag lets the screen-size setup run only once per process. That setup holds a timed wake lock,
 * stores the screen's long and short sides in GameHelper, and schedules DeferredTask 19 after 300
 * ms. Any later launch in the same process just finishes with a slide transition.
 */
package com.selnozo.pusoy;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.utils.Preference;

import app.base.BaseActivity;
import app.base.DeferredTask;

import app.state.GameHelper;

import java.security.MessageDigest;
import java.util.Objects;

public class Splash extends BaseActivity {
    public final GameHelper gameHelper = GameHelper.getInstance();
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppFullScreenTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splashlogo);
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest sha = MessageDigest.getInstance("SHA");
                sha.update(signature.toByteArray());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // An empty stored value counts as no ID saved, so the Android ID is written on the first
        // run only.
        if (Preference.prefs.getString("DEVICE_ID", "").equals("")) {
            String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            Preference.prefs.edit().putString("DEVICE_ID", androidId).apply();
        }

        // Static flag, so it resets only when the process dies, which onBackPressed forces.
        if (!Preference.initialized) {
            Preference.initialized = true;
            SystemClock.elapsedRealtime();
            gameHelper.getClass();
            PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
            Objects.requireNonNull(pm);
            PowerManager.WakeLock wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "WAKELOCK");
            // The lock times out after 10 × 60 × 1000 = 600000 ms, ten minutes.
            wakeLock.acquire(10 * 60 * 1000L);
            getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            DisplayMetrics displaymetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
            gameHelper.getClass();
            GameHelper.pendingCount = getResources().getDisplayMetrics().heightPixels;
            GameHelper.maxCount = getResources().getDisplayMetrics().widthPixels;
            // The swap puts the longer pixel side in maxCount whatever the current orientation is.
            if (GameHelper.pendingCount > GameHelper.maxCount) {
                GameHelper.maxCount = getResources().getDisplayMetrics().heightPixels;
                GameHelper.pendingCount = getResources().getDisplayMetrics().widthPixels;
            }
            // pendingCount is replaced by the 16:9 short side derived from the long side. For
            // example, a long side of 2340 gives (int)(2340 × 0.5625) = 1316.
            GameHelper.pendingCount = (int) (GameHelper.maxCount * (9.0 / 16.0));
            gameHelper.screenWidth = displaymetrics.heightPixels;
            gameHelper.screenHeight = displaymetrics.widthPixels;
            // In portrait, screenWidth gets the display's width and screenHeight its height; in
            // landscape the two are swapped.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                gameHelper.screenWidth = displaymetrics.widthPixels;
                gameHelper.screenHeight = displaymetrics.heightPixels;
            } else {
                gameHelper.screenWidth = displaymetrics.heightPixels;
                gameHelper.screenHeight = displaymetrics.widthPixels;
            }

            if ((getIntent().getExtras() != null) && (getIntent().getExtras().containsKey("logoAnim"))) {
                getIntent().getExtras().getBoolean("logoAnim");
            }
            ImageView gameLogo = findViewById(R.id.splash);
            new Handler().postDelayed(new DeferredTask(19, this), 300);
        } else {
            finish();
            overridePendingTransition(R.anim.none, R.anim.lefttoright);
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Killing the process clears Preference.initialized, so the next launch runs the full
        // setup again.
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }
}
