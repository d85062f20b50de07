/*
 * Checks the hand ranker on small hands written as suit-rank keys. It covers the natural card
 * order, two comparators, pairs and triples, straights, flushes, full houses, and which of two
 * hands of one kind wins. Most tests call a ranker method and then read the list field it filled,
 * and each call replaces that field's contents. Results are compared as toString text, so the
 * order inside each group is checked too.
 */
package app.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/** The hand rules: what each kind of hand is, which of two hands wins, and how cards order. */
public class HandRankerTest {
    private final HandRanker ranker = new HandRanker();

    /** Cards written as the game keys them, suit-rank: "K-14" is the ace of the top suit. */
    private static ArrayList<Card> cards(String... keys) {
        ArrayList<Card> list = new ArrayList<>();
        for (String key : keys) {
            Card card = new Card();
            // A key such as "K-14" splits at the dash into suit "K" and rank 14.
            card.suit = key.split("-")[0];
            card.rank = Integer.parseInt(key.split("-")[1]);
            list.add(card);
        }
        return list;
    }

    private static String keys(List<?> cards) {
        return cards.toString();
    }

    @Test
    public void singlesOrderByRankWithTwoOnTopThenBySuit() {
        ArrayList<Card> hand = cards("L-2", "K-14", "S-2", "F-3", "K-3");
        Collections.sort(hand);
        // The natural order compares rank first, and twos rank above 14. The threes come first,
        // then K-14, then the twos; within a rank F comes before K and S before L.
        assertEquals("[F-3, K-3, K-14, S-2, L-2]", keys(hand));

        // Comparator 0 lists the twos first, then 14, then the threes, and keeps the suit order
        // within a rank. Comparator 1 gives K-14 first, then the threes, then the twos.
        Collections.sort(hand, new CardComparator(0));
        assertEquals("[S-2, L-2, K-14, F-3, K-3]", keys(hand));
        Collections.sort(hand, new CardComparator(1));
        assertEquals("[K-14, F-3, K-3, S-2, L-2]", keys(hand));
    }

    @Test
    public void pairsAndTriplesAreGroupedByRank() {
        ArrayList<Card> hand = cards("S-2", "K-13", "S-5", "L-9", "F-5", "L-13", "K-5", "L-2");
        assertEquals("[S-5, F-5, K-5]", keys(ranker.findPairs(hand)));
        // findPairs returns only the first group, the three fives. resultGroups holds every rank
        // seen at least twice, here in the order 5, 13, 2.
        assertEquals("[[S-5, F-5, K-5], [K-13, L-13], [S-2, L-2]]", keys(ranker.resultGroups));

        assertEquals("[S-5, F-5, K-5]", keys(ranker.findSetGroups(hand)));
        ranker.findSetGroups(cards("S-7", "L-7", "K-9", "F-7", "K-7"));
        // Four sevens give two overlapping triples: the first three and the last three sevens in
        // hand order, not every choice of three.
        assertEquals("[[S-7, L-7, F-7], [L-7, F-7, K-7]]", keys(ranker.splitGroups));
        assertEquals(0, ranker.findPairs(cards("S-3", "L-4", "K-2")).size());
    }

    @Test
    public void straightIsFiveRunningRanksOfMixedSuits() {
        ranker.findStraights(cards("S-5", "L-6", "K-13", "K-7", "F-8", "S-9"));
        assertEquals("[[S-9, F-8, K-7, L-6, S-5]]", keys(ranker.straightGroups));
        ranker.findStraights(cards("L-10", "S-14", "K-12", "F-11", "S-13"));
        assertEquals("[[S-14, S-13, K-12, F-11, L-10]]", keys(ranker.straightGroups));
        ranker.findStraights(cards("S-14", "L-2", "K-3", "F-4", "S-5"));
        // 14 also counts low, so 14-2-3-4-5 is a straight, listed with the 14 on top.
        assertEquals("[[S-14, S-5, F-4, K-3, L-2]]", keys(ranker.straightGroups));

        ranker.findStraights(cards("S-11", "L-12", "K-13", "F-14", "S-2"));
        // 11-12-13-14-2 does not wrap around, and 4-6-7-8-9 has a gap, so neither is a straight.
        assertEquals(0, ranker.straightGroups.size());
        ranker.findStraights(cards("S-4", "L-6", "K-7", "F-8", "S-9"));
        assertEquals(0, ranker.straightGroups.size());
    }

    @Test
    public void flushFullHouseAndStraightFlush() {
        ranker.collectSuitGroups(cards("L-4", "K-12", "L-13", "L-9", "S-13", "L-7", "L-11"));
        assertEquals("[[L-13, L-11, L-9, L-7, L-4]]", keys(ranker.flushGroups));
        ranker.collectSuitGroups(cards("L-4", "L-13", "L-9", "L-7", "K-11"));
        assertEquals(0, ranker.flushGroups.size());

        // A run of one suit is a straight flush: a flush, and not a plain straight.
        ArrayList<Card> run = cards("F-5", "F-6", "F-7", "F-8", "F-9");
        ranker.findStraights(run);
        assertEquals(0, ranker.straightGroups.size());
        ranker.collectSuitGroups(run);
        assertEquals(1, ranker.flushGroups.size());

        ranker.buildFullHouses(cards("S-12", "K-4", "L-12", "S-9", "F-12", "L-4"));
        // Three twelves with two fours make one full house, triple first, and the lone nine is
        // left out. Without a second four there is no full house.
        assertEquals("[[S-12, L-12, F-12, K-4, L-4]]", keys(ranker.fullHouses));
        ranker.buildFullHouses(cards("S-12", "K-4", "L-12", "S-9", "F-12"));
        assertEquals(0, ranker.fullHouses.size());
    }

    @Test
    public void higherHandOfTheSameKindWins() {
        // Pairs: a higher rank wins; on the same rank the higher suit of the second card.
        ranker.collectPairs(cards("S-11", "F-11", "S-9", "K-9"), cards("S-10", "L-10"));
        // Of the elevens and nines, only the elevens beat the tens. With nines on both sides, K-9
        // beats F-9, but F-9 loses to K-9.
        assertEquals("[S-11, F-11]", keys(ranker.highCards));
        ranker.collectPairs(cards("S-9", "K-9"), cards("S-9", "F-9"));
        assertEquals("[S-9, K-9]", keys(ranker.highCards));
        ranker.collectPairs(cards("S-9", "F-9"), cards("L-9", "K-9"));
        assertEquals(0, ranker.highCards.size());

        // Triples and four of a kind: the higher rank wins, and twos beat aces.
        assertEquals("[S-10, L-10, F-10]", keys(ranker.selectTrips(cards("S-10", "L-10", "F-10"), cards("S-9", "L-9", "F-9"))));
        assertEquals(0, ranker.selectTrips(cards("S-10", "L-10", "F-10"), cards("S-11", "L-11", "F-11")).size());
        assertEquals("[S-2, L-2, F-2]", keys(ranker.selectTrips(cards("S-2", "L-2", "F-2"), cards("S-14", "L-14", "F-14"))));
        assertEquals("[S-2, L-2, F-2, K-2, S-5]",
                keys(ranker.selectQuads(cards("S-2", "S-5", "L-2", "F-2", "K-2"), cards("S-14", "L-14", "F-14", "K-14", "S-3"))));
        assertEquals(0, ranker.selectQuads(cards("S-8", "L-8", "F-8", "K-8", "S-5"), cards("S-9", "L-9", "F-9", "K-9", "S-3")).size());

        // Straights: the higher top card wins; on the same top card its suit decides.
        ArrayList<Card> played = cards("S-8", "L-7", "K-6", "F-5", "S-4");
        assertEquals("[S-9, F-8, K-7, L-6, S-5]", keys(ranker.matchStraight(cards("S-5", "L-6", "K-7", "F-8", "S-9"), played)));
        // Against the same top rank 8, K-8 beats the played S-8, and the result comes back sorted
        // from the top card down. The next assertion checks the reverse, where S-8 loses to K-8.
        assertEquals("[K-8, L-7, K-6, F-5, F-4]", keys(ranker.matchStraight(cards("F-4", "F-5", "K-6", "L-7", "K-8"), played)));
        assertTrue(ranker.matchStraight(cards("S-4", "F-5", "K-6", "L-7", "S-8"), cards("K-8", "L-7", "K-6", "F-5", "S-4")).isEmpty());
    }
}
