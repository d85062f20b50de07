/*
 * Sorts cards in descending rank, with the mode set once at construction. compare passes both
 * objects to compareCards in every case, and order alone picks the rank used. Order 0 uses high
 * rank, so a 2 (15) comes before an ace (14). Any other order uses the raw rank, so an ace (14)
 * comes before a 2.
 */
package app.state;

import java.util.Comparator;

public final class CardComparator implements Comparator {
    public final int order;

    public CardComparator(int order) {
        this.order = order;
    }

    @Override
    public int compare(Object a, Object b) {
        switch (order) {
            case 1:
                return compareCards((Card) a, (Card) b);
            case 0:
            default:
                return compareCards((Card) a, (Card) b);
        }
    }

    public int compareCards(Card c1, Card c2) {
        switch (order) {
            case 0: {
                int rank1 = c1.getHighRank();
                int rank2 = c2.getHighRank();
                // The arguments are swapped (rank2 against rank1), which gives a descending order.
                return new Integer(rank2).compareTo(rank1);
            }
            case 1:
            default: {
                int r1 = c1.rank;
                int r2 = c2.rank;
                return new Integer(r2).compareTo(r1);
            }
        }
    }
}
