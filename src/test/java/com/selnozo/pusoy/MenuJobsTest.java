/*
 * Exercises the screens around the table under Robolectric: mini games, the spinner and scratch
 * card, chips-to-diamonds conversion, the store, profile name and picture, sign-in,
 * rate/share/feedback, sound and exit. Each test starts from Host.boot, which also returns the
 * billing service the store binds to. Chips start at 100000 unless a test sets them, so payouts
 * are checked as 100000 plus the prize.
 */
package com.selnozo.pusoy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Process;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.EditText;

import com.android.vending.billing.StandInBillingService;
import com.utils.Preference;
import com.utils.ScratchTextView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.security.Permission;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowSoundPool;

import app.state.SoundManager;

/** Jobs around the table: mini games, convert, store, profile, sign-in, rate/share/feedback, sound, exit. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Host.SCREEN)
public class MenuJobsTest {

    /**
     * Filled in by boot. Calling setPaid on it lets the buy flow go as far as returning purchase
     * data.
     */
    private StandInBillingService billing;

    @Before
    public void boot() {
        billing = Host.boot();
    }

    @Test
    public void miniGamesOpensEachGame() {
        Preference.setDiamonds(12);
        MiniGames games = (MiniGames) Host.follow(Host.launch(), R.id.minigamesbtn);
        assertEquals("12", Host.text(games, R.id.dimondstorebtn));
        assertTrue(Host.follow(games, R.id.spinnerbtn) instanceof Spinner);
        assertTrue(Host.follow(games, R.id.scratchcardbtn) instanceof ScratchCard);
        assertTrue(Host.follow(games, R.id.dimondstorebtn) instanceof ConvertChipsToDiamond);
        Host.tap(games, R.id.close);
        assertTrue(games.isFinishing());
    }

    @Test
    public void spinCostsTwoDiamondsAndPaysTheSlice() {
        Preference.setDiamonds(10);
        Spinner spinner = (Spinner) Host.follow(Host.follow(Host.launch(), R.id.minigamesbtn), R.id.spinnerbtn);
        // The spin costs two diamonds, taking 10 down to 8.
        Host.tap(spinner, R.id.watch_now);
        assertEquals(8, Preference.getDiamonds());
        Animation press = spinner.gameHelper.buttonAnimation;
        // Initializing the animation with a size and start time 0 lets getTransformation read its
        // alpha at half its duration without running any view.
        press.initialize(100, 100, 100, 100);
        press.setStartTime(0);
        Transformation midway = new Transformation();
        press.getTransformation(press.getDuration() / 2, midway);
        assertTrue(midway.getAlpha() < 1);
        Host.idle(8000);
        Host.tap(spinner, R.id.watchnow);
        Host.idle(2000);
        // The payout is the entry of sliceDurations at selectedSlice, added to the starting
        // 100000.
        assertEquals(100000 + spinner.sliceDurations[spinner.selectedSlice], Preference.getChips());
        Preference.setDiamonds(0);
        // With no diamonds left, the same button shows the out-of-diamonds dialog instead of
        // spinning.
        Host.tap(spinner, R.id.watch_now);
        assertTrue(Host.texts(Host.dialog()).contains(spinner.getString(R.string.outofdiamondstitle)));
    }

    /** Strokes a finger across the whole card, row by row, letting the reveal checks report. */
    private static void scratch(View card) {
        // All events share one timestamp and there is one down and one up, so the whole sweep is a
        // single stroke. Idling the card's looper after each move lets its reveal checks run
        // during the stroke.
        long t = SystemClock.uptimeMillis();
        card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        for (int y = 0; y <= card.getHeight(); y += 20) {
            for (int x = 0; x <= card.getWidth(); x += 20) {
                // Even rows run left to right and odd rows right to left. For a 100-pixel-wide
                // card, row y = 20 visits x = 100, 80, …, 0.
                int across = y / 20 % 2 == 0 ? x : card.getWidth() - x;
                card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, across, y, 0));
                shadowOf(card.getContext().getMainLooper()).idle();
            }
        }
        card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, card.getHeight(), 0));
        Host.idle(100);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void scratchCardCostsTwoDiamondsAndPaysTheCardScratched() {
        Preference.setDiamonds(10);
        // AsyncTasks run inline, so the card's background work ends within the call that starts
        // it.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ScratchCard scratchCard = Host.open(ScratchCard.class);
        Host.tap(scratchCard, R.id.scratchcardbtn1);
        assertEquals(8, Preference.getDiamonds());
        ScratchTextView card = scratchCard.scratchCards[0];
        // Picks the last card whose text does not start with "Better", which is a prize card. If
        // every card starts with "Better", the first card is used.
        for (ScratchTextView each : scratchCard.scratchCards) {
            card = each.getText().toString().startsWith("Better") ? card : each;
        }
        scratch(card);
        Activity won = Host.next(scratchCard);
        assertTrue(Host.texts(won).contains("Congratulations"));
        Host.tap(won, R.id.coincollectbtn);
        // A second touch on Collect while the coins still fly adds nothing.
        View collect = won.findViewById(R.id.coincollectbtn);
        long t = SystemClock.uptimeMillis();
        // Raw down and up events, with no debounce idle before them, act as a quick second touch
        // while the coins still fly.
        collect.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        collect.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
        Host.idle(100);
        // Only one prize is added: 100000 plus the number on the scratched card.
        assertEquals(100000 + Integer.parseInt(card.getText().toString()), Preference.getChips());
        Host.idle(2000);
        // Two seconds later the won screen has finished and a new ScratchCard has been started.
        assertTrue(won.isFinishing());
        assertTrue(Host.next(scratchCard) instanceof ScratchCard);
    }

    @Test
    public void convertTurnsChipsIntoDiamonds() {
        Preference.setDiamonds(10);
        ConvertChipsToDiamond convert = Host.open(ConvertChipsToDiamond.class);
        EditText diamonds = convert.findViewById(R.id.edtDiamond);
        // Two diamonds at 1000 chips each show 2000. Converting leaves 100000 − 2000 = 98000 chips
        // and 10 + 2 = 12 diamonds.
        diamonds.setText("2");
        assertEquals("2000", Host.text(convert, R.id.Chips));
        Host.tap(convert, R.id.Convert);
        assertEquals(98000, Preference.getChips());
        assertEquals(12, Preference.getDiamonds());
        assertTrue(Host.texts(Host.dialog()).contains("Successfully Converted 2 Diamond."));
        Host.dialog().dismiss();
        // 99 diamonds need 99000 chips, more than 98000, so nothing changes. 98 diamonds need
        // exactly 98000, leaving 0 chips and 12 + 98 = 110 diamonds.
        diamonds.setText("99");
        Host.tap(convert, R.id.Convert);
        assertEquals(98000, Preference.getChips());
        assertTrue(Host.texts(Host.dialog()).contains("You don't have enough chips..!"));
        Host.dialog().dismiss();
        diamonds.setText("98");
        Host.tap(convert, R.id.Convert);
        assertEquals(0, Preference.getChips());
        assertEquals(110, Preference.getDiamonds());
    }

    @Test
    public void storeWithUnpaidBillingCreditsNothing() {
        // While online, the unpaid purchase fails and credits nothing. Once offline, tapping a
        // pack stops at the No Internet popup.
        Host.online(true);
        Store store = (Store) Host.follow(Host.launch(), R.id.coinstore);
        Host.tap(store, R.id.coinstorepackbuy4);
        assertEquals(100000, Preference.getChips());
        assertTrue(Host.texts(Host.dialog()).contains("Purchase Failed"));
        Host.dialog().dismiss();
        Host.online(false);
        Host.tap(store, R.id.coinstorepacks1);
        assertTrue(Host.texts(Host.dialog()).contains("No Internet Available"));
    }

    @Test
    public void storeCreditsNoPaidPurchaseWhoseSignatureFails() throws Exception {
        Host.online(true);
        Store store = (Store) Host.follow(Host.launch(), R.id.coinstore);
        billing.setPaid(true);
        Host.tap(store, R.id.coinstorepacks1);
        // Play's purchase screen answers with the purchase data of the pack, signed with no valid key.
        PendingIntent buy = billing.getBuyIntent(3, store.getPackageName(), store.packSkus[0], "inapp", "").getParcelable("BUY_INTENT");
        // The buy intent's saved result goes straight into the store's onActivityResult under the
        // helper's expected request code. The signature check then fails, so chips stay at 100000.
        store.onActivityResult(store.billingHelper.expectedRequestCode, Activity.RESULT_OK, shadowOf(buy).getSavedIntent());
        Host.idle(1100);
        assertEquals(100000, Preference.getChips());
        assertTrue(Host.texts(Host.dialog()).contains("Purchase Failed"));
    }

    @Test
    public void profileSavesATrimmedNameAndIgnoresABlankOne() {
        Profile profile = (Profile) Host.follow(Host.launch(), R.id.profileusername);
        EditText box = profile.findViewById(R.id.profileeditnametextbox);
        Host.tap(profile, R.id.editusername);
        // On save, leading, trailing and repeated inner spaces collapse to single spaces.
        box.setText("  Jose   Rizal  Mercado ");
        Host.tap(profile, R.id.saveeditusername);
        assertEquals("Jose Rizal Mercado", Preference.getUserName());
        assertEquals("Jose Rizal Mercado", Host.text(profile, R.id.profileusername));
        Host.tap(profile, R.id.editusername);
        // A blank name is not saved, and the edit box stays visible.
        box.setText("   ");
        Host.tap(profile, R.id.saveeditusername);
        assertEquals("Jose Rizal Mercado", Preference.getUserName());
        assertEquals(View.VISIBLE, box.getVisibility());
    }

    @Test
    public void profileShowsInWatchMode() {
        Profile profile = (Profile) Host.open(new Intent(Host.app(), Profile.class).putExtra("watchMode", true));
        assertEquals(Preference.getUserName(), Host.text(profile, R.id.profileusername));
    }

    @Test
    public void profilePictureFromAnAvatar() {
        Profile profile = (Profile) Host.follow(Host.launch(), R.id.profilepicimg);
        Host.tap(profile, R.id.editavatarbtn);
        Dialog popup = Host.dialog();
        assertTrue(Host.texts(popup).contains("Profile Pic!"));
        Host.tap(popup, R.id.popupbutton1);
        Avatar avatar = (Avatar) Host.next(profile);
        // Picking avatarimage_3 stores drawable me1 as the profile pic and finishes the Avatar
        // screen.
        Host.tap(avatar, R.id.avatarimage_3);
        assertEquals(R.drawable.me1, Preference.getProfilePic());
        assertEquals("", Preference.getUserPicture());
        assertTrue(avatar.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void profilePictureFromTheGalleryAndTheCameraThroughTheCrop() throws Exception {
        Profile profile = (Profile) Host.follow(Host.launch(), R.id.profilepicimg);
        // The permission is granted first, so the popup's second button can start the gallery pick
        // for a result.
        shadowOf(Host.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Host.tap(profile, R.id.editavatarbtn);
        Host.tap(Host.dialog(), R.id.popupbutton2);
        ShadowActivity.IntentForResult gallery = shadowOf(profile).getNextStartedActivityForResult();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri picked = Uri.parse("content://media/external/images/media/1");
        // The picked URI is backed by a 40×30 PNG registered on the content resolver.
        shadowOf(Host.app().getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(profile).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(picked));
        Activity crop = Host.next(profile);
        // The crop activity's own result code and intent are handed back to the profile as the
        // result of the intent that started the crop.
        shadowOf(profile).receiveResult(crop.getIntent(), shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        assertEquals(profile.croppedFile.getPath(), Preference.getUserPicture());
        assertFalse(Preference.prefs.getBoolean("avatarPic", true));
        // The 40×30 picture comes out 30 wide and the 50×20 photo 20 wide, so the crop width
        // follows the shorter side.
        assertEquals(30, BitmapFactory.decodeFile(profile.croppedFile.getPath()).getWidth());
        shadowOf(Host.app()).grantPermissions(Manifest.permission.CAMERA);
        Host.tap(profile, R.id.editavatarbtn);
        Host.tap(Host.dialog(), R.id.popupbutton3);
        ShadowActivity.IntentForResult camera = shadowOf(profile).getNextStartedActivityForResult();
        // A 50×20 PNG is written to the camera intent's EXTRA_OUTPUT URI, and the result then
        // comes back with no data intent.
        try (OutputStream out = Host.app().getContentResolver().openOutputStream(camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri.class))) {
            Bitmap.createBitmap(50, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(profile).receiveResult(camera.intent, Activity.RESULT_OK, null);
        crop = Host.next(profile);
        shadowOf(profile).receiveResult(crop.getIntent(), shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        assertEquals(profile.croppedFile.getPath(), Preference.getUserPicture());
        assertEquals(20, BitmapFactory.decodeFile(profile.croppedFile.getPath()).getWidth());
    }

    @Test
    public void signInRefusedAndLeaderboardWithoutAnAccount() {
        Dashboard dashboard = Host.launch();
        // Launching the Dashboard starts sign-in for a result with RC_SIGN_IN; cancelling it
        // leaves an AlertDialog showing.
        ShadowActivity.IntentForResult signIn = shadowOf(dashboard).getNextStartedActivityForResult();
        assertEquals(Dashboard.RC_SIGN_IN, signIn.requestCode);
        shadowOf(dashboard).receiveResult(signIn.intent, Activity.RESULT_CANCELED, null);
        assertTrue(Host.dialog() instanceof AlertDialog);
        Host.dialog().dismiss();
        Intent last = shadowOf(dashboard).peekNextStartedActivity();
        Host.tap(dashboard, R.id.leaderboardbtn);
        // The leaderboard tap starts nothing, since the next started activity is still the one
        // peeked before the tap.
        assertSame(last, shadowOf(dashboard).peekNextStartedActivity());
    }

    @Test
    public void rateShareAndFeedbackNeedANetwork() {
        Host.online(true);
        Dashboard dashboard = Host.launch();
        Host.tap(dashboard, R.id.rateusbtn);
        // Rate opens the market details URI of the app's package, share sends text ending in the
        // app's store page, and feedback carries a mail intent in EXTRA_INTENT.
        assertEquals("market://details?id=com.selnozo.pusoy", shadowOf(dashboard).getNextStartedActivity().getDataString());
        Host.tap(dashboard, R.id.sharebtn);
        Intent share = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://play.google.com/store/apps/details?id=com.selnozo.pusoy"));
        Host.tap(dashboard, R.id.feedbackbtn);
        Intent mail = shadowOf(dashboard).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("feedback@app.example", mail.getData().getSchemeSpecificPart());
        Host.online(false);
        Intent last = shadowOf(dashboard).peekNextStartedActivity();
        // While offline, each of the three buttons shows No Internet, closed by the popup's first
        // button, and starts no activity.
        for (int id : new int[] {R.id.rateusbtn, R.id.sharebtn, R.id.feedbackbtn}) {
            Host.tap(dashboard, id);
            assertTrue(Host.texts(Host.dialog()).contains("No Internet"));
            Host.tap(Host.dialog(), R.id.popupbutton1);
            assertNull(Host.dialog());
        }
        assertSame(last, shadowOf(dashboard).peekNextStartedActivity());
    }

    @Test
    public void soundSwitchesOffAndOn() {
        Dashboard dashboard = Host.launch();
        ShadowSoundPool sounds = shadowOf(SoundManager.soundPool);
        // The played sounds are cleared before each tap, so wasResourcePlayed reflects that tap
        // alone.
        sounds.clearPlayed();
        // The switch's click sounds before the switch takes effect: heard when turning off, not when turning on.
        Host.tap(dashboard, R.id.soundbtn);
        assertFalse(Preference.isSoundOn());
        assertTrue(sounds.wasResourcePlayed(R.raw.buttonpress));
        sounds.clearPlayed();
        Host.tap(dashboard, R.id.soundbtn);
        assertTrue(Preference.isSoundOn());
        assertFalse(sounds.wasResourcePlayed(R.raw.buttonpress));
    }

    @Test
    @SuppressWarnings("removal")
    public void exitAsksThenEndsTheProcess() {
        Dashboard dashboard = Host.launch();
        dashboard.onBackPressed();
        assertTrue(Host.texts(Host.dialog()).contains("Are You Sure You Want To Quit?"));
        // The second button closes the quit popup and keeps the app running.
        Host.tap(Host.dialog(), R.id.popupbutton2);
        assertNull(Host.dialog());
        dashboard.onBackPressed();
        // This security manager allows everything except exit, so System.exit becomes a
        // SecurityException carrying the status. The test's JVM goes on, and the old manager is
        // restored in finally.
        SecurityManager jvm = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            // performClick is used here instead of Host.tap, because the exit throws during the
            // click, before any idling.
            Host.dialog().findViewById(R.id.popupbutton1).performClick();
            fail("the process goes on");
        } catch (SecurityException exited) {
            assertEquals("exit 0", exited.getMessage());
        } finally {
            System.setSecurityManager(jvm);
        }
        assertTrue(dashboard.isFinishing());
        // Besides exit status 0, quitting finishes the Dashboard, kills the app's own process and
        // clears Preference.initialized.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertFalse(Preference.initialized);
    }
}
