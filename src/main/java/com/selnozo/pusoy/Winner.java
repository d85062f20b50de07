/*
 * Shows the end-of-round result screen for a card game of up to four players, built from a JSON
 * array passed in the launching intent under "usernew". onCreate looks up the views and applies
 * the game font. It then fills the winner's slot with gained totals and each other player's slot
 * with deducted totals and a fanned row of their remaining card images, and shows the boot amount
 * from the optional "jobj" extra. A rate dialog appears when the shared GameHelper flag is set.
 * Button taps go through onClick, which checks the coin balance against the current stake before
 * another round and reports the outcome to the Playing and Dashboard screens by posting numbered
 * messages to their static handlers.
 */
package com.selnozo.pusoy;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.BaseActivity;
import app.base.RateAndSnackbarClickListener;
import app.base.HandlerCallback;
import app.state.GameFont;
import app.state.GameHelper;
import app.state.SoundManager;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.utils.Preference;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as the click listener for both result buttons; card images are resolved through the
 * parallel cardCodes and cardDrawables tables.
 */
public class Winner extends BaseActivity implements View.OnClickListener {
    /**
     * Card codes as they appear in each player's "cards" array; position i here pairs with
     * position i of cardDrawables, so both tables must keep 52 entries in the same order.
     */
    public final String[] cardCodes = {
            "S-14", "S-2", "S-3", "S-4", "S-5", "S-6", "S-7", "S-8", "S-9", "S-10", "S-11", "S-12", "S-13",
            "F-14", "F-2", "F-3", "F-4", "F-5", "F-6", "F-7", "F-8", "F-9", "F-10", "F-11", "F-12", "F-13",
            "K-14", "K-2", "K-3", "K-4", "K-5", "K-6", "K-7", "K-8", "K-9", "K-10", "K-11", "K-12", "K-13",
            "L-14", "L-2", "L-3", "L-4", "L-5", "L-6", "L-7", "L-8", "L-9", "L-10", "L-11", "L-12", "L-13"
    };
    /**
     * Drawables matched to cardCodes by index: for example "S-14" at index 0 maps to diamond1, and
     * "F-2" at index 14 maps to club2.
     */
    public final int[] cardDrawables = {
            R.drawable.diamond1, R.drawable.diamond2, R.drawable.diamond3, R.drawable.diamond4,
            R.drawable.diamond5, R.drawable.diamond6, R.drawable.diamond7, R.drawable.diamond8,
            R.drawable.diamond9, R.drawable.diamond10, R.drawable.diamond11, R.drawable.diamond12,
            R.drawable.diamond13, R.drawable.club1, R.drawable.club2, R.drawable.club3, R.drawable.club4,
            R.drawable.club5, R.drawable.club6, R.drawable.club7, R.drawable.club8, R.drawable.club9,
            R.drawable.club10, R.drawable.club11, R.drawable.club12, R.drawable.club13,
            R.drawable.spades1, R.drawable.spades2, R.drawable.spades3, R.drawable.spades4,
            R.drawable.spades5, R.drawable.spades6, R.drawable.spades7, R.drawable.spades8,
            R.drawable.spades9, R.drawable.spades10, R.drawable.spades11, R.drawable.spades12,
            R.drawable.spades13, R.drawable.hearts1, R.drawable.hearts2, R.drawable.hearts3,
            R.drawable.hearts4, R.drawable.hearts5, R.drawable.hearts6, R.drawable.hearts7,
            R.drawable.hearts8, R.drawable.hearts9, R.drawable.hearts10, R.drawable.hearts11,
            R.drawable.hearts12, R.drawable.hearts13
    };
    /**
     * Static so other classes can reach this screen's handler; onCreate replaces it with one
     * driven by HandlerCallback, and onDestroy clears it to null.
     */
    public static Handler handler = new Handler();
    public final GameHelper gameState = GameHelper.getInstance();
    public final GameHelper adTracker = GameHelper.getInstance();
    public Button newGameButton, leaveButton;
    /**
     * Card rows of the three non-winning players: user3 takes players[1], user2 takes players[2]
     * and user1 takes players[3].
     */
    public LinearLayout user1CardsLayout, user2CardsLayout, user3CardsLayout;
    /**
     * Picture, name, point and chip arrays are indexed 0 to 3 for user1 to user4, and onCreate
     * puts the winner, players[0], at index 3.
     */
    public ImageView[] userPictures, user1CardImages, user2CardImages, user3CardImages;
    public TextView[] userNames, userPoints, userChips;
    public TextView pointText, chipsText, user4WinnerText, bootValueText, penaltyText;

    /**
     * Raw lists of the card values read from each other player's JSON "cards"; they are compared
     * by toString against cardCodes.
     */
    public final ArrayList user3Cards = new ArrayList();
    public final ArrayList user1Cards = new ArrayList();
    public final ArrayList user2Cards = new ArrayList();
    public SoundManager soundManager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate and setContentView so the full-screen style
        // applies to the inflated layout.
        this.setTheme(R.style.AppFullScreenTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.winner);

        // Order matters: the font and click binding use the views that setWidgetReference looks
        // up, so it must run first.
        setWidgetReference();
        bindWidgetEvent();
        setValueToWidget();

        // Passing the application context means the sound singleton gets no reference to this
        // activity.
        soundManager = SoundManager.getInstanceWithContext(getApplicationContext());
        if (getIntent().getExtras() != null) {
            getIntent().getExtras().containsKey("showAds");
            getIntent().getExtras().containsKey("playingisroundend");
            // Clearing the card rows first keeps any views from the layout file out of the fanned
            // hands built below.
            user1CardsLayout.removeAllViews();
            user2CardsLayout.removeAllViews();
            user3CardsLayout.removeAllViews();
            newGameButton.setVisibility(View.VISIBLE);
            leaveButton.setVisibility(View.VISIBLE);


            try {
                // "usernew" holds a JSON array ordered winner first, then up to three other
                // players. If parsing fails the activity is finished, but finish() does not stop
                // this method, so the steps below still run.
                String usernew = getIntent().getStringExtra("usernew");

                players = new JSONArray(usernew);
            } catch (Exception e) {
                e.printStackTrace();
                finish();
            }

            // Any missing key or bad value throws out of this block, so slots after the failing
            // player keep whatever the layout defined; the error is only logged.
            try {
                JSONObject winnerPlayer = players.getJSONObject(0);
                userNames[3].setText(winnerPlayer.getString("un"));

                // A non-zero "si" picks a bundled avatar by using "pp" as an index into
                // GameHelper.avatarIds. Zero uses this device's saved profile instead: the stored
                // picture file scaled to 256 by 256, or the default profile image when no path is
                // stored.
                if (winnerPlayer.getInt("si") != 0) {
                    userPictures[3].setBackgroundResource(GameHelper.avatarIds[winnerPlayer.getInt("pp")]);
                } else {
                    if (Preference.getUserPicture().equals("")) {
                        userPictures[3].setImageResource(Preference.getProfilePic());
                    } else {
                        Bitmap bitmap = BitmapFactory.decodeFile(Preference.getUserPicture());
                        bitmap = Bitmap.createScaledBitmap(bitmap, 256, 256, false);
                        userPictures[3].setImageBitmap(bitmap);
                    }
                }

                // The winner's totals come from "totalP" and "totalC" and carry a plus sign; the
                // other players below show "point" and "scratchcoinstore" with a minus sign.
                userPoints[3].setText("+" + Preference.formatCountString(winnerPlayer.getString("totalP")));
                userChips[3].setText("+" + Preference.formatCountString(winnerPlayer.getString("totalC")));

                // Each later player is optional, and the length checks let the screen handle two,
                // three or four players.
                if (players.length() > 1) {
                    JSONObject opponent1 = players.getJSONObject(1);
                    userNames[2].setText(opponent1.getString("un"));

                    if (opponent1.getInt("si") != 0) {
                        userPictures[2].setBackgroundResource(GameHelper.avatarIds[opponent1.getInt("pp")]);
                    } else {
                        if (Preference.getUserPicture().equals("")) {
                            userPictures[2].setImageResource(Preference.getProfilePic());
                        } else {
                            Bitmap bitmap = BitmapFactory.decodeFile(Preference.getUserPicture());
                            bitmap = Bitmap.createScaledBitmap(bitmap, 256, 256, false);
                            userPictures[2].setImageBitmap(bitmap);
                        }
                    }

                    userPoints[2].setText("-" + Preference.formatCountString(opponent1.getString("point")));
                    userChips[2].setText("-" + Preference.formatCountString(opponent1.getString("scratchcoinstore")));
                    JSONArray cardsArray = opponent1.getJSONArray("cards");
                    for (int i = 0; i < cardsArray.length(); i++) {
                        user3Cards.add(cardsArray.get(i));
                    }
                    // One ImageView per card, sized to the card count, holds the views that make
                    // up the fanned row.
                    user3CardImages = new ImageView[user3Cards.size()];

                    for (int index = 0; index < user3Cards.size(); ++index) {
                        user3CardImages[index] = new ImageView(this);
                        // Card size scales with screen height against a 1280 base, using integer
                        // division. At 1280 a card is 70 by 90 px; at 1920 it is 105 by 135 px.
                        // Every card after the first gets a negative left margin of 40 px at the
                        // 1280 base, so cards overlap and only 30 px of each shows.
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(gameState.screenHeight * 70 / 1280, gameState.screenHeight * 70 / 1280 * 90 / 70);
                        if (index != 0) {
                            layoutParams.leftMargin = -(gameState.screenHeight * 40 / 1280);
                        }
                        user3CardImages[index].setLayoutParams(layoutParams);

                        // Linear search of the code table. A card whose code is not found gets no
                        // background and is never added to the row, so the row can be shorter than
                        // the hand.
                        for (int drawableIndex = 0; drawableIndex < cardCodes.length; ++drawableIndex) {
                            if (user3Cards.get(index).toString().equals(cardCodes[drawableIndex])) {
                                user3CardImages[index].setBackgroundResource(cardDrawables[drawableIndex]);
                                user3CardsLayout.addView(user3CardImages[index]);
                            }
                        }
                    }

                }


                // Same steps as the slot above, for players[2] into the user2 row and slot 1.
                if (players.length() > 2) {
                    JSONObject user = players.getJSONObject(2);
                    userNames[1].setText(user.getString("un"));

                    if (user.getInt("si") != 0) {
                        userPictures[1].setBackgroundResource(GameHelper.avatarIds[user.getInt("pp")]);
                    } else {
                        if (Preference.getUserPicture().equals("")) {
                            userPictures[1].setImageResource(Preference.getProfilePic());
                        } else {
                            Bitmap bitmap = BitmapFactory.decodeFile(Preference.getUserPicture());
                            bitmap = Bitmap.createScaledBitmap(bitmap, 256, 256, false);
                            userPictures[1].setImageBitmap(bitmap);
                        }
                    }

                    userPoints[1].setText("-" + Preference.formatCountString(user.getString("point")));
                    userChips[1].setText("-" + Preference.formatCountString(user.getString("scratchcoinstore")));
                    JSONArray cardsArray = user.getJSONArray("cards");
                    for (int i = 0; i < cardsArray.length(); i++) {
                        user2Cards.add(cardsArray.get(i));
                    }
                    user2CardImages = new ImageView[user2Cards.size()];

                    for (int index = 0; index < user2Cards.size(); ++index) {
                        user2CardImages[index] = new ImageView(this);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(gameState.screenHeight * 70 / 1280, gameState.screenHeight * 70 / 1280 * 90 / 70);
                        if (index != 0) {
                            layoutParams.leftMargin = -(gameState.screenHeight * 40 / 1280);
                        }
                        user2CardImages[index].setLayoutParams(layoutParams);

                        for (int drawableIndex = 0; drawableIndex < cardCodes.length; ++drawableIndex) {
                            if (user2Cards.get(index).toString().equals(cardCodes[drawableIndex])) {
                                user2CardImages[index].setBackgroundResource(cardDrawables[drawableIndex]);
                                user2CardsLayout.addView(user2CardImages[index]);
                            }
                        }
                    }
                }


                // Same steps again, for players[3] into the user1 row and slot 0.
                if (players.length() > 3) {
                    JSONObject user = players.getJSONObject(3);
                    userNames[0].setText(user.getString("un"));

                    if (user.getInt("si") != 0) {
                        userPictures[0].setBackgroundResource(GameHelper.avatarIds[user.getInt("pp")]);
                    } else {
                        if (Preference.getUserPicture().equals("")) {
                            userPictures[0].setImageResource(Preference.getProfilePic());
                        } else {
                            Bitmap bitmap = BitmapFactory.decodeFile(Preference.getUserPicture());
                            bitmap = Bitmap.createScaledBitmap(bitmap, 256, 256, false);
                            userPictures[0].setImageBitmap(bitmap);
                        }
                    }

                    userPoints[0].setText("-" + Preference.formatCountString(user.getString("point")));
                    userChips[0].setText("-" + Preference.formatCountString(user.getString("scratchcoinstore")));
                    JSONArray cardsArray = user.getJSONArray("cards");
                    for (int i = 0; i < cardsArray.length(); i++) {
                        user1Cards.add(cardsArray.get(i));
                    }
                    user1CardImages = new ImageView[user1Cards.size()];

                    for (int index = 0; index < user1Cards.size(); ++index) {
                        user1CardImages[index] = new ImageView(this);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(gameState.screenHeight * 70 / 1280, gameState.screenHeight * 70 / 1280 * 90 / 70);
                        if (index != 0) {
                            layoutParams.leftMargin = -(gameState.screenHeight * 40 / 1280);
                        }
                        user1CardImages[index].setLayoutParams(layoutParams);

                        for (int drawableIndex = 0; drawableIndex < cardCodes.length; ++drawableIndex) {
                            if (user1Cards.get(index).toString().equals(cardCodes[drawableIndex])) {
                                user1CardImages[index].setBackgroundResource(cardDrawables[drawableIndex]);
                                user1CardsLayout.addView(user1CardImages[index]);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The boot amount is read from data.boot.bootvalue in the optional "jobj" extra. When
            // the extra is absent the text keeps its layout value, and a parse error is only
            // logged.
            if (Objects.requireNonNull(getIntent().getExtras()).containsKey("jobj")) {
                String jobj = getIntent().getExtras().getString("jobj");

                try {
                    JSONObject jsonObject = new JSONObject(jobj);
                    JSONObject data = jsonObject.getJSONObject("data");
                    JSONObject boot = data.getJSONObject("boot");
                    bootValueText.setText("Boot Amount :- " + boot.getString("bootvalue"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
        SharedPreferences shardpre = Preference.prefs;
        if (shardpre.getBoolean("removeAdPurchased", false)) {
            shardpre.getBoolean("gamostargetrestorebtnclicked", false);
        }

        // The rate dialog cannot be cancelled with back or an outside touch. It closes only
        // through its two controls, each wired to RateAndSnackbarClickListener with a different
        // mode number.
        if (gameState.showRatePopup) {
            Dialog dialog = new Dialog(this, R.style.Theme_Transparent);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.alertpopup);
            Objects.requireNonNull(dialog.getWindow()).getAttributes().windowAnimations = R.style.PauseDialogAnimation;
            dialog.setCancelable(false);
            TextView popupTitle = dialog.findViewById(R.id.popuptitle);
            TextView popupDescription = dialog.findViewById(R.id.popupdescription);
            Button popupButton = dialog.findViewById(R.id.popupbutton1);
            ImageView popupClose = dialog.findViewById(R.id.popupclose);

            popupClose.setVisibility(View.VISIBLE);
            popupTitle.setText("Rate our Appdata");
            popupDescription.setText("If you love our app, please take a moment to rate it in the Play Store");
            popupButton.setText("Rate");

            // A zero screen height falls back to the 1280 base so the text size below is not zero;
            // the button text is 26 px at 1280 and 39 px at 1920.
            if (gameState.screenHeight == 0) {
                gameState.screenHeight = 1280;
            }
            popupButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.screenHeight * 26F / 1280F);

            popupButton.setOnClickListener(new RateAndSnackbarClickListener(this, 0, dialog));
            popupClose.setOnClickListener(new RateAndSnackbarClickListener(this, 1, dialog));

            // The dialog is shown while non-focusable and given the activity's system UI
            // visibility flags, then made focusable, so its window keeps the same full-screen
            // look. The whole step is skipped when the activity is already finishing, so the
            // dialog never shows on a closing window.
            if (!isFinishing()) {
                dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                dialog.show();
                dialog.getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility());
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            }
        }
        handler = new Handler(new HandlerCallback(this, 1));
   }

    /**
     * Posts message 3001 to the Playing screen when its handler exists, then closes this screen; a
     * missing handler only skips the message.
     */
    public final void finishWithMessage() {
        if (Playing.uiHandler != null) {
            Message msg = new Message();
            msg.what = 3001;
            Playing.uiHandler.sendMessage(msg);
        }
        finish();
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View view) {
        // Debounce: a tap within 1000 ms of the last accepted tap is ignored. For example, a tap
        // 700 ms after an accepted one is dropped and does not reset the timer.
        if ((SystemClock.elapsedRealtime() - lastClickTime) < 1000) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        view.startAnimation(clickAnimation);

        // Unknown view ids return early, so only the two buttons reach the shared finish at the
        // end of the method.
        switch (view.getId()) {
            case R.id.winnernewgamebtn:
                    view.startAnimation(clickAnimation);
                    soundManager.playButtonPress();
                    // Before another round, the coin balance is checked against the current stake,
                    // taken from the GameHelper multiplier.
                    long coins = Preference.getAppDataCoins();
                    long multiplier = gameState.multiplier;
                    // A multiplier of 2 uses a fixed minimum of 1300 coins. With enough coins, the
                    // Dashboard interstitial is shown when loaded, and otherwise Playing gets
                    // 3001. With too few coins, Dashboard gets 3051 and Playing gets 2020 with
                    // arg1 1001. Each branch then breaks out of the switch to the shared finish
                    // and slide-out animation.
                    if (multiplier == 2) {
                        if (coins >= 1300) {
                            adTracker.adSource = "Winner";
                           InterstitialAd interstitialAd = com.selnozo.pusoy.Dashboard.interstitialAd;
                            if (interstitialAd != null) {
                                interstitialAd.show(this);
                            } else {
                                finishWithMessage();
                            }

                        } else {
                            if (com.selnozo.pusoy.Dashboard.uiHandler != null) {
                                Message msg = new Message();
                                msg.what = 3051;
                                com.selnozo.pusoy.Dashboard.uiHandler.sendMessage(msg);
                            }
                            if (Playing.uiHandler != null) {
                                Message msg = new Message();
                                msg.what = 2020;
                                msg.arg1 = 1001;
                                Playing.uiHandler.sendMessage(msg);

                            }

                        }
                    } else {
                        // Other multipliers are looked up in the blindSteps table, scanning each
                        // row from its last column down. The matching cell's chipTiersHigh value
                        // times 5 is the required balance, so a tier of 200 needs at least 1000
                        // coins. The 5L keeps that product in long arithmetic.
                        for (int i = 0; i < gameState.blindSteps.length; i++) {
                            for (int j = gameState.blindSteps[i].length - 1; j >= 0; j--) {
                                if (gameState.blindSteps[i][j] == multiplier) {
                                    if ((gameState.chipTiersHigh[i][j] * 5L) <= coins) {
                                        adTracker.adSource = "Winner";
                                        InterstitialAd interstitialAd = com.selnozo.pusoy.Dashboard.interstitialAd;
                                        if (interstitialAd != null) {
                                            interstitialAd.show(this);
                                        } else {
                                            finishWithMessage();
                                        }

                                    } else {
                                        if (com.selnozo.pusoy.Dashboard.uiHandler != null) {
                                            Message msg = new Message();
                                            msg.what = 3051;
                                            com.selnozo.pusoy.Dashboard.uiHandler.sendMessage(msg);
                                        }
                                        if (Playing.uiHandler != null) {
                                            Message msg = new Message();
                                            msg.what = 2020;
                                            msg.arg1 = 1001;
                                            Playing.uiHandler.sendMessage(msg);

                                        }
                                        finish();
                                        overridePendingTransition(R.anim.none, R.anim.lefttoright);
                                    }
                                    // This break leaves only the inner column loop. The outer loop
                                    // keeps scanning later rows, so a multiplier present in
                                    // several rows triggers the check once per row.
                                    break;
                                }
                            }
                        }
                        // Returns instead of breaking, so this path skips the shared finish below.
                        // The low-coin branch above closes the screen itself, and when no cell
                        // matches the multiplier the screen simply stays open.
                        return;
                    }

                break;
            case R.id.winnerleavebtn:
                    view.startAnimation(clickAnimation);
                    soundManager.playButtonPress();
                    // Leaving posts 2020 to Playing with arg1 left at 0, unlike the 1001 sent when
                    // coins are short.
                    if (Playing.uiHandler != null) {
                        Message msg = new Message();
                        msg.what = 2020;
                        Playing.uiHandler.sendMessage(msg);
                    }

                break;
            default:
                return;
        }
        // Shared exit for both buttons: close this screen and play the left-to-right slide, with
        // R.anim.none for the screen revealed underneath.
        finish();
        overridePendingTransition(R.anim.none, R.anim.lefttoright);
    }

    private void setWidgetReference() {
        pointText = findViewById(R.id.winnertxtpoint);
        chipsText = findViewById(R.id.winnertxtchips);
        user1CardsLayout = findViewById(R.id.winneruser1cards);
        user2CardsLayout = findViewById(R.id.winneruser2cards);
        user3CardsLayout = findViewById(R.id.winneruser3cards);
        user4WinnerText = findViewById(R.id.user4winner);
        bootValueText = findViewById(R.id.winnertxtbootValue);
        penaltyText = findViewById(R.id.winnertxtpenalty);

        // The slot code in onCreate relies on this index order, user1 to user4, with index 3 as
        // the winner's slot.
        userPictures = new ImageView[]{
                findViewById(R.id.winneruser1pic), findViewById(R.id.winneruser2pic), findViewById(R.id.winneruser3pic), findViewById(R.id.winneruser4pic)};
        userNames = new TextView[]{
                findViewById(R.id.winneruser1name), findViewById(R.id.winneruser2name), findViewById(R.id.winneruser3name), findViewById(R.id.winneruser4name)};

        userPoints = new TextView[]{
                findViewById(R.id.winneruser1point), findViewById(R.id.winneruser2point), findViewById(R.id.winneruser3point), findViewById(R.id.winneruser4point)};

        userChips = new TextView[]{
                findViewById(R.id.winneruser1chips), findViewById(R.id.winneruser2chips), findViewById(R.id.winneruser3chips), findViewById(R.id.winneruser4chips)};


        newGameButton = findViewById(R.id.winnernewgamebtn);
        leaveButton = findViewById(R.id.winnerleavebtn);

    }

    private void bindWidgetEvent() {
        newGameButton.setOnClickListener(this);
        leaveButton.setOnClickListener(this);
    }

    private void setValueToWidget() {
        // All four slot arrays have the same length, so one loop index covers names, points and
        // chips together.
        for (int i = 0; i < userChips.length; i++) {
            userChips[i].setTypeface(GameFont.typeface);
            userPoints[i].setTypeface(GameFont.typeface);
            userNames[i].setTypeface(GameFont.typeface);
        }

        bootValueText.setTypeface(GameFont.typeface);
        penaltyText.setTypeface(GameFont.typeface);
        chipsText.setTypeface(GameFont.typeface);
        pointText.setTypeface(GameFont.typeface);

        user4WinnerText.setTypeface(GameFont.typeface);
        leaveButton.setTypeface(GameFont.typeface);
        newGameButton.setTypeface(GameFont.typeface);
    }

    @Override
    public final void onDestroy() {
        // Clearing the static handler drops the handler built with this activity, so callers that
        // check the field see null and skip posting.
        handler = null;
        super.onDestroy();
    }

    /**
     * Fades from full to half opacity on each accepted button tap. Field initializers run before
     * onCreate, so the animation exists before any click.
     */
    public final AlphaAnimation clickAnimation = new AlphaAnimation(1.0F, 0.5F);


    /**
     * Time of the last accepted tap, from elapsedRealtime. Starting at 0 lets the first tap
     * through, since that clock counts milliseconds since boot.
     */
    public long lastClickTime = 0L;

    /**
     * The parsed "usernew" array, with the winner at index 0; it stays null if parsing fails.
     */
    public JSONArray players;
}
