package com.utils;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.view.WindowManager;

import com.selnozo.pusoy.R;

import app.base.BaseActivity;
import app.base.PrefsHelper;
import app.state.GameHelper;
import app.state.LifecycleTracker;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

import loader.DisplayOptionsBuilder;
import loader.ImageLoader;
import loader.ImageLoaderConfigBuilder;

import cache.MemoryCache;

/**
 * prefs and editor are assigned only in onCreate. Every static accessor below throws
 * NullPointerException if called earlier.
 */
public class Preference extends MultiDexApplication {

    public static boolean initialized;
    public static boolean isRunning;

    // A static reference to the SharedPreferences object for storing app data
    public static SharedPreferences prefs;

    // The editor object used to modify data in SharedPreferences
    public static SharedPreferences.Editor editor;

    static {
        // Loading this class also triggers GameHelper.getInstance().
        GameHelper.getInstance();
        initialized = false;
    }

    // Static method to format a given count into a human-readable string (e.g., 4.5 M, 1.2 B)
    public static String formatCount(long value) {
        boolean negative = false;

        // Negative values are clamped to zero and shown as "0"
        if (value < 0) {
            negative = true;
            value = 0;
        }

        try {
            String suffix = "";
            double num;

            // Format numbers into trillions, billions, or millions
            if (value >= 1000000000000L) {
                num = value;
                num = num / 1e12;
                suffix = "T";
            } else if (value >= 1000000000) {
                num = value;
                num = num / 1e9;
                suffix = " B";
            } else if (value >= 1000000) {
                num = value;
                num = num / 1e6;
                suffix = " M";
            } else {
                // Format numbers below a million with grouping separators
                String text = String.valueOf(value);

                NumberFormat format = NumberFormat.getNumberInstance(Locale.US);
                text = format.format(Long.valueOf(text));

                if (negative) text = "0";

                return text;
            }

            String formatted = "";
            // Even Long.MAX_VALUE / 1e12 is below 1e7, so Double.toString never switches to
            // exponent form here and the split sees a plain decimal.
            String[] values = String.valueOf(num).split("\\.");

            if (values.length > 1) {
                // Keep at most two digits after the decimal point
                String numberValue = values[0];
                String afterPointValue = values[1];

                int afterPointInt;

                if (afterPointValue.length() < 2)
                    afterPointInt = afterPointValue.length();
                else
                    afterPointInt = 2;

                try {
                    formatted = numberValue + "." + afterPointValue.substring(0, afterPointInt) + suffix;
                } catch (Exception ex) {
                    ex.printStackTrace();
                    formatted = Double.valueOf(new DecimalFormat("###.##").format(num)) + "" + suffix;
                }

            } else {
                // Format numbers without fractional parts
                formatted = Double.valueOf(new DecimalFormat("###.##").format(num)) + "" + suffix;
            }

            return formatted;

        } catch (Exception ex) {
            // Handle exceptions by falling back to the raw string value
            ex.printStackTrace();
        }
        return String.valueOf(value);
    }


    /**
     * Long.valueOf throws NumberFormatException for null or non-numeric text. A "-" anywhere in
     * the input is prefixed when the formatted result lacks one.
     */
    public static String formatCountString(String value) {
        String result;

        result = formatCount(Long.valueOf(value));

        // Adjust formatting to ensure negative values are clearly indicated with a "-" sign
        if (value.contains("-") && !result.contains("-")) {
            result = "-" + result;
        }
        return result;
    }

    // Utility method to safely dismiss a dialog, ensuring it handles the associated context
    public static void dismissDialog(Dialog dialog) {
        try {
            Context context = ((ContextWrapper) dialog.getContext()).getBaseContext();

            // If the context is an Activity, check for its state before dismissing the dialog
            if (context instanceof BaseActivity) {
                if (((BaseActivity) context).isFinishing() || ((BaseActivity) context).isDestroyed()) return;

                if (dialog.isShowing()) {
                    try {
                        dialog.dismiss();  // Dismiss the dialog
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // If the context is not an Activity, dismiss the dialog if it is showing
            else {
                try {
                    if (dialog.isShowing())
                        dialog.dismiss();  // Dismiss the dialog if visible
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();  // Handle any other exceptions
        }
    }

    public static long getAppDataCoins() {
        // Returns 100000 when the key was never written.
        long appdatacoins = prefs.getLong("appdatacoins", 100000);
        return appdatacoins;
    }

    public static void setAppDataCoins(long coins) {
        prefs.edit().putLong("appdatacoins", coins).apply();
    }

    // Chips are the "appdatacoins" balance, diamonds the "coins" balance.
    public static long getChips() { return getAppDataCoins(); }

    public static void setChips(long chips) { setAppDataCoins(chips); }

    public static long getDiamonds() { return getCoins(); }

    public static void setDiamonds(long diamonds) { setCoins(diamonds); }

    public static String formatAmount(long value) { return formatCount(value); }

    public static boolean isSoundOn() { return getSound(); }

    public static long getGamesPlayed() { return getGamePlayCount(); }

    public static String getProfilePicPath() { return getUserPicture(); }

    public static int getAvatarResource() { return getProfilePic(); }

    public static long getGamePlayCount() {
        return prefs.getLong("GamePlayCount", 0);
    }

    public static void setLossCount(long count) {
        prefs.edit().putLong("GameLosCount", count).apply();
    }

    public static int getProfilePic() {
        return prefs.getInt("profilepic", R.drawable.menew);
    }

    public static boolean getSound() {
        return prefs.getBoolean("SOUND", true);
    }

    public static String getUserName() {
        return prefs.getString("USER_NAME", "Guest");
    }

    public static String getUserPicture() {
        return prefs.getString("USER_PICTURE", "");
    }

    /**
     * Makes the window non-focusable for show(), copies the activity's system UI visibility onto
     * the dialog, then restores focusability. A dialog already showing, or one whose BaseActivity
     * is finishing or destroyed, is skipped. Every exception is only printed.
     */
    public static void showDialog(Dialog dialog) {
        try {
            Context context = ((ContextWrapper) dialog.getContext()).getBaseContext();

            // If the context is an Activity, check its state before showing the dialog
            if (context instanceof BaseActivity) {
                if (((BaseActivity) context).isFinishing() || ((BaseActivity) context).isDestroyed()) return;

                if (!dialog.isShowing()) {
                    try {
                        // Keep the dialog window unfocusable while it is being shown
                        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                        dialog.show();  // Show the dialog
                        dialog.getWindow().getDecorView().setSystemUiVisibility(((BaseActivity) context).getWindow().getDecorView().getSystemUiVisibility());
                        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // If the context is not an Activity, check if the dialog is showing and show it if necessary;
            // focusability is restored before the bar copy, whose cast fails without a BaseActivity
            else {
                if (!dialog.isShowing()) {
                    try {
                        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                        dialog.show();  // Show the dialog
                        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                        dialog.getWindow().getDecorView().setSystemUiVisibility(((BaseActivity) context).getWindow().getDecorView().getSystemUiVisibility());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();  // Handle any other exceptions
        }
    }

    // Retrieves the current coin count from SharedPreferences; default is 10 coins.
    public static long getCoins() {
        // Returns 10 when the key was never written.
        return prefs.getLong("coins", 10);
    }

    // Sets a new coin count in SharedPreferences using the editor.
    public static void setCoins(long coins) {
        // Reuses the single editor created in onCreate, unlike the other setters, which call
        // prefs.edit().
        editor.putLong("coins", coins).apply();
    }

    public static void setFlush(boolean b) {
        PrefsHelper.saveBoolean(prefs, "Flush", b);
    }

    public static void setFullHouse(boolean b) {
        PrefsHelper.saveBoolean(prefs, "FullHouse", b);
    }

    public static void setFourOfAKind(boolean b) {
        PrefsHelper.saveBoolean(prefs, "ForAKind", b);
    }

    public static void setStraight(boolean b) {
        PrefsHelper.saveBoolean(prefs, "Straight", b);
    }

    public static void setStraightFlush(boolean b) {
        PrefsHelper.saveBoolean(prefs, "StraightFlush", b);
    }

    // Attaches base context and installs MultiDex.
    @Override
    public final void attachBaseContext(Context base) {
        // super runs first, so the application already has its base context when MultiDex is
        // installed.
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    // Initialize shared preferences, ImageLoader, and lifecycle callbacks when the app starts.
    @Override
    public final void onCreate() {
        super.onCreate();

        // Assigned before anything else in onCreate because every static accessor depends on it.
        prefs = getSharedPreferences("Preference", MODE_PRIVATE);
        editor = prefs.edit();

        getApplicationContext();

        // Use the legacy merge sort
        System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");

        // Configure the image loader
        DisplayOptionsBuilder builder = new DisplayOptionsBuilder();
        // RGB_565 uses 2 bytes per pixel and has no alpha channel.
        builder.setBitmapConfig(Bitmap.Config.RGB_565);

        DisplayOptionsBuilder defaultOptions = builder.build();

        ImageLoaderConfigBuilder imageLoaderConfigBuilder = new ImageLoaderConfigBuilder(getApplicationContext());
        imageLoaderConfigBuilder.setDefaultDisplayImageOptions(defaultOptions);
        imageLoaderConfigBuilder.setMemoryCache(new MemoryCache());

        imageLoaderConfigBuilder.initialize();

        MemoryCache imageLoaderConfig = imageLoaderConfigBuilder.build();
        ImageLoader.getInstance().init(imageLoaderConfig);

        // Register activity lifecycle callbacks
        try {
            // A failure here is only printed; the app keeps running without the tracker.
            registerActivityLifecycleCallbacks(new LifecycleTracker(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
