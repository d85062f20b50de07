package app.state;

import com.utils.Preference;

import java.util.ArrayList;
import java.util.List;

/**
 * Game helpers: rank groups for the hand finders, the five hand flags,
 * list access and one layout formula.
 */
public final class GameUtils {

    /**
     * Refills the scratch list with one rank's cards and adds a copy of it to groups as one group.
     * Callers pass the same scratch list as first and third argument, so each group holds exactly
     * that rank's cards.
     */
    public static void addRankGroup(List scratch, List rankCards, List group, List groups) {
        scratch.clear();
        scratch.addAll(rankCards);
        groups.add(new ArrayList(group));
    }

    /**
     * Saves the five hand flags, in the order straight, straight flush, four of a kind, flush,
     * full house.
     */
    public static void saveHandFlags(boolean straight, boolean straightFlush, boolean fourOfAKind, boolean flush, boolean fullHouse) {
        Preference.setStraight(straight);
        Preference.setStraightFlush(straightFlush);
        Preference.setFourOfAKind(fourOfAKind);
        Preference.setFlush(flush);
        Preference.setFullHouse(fullHouse);
    }

    /**
     * Element at index; a negative index counts from the end, so -1 is the last element.
     */
    public static Object elementAt(List list, int index) {
        return list.get(index < 0 ? list.size() + index : index);
    }

    /**
     * Scales value from the design size to the screen and adds offset: size * value / design +
     * offset, multiplying before dividing as the other layout sizes do.
     */
    public static int scaleToScreen(int size, int value, int design, int offset) {
        return size * value / design + offset;
    }
}
