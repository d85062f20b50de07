package com.selnozo.pusoy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.state.Card;

import java.time.Duration;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A round at the table: Dashboard's play now, the deal, the player's and the bots' turns, the Winner screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class PlayingRoundTest {
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Each test is a fresh process on the host. */
    @Before
    public void freshProcess() {
        Host.boot();
    }

    private static boolean playersTurn(Playing playing) {
        return playing.canHint && !Playing.gameStarted && playing.buttonRow.getVisibility() == View.VISIBLE;
    }

    /** Play now on the Dashboard, then the countdown (a real Timer, so real time passes) and the deal. */
    private static Playing dealt() throws InterruptedException {
        Dashboard dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();
        idle(1100);
        dashboard.findViewById(R.id.playnowbtn).performClick();
        idle(1100);
        Intent intent = shadowOf(dashboard).getNextStartedActivity();
        while (intent != null && (intent.getComponent() == null || !intent.getComponent().getClassName().equals(Playing.class.getName()))) {
            intent = shadowOf(dashboard).getNextStartedActivity();
        }
        assertNotNull("play now starts Playing", intent);
        Playing playing = Robolectric.buildActivity(Playing.class, intent).setup().get();
        for (int i = 0; i < 150 && !playersTurn(playing); i++) {
            Thread.sleep(100);
            idle(100);
        }
        assertTrue("the player leads after the deal", playersTurn(playing));
        return playing;
    }

    private static void tap(Playing playing, int id) {
        playing.findViewById(id).performClick();
        idle(1100);
    }

    @Test
    public void roundFromPlayNowEndsOnWinnerWithEachSeatsPoints() throws Exception {
        Playing playing = dealt();
        assertEquals(13, playing.handCards.size());
        assertEquals(13, playing.seat2Hand.size());
        assertEquals(13, playing.cardsB.size());
        assertEquals(13, playing.cardsA.size());
        Intent winner = null;
        for (int i = 0; winner == null && i < 600; i++) {
            if (playersTurn(playing)) {
                // Leading, the player picks a card; else the tips pick what beats the table.
                tap(playing, playing.selectedCards3.isEmpty() ? R.id.playingmycard1 : R.id.playingbtntips);
                int held = playing.handCards.size();
                ArrayList<Card> picked = new ArrayList<>(playing.selectedCards);
                tap(playing, picked.isEmpty() ? R.id.playingbtnpass : R.id.playingbtnplay);
                assertEquals(held - picked.size(), playing.handCards.size());
            }
            idle(1000);
            for (Intent next = shadowOf(playing).getNextStartedActivity(); next != null; next = shadowOf(playing).getNextStartedActivity()) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(Winner.class.getName())) {
                    winner = next;
                }
            }
        }
        assertNotNull("the round ends on the Winner screen", winner);
        assertEquals(2, new JSONObject(winner.getStringExtra("jobj")).getJSONObject("data").getJSONObject("boot").getInt("bootvalue"));
        JSONArray seats = new JSONArray(winner.getStringExtra("usernew"));
        assertEquals(4, seats.length());
        int[] left = {playing.handCards.size(), playing.cardsA.size(), playing.cardsB.size(), playing.seat2Hand.size()};
        TextView[] names = {playing.bottomUserName, playing.leftUserName, playing.topUserName, playing.rightUserName};
        int won = 0;
        long others = 0;
        JSONObject winnerSeat = null;
        for (int i = 0; i < 4; i++) {
            JSONObject seat = seats.getJSONObject(i);
            int si = seat.getInt("si");
            assertEquals(left[si], seat.getJSONArray("cards").length());
            if (si > 0) {
                assertEquals(names[si].getText().toString(), seat.getString("un"));
            }
            if (left[si] == 0) {
                won++;
                winnerSeat = seat;
            } else {
                // Ten a card at least, and the coins are the points times the stake.
                assertTrue(seat.getLong("point") >= 10L * left[si]);
                assertEquals(2 * seat.getLong("point"), seat.getLong("scratchcoinstore"));
                others += seat.getLong("point");
            }
        }
        assertEquals(1, won);
        assertEquals(others, winnerSeat.getLong("totalP"));
    }

    @Test
    public void passHandsTheLeadToTheRightSeat() throws Exception {
        Playing playing = dealt();
        ArrayList<Card> rightHand = new ArrayList<>(playing.seat2Hand);
        tap(playing, R.id.playingbtnpass);
        assertFalse(playing.canHint);
        idle(3000);
        // With the table empty the right seat leads with cards of its own hand.
        assertTrue(playing.seat2Hand.size() < 13);
        assertTrue(rightHand.containsAll(playing.seat2Hand));
        assertEquals(13, playing.handCards.size());
    }

    @Test
    public void aSingleMustBeatTheSingleOnTheTable() throws Exception {
        Playing playing = dealt();
        // The right seat's highest card below the 2s lies alone on the table as the player's turn starts.
        Card table = null;
        for (Card card : playing.seat2Hand) {
            if (card.rank != 2 && (table == null || card.compareTo(table) > 0)) {
                table = card;
            }
        }
        playing.selectedCards3.add(table);
        playing.showSeatResult(1);
        // The first deals give the player two 2s, the highest singles.
        int lowest = 0;
        int two = -1;
        for (int i = 0; i < playing.handCards.size(); i++) {
            if (playing.handCards.get(i).rank == 2) {
                two = i;
            }
            if (playing.handCards.get(i).compareTo(playing.handCards.get(lowest)) < 0) {
                lowest = i;
            }
        }
        assertTrue(two >= 0 && playing.handCards.get(lowest).compareTo(table) < 0);
        playing.cardViews2[lowest].performClick();
        idle(200);
        assertTrue("a lower card is not taken", playing.selectedCards.isEmpty());
        assertFalse(playing.playButton.isEnabled());
        playing.cardViews2[lowest].performClick();
        idle(200);
        playing.cardViews2[two].performClick();
        idle(200);
        assertEquals(1, playing.selectedCards.size());
        assertTrue(playing.playButton.isEnabled());
    }
}
