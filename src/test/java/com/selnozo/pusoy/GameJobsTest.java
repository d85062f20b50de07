/*
 * Drives the app under Robolectric through launch, play now, the private table, leaving a dealt
 * game and the Winner screen. It checks balances, shown texts, stored preferences and which
 * activities finish. Balances are set through Preference before the Dashboard launches, so its
 * checks see them. Tests that need a deal wait in real time for the app's timer thread and then
 * idle the main looper.
 */
package com.selnozo.pusoy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.utils.Preference;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Jobs at the table: start, play now without chips, private table, leaving, the Winner screen, no ad. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Host.SCREEN)
public class GameJobsTest {

    @Before
    public void boot() {
        // Resets the statics that would otherwise carry one test's game into the next.
        Host.boot();
    }

    /** Dashboard → play now → Playing, after the first deal (its 5-second countdown runs on a real timer). */
    private static Playing dealt() {
        Playing playing = (Playing) Host.follow(Host.launch(), R.id.playnowbtn);
        // The games-played count rises only after the deal, which a real timer thread drives, so
        // looper idling alone would not get there.
        Host.waitFor(() -> Preference.getGamesPlayed() > 0);
        Host.idle(3000);
        return playing;
    }

    @Test
    public void startShowsDashboardWithNameAndBalances() {
        Preference.prefs.edit().putString("USER_NAME", "Ann Lee Cruz").apply();
        Preference.setChips(123456);
        Preference.setDiamonds(7);
        Dashboard dashboard = Host.launch();
        // The shown name is the first word plus the second word's initial and a dot, and chips are
        // grouped by thousands with commas.
        assertEquals("Ann L.", Host.text(dashboard, R.id.profileusername));
        assertEquals("123,456", Host.text(dashboard, R.id.coinstore));
        assertEquals("7", Host.text(dashboard, R.id.coinstore1));
    }

    @Test
    public void playNowWithoutEnoughChipsOffersTheStore() {
        // 1299 chips is too few for play now, so the out-of-chips popup appears; its first button
        // leads to the Store.
        Preference.setChips(1299);
        Dashboard dashboard = Host.launch();
        Host.tap(dashboard, R.id.playnowbtn);
        Dialog dialog = Host.dialog();
        assertTrue(Host.texts(dialog).contains("Out of playingchips"));
        Host.tap(dialog, R.id.popupbutton1);
        assertTrue(Host.next(dashboard) instanceof Store);
    }

    @Test
    public void privateTableEntersTheChosenStakeOrOffersChips() {
        Preference.setChips(4000);
        Privatetable table = (Privatetable) Host.follow(Host.launch(), R.id.privatetablebtn);
        GridView grid = table.findViewById(R.id.privatetablelist);
        // Stake 10 needs 5 × 1300 chips: the out-of-chips popup, closed by its cross.
        Host.tap(grid.getAdapter().getView(1, null, grid).findViewById(R.id.privateselectbtn));
        Dialog popup = Host.dialog();
        assertTrue(Host.texts(popup).contains("Out Of playingchips"));
        Host.tap(popup, R.id.popupclose);
        assertNull(Host.dialog());
        // Stake 5 needs 5 × 650.
        Host.tap(grid.getAdapter().getView(0, null, grid));
        Playing playing = (Playing) Host.next(table);
        assertTrue(table.isFinishing());
        assertEquals("5", Host.text(playing, R.id.betamountcountertext));
        assertEquals(5, Preference.prefs.getLong("Value", 0));
    }

    @Test
    public void leavingAGameTakesTheAnnouncedPenalty() {
        Playing playing = dealt();
        long chips = Preference.getChips();
        Host.tap(playing, R.id.backbtn);
        Dialog dialog = Host.dialog();
        // The penalty is read from the popup text rather than computed, so the test holds for any
        // positive amount, as long as exactly that amount is deducted.
        Matcher lose = Pattern.compile("you will lose (\\d+)").matcher(Host.texts(dialog));
        assertTrue(Host.texts(dialog), lose.find());
        long penalty = Long.parseLong(lose.group(1));
        assertTrue(penalty > 0);
        Host.tap(dialog, R.id.popupbutton1);
        assertEquals(chips - penalty, Preference.getChips());
        assertTrue(playing.isFinishing());
    }

    /** Opens Winner over the table with the extras the round settlement sends. */
    private static Activity winner(Playing playing) throws Exception {
        JSONArray seats = new JSONArray();
        String[] names = {"Ann", "Olivia", "James", "Kyle"};
        for (int i = 0; i < 4; i++) {
            // Seat i gets pp and si equal to i, point 130 × i, scratchcoinstore 260 × i and the
            // single card S-13.
            seats.put(new JSONObject().put("pp", i).put("un", names[i]).put("si", i).put("point", 130 * i)
                    .put("scratchcoinstore", 260 * i).put("cards", new JSONArray().put("S-13")).put("cardsequence", new JSONArray()));
        }
        seats.getJSONObject(0).put("totalP", 780).put("totalC", 1560);
        // Winner prints this boot value as "Boot Amount :- 2".
        JSONObject boot = new JSONObject().put("data", new JSONObject().put("boot", new JSONObject().put("bootvalue", 2)));
        return Host.open(new Intent(playing, Winner.class).putExtra("jobj", boot.toString())
                .putExtra("usernew", seats.toString()).putExtra("IsFromWiFi", false).putExtra("playingisroundend", true));
    }

    @Test
    public void winnerShowsTheRoundAndLeaves() throws Exception {
        Playing playing = dealt();
        Activity winner = winner(playing);
        String shown = Host.texts(winner);
        assertTrue(shown, shown.contains("Ann") && shown.contains("Boot Amount :- 2") && shown.contains("Kyle"));
        View king = ((ViewGroup) winner.findViewById(R.id.winneruser3cards)).getChildAt(0);
        // The last seat's key S-13 must load drawable diamond13, so any change in how keys map to
        // drawables fails here.
        assertEquals(R.drawable.diamond13, shadowOf(king.getBackground()).getCreatedFromResId());
        // Starting the counter at 3 makes this leave the one the Dashboard counts as the fourth.
        Preference.prefs.edit().putInt("RateUsExit", 3).apply();
        Host.tap(winner, R.id.winnerleavebtn);
        assertTrue(winner.isFinishing());
        assertTrue(playing.isFinishing());
        // The fourth game ended: the Dashboard asks for a rating, and its Rate rates.
        assertTrue(Host.texts(Host.dialog()).contains("Rate our Appdata"));
        Host.tap(Host.dialog(), R.id.popupbutton1);
        assertTrue(Preference.prefs.getBoolean("RateUs", false));
    }

    @Test
    public void winnerNewGameGoesOnWithoutAnAd() throws Exception {
        Playing playing = dealt();
        // No interstitial ad is loaded, so New Game has to go on without showing one.
        assertNull(Dashboard.interstitialAd);
        long played = Preference.getGamesPlayed();
        Activity winner = winner(playing);
        Host.tap(winner, R.id.winnernewgamebtn);
        assertTrue(winner.isFinishing());
        assertFalse(playing.isFinishing());
        Host.idle(3000);
        assertTrue(Preference.getGamesPlayed() > played);
        // Short of chips, New Game ends on the Dashboard's out-of-chips popup; a rated app is not asked again.
        Preference.prefs.edit().putBoolean("RateUs", true).putInt("RateUsExit", 3).apply();
        Preference.setChips(1299);
        Host.tap(winner(playing), R.id.winnernewgamebtn);
        assertTrue(playing.isFinishing());
        assertTrue(Host.texts(Host.dialog()).contains("Out of playingchips"));
    }
}
