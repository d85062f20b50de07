package com.selnozo.pusoy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.vending.billing.StandInBillingService;
import com.utils.Preference;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import app.state.GameHelper;
import app.state.SoundManager;

/** The host's part, shared by Start and the job tests: what a device and the Play Store would do. */
final class Host {
    static final String SCREEN = "w1280dp-h720dp-land-mdpi";
    static final String BILLING = "com.android.vending.billing.InAppBillingService.BIND";

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * A fresh process: the statics that steer the screens start over, the app's task is the one on top and
     * the external storage is mounted, as a device reports them, and the Play Store offers its billing service.
     */
    static StandInBillingService boot() {
        Preference.initialized = false;
        freshGameHelper();
        SoundManager.instance = null;
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = new ComponentName(app(), Splash.class);
        shadowOf(app().getSystemService(ActivityManager.class)).setTasks(List.of(top));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Playing.uiHandler = null;
        Playing.gameStarted = false;
        Intent bind = new Intent(BILLING).setPackage("com.android.vending");
        ComponentName name = new ComponentName("com.android.vending", "com.android.vending.billing.InAppBillingService");
        StandInBillingService billing = new StandInBillingService(app());
        shadowOf(app()).setComponentNameAndServiceForBindServiceForIntent(bind, name, billing);
        shadowOf(app().getPackageManager()).addServiceIfNotPresent(name);
        shadowOf(app().getPackageManager()).addIntentFilterForService(name, new IntentFilter(BILLING));
        return billing;
    }

    /**
     * A process has one GameHelper, and Playing holds the first one for good: it is kept, with the state of a
     * new one.
     */
    private static void freshGameHelper() {
        GameHelper kept = Playing.gameHelper;
        GameHelper fresh = new GameHelper();
        try {
            for (Field field : GameHelper.class.getFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) {
                    field.set(kept, field.get(fresh));
                }
            }
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
        GameHelper.instance = kept;
        GameHelper.pendingCount = 0;
        GameHelper.maxCount = 0;
        GameHelper.isInitialized = false;
    }

    /** Starts the launcher, Splash, and opens what it starts: Dashboard. */
    static Dashboard launch() {
        return (Dashboard) next(open(new Intent(app(), Splash.class)));
    }

    /** Opens an activity as the device would, then lets a second pass (the apps' click debounce). */
    static Activity open(Intent intent) {
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            idle(1100);
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static <T extends Activity> T open(Class<T> cls) {
        return cls.cast(open(new Intent(app(), cls)));
    }

    /** Opens the next activity that {@code from} started, if this app holds it; else null. */
    static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        while (intent != null && (intent.getComponent() == null
                || app().getPackageManager().resolveActivity(intent, 0) == null)) {
            intent = shadowOf(from).getNextStartedActivity();
        }
        return intent == null ? null : open(intent);
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Waits, in real time too, for what a real timer thread of the app brings about (at most 20 s). */
    static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            idle(100);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Taps a view and lets the taps' posts run; then waits out the one-second debounce. */
    static void tap(View view) {
        view.performClick();
        idle(1100);
    }

    static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** Taps a view and opens what the tap started. */
    static Activity follow(Activity activity, int id) {
        tap(activity, id);
        return next(activity);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The dialog showing on top, if any. */
    static Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) {
                return shown.get(i);
            }
        }
        return null;
    }

    static void tap(Dialog dialog, int id) {
        tap(dialog.findViewById(id));
    }

    /** The visible texts of a screen or dialog, in layout order. */
    static String texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return String.join(" | ", out);
    }

    static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    static String texts(Dialog dialog) {
        return texts(dialog.getWindow().getDecorView());
    }

    private static void collect(View view, List<String> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Mobile data and Wi-Fi both connected, or both disconnected. */
    static void online(boolean on) {
        ConnectivityManager cm = app().getSystemService(ConnectivityManager.class);
        for (int type : new int[] {ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(
                    on ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED, type, 0, true,
                    on ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
        }
    }

    /** Draws the screen at 1280x720 into a PNG. */
    static void png(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1280, 720);
        Bitmap bitmap = Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
