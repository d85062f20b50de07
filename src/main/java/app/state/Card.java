/*
 * A playing card with a public rank and suit string. Ordering and equality are built from these
 * two fields. In getHighRank a 2 becomes 15, so it outranks every other card. Suits then break
 * ties in the order K, L, F, S. The key "suit-rank" backs getId, toString and hashCode, so cards
 * that are equal also hash alike.
 */
package app.state;

/**
 * Playing card, suit & rank
 */
public final class Card implements Comparable, Cloneable {
    /**
     * Ace is held as 14, since getLowRank maps 14 to 1; a 2 is held as 2 and only lifted in
     * getHighRank.
     */
    public int rank;
    public String suit;

    /**
     * For example, suit "K" with rank 14 gives "K-14".
     */
    public String getKey() {
        return suit + "-" + rank;
    }

    public int getRank() {
        return this.rank;
    }

    public int getFaceValue() { return getRank(); }

    /**
     * Returns the numeric suit order from getSuitRank, not the suit string.
     */
    public int getSuit() { return getSuitRank(); }

    public String getId() { return getKey(); }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException ex) {
            throw new RuntimeException(ex);
        }
    }

    @Override
    public int compareTo(Object object) {
        Card other = (Card) object;
        int result = 0;
        try {
            System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");

            // Compares high rank first, then suit order; a 2 (15) beats an ace (14), and two 10s
            // are split by suit, K (4) above S (1). Any exception thrown here, such as from a null
            // suit, is logged and the cards compare as 0.
            result = new Integer(this.getHighRank()).compareTo(other.getHighRank());
            if (result == 0) {
                result = new Integer(this.getSuitRank()).compareTo(other.getSuitRank());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    public int getSuitRank() {
        if (this.suit.contentEquals("K")) {
            return 4;
        } else if (this.suit.contentEquals("L")) {
            return 3;
        } else if (this.suit.contentEquals("F")) {
            return 2;
        } else if (this.suit.contentEquals("S")) {
            return 1;
        } else {
            // Any other suit string gives 0, below the four named suits.
            return 0;
        }
    }

    // Ace = 1
    public int getLowRank() {
        int rank = this.rank;
        if (rank == 14) {
            rank = 1;
        }
        return rank;
    }

    @Override
    public boolean equals(Object object) {
        Card other = (Card) object;
        try {
            // Cards are equal only when both suit and rank match; an exception here, such as from
            // a null suit, is logged and gives false.
            if (other.suit.equals(this.suit) && other.rank == this.rank) {
                return true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    @Override
    public int hashCode() {
        return getKey().hashCode();
    }

    public int getHighRank() {
        int rank = this.rank;
        // Only a 2 changes; every other rank, including ace 14, is returned as is.
        if (rank == 2) {
            rank = 15;
        }
        return rank;
    }

    public String toString() {
        return suit + "-" + rank;
    }
}
