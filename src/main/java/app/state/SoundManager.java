package app.state;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.selnozo.pusoy.R;
import com.utils.Preference;

/**
 * Handles in-game audio (button presses, card deal/throw, etc)
 */
public final class SoundManager {
    /**
     * The pool and the sound ids are static. A second construction would replace them, since
     * getInstance only checks instance.
     */
    public static SoundManager instance;
    public final AudioManager audioManager;

    // SFX ids
    public static int coinCollectSound;
    public static int buttonPressSound;
    public static int cardDealingSound;
    public static int cardThrowSound;

    // Sound pool and context
    public static SoundPool soundPool;
    public static Context appContext;

    /**
     * Precondition: getInstanceWithContext must have run first. With no instance, the null context
     * makes the constructor throw a NullPointerException.
     */
    public static SoundManager getInstance() {
        if (instance == null) {
            instance = new SoundManager(null);
        }
        return instance;
    }

    public static SoundManager getInstanceWithContext(Context ctx) {
        if (instance == null) {
            instance = new SoundManager(ctx);
        }
        return instance;
    }

    // Setup sound pool and load samples
    public SoundManager(Context ctx) {
        // Up to 10 sounds can play at once, all on the music stream.
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 1);
        soundPool.setOnLoadCompleteListener(new SoundLoadListener());
        // The application context is kept, so the static field does not hold on to an activity.
        appContext = ctx.getApplicationContext();

        // The ids returned here are what soundPool.play() takes later.
        buttonPressSound = soundPool.load(appContext, R.raw.buttonpress, 1);
        cardDealingSound = soundPool.load(appContext, R.raw.carddealing, 1);
        cardThrowSound = soundPool.load(appContext, R.raw.cardthrow, 1);
        coinCollectSound = soundPool.load(appContext, R.raw.coincollect, 1);

        audioManager = (AudioManager) ctx.getSystemService(Context.AUDIO_SERVICE);
    }

    /** True if our process is the top/foreground task */
    public static boolean isAppInForeground() {
        ActivityManager am = (ActivityManager) appContext.getSystemService(Context.ACTIVITY_SERVICE);
        // An empty task list throws here. playSimpleSfx catches that and plays nothing.
        String pkgTop = am.getRunningTasks(Integer.MAX_VALUE).get(0).topActivity.getPackageName();
        return pkgTop.equalsIgnoreCase(appContext.getPackageName());
    }

    /** True if device is locked and in restricted input state */
    public static boolean isKeyguardLocked() {
        KeyguardManager km = (KeyguardManager) appContext.getSystemService(Context.KEYGUARD_SERVICE);
        return km.inKeyguardRestrictedInputMode();
    }

    // Helper that plays a sound when sound is enabled, the app is in the foreground and the device is not locked
    private void playSimpleSfx(int soundId) {
        AudioManager mgr = this.audioManager;
        try {
            // Any failure in these checks, such as a missing context, is printed, and the sound is
            // skipped.
            if (Preference.getSound() && isAppInForeground() && !isKeyguardLocked()) {
                float volCur = (float) mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
                float volMax = (float) mgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                // The volume follows the device's music volume, e.g. 6 of 15 gives 0.4 on both
                // channels. It plays at priority 1, with no loop, at normal rate.
                float ratio = volCur / volMax;
                soundPool.play(soundId, ratio, ratio, 1, 0, 1.0F);
            }
        } catch (Exception err) {
            err.printStackTrace();
        }
    }

    // ------------- Public SFX helpers -------------

    public final void playButtonPress() {
        playSimpleSfx(buttonPressSound);
    }

    // Another name for the button press sound.
    public final void playClick() { playButtonPress(); }

    public final void playCardDealing() {
        playSimpleSfx(cardDealingSound);
    }

    public final void playCardThrow() {
        playSimpleSfx(cardThrowSound);
    }
}
