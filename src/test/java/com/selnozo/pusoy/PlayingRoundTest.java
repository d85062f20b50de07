package com.selnozo.pusoy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.state.Card;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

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
    public void roundsFromPlayNowAndNewGameStartCleanAndEndOnWinnerWithEachSeatsPoints() throws Exception {
        Playing playing = dealt();
        Intent winner = roundEndsOnWinnerWithEachSeatsPoints(playing);
        // Winner's New Game deals again at the same table, and the player leads; a K-2 that ended the deal doubles no more.
        playing.hasTwoKing = true;
        Activity screen = Host.open(winner);
        Host.tap(screen, R.id.winnernewgamebtn);
        assertTrue(screen.isFinishing());
        Host.waitFor(() -> playersTurn(playing) && playing.handCards.size() == 13);
        roundEndsOnWinnerWithEachSeatsPoints(playing);
    }

    /** The settlement's points for a seat's cards left: ten a card, x2 from seven cards, x2 a 2, x3 the F-3, x4 a group past the first, x2 after the K-2 alone ended the deal. */
    private static long points(JSONObject seat, boolean twoKing) throws Exception {
        JSONArray cards = seat.getJSONArray("cards");
        long points = 10L * cards.length() * (cards.length() >= 7 ? 2 : 1) * (twoKing ? 2 : 1);
        for (int i = 0; i < cards.length(); i++) {
            points *= cards.getString(i).endsWith("-2") ? 2 : cards.getString(i).equals("F-3") ? 3 : 1;
        }
        for (int i = 1; i < seat.getJSONArray("cardsequence").length(); i++) {
            points *= 4;
        }
        return points;
    }

    /** Plays a deal from its clean start to the Winner screen: each bot play answers the table, the tips work on each free lead. */
    private static Intent roundEndsOnWinnerWithEachSeatsPoints(Playing playing) throws Exception {
        assertEquals(13, playing.handCards.size());
        assertEquals(13, playing.seat2Hand.size());
        assertEquals(13, playing.seat3Hand.size());
        assertEquals(13, playing.seat4Hand.size());
        // No play on the table nor kept as a seat's last play.
        assertEquals("[][][][]", "" + playing.selectedCards3 + playing.seat2Cards + playing.seat3Cards + playing.seat4Cards);
        assertEquals("the left seat's count for the settlement", 13, playing.leftHandSize);
        List<ArrayList> plays = Arrays.asList(playing.seat2Cards, playing.seat3Cards, playing.seat4Cards);
        List<ArrayList> seen = Arrays.asList(new ArrayList(), new ArrayList(), new ArrayList());
        ArrayList table = new ArrayList();
        int tableSeat = 0;
        Intent winner = null;
        for (int i = 0; winner == null && i < 3000; i++) {
            if (playersTurn(playing)) {
                // Leading, the player picks a card with the tips on; else the tips pick what beats the table.
                assertTrue(!playing.selectedCards3.isEmpty() || playing.tipsButton.isEnabled());
                tap(playing, playing.selectedCards3.isEmpty() ? R.id.playingmycard1 : R.id.playingbtntips);
                int held = playing.handCards.size();
                ArrayList<Card> picked = new ArrayList<>(playing.selectedCards);
                tap(playing, picked.isEmpty() ? R.id.playingbtnpass : R.id.playingbtnplay);
                assertEquals(held - picked.size(), playing.handCards.size());
                if (!picked.isEmpty()) {
                    table = picked;
                    tableSeat = 1;
                }
            }
            idle(200);
            for (int s = 0; s < 3; s++) {
                if (!plays.get(s).isEmpty() && !plays.get(s).equals(seen.get(s))) {
                    // A bot answering another seat puts down as many cards, under five with a higher top card.
                    ArrayList play = new ArrayList(plays.get(s));
                    if (!table.isEmpty() && tableSeat != s + 2) {
                        assertEquals(table + " answered by " + play, table.size(), play.size());
                        assertTrue(table + " answered by " + play, play.size() == 5 || ((Card) Collections.max(play)).compareTo(Collections.max(table)) > 0);
                    }
                    seen.set(s, play);
                    table = play;
                    tableSeat = s + 2;
                }
            }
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
        int[] left = {playing.handCards.size(), playing.seat4Hand.size(), playing.seat3Hand.size(), playing.seat2Hand.size()};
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
                // The points come from the seat's own cards, and the coins are the points times the stake.
                assertEquals(points(seat, table.size() == 1 && table.get(0).toString().equals("K-2")), seat.getLong("point"));
                assertEquals(2 * seat.getLong("point"), seat.getLong("scratchcoinstore"));
                others += seat.getLong("point");
            }
        }
        assertEquals(1, won);
        assertEquals(others, winnerSeat.getLong("totalP"));
        return winner;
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

    @Test
    public void theTableLaysItsCardsOnScreenAndASecondTableTakesTheMessages() throws Exception {
        Playing first = dealt();
        FrameLayout.LayoutParams right = (FrameLayout.LayoutParams) first.rightCardImage.getLayoutParams();
        assertTrue(right.leftMargin + right.width <= Playing.gameConfig.screenHeight);
        FrameLayout.LayoutParams centre = (FrameLayout.LayoutParams) first.middleCardImage.getLayoutParams();
        assertEquals(Playing.gameConfig.screenWidth / 2, centre.topMargin + centre.height / 2, 1);
        Playing second = Robolectric.buildActivity(Playing.class, first.getIntent()).setup().get();
        second.exitGame();
        idle(200);
        assertTrue(second.isFinishing());
        assertFalse(first.isFinishing());
    }

    /** Puts the cards on the table and in the player's hand, then starts the player's turn. */
    private static void turn(Playing playing, String table, String hand) {
        playing.selectedCards3.clear();
        playing.handCards.clear();
        for (String key : table.split(" ")) {
            if (!key.isEmpty()) {
                playing.selectedCards3.add(Playing.parseCard(key));
            }
        }
        for (String key : hand.split(" ")) {
            playing.handCards.add(Playing.parseCard(key));
        }
        playing.layoutCards();
        playing.refreshHand();
        playing.showSeatResult(1);
        idle(200);
    }

    /** Taps the player's cards of these keys. */
    private static void pick(Playing playing, String keys) {
        for (String key : keys.split(" ")) {
            playing.cardViews2[playing.handCards.indexOf(Playing.parseCard(key))].performClick();
            idle(200);
        }
    }

    @Test
    public void twosRankHighestInThePlayersPairsTriplesFlushesAndFullHousesAndTipsWorkOnAFreeLead() throws Exception {
        Playing playing = dealt();
        // A pair of aces does not beat a pair of 2s; a pair of 2s beats a pair of 3s.
        turn(playing, "S-2 L-2", "S-14 F-14 S-5 F-7");
        assertFalse(playing.tipsButton.isEnabled());
        turn(playing, "S-3 F-3", "F-2 K-2 S-5 F-7");
        assertTrue(playing.tipsButton.isEnabled());
        // Three 2s beat three 3s.
        turn(playing, "S-3 F-3 L-3", "S-2 F-2 K-2 S-5");
        assertTrue(playing.tipsButton.isEnabled());
        // A king-high flush does not beat a flush headed by a 2, nor three jacks three 2s.
        playing.showHandType(2);
        turn(playing, "L-2 L-12 L-9 L-7 L-5", "K-13 K-11 K-9 K-6 K-4 S-5");
        assertFalse(playing.tipsButton.isEnabled());
        playing.showHandType(3);
        turn(playing, "S-2 F-2 L-2 S-5 F-5", "S-11 F-11 L-11 K-4 L-4 S-6");
        assertFalse(playing.tipsButton.isEnabled());
        // After a turn without a move, the tips work again on a free lead.
        turn(playing, "", "S-11 F-11 L-11 K-4 L-4 S-6");
        assertTrue(playing.tipsButton.isEnabled());
    }

    /** The five-card kinds set, in the order the table's label and the bots' answer read them. */
    private static String kinds(Playing playing) {
        return ((playing.isStraight ? "straight " : "") + (playing.isFourOfAKind ? "four " : "") + (playing.isFlush ? "flush " : "")
                + (playing.isStraightFlush ? "straight-flush " : "") + (playing.isFullHouse ? "full-house" : "")).trim();
    }

    @Test
    public void aFiveCardPlayCarriesTheOneKindItIs() throws Exception {
        Playing playing = dealt();
        // The straight flush is also found as a straight (with L-7 swapped for K-7) and as a flush.
        String hand = "K-5 K-6 K-7 K-8 K-9 L-7 S-11 F-11 L-11 S-4 F-4";
        // Led card by card: the straight flush alone.
        turn(playing, "", hand);
        pick(playing, "K-5 K-6 K-7 K-8 K-9");
        assertEquals("straight-flush", kinds(playing));
        // Led by the tips: the straight flush, then the full house, each alone.
        turn(playing, "", hand);
        tap(playing, R.id.playingbtntips);
        assertEquals(5, playing.selectedCards.size());
        assertEquals("straight-flush", kinds(playing));
        tap(playing, R.id.playingbtntips);
        assertEquals("full-house", kinds(playing));
        // Picked by the straight or the flush button: the straight flush alone.
        ArrayList<Card> straightFlush = new ArrayList<>();
        for (String key : "K-5 K-6 K-7 K-8 K-9".split(" ")) {
            straightFlush.add(Playing.parseCard(key));
        }
        for (int button : new int[] {R.id.playingbtnstraight, R.id.playingbtnflush}) {
            turn(playing, "", hand);
            for (int i = 0; i < 6 && !playing.selectedCards.containsAll(straightFlush); i++) {
                tap(playing, button);
            }
            assertEquals("straight-flush", kinds(playing));
        }
        // Onto a bot's flush: five cards of no kind leave the table's kind for the bots; tapped or tipped, a hand is its own kind.
        playing.resetSelection();
        playing.isFlush = true;
        playing.showHandType(2);
        turn(playing, "S-8 S-7 S-5 S-4 S-3", hand);
        pick(playing, "K-6 K-7 K-8 K-9 L-7");
        assertEquals("flush", kinds(playing));
        pick(playing, "L-7 K-5");
        assertEquals("straight-flush", kinds(playing));
        assertTrue(playing.playButton.isEnabled());
        tap(playing, R.id.playingbtntips);
        assertEquals("full-house", kinds(playing));
        // Onto a bot's straight, the tips come to the straight flush as its own kind.
        playing.resetSelection();
        playing.isStraight = true;
        playing.showHandType(1);
        turn(playing, "S-8 F-7 L-6 S-5 F-4", hand);
        for (int i = 0; i < 6 && !playing.selectedCards.containsAll(straightFlush); i++) {
            tap(playing, R.id.playingbtntips);
        }
        assertEquals("straight-flush", kinds(playing));
        // Onto a bot's straight flush, a higher one is offered once; with none higher, play stays off.
        playing.resetSelection();
        playing.isStraightFlush = true;
        playing.showHandType(5);
        turn(playing, "S-7 S-6 S-5 S-4 S-3", hand);
        assertEquals(1, playing.straightFlushGroups.size());
        assertTrue(playing.tipsButton.isEnabled());
        turn(playing, "S-13 S-12 S-11 S-10 S-9", hand);
        assertFalse(playing.tipsButton.isEnabled());
        // Splitting the hands at a deal's end, a four of a kind included, leaves the combo bar hidden.
        turn(playing, "", "S-7 F-7 K-7 L-7 S-9 F-3");
        playing.distributeHands();
        assertEquals(View.GONE, playing.comboLayout.getVisibility());
    }
}
