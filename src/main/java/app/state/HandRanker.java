/*
 * Finds combinations in a list of Card objects by rank and suit and, for a given hand, picks a
 * candidate of the same shape that beats it. The combinations are five cards of one suit, five
 * consecutive ranks, four, three or two cards of one rank, and three of a rank joined with a pair.
 * Results go into the public list fields, and later calls overwrite them, so a caller reads a
 * field right after the call that filled it. Rank groups are scanned 3 through 14 and then 2, and
 * that order decides which group comes first. findStraights feeds matchStraight, and collectPairs
 * feeds buildFullHouses.
 */
package app.state;


import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public final class HandRanker {

    /**
     * Kept empty so buildFullHouses can give collectPairs a comparison hand with no cards.
     * Anything added here would make that call read get(1) of this list and start filling
     * highCards.
     */
    public final ArrayList emptyHand = new ArrayList();
    /**
     * Filled only by collectPairs when its hand is non-empty. It gets cards of ranks held two or
     * more times whose high rank beats hand.get(1), plus tied cards that pass the suit test, and
     * it is cleared at the start of every collectPairs call.
     */
    public final ArrayList highCards = new ArrayList();
    /**
     * Candidate cards of selectTrips, cleared at the start of each call. Every passing card of
     * every qualifying rank lands here, and only the first three become the returned hand.
     */
    public final ArrayList topCards = new ArrayList();
    /**
     * Candidate cards of selectQuads, cleared at the start of each call. It can hold more than
     * four cards when two ranks qualify, and its entries are removed from a copy of cards to find
     * the fifth card.
     */
    public final ArrayList quadCards = new ArrayList();
    public final ArrayList rankGroups = new ArrayList();
    /**
     * Not final because findStraights replaces it with a new list after each first-pass seed; the
     * second pass clears it instead. It holds one seed plus at most one card for each of the four
     * ranks that seed needs.
     */
    public ArrayList runBuffer = new ArrayList();
    /**
     * Scratch list for one seed of collectSuitGroups: the seed first, then lower cards of its
     * suit. It is cleared after every seed, whether or not a group was stored.
     */
    public final ArrayList groupBuffer = new ArrayList();
    /**
     * Candidate runs for matchStraightFlush. get(0) of each entry is the card compared with
     * hand.get(0), and get(1) is the second-card tiebreak when both tops have high rank 14.
     */
    public final ArrayList<ArrayList<Card>> straightFlushGroups = new ArrayList<>();
    /**
     * Output of findStraights, cleared at its start. It holds one copied, sorted five-card run per
     * seed that found all four ranks it needed with mixed suits.
     */
    public final ArrayList<ArrayList<Card>> straightGroups = new ArrayList<>();
    /**
     * Intermediate list of collectSuitGroups, cleared at each call. It lets the groups be
     * reordered before they reach flushGroups.
     */
    public final ArrayList groupList = new ArrayList();
    /**
     * Output of collectSuitGroups: one five-card group, sorted with CardComparator(0), for each
     * seed that found four lower cards of its suit.
     */
    public final ArrayList<ArrayList<Card>> flushGroups = new ArrayList<>();
    /**
     * Output of buildFullHouses: one independent five-card list per rank held three or more times,
     * provided some other rank is held exactly twice.
     */
    public final ArrayList<ArrayList<Card>> fullHouses = new ArrayList<>();
    /**
     * Output of findSetGroups: three-card lists, two for a rank held exactly four times and one
     * for any other rank held three or more times.
     */
    public final ArrayList splitGroups = new ArrayList();
    /**
     * Passed as the last argument to GameUtils.addRankGroup by findPairs, which clears it first
     * and returns a copy of its first entry.
     */
    public final ArrayList resultGroups = new ArrayList();
    public final ArrayList<ArrayList<Card>> spareGroups = new ArrayList<>();
    /**
     * Rank lists of the ranks held exactly twice, in scan order, refilled by collectPairs.
     * buildFullHouses reads only entry 0.
     */
    public final ArrayList pairGroups = new ArrayList();
    public final ArrayList extraGroups = new ArrayList();
    /**
     * Scratch hand of buildFullHouses. Every stored hand is a copy, so clearing this list for the
     * next rank leaves earlier entries of fullHouses as they were.
     */
    public final ArrayList workHand = new ArrayList();
    /**
     * Scratch hand of findSetGroups, cleared before each group is built. Stored groups are copies
     * of it.
     */
    public final ArrayList tempHand = new ArrayList();
    public final ArrayList backupHand = new ArrayList();
    /**
     * Cleared at the start of findPairs and passed to GameUtils.addRankGroup as both its first and
     * third argument.
     */
    public final ArrayList tmpSorted = new ArrayList();

    /**
     * Takes each card as a seed, from the last index down, and gathers the seed plus the first
     * same-suit cards of strictly lower high rank, in input order, until five are held. Each
     * five-card set is sorted with CardComparator(0) and stored. Example: one suit with high ranks
     * 2,5,7,9,11 gives a group only for the 11 seed, since the 9 finds just three lower cards.
     * With that suit in the input order 2,4,5,7,9,11, the 11 group is 11,2,4,5,7 and leaves out
     * the 9, because the first four lower cards close the group.
     */
    public final void collectSuitGroups(ArrayList cards) {
        // Build suit-based groups of 5 cards each
        groupBuffer.clear();
        // groupList and flushGroups start empty, so only this call's groups are returned. An empty
        // cards list leaves both empty.
        groupList.clear();
        flushGroups.clear();

        // Pre-decrement makes the first seed index size minus one and the last seed index 0. With
        // no cards the loop body never runs.
        int i = cards.size();
        while (--i >= 0) {
            // The seed is added before any comparison, so it is always part of its own group and
            // always its first card before sorting.
            groupBuffer.add((Card) cards.get(i));
            for (int j = 0; j < cards.size(); j++) {
                // A strictly greater high rank keeps the seed itself, and any same-suit card tied
                // with it, out of its own group.
                if (((Card) cards.get(i)).suit.equals(((Card) cards.get(j)).suit) && ((Card) cards.get(i)).getHighRank() > ((Card) cards.get(j)).getHighRank()) {
                    groupBuffer.add((Card) cards.get(j));
                }
                // Checked after every j, so the group closes the moment the fourth lower card
                // arrives. Lower cards later in the list are never considered, even if their high
                // rank is greater.
                if (groupBuffer.size() == 5) {
                    // Sorted and copied before the break, so the stored list does not change when
                    // groupBuffer is cleared for the next seed.
                    Collections.sort((ArrayList) groupBuffer, new CardComparator(0));
                    groupList.add(new ArrayList(groupBuffer));
                    break;
                }
            }
            // A seed that found fewer than four lower cards of its suit stores nothing, and its
            // partial group is dropped here.
            groupBuffer.clear();
        }
        // groupList was filled from the last seed to the first. Copying it backward leaves
        // flushGroups in input order of the seeds.
        if (groupList.size() > 0) {
            int k = groupList.size();
            while (--k >= 0) {
                flushGroups.add((ArrayList) groupList.get(k));
            }
        }
    }

    // ===== Hand building =====
    public final void buildFullHouses(ArrayList cards) {
        // Builds every full house the cards allow. For each rank with three or more cards, in scan
        // order, it takes three of them and appends the first pair group. fullHouses keeps only
        // five-card results.
        workHand.clear();
        // fullHouses is emptied before any rank is scanned, so a call on cards with no three of a
        // rank leaves it empty.
        fullHouses.clear();
        // collectPairs must run first because it refills pairGroups, which every branch below
        // reads. emptyHand is passed as its comparison hand, and collectPairs skips the highCards
        // step when that list is empty.
        collectPairs(cards, this.emptyHand);
        // One list per rank, created fresh on every call. Declaration order does not matter,
        // because the blocks below scan ranks 3 through 14 and then 2.
        ArrayList rank12 = new ArrayList();
        ArrayList rank13 = new ArrayList();
        ArrayList rank14 = new ArrayList();
        ArrayList rank9 = new ArrayList();
        ArrayList rank10 = new ArrayList();
        ArrayList rank11 = new ArrayList();
        ArrayList rank8 = new ArrayList();
        ArrayList rank7 = new ArrayList();
        ArrayList rank6 = new ArrayList();
        ArrayList rank5 = new ArrayList();
        ArrayList rank4 = new ArrayList();
        ArrayList rank3 = new ArrayList();
        ArrayList rank2 = new ArrayList();
        // Cards whose rank is outside 2 to 14 match no block here and take no part in any hand.
        for (int i = 0; i < cards.size(); i++) {
            if (((Card) cards.get(i)).rank == 3) {
                rank3.add((Card) cards.get(i));
            }
        }
        // With exactly four 3s, only indexes 0 to 2, the first three in input order, are kept.
        // With more than four, all are added, so workHand passes five cards and the size test
        // drops it.
        if (rank3.size() >= 3) {
            workHand.clear();
            if (rank3.size() == 4) {
                for (int i = 0; i < rank3.size() - 1; i++) {
                    workHand.add((Card) rank3.get(i));
                }
            } else {
                // Exactly three 3s are taken whole.
                workHand.addAll(rank3);
            }
            // With no rank held exactly twice, workHand stays at three cards and is not stored. A
            // second rank held three times never serves as the pair.
            if (this.pairGroups.size() > 0) {
                workHand.addAll((ArrayList) this.pairGroups.get(0));
            }
            // Stored as a copy, so clearing workHand at the next qualifying rank leaves this hand
            // intact.
            if (workHand.size() == 5) {
                fullHouses.add(new ArrayList(workHand));
            }
        }
        for (int i = 0; i < cards.size(); i++) {
            if (((Card) cards.get(i)).rank == 4) {
                rank4.add((Card) cards.get(i));
            }
        }
        // Every block appends pairGroups.get(0), so two trip ranks share one pair: 4,4,4 and 9,9,9
        // with 6,6 give 4,4,4,6,6 and 9,9,9,6,6.
        if (rank4.size() >= 3) {
            workHand.clear();
            if (rank4.size() == 4) {
                for (int i = 0; i < rank4.size() - 1; i++) {
                    workHand.add((Card) rank4.get(i));
                }
            } else {
                workHand.addAll(rank4);
            }
            if (this.pairGroups.size() > 0) {
                workHand.addAll((ArrayList) this.pairGroups.get(0));
            }
            if (workHand.size() == 5) {
                fullHouses.add(new ArrayList(workHand));
            }
        }
        for (int i = 0; i < cards.size(); i++) {
            if (((Card) cards.get(i)).rank == 5) {
                rank5.add((Card) cards.get(i));
            }
        }
        // Example with four 5s in input order 5a,5b,5c,5d and a pair 11,11: the stored hand is
        // 5a,5b,5c,11,11, and 5d is left out.
        if (rank5.size() >= 3) {
            workHand.clear();
            if (rank5.size() == 4) {
                for (int i = 0; i < rank5.size() - 1; i++) {
                    workHand.add((Card) rank5.get(i));
                }
            } else {
                workHand.addAll(rank5);
            }
            if (this.pairGroups.size() > 0) {
                workHand.addAll((ArrayList) this.pairGroups.get(0));
            }
            if (workHand.size() == 5) {
                fullHouses.add(new ArrayList(workHand));
            }
        }
        for (int i = 0; i < cards.size(); i++) {
            if (((Card) cards.get(i)).rank == 6) {
                rank6.add((Card) cards.get(i));
            }
        }
        // The pair is the first rank held exactly twice in scan order, not the highest one: 6,6,6
        // with 3,3 and 10,10 gives 6,6,6,3,3.
        if (rank6.size() >= 3) {
            workHand.clear();
            if (rank6.size() == 4) {
                for (int i = 0; i < rank6.size() - 1; i++) {
                    workHand.add((Card) rank6.get(i));
                }
            } else {
                workHand.addAll(rank6);
            }
            if (this.pairGroups.size() > 0) {
                workHand.addAll((ArrayList) this.pairGroups.get(0));
            }
            if (workHand.size() == 5) {
                fullHouses.add(new ArrayList(workHand));
            }
        }
        for (int i = 0; i < cards.size(); i++) {
            if (((Card) cards.get(i)).rank == 7) {
                rank7.add((Card) cards.get(i));
            }
        }
        // Clearing here as well as at the top means each stored hand holds only this rank's cards
        // and the pair, whatever an earlier block left in workHand.
        if (rank7.size() >= 3) {
            workHand.clear();
            if (rank7.size() == 4) {
                for (int i = 0; i < rank7.size() - 1; i++) {
                    workHand.add((Card) rank7.get(i));
                }
            } else {
                workHand.addAll(rank7);
            }
            if (this.pairGroups.size() > 0) {
                workHand.addAll((ArrayList) this.pairGroups.get(0));
            }
            if (workHand.size() == 5) {
                fullHouses.add(new ArrayList(workHand));
            }
        }
        for (int i = 0; i < cards.size(); i++) {
            if (((Card) cards.get(i)).rank == 8) {
                rank8.add((Card) cards.get(i));
            }
        }
        // Example: 8,8,8,13,13,4,4 put [4,4] ahead of [13,13] in pairGroups, since rank 4 is
        // scanned before rank 13. This block therefore stores 8,8,8,4,4, and the 13 pair is not
        // used.
        if (rank8.size() >= 3) {
            workHand.clear();
            if (rank8.size() == 4) {
                for (int i = 0; i < rank8.size() - 1; i++) {
                    workHand.add((Card) rank8.get(i));
                }
            } else {
                workHand.addAll(rank8);
            }
            if (this.pairGroups.size() > 0) {
                workHand.addAll((ArrayList) this.pairGroups.get(0));
            }
            if (workHand.size() == 5) {
                fullHouses.add(new ArrayList(workHand));
            }
        }
        for (int i = 0; i < cards.size(); i++) {
            if (((Card) cards.get(i)).rank == 9) {
                rank9.add((Card) cards.get(i));
            }
        }
        // pairGroups holds only ranks held exactly twice, so the appended pair is always of a
        // different rank than the trips. Four 9s with no other rank held exactly twice store no
        // hand.
        if (rank9.size() >= 3) {
            workHand.clear();
            if (rank9.size() == 4) {
                for (int i = 0; i < rank9.size() - 1; i++) {
                    workHand.add((Card) rank9.get(i));
                }
            } else {
                workHand.addAll(rank9);
            }
            if (this.pairGroups.size() > 0) {
                workHand.addAll((ArrayList) this.pairGroups.get(0));
            }
            if (workHand.size() == 5) {
                fullHouses.add(new ArrayList(workHand));
            }
        }
        for (int i = 0; i < cards.size(); i++) {
            if (((Card) cards.get(i)).rank == 10) {
                rank10.add((Card) cards.get(i));
            }
        }
        // fullHouses follows scan order: 10,10,10 and 2,2,2 with a pair 12,12 give the 10 hand
        // first and the 2 hand last.
        if (rank10.size() >= 3) {
            workHand.clear();
            if (rank10.size() == 4) {
                for (int i = 0; i < rank10.size() - 1; i++) {
                    workHand.add((Card) rank10.get(i));
                }
            } else {
                workHand.addAll(rank10);
            }
            if (this.pairGroups.size() > 0) {
                workHand.addAll((ArrayList) this.pairGroups.get(0));
            }
            if (workHand.size() == 5) {
                fullHouses.add(new ArrayList(workHand));
            }
        }
        for (int i = 0; i < cards.size(); i++) {
            if (((Card) cards.get(i)).rank == 11) {
                rank11.add((Card) cards.get(i));
            }
        }
        // Trip cards come first and the pair last, each in input order. No sort is applied to
        // stored hands.
        if (rank11.size() >= 3) {
            workHand.clear();
            if (rank11.size() == 4) {
                for (int i = 0; i < rank11.size() - 1; i++) {
                    workHand.add((Card) rank11.get(i));
                }
            } else {
                workHand.addAll(rank11);
            }
            if (this.pairGroups.size() > 0) {
                workHand.addAll((ArrayList) this.pairGroups.get(0));
            }
            if (workHand.size() == 5) {
                fullHouses.add(new ArrayList(workHand));
            }
        }
        for (int i = 0; i < cards.size(); i++) {
            if (((Card) cards.get(i)).rank == 12) {
                rank12.add((Card) cards.get(i));
            }
        }
        if (rank12.size() >= 3) {
            workHand.clear();
            if (rank12.size() == 4) {
                for (int i = 0; i < rank12.size() - 1; i++) {
                    workHand.add((Card) rank12.get(i));
                }
            } else {
                workHand.addAll(rank12);
            }
            if (this.pairGroups.size() > 0) {
                workHand.addAll((ArrayList) this.pairGroups.get(0));
            }
            if (workHand.size() == 5) {
                fullHouses.add(new ArrayList(workHand));
            }
        }
        for (int i = 0; i < cards.size(); i++) {
            if (((Card) cards.get(i)).rank == 13) {
                rank13.add((Card) cards.get(i));
            }
        }
        if (rank13.size() >= 3) {
            workHand.clear();
            if (rank13.size() == 4) {
                for (int i = 0; i < rank13.size() - 1; i++) {
                    workHand.add((Card) rank13.get(i));
                }
            } else {
                workHand.addAll(rank13);
            }
            if (this.pairGroups.size() > 0) {
                workHand.addAll((ArrayList) this.pairGroups.get(0));
            }
            if (workHand.size() == 5) {
                fullHouses.add(new ArrayList(workHand));
            }
        }
        for (int i = 0; i < cards.size(); i++) {
            if (((Card) cards.get(i)).rank == 14) {
                rank14.add((Card) cards.get(i));
            }
        }
        // Rank 14 is scanned before rank 2, so a rank-14 hand is stored ahead of any rank-2 hand.
        if (rank14.size() >= 3) {
            workHand.clear();
            if (rank14.size() == 4) {
                for (int i = 0; i < rank14.size() - 1; i++) {
                    workHand.add((Card) rank14.get(i));
                }
            } else {
                workHand.addAll(rank14);
            }
            if (this.pairGroups.size() > 0) {
                workHand.addAll((ArrayList) this.pairGroups.get(0));
            }
            if (workHand.size() == 5) {
                fullHouses.add(new ArrayList(workHand));
            }
        }
        for (int i = 0; i < cards.size(); i++) {
            if (((Card) cards.get(i)).rank == 2) {
                rank2.add((Card) cards.get(i));
            }
        }
        // Three or more 2s use the same first pair as every other rank. If stored, the 2 hand is
        // the last entry of fullHouses.
        if (rank2.size() >= 3) {
            workHand.clear();
            if (rank2.size() == 4) {
                for (int i = 0; i < rank2.size() - 1; i++) {
                    workHand.add((Card) rank2.get(i));
                }
            } else {
                workHand.addAll(rank2);
            }
            if (this.pairGroups.size() > 0) {
                workHand.addAll((ArrayList) this.pairGroups.get(0));
            }
            if (workHand.size() == 5) {
                fullHouses.add(new ArrayList(workHand));
            }
        }
    }

    // ===== Straight finding =====
    public final void findStraights(ArrayList cards) {
        // Fills straightGroups with each five-card run of consecutive ranks that is not all one suit,
        // each sorted with CardComparator(1). Runs appear in seed order: first-pass seeds in input
        // order, then ace-high runs. Example: 5,6,7,8,9 of mixed suits gives one run, seeded by
        // the 9. The 5 through 8 each find fewer than four lower ranks and give nothing.
        straightGroups.clear();
        // First pass: every card in turn is a seed that looks for the four ranks just below its
        // own.
        int i = 0;
        while (true) {
            int sameSuit = 0;
            if (i >= cards.size()) {
                break;
            }
            // The seed is added first, so before sorting runBuffer.get(0) is the seed, and the
            // suit test below compares the four other cards with it.
            runBuffer.add((Card) cards.get(i));
            for (int j = 0; j < cards.size(); j++) {
                int other = ((Card) cards.get(j)).rank;
                // For a seed of rank 9, e1 to e4 are 8, 7, 6 and 5, and a card of any of those
                // ranks is a candidate.
                int e1 = ((Card) cards.get(i)).rank - 1;
                int e2 = ((Card) cards.get(i)).rank - 2;
                int e3 = ((Card) cards.get(i)).rank - 3;
                int e4 = ((Card) cards.get(i)).rank - 4;
                // An ace counts upwards from its low rank in this pass
                if (((Card) cards.get(i)).rank == 14) {
                    e1 = ((Card) cards.get(i)).getLowRank() + 1;
                    e2 = ((Card) cards.get(i)).getLowRank() + 2;
                    e3 = ((Card) cards.get(i)).getLowRank() + 3;
                    e4 = ((Card) cards.get(i)).getLowRank() + 4;
                }
                // A card of the seed's own rank never matches, so a second card of that rank is
                // not added.
                if (e1 == other || e2 == other || e3 == other || e4 == other) {
                    boolean isNew = true;
                    // isNew keeps one card per rank. The first card of a rank in input order wins,
                    // and later cards of that rank are not tried, even if their suit would make
                    // the run mixed.
                    for (int k = 0; k < runBuffer.size(); k++) {
                        if (((Card) cards.get(j)).rank == ((Card) runBuffer.get(k)).rank) {
                            isNew = false;
                        }
                    }
                    if (isNew) {
                        runBuffer.add((Card) cards.get(j));
                    }
                }
            }
            // Fewer than five cards means a wanted rank is missing, and nothing is stored for this
            // seed.
            if (runBuffer.size() == 5) {
                // A run whose five cards all share the first card's suit sets sameSuit and is left
                // out of straightGroups. Only mixed-suit runs are stored.
                if (((Card) runBuffer.get(0)).suit.equals(((Card) runBuffer.get(1)).suit) && ((Card) runBuffer.get(0)).suit.equals(((Card) runBuffer.get(2)).suit) && ((Card) runBuffer.get(0)).suit.equals(((Card) runBuffer.get(3)).suit) && ((Card) runBuffer.get(0)).suit.equals(((Card) runBuffer.get(4)).suit)) {
                    // Only the five chosen cards are tested. When the first-found card of each
                    // rank all share a suit, the run is skipped, even if other cards could have
                    // mixed it.
                    sameSuit = 1;
                }
                if (sameSuit == 0) {
                    // System.setProperty changes a process-wide setting and nothing here resets
                    // it, so whatever effect it has is not limited to the sort that follows. The
                    // same call is repeated before each sort in matchStraight and matchStraightFlush.
                    System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                    // Only stored runs are sorted. CardComparator(1) decides which card becomes
                    // get(0), the card matchStraight compares with hand.get(0).
                    Collections.sort((ArrayList) runBuffer, new CardComparator(1));
                    // The stored list is a copy, so later changes to runBuffer do not reach
                    // straightGroups.
                    straightGroups.add(new ArrayList(runBuffer));
                }
            }
            // Every seed, stored or not, ends with an empty runBuffer for the next one.
            runBuffer = new ArrayList();
            i++;
        }
        // Second pass: runs headed by an ace counted high
        int n = 0;
        // Second pass, run after every first-pass seed: only rank-14 cards seed, and ranks are
        // counted down from 14.
        while (true) {
            int sameSuit = 0;
            // This is the method's only exit. It is reached once every card has been checked as a
            // possible rank-14 seed.
            if (n >= cards.size()) {
                return;
            }
            // Unlike the first pass, e1 to e4 come from the rank itself, so a rank-14 seed looks
            // for ranks 13, 12, 11 and 10.
            if (((Card) cards.get(n)).rank == 14) {
                runBuffer.add((Card) cards.get(n));
                for (int j = 0; j < cards.size(); j++) {
                    int other = ((Card) cards.get(j)).rank;
                    int e1 = ((Card) cards.get(n)).rank - 1;
                    int e2 = ((Card) cards.get(n)).rank - 2;
                    int e3 = ((Card) cards.get(n)).rank - 3;
                    int e4 = ((Card) cards.get(n)).rank - 4;
                    if (e1 == other || e2 == other || e3 == other || e4 == other) {
                        boolean isNew = true;
                        for (int k = 0; k < runBuffer.size(); k++) {
                            if (((Card) cards.get(j)).rank == ((Card) runBuffer.get(k)).rank) {
                                isNew = false;
                            }
                        }
                        if (isNew) {
                            runBuffer.add((Card) cards.get(j));
                        }
                    }
                }
                // Two rank-14 cards with one card each of ranks 13, 12, 11 and 10 give two runs
                // that differ only in that card. Each is stored if its suits are mixed.
                if (runBuffer.size() == 5) {
                    if (((Card) runBuffer.get(0)).suit.equals(((Card) runBuffer.get(1)).suit) && ((Card) runBuffer.get(0)).suit.equals(((Card) runBuffer.get(2)).suit) && ((Card) runBuffer.get(0)).suit.equals(((Card) runBuffer.get(3)).suit) && ((Card) runBuffer.get(0)).suit.equals(((Card) runBuffer.get(4)).suit)) {
                        sameSuit = 1;
                    }
                    if (sameSuit == 0) {
                        System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                        Collections.sort((ArrayList) runBuffer, new CardComparator(1));
                        straightGroups.add(new ArrayList(runBuffer));
                    }
                }
                // Cleared only after a rank-14 seed. Other cards add nothing in this pass, so
                // runBuffer stays empty between seeds.
                runBuffer.clear();
            }
            n++;
        }
    }

    // ===== Hand matching =====
    public final ArrayList selectQuads(ArrayList cards, ArrayList hand) {
        // Collects, from every rank held four or more times, the cards whose high rank beats
        // hand.get(1). It returns the first four collected plus one other card as a new list, or
        // an empty list when no rank qualifies.
        quadCards.clear();
        // Fresh per call. Ranks are scanned 3 through 14 and then 2, and that order decides which
        // qualifying rank fills the first four slots.
        ArrayList rank4 = new ArrayList();
        ArrayList rank5 = new ArrayList();
        ArrayList rank6 = new ArrayList();
        ArrayList rank7 = new ArrayList();
        ArrayList rank8 = new ArrayList();
        ArrayList rank9 = new ArrayList();
        ArrayList rank10 = new ArrayList();
        ArrayList rank11 = new ArrayList();
        ArrayList rank12 = new ArrayList();
        ArrayList rank13 = new ArrayList();
        ArrayList rank14 = new ArrayList();
        ArrayList rank2 = new ArrayList();
        ArrayList rank3 = new ArrayList();
        for (int i = 0; i < cards.size(); i++) {
            if (((Card) cards.get(i)).rank == 3) {
                rank3.add((Card) cards.get(i));
            }
        }
        // hand.get(1) is read only when some rank reaches four cards, so hand needs at least two
        // cards in that case. Each card is tested alone against it.
        if (rank3.size() >= 4) {
            for (int i = 0; i < rank3.size(); i++) {
                if (((Card) rank3.get(i)).getHighRank() > ((Card) hand.get(1)).getHighRank()) {
                    quadCards.add((Card) rank3.get(i));
                }
            }
        }
        for (int i = 0; i < cards.size(); i++) {
            if (((Card) cards.get(i)).rank == 4) {
                rank4.add((Card) cards.get(i));
            }
        }
        // Equal high rank does not pass. With hand.get(1) at high rank 7, cards of high rank 7 add
        // nothing and cards of high rank 9 all go in.
        if (rank4.size() >= 4) {
            for (int i = 0; i < rank4.size(); i++) {
                if (((Card) rank4.get(i)).getHighRank() > ((Card) hand.get(1)).getHighRank()) {
                    quadCards.add((Card) rank4.get(i));
                }
            }
        }
        for (int i = 0; i < cards.size(); i++) {
            if (((Card) cards.get(i)).rank == 5) {
                rank5.add((Card) cards.get(i));
            }
        }
        if (rank5.size() >= 4) {
            for (int i = 0; i < rank5.size(); i++) {
                if (((Card) rank5.get(i)).getHighRank() > ((Card) hand.get(1)).getHighRank()) {
                    quadCards.add((Card) rank5.get(i));
                }
            }
        }
        for (int i = 0; i < cards.size(); i++) {
            if (((Card) cards.get(i)).rank == 6) {
                rank6.add((Card) cards.get(i));
            }
        }
        // quadCards accumulates across ranks. Two qualifying ranks put eight cards there, and only
        // the first four, from the rank scanned earlier, reach the result.
        if (rank6.size() >= 4) {
            for (int i = 0; i < rank6.size(); i++) {
                if (((Card) rank6.get(i)).getHighRank() > ((Card) hand.get(1)).getHighRank()) {
                    quadCards.add((Card) rank6.get(i));
                }
            }
        }
        for (int i = 0; i < cards.size(); i++) {
            if (((Card) cards.get(i)).rank == 7) {
                rank7.add((Card) cards.get(i));
            }
        }
        if (rank7.size() >= 4) {
            for (int i = 0; i < rank7.size(); i++) {
                if (((Card) rank7.get(i)).getHighRank() > ((Card) hand.get(1)).getHighRank()) {
                    quadCards.add((Card) rank7.get(i));
                }
            }
        }
        for (int i = 0; i < cards.size(); i++) {
            if (((Card) cards.get(i)).rank == 8) {
                rank8.add((Card) cards.get(i));
            }
        }
        if (rank8.size() >= 4) {
            for (int i = 0; i < rank8.size(); i++) {
                if (((Card) rank8.get(i)).getHighRank() > ((Card) hand.get(1)).getHighRank()) {
                    quadCards.add((Card) rank8.get(i));
                }
            }
        }
        for (int i = 0; i < cards.size(); i++) {
            if (((Card) cards.get(i)).rank == 9) {
                rank9.add((Card) cards.get(i));
            }
        }
        if (rank9.size() >= 4) {
            for (int i = 0; i < rank9.size(); i++) {
                if (((Card) rank9.get(i)).getHighRank() > ((Card) hand.get(1)).getHighRank()) {
                    quadCards.add((Card) rank9.get(i));
                }
            }
        }
        for (int i = 0; i < cards.size(); i++) {
            if (((Card) cards.get(i)).rank == 10) {
                rank10.add((Card) cards.get(i));
            }
        }
        if (rank10.size() >= 4) {
            for (int i = 0; i < rank10.size(); i++) {
                if (((Card) rank10.get(i)).getHighRank() > ((Card) hand.get(1)).getHighRank()) {
                    quadCards.add((Card) rank10.get(i));
                }
            }
        }
        for (int i = 0; i < cards.size(); i++) {
            if (((Card) cards.get(i)).rank == 11) {
                rank11.add((Card) cards.get(i));
            }
        }
        if (rank11.size() >= 4) {
            for (int i = 0; i < rank11.size(); i++) {
                if (((Card) rank11.get(i)).getHighRank() > ((Card) hand.get(1)).getHighRank()) {
                    quadCards.add((Card) rank11.get(i));
                }
            }
        }
        for (int i = 0; i < cards.size(); i++) {
            if (((Card) cards.get(i)).rank == 12) {
                rank12.add((Card) cards.get(i));
            }
        }
        if (rank12.size() >= 4) {
            for (int i = 0; i < rank12.size(); i++) {
                if (((Card) rank12.get(i)).getHighRank() > ((Card) hand.get(1)).getHighRank()) {
                    quadCards.add((Card) rank12.get(i));
                }
            }
        }
        for (int i = 0; i < cards.size(); i++) {
            if (((Card) cards.get(i)).rank == 13) {
                rank13.add((Card) cards.get(i));
            }
        }
        if (rank13.size() >= 4) {
            for (int i = 0; i < rank13.size(); i++) {
                if (((Card) rank13.get(i)).getHighRank() > ((Card) hand.get(1)).getHighRank()) {
                    quadCards.add((Card) rank13.get(i));
                }
            }
        }
        for (int i = 0; i < cards.size(); i++) {
            if (((Card) cards.get(i)).rank == 14) {
                rank14.add((Card) cards.get(i));
            }
        }
        // Rank 14 is tested before rank 2, so passing 14s take the first four slots ahead of
        // passing 2s.
        if (rank14.size() >= 4) {
            for (int i = 0; i < rank14.size(); i++) {
                if (((Card) rank14.get(i)).getHighRank() > ((Card) hand.get(1)).getHighRank()) {
                    quadCards.add((Card) rank14.get(i));
                }
            }
        }
        for (int i = 0; i < cards.size(); i++) {
            if (((Card) cards.get(i)).rank == 2) {
                rank2.add((Card) cards.get(i));
            }
        }
        if (rank2.size() >= 4) {
            for (int i = 0; i < rank2.size(); i++) {
                if (((Card) rank2.get(i)).getHighRank() > ((Card) hand.get(1)).getHighRank()) {
                    quadCards.add((Card) rank2.get(i));
                }
            }
        }
        // remaining starts as a copy of cards, so the removals below leave the caller's list as it
        // was.
        ArrayList remaining = new ArrayList();
        ArrayList result = new ArrayList();
        for (int i = 0; i < cards.size(); i++) {
            remaining.add((Card) cards.get(i));
        }
        // Matching is by getKey() rather than by reference, and each key match is removed from
        // remaining.
        for (int i = 0; i < quadCards.size(); i++) {
            for (int j = 0; j < remaining.size(); j++) {
                if (((Card) quadCards.get(i)).getKey().equals(((Card) remaining.get(j)).getKey())) {
                    remaining.remove(j);
                }
            }
        }
        // The fifth card is remaining.get(0), the first non-quad card in input order, not the
        // highest. Example: cards 9,9,9,9,3,13 with the 9s passing give 9,9,9,9,3.
        if (quadCards.size() > 0) {
            result.add((Card) quadCards.get(0));
            result.add((Card) quadCards.get(1));
            result.add((Card) quadCards.get(2));
            result.add((Card) quadCards.get(3));
            // cards must hold at least one card outside quadCards here, or get(0) throws
            // IndexOutOfBoundsException.
            result.add((Card) remaining.get(0));
        }
        // Empty when no rank had four cards that passed.
        return result;
    }


    public final ArrayList selectTrips(ArrayList cards, ArrayList hand) {
        // Collects the passing cards of every rank held three or more times and returns the first
        // three collected as a new list, or an empty list. topCards keeps all collected cards
        // until the next call.
        topCards.clear();
        ArrayList rank4 = new ArrayList();
        ArrayList rank5 = new ArrayList();
        ArrayList rank6 = new ArrayList();
        ArrayList rank7 = new ArrayList();
        ArrayList rank8 = new ArrayList();
        ArrayList rank9 = new ArrayList();
        ArrayList rank10 = new ArrayList();
        ArrayList rank11 = new ArrayList();
        ArrayList rank12 = new ArrayList();
        ArrayList rank13 = new ArrayList();
        ArrayList rank14 = new ArrayList();
        ArrayList rank2 = new ArrayList();
        ArrayList rank3 = new ArrayList();
        for (int i = 0; i < cards.size(); i++) {
            if (((Card) cards.get(i)).rank == 3) {
                rank3.add((Card) cards.get(i));
            }
        }
        if (rank3.size() >= 3) {
            for (int i = 0; i < rank3.size(); i++) {
                // The rank-3 test compares with hand.get(2), so hand needs at least three cards
                // when three or more rank-3 cards are present.
                if (((Card) rank3.get(i)).getHighRank() > ((Card) hand.get(2)).getHighRank()) {
                    topCards.add((Card) rank3.get(i));
                }
            }
        }
        for (int i = 0; i < cards.size(); i++) {
            if (((Card) cards.get(i)).rank == 4) {
                rank4.add((Card) cards.get(i));
            }
        }
        // From rank 4 on, the comparison card is hand.get(1). A card whose high rank only equals
        // it is dropped, since no suit tiebreak is applied here.
        if (rank4.size() >= 3) {
            for (int i = 0; i < rank4.size(); i++) {
                if (((Card) rank4.get(i)).getHighRank() > ((Card) hand.get(1)).getHighRank()) {
                    topCards.add((Card) rank4.get(i));
                }
            }
        }
        for (int i = 0; i < cards.size(); i++) {
            if (((Card) cards.get(i)).rank == 5) {
                rank5.add((Card) cards.get(i));
            }
        }
        // A rank held four times adds all four passing cards, but the result still takes only the
        // first three in input order.
        if (rank5.size() >= 3) {
            for (int i = 0; i < rank5.size(); i++) {
                if (((Card) rank5.get(i)).getHighRank() > ((Card) hand.get(1)).getHighRank()) {
                    topCards.add((Card) rank5.get(i));
                }
            }
        }
        for (int i = 0; i < cards.size(); i++) {
            if (((Card) cards.get(i)).rank == 6) {
                rank6.add((Card) cards.get(i));
            }
        }
        if (rank6.size() >= 3) {
            for (int i = 0; i < rank6.size(); i++) {
                if (((Card) rank6.get(i)).getHighRank() > ((Card) hand.get(1)).getHighRank()) {
                    topCards.add((Card) rank6.get(i));
                }
            }
        }
        for (int i = 0; i < cards.size(); i++) {
            if (((Card) cards.get(i)).rank == 7) {
                rank7.add((Card) cards.get(i));
            }
        }
        // Passing ranks append in scan order, so with passing 7s and passing 12s the result is
        // three 7s.
        if (rank7.size() >= 3) {
            for (int i = 0; i < rank7.size(); i++) {
                if (((Card) rank7.get(i)).getHighRank() > ((Card) hand.get(1)).getHighRank()) {
                    topCards.add((Card) rank7.get(i));
                }
            }
        }
        for (int i = 0; i < cards.size(); i++) {
            if (((Card) cards.get(i)).rank == 8) {
                rank8.add((Card) cards.get(i));
            }
        }
        if (rank8.size() >= 3) {
            for (int i = 0; i < rank8.size(); i++) {
                if (((Card) rank8.get(i)).getHighRank() > ((Card) hand.get(1)).getHighRank()) {
                    topCards.add((Card) rank8.get(i));
                }
            }
        }
        for (int i = 0; i < cards.size(); i++) {
            if (((Card) cards.get(i)).rank == 9) {
                rank9.add((Card) cards.get(i));
            }
        }
        if (rank9.size() >= 3) {
            for (int i = 0; i < rank9.size(); i++) {
                if (((Card) rank9.get(i)).getHighRank() > ((Card) hand.get(1)).getHighRank()) {
                    topCards.add((Card) rank9.get(i));
                }
            }
        }
        for (int i = 0; i < cards.size(); i++) {
            if (((Card) cards.get(i)).rank == 10) {
                rank10.add((Card) cards.get(i));
            }
        }
        if (rank10.size() >= 3) {
            for (int i = 0; i < rank10.size(); i++) {
                if (((Card) rank10.get(i)).getHighRank() > ((Card) hand.get(1)).getHighRank()) {
                    topCards.add((Card) rank10.get(i));
                }
            }
        }
        for (int i = 0; i < cards.size(); i++) {
            if (((Card) cards.get(i)).rank == 11) {
                rank11.add((Card) cards.get(i));
            }
        }
        if (rank11.size() >= 3) {
            for (int i = 0; i < rank11.size(); i++) {
                if (((Card) rank11.get(i)).getHighRank() > ((Card) hand.get(1)).getHighRank()) {
                    topCards.add((Card) rank11.get(i));
                }
            }
        }
        for (int i = 0; i < cards.size(); i++) {
            if (((Card) cards.get(i)).rank == 12) {
                rank12.add((Card) cards.get(i));
            }
        }
        if (rank12.size() >= 3) {
            for (int i = 0; i < rank12.size(); i++) {
                if (((Card) rank12.get(i)).getHighRank() > ((Card) hand.get(1)).getHighRank()) {
                    topCards.add((Card) rank12.get(i));
                }
            }
        }
        for (int i = 0; i < cards.size(); i++) {
            if (((Card) cards.get(i)).rank == 13) {
                rank13.add((Card) cards.get(i));
            }
        }
        if (rank13.size() >= 3) {
            for (int i = 0; i < rank13.size(); i++) {
                if (((Card) rank13.get(i)).getHighRank() > ((Card) hand.get(1)).getHighRank()) {
                    topCards.add((Card) rank13.get(i));
                }
            }
        }
        for (int i = 0; i < cards.size(); i++) {
            if (((Card) cards.get(i)).rank == 14) {
                rank14.add((Card) cards.get(i));
            }
        }
        // Rank 14 is checked before rank 2, so passing 2s are returned only when no earlier rank
        // passed.
        if (rank14.size() >= 3) {
            for (int i = 0; i < rank14.size(); i++) {
                if (((Card) rank14.get(i)).getHighRank() > ((Card) hand.get(1)).getHighRank()) {
                    topCards.add((Card) rank14.get(i));
                }
            }
        }
        for (int i = 0; i < cards.size(); i++) {
            if (((Card) cards.get(i)).rank == 2) {
                rank2.add((Card) cards.get(i));
            }
        }
        if (rank2.size() >= 3) {
            for (int i = 0; i < rank2.size(); i++) {
                if (((Card) rank2.get(i)).getHighRank() > ((Card) hand.get(1)).getHighRank()) {
                    topCards.add((Card) rank2.get(i));
                }
            }
        }
        ArrayList result = new ArrayList();
        // Indexes 0 to 2 are read, so at least three entries are needed whenever topCards is
        // non-empty.
        if (topCards.size() > 0) {
            result.add((Card) topCards.get(0));
            result.add((Card) topCards.get(1));
            result.add((Card) topCards.get(2));
        }
        return result;
    }


    /**
     * For each rank with two or more cards, in scan order, passes that rank's cards to GameUtils.addRankGroup
     * together with tmpSorted and resultGroups. It returns a new list with the cards of
     * resultGroups' first entry, or an empty list. Both fields are cleared first, so only groups
     * from this call count.
     */
    public final ArrayList findPairs(ArrayList cards) {
        tmpSorted.clear(); resultGroups.clear();
        // Fresh per call, so lists handed to addRankGroup in one call are never reused by the
        // next.
        ArrayList rank12 = new ArrayList();
        ArrayList rank13 = new ArrayList();
        ArrayList rank14 = new ArrayList();
        ArrayList rank9 = new ArrayList();
        ArrayList rank10 = new ArrayList();
        ArrayList rank11 = new ArrayList();
        ArrayList rank8 = new ArrayList();
        ArrayList rank7 = new ArrayList();
        ArrayList rank6 = new ArrayList();
        ArrayList rank5 = new ArrayList();
        ArrayList rank4 = new ArrayList();
        ArrayList rank3 = new ArrayList();
        ArrayList rank2 = new ArrayList();
        // The test is two or more, not exactly two, so 3,3 with 7,7,7 passes the 3s first and then
        // all three 7s.
        for (int i = 0; i < cards.size(); i++) {
            if (((Card) cards.get(i)).rank == 3) {
                rank3.add((Card) cards.get(i));
            }
        }
        if (rank3.size() >= 2) {
            // tmpSorted goes in as both the first and third argument, the rank's cards second, and
            // resultGroups last.
            GameUtils.addRankGroup(this.tmpSorted, rank3, this.tmpSorted, this.resultGroups);
        }
        for (int i = 0; i < cards.size(); i++) {
            if (((Card) cards.get(i)).rank == 4) {
                rank4.add((Card) cards.get(i));
            }
        }
        if (rank4.size() >= 2) {
            // Each rank that passes makes one addRankGroup call, so cards with three such ranks
            // make three calls, in scan order.
            GameUtils.addRankGroup(this.tmpSorted, rank4, this.tmpSorted, this.resultGroups);
        }
        for (int i = 0; i < cards.size(); i++) {
            if (((Card) cards.get(i)).rank == 5) {
                rank5.add((Card) cards.get(i));
            }
        }
        if (rank5.size() >= 2) {
            GameUtils.addRankGroup(this.tmpSorted, rank5, this.tmpSorted, this.resultGroups);
        }
        for (int i = 0; i < cards.size(); i++) {
            if (((Card) cards.get(i)).rank == 6) {
                rank6.add((Card) cards.get(i));
            }
        }
        if (rank6.size() >= 2) {
            GameUtils.addRankGroup(this.tmpSorted, rank6, this.tmpSorted, this.resultGroups);
        }
        for (int i = 0; i < cards.size(); i++) {
            if (((Card) cards.get(i)).rank == 7) {
                rank7.add((Card) cards.get(i));
            }
        }
        if (rank7.size() >= 2) {
            GameUtils.addRankGroup(this.tmpSorted, rank7, this.tmpSorted, this.resultGroups);
        }
        for (int i = 0; i < cards.size(); i++) {
            if (((Card) cards.get(i)).rank == 8) {
                rank8.add((Card) cards.get(i));
            }
        }
        if (rank8.size() >= 2) {
            GameUtils.addRankGroup(this.tmpSorted, rank8, this.tmpSorted, this.resultGroups);
        }
        for (int i = 0; i < cards.size(); i++) {
            if (((Card) cards.get(i)).rank == 9) {
                rank9.add((Card) cards.get(i));
            }
        }
        if (rank9.size() >= 2) {
            GameUtils.addRankGroup(this.tmpSorted, rank9, this.tmpSorted, this.resultGroups);
        }
        for (int i = 0; i < cards.size(); i++) {
            if (((Card) cards.get(i)).rank == 10) {
                rank10.add((Card) cards.get(i));
            }
        }
        if (rank10.size() >= 2) {
            GameUtils.addRankGroup(this.tmpSorted, rank10, this.tmpSorted, this.resultGroups);
        }
        for (int i = 0; i < cards.size(); i++) {
            if (((Card) cards.get(i)).rank == 11) {
                rank11.add((Card) cards.get(i));
            }
        }
        if (rank11.size() >= 2) {
            GameUtils.addRankGroup(this.tmpSorted, rank11, this.tmpSorted, this.resultGroups);
        }
        for (int i = 0; i < cards.size(); i++) {
            if (((Card) cards.get(i)).rank == 12) {
                rank12.add((Card) cards.get(i));
            }
        }
        if (rank12.size() >= 2) {
            GameUtils.addRankGroup(this.tmpSorted, rank12, this.tmpSorted, this.resultGroups);
        }
        for (int i = 0; i < cards.size(); i++) {
            if (((Card) cards.get(i)).rank == 13) {
                rank13.add((Card) cards.get(i));
            }
        }
        if (rank13.size() >= 2) {
            GameUtils.addRankGroup(this.tmpSorted, rank13, this.tmpSorted, this.resultGroups);
        }
        for (int i = 0; i < cards.size(); i++) {
            if (((Card) cards.get(i)).rank == 14) {
                rank14.add((Card) cards.get(i));
            }
        }
        // Rank 14 is passed before rank 2, the last rank scanned.
        if (rank14.size() >= 2) {
            GameUtils.addRankGroup(this.tmpSorted, rank14, this.tmpSorted, this.resultGroups);
        }
        for (int i = 0; i < cards.size(); i++) {
            if (((Card) cards.get(i)).rank == 2) {
                rank2.add((Card) cards.get(i));
            }
        }
        if (rank2.size() >= 2) {
            GameUtils.addRankGroup(this.tmpSorted, rank2, this.tmpSorted, this.resultGroups);
        }
        // result is a new list, so changing it leaves resultGroups as it was, though both hold the
        // same Card objects.
        ArrayList result = new ArrayList();
        if (this.resultGroups.size() > 0) {
            result.addAll((ArrayList) this.resultGroups.get(0));
        }
        return result;
    }

    /**
     * Returns the first run in straightGroups that beats hand, sorted with CardComparator(1), or an
     * empty list. hand.get(0) is compared with each run's first card, so hand is expected in the
     * order the runs are sorted into. Runs of equal height are tried before any higher run.
     */
    public final ArrayList matchStraight(ArrayList cards, ArrayList hand) {
        // Rebuilds straightGroups from cards first, so runs from an earlier call are never
        // considered.
        findStraights(cards);
        ArrayList result = new ArrayList();
        // found holds the winning run before its cards are copied into result. result is a new
        // list, so sorting it leaves the run in straightGroups unchanged.
        ArrayList found = new ArrayList();
        int i;
        // hand is read only inside this loop and the fallback loop, so with no runs an empty hand
        // is never touched. Otherwise it needs get(0), and also get(1) when the tops reach high
        // rank 14.
        for (i = 0; i < this.straightGroups.size(); i++) {
            for (int j = 0; j < ((ArrayList) straightGroups.get(i)).size(); j++) {
                // A run whose top high rank differs from hand's is skipped in this loop, and a
                // lower top can never win in either loop.
                if (((Card) hand.get(0)).getHighRank() == ((Card) ((ArrayList) straightGroups.get(i)).get(0)).getHighRank()) {
                    // When both tops are at high rank 14, the second-card ranks decide first. Only
                    // equal second ranks fall back to comparing the suit ranks of the tops.
                    if (((Card) hand.get(0)).getHighRank() == 14) {
                        if (((Card) hand.get(1)).rank == ((Card) ((ArrayList) straightGroups.get(i)).get(1)).rank) {
                            // Example: a hand top of suit rank 1 against a run top of suit rank 3
                            // returns the run. Equal suit ranks do not win, and the loop moves on.
                            if (((Card) hand.get(0)).getSuitRank() < ((Card) ((ArrayList) straightGroups.get(i)).get(0)).getSuitRank()) {
                                found.add((ArrayList) straightGroups.get(i));
                                int k = 0;
                                while (k < found.size()) {
                                    result.addAll((ArrayList) found.get(k));
                                    k++;
                                }
                                System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                                // The result comes back in CardComparator(1) order, whatever order
                                // the caller gave hand.
                                Collections.sort((ArrayList) result, new CardComparator(1));
                                return result;
                            }
                        } else if (((Card) hand.get(1)).rank < ((Card) ((ArrayList) straightGroups.get(i)).get(1)).rank) {
                            found.add((ArrayList) straightGroups.get(i));
                            int k = 0;
                            while (k < found.size()) {
                                result.addAll((ArrayList) found.get(k));
                                k++;
                            }
                            System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                            Collections.sort((ArrayList) result, new CardComparator(1));
                            return result;
                        }
                    } else if (((Card) hand.get(0)).getSuitRank() < ((Card) ((ArrayList) straightGroups.get(i)).get(0)).getSuitRank()) {
                        found.add((ArrayList) straightGroups.get(i));
                        int k = 0;
                        while (k < found.size()) {
                            result.addAll((ArrayList) found.get(k));
                            k++;
                        }
                        System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                        Collections.sort((ArrayList) result, new CardComparator(1));
                        return result;
                    }
                }
            }
        }
        if (result.size() > 0) {
            return result;
        }
        // Reached only when no equal-height run won. It takes the first run whose top high rank is
        // strictly greater, in straightGroups order, which need not be the lowest such run.
        for (int k = 0; k < straightGroups.size(); k++) {
            if (((Card) hand.get(0)).getHighRank() < ((Card) ((ArrayList) straightGroups.get(k)).get(0)).getHighRank()) {
                // Example: a hand topped at high rank 8, with runs topped at 12 and then 10 in
                // straightGroups, returns the 12 run.
                found.add((ArrayList) straightGroups.get(k));
                int l = 0;
                while (l < found.size()) {
                    result.addAll((ArrayList) found.get(l));
                    l++;
                }
                System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                Collections.sort((ArrayList) result, new CardComparator(1));
                return result;
            }
        }
        // Empty when no run beats hand, including when cards hold no run at all.
        return result;
    }


    /**
     * Same decision order as matchStraight, but candidates are read from straightFlushGroups, which
     * must already be filled before the call. The findStraights call here refreshes straightGroups
     * only.
     */
    public final ArrayList matchStraightFlush(ArrayList cards, ArrayList hand) {
        findStraights(cards);
        ArrayList result = new ArrayList();
        ArrayList found = new ArrayList();
        int i;
        // Entries are tried in the order straightFlushGroups holds them. Each needs at least two
        // cards, since get(0) and get(1) may be read.
        for (i = 0; i < this.straightFlushGroups.size(); i++) {
            for (int j = 0; j < ((ArrayList) straightFlushGroups.get(i)).size(); j++) {
                if (((Card) hand.get(0)).getHighRank() == ((Card) ((ArrayList) straightFlushGroups.get(i)).get(0)).getHighRank()) {
                    if (((Card) hand.get(0)).getHighRank() == 14) {
                        // Example: both second cards of rank 13, a hand top of suit rank 2 and an
                        // entry top of suit rank 4 return the entry. With those suit ranks
                        // swapped, the entry is skipped and the loop moves on.
                        if (((Card) hand.get(1)).rank == ((Card) ((ArrayList) straightFlushGroups.get(i)).get(1)).rank) {
                            if (((Card) hand.get(0)).getSuitRank() < ((Card) ((ArrayList) straightFlushGroups.get(i)).get(0)).getSuitRank()) {
                                found.add((ArrayList) straightFlushGroups.get(i));
                                int k = 0;
                                while (k < found.size()) {
                                    result.addAll((ArrayList) found.get(k));
                                    k++;
                                }
                                System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                                Collections.sort((ArrayList) result, new CardComparator(1));
                                return result;
                            }
                        } else if (((Card) hand.get(1)).rank < ((Card) ((ArrayList) straightFlushGroups.get(i)).get(1)).rank) {
                            found.add((ArrayList) straightFlushGroups.get(i));
                            int k = 0;
                            while (k < found.size()) {
                                result.addAll((ArrayList) found.get(k));
                                k++;
                            }
                            System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                            Collections.sort((ArrayList) result, new CardComparator(1));
                            return result;
                        }
                    } else if (((Card) hand.get(0)).getSuitRank() < ((Card) ((ArrayList) straightFlushGroups.get(i)).get(0)).getSuitRank()) {
                        found.add((ArrayList) straightFlushGroups.get(i));
                        int k = 0;
                        while (k < found.size()) {
                            result.addAll((ArrayList) found.get(k));
                            k++;
                        }
                        System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                        // result holds one entry's cards, sorted with CardComparator(1) whatever
                        // order the entry had.
                        Collections.sort((ArrayList) result, new CardComparator(1));
                        return result;
                    }
                }
            }
        }
        if (result.size() > 0) {
            return result;
        }
        // Fallback over straightFlushGroups, using the same strictly-greater top test as the
        // fallback in matchStraight.
        for (int k = 0; k < straightFlushGroups.size(); k++) {
            if (((Card) hand.get(0)).getHighRank() < ((Card) ((ArrayList) straightFlushGroups.get(k)).get(0)).getHighRank()) {
                found.add((ArrayList) straightFlushGroups.get(k));
                int l = 0;
                while (l < found.size()) {
                    result.addAll((ArrayList) found.get(l));
                    l++;
                }
                System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                Collections.sort((ArrayList) result, new CardComparator(1));
                return result;
            }
        }
        // Empty when nothing beats hand or straightFlushGroups is empty; in the empty case hand is
        // never read.
        return result;
    }


    public final ArrayList findSetGroups(ArrayList cards) {
        // For each rank with three or more cards, in scan order, adds three-card groups to
        // splitGroups. It returns a new list with the first group's cards, or an empty list.
        tempHand.clear();
        // splitGroups starts empty on every call, so the returned group always comes from this
        // call's cards.
        splitGroups.clear();
        ArrayList rank12 = new ArrayList();
        ArrayList rank13 = new ArrayList();
        ArrayList rank14 = new ArrayList();
        ArrayList rank9 = new ArrayList();
        ArrayList rank10 = new ArrayList();
        ArrayList rank11 = new ArrayList();
        ArrayList rank8 = new ArrayList();
        ArrayList rank7 = new ArrayList();
        ArrayList rank6 = new ArrayList();
        ArrayList rank5 = new ArrayList();
        ArrayList rank4 = new ArrayList();
        ArrayList rank3 = new ArrayList();
        ArrayList rank2 = new ArrayList();
        for (int i = 0; i < cards.size(); i++) {
            if (((Card) cards.get(i)).rank == 3) {
                rank3.add((Card) cards.get(i));
            }
        }
        // Exactly four 3s give two overlapping groups from indexes 0-2 and 1-3: 3a,3b,3c and
        // 3b,3c,3d.
        if (rank3.size() >= 3) {
            this.tempHand.clear();
            if (rank3.size() == 4) {
                for (int i = 0; i < rank3.size() - 1; i++) {
                    this.tempHand.add((Card) rank3.get(i));
                }
                // Each group is a copy, so clearing tempHand for the next group keeps the stored
                // one intact.
                this.splitGroups.add(new ArrayList(this.tempHand));
                this.tempHand.clear();
                for (int i = 1; i < rank3.size(); i++) {
                    this.tempHand.add((Card) rank3.get(i));
                }
                this.splitGroups.add(new ArrayList(this.tempHand));
            } else {
                // Three cards, or more than four, go in whole as a single group.
                this.tempHand.addAll(rank3);
                this.splitGroups.add(new ArrayList(this.tempHand));
            }
        }
        for (int i = 0; i < cards.size(); i++) {
            if (((Card) cards.get(i)).rank == 4) {
                rank4.add((Card) cards.get(i));
            }
        }
        // Groups append in scan order, so with 4,4,4 and 9,9,9 both appear and the returned group
        // is the 4s.
        if (rank4.size() >= 3) {
            this.tempHand.clear();
            if (rank4.size() == 4) {
                for (int i = 0; i < rank4.size() - 1; i++) {
                    this.tempHand.add((Card) rank4.get(i));
                }
                this.splitGroups.add(new ArrayList(this.tempHand));
                this.tempHand.clear();
                for (int i = 1; i < rank4.size(); i++) {
                    this.tempHand.add((Card) rank4.get(i));
                }
                this.splitGroups.add(new ArrayList(this.tempHand));
            } else {
                this.tempHand.addAll(rank4);
                this.splitGroups.add(new ArrayList(this.tempHand));
            }
        }
        for (int i = 0; i < cards.size(); i++) {
            if (((Card) cards.get(i)).rank == 5) {
                rank5.add((Card) cards.get(i));
            }
        }
        if (rank5.size() >= 3) {
            this.tempHand.clear();
            if (rank5.size() == 4) {
                for (int i = 0; i < rank5.size() - 1; i++) {
                    this.tempHand.add((Card) rank5.get(i));
                }
                this.splitGroups.add(new ArrayList(this.tempHand));
                this.tempHand.clear();
                for (int i = 1; i < rank5.size(); i++) {
                    this.tempHand.add((Card) rank5.get(i));
                }
                this.splitGroups.add(new ArrayList(this.tempHand));
            } else {
                this.tempHand.addAll(rank5);
                this.splitGroups.add(new ArrayList(this.tempHand));
            }
        }
        for (int i = 0; i < cards.size(); i++) {
            if (((Card) cards.get(i)).rank == 6) {
                rank6.add((Card) cards.get(i));
            }
        }
        if (rank6.size() >= 3) {
            this.tempHand.clear();
            if (rank6.size() == 4) {
                for (int i = 0; i < rank6.size() - 1; i++) {
                    this.tempHand.add((Card) rank6.get(i));
                }
                this.splitGroups.add(new ArrayList(this.tempHand));
                this.tempHand.clear();
                for (int i = 1; i < rank6.size(); i++) {
                    this.tempHand.add((Card) rank6.get(i));
                }
                this.splitGroups.add(new ArrayList(this.tempHand));
            } else {
                this.tempHand.addAll(rank6);
                this.splitGroups.add(new ArrayList(this.tempHand));
            }
        }
        for (int i = 0; i < cards.size(); i++) {
            if (((Card) cards.get(i)).rank == 7) {
                rank7.add((Card) cards.get(i));
            }
        }
        if (rank7.size() >= 3) {
            this.tempHand.clear();
            if (rank7.size() == 4) {
                for (int i = 0; i < rank7.size() - 1; i++) {
                    this.tempHand.add((Card) rank7.get(i));
                }
                this.splitGroups.add(new ArrayList(this.tempHand));
                this.tempHand.clear();
                for (int i = 1; i < rank7.size(); i++) {
                    this.tempHand.add((Card) rank7.get(i));
                }
                this.splitGroups.add(new ArrayList(this.tempHand));
            } else {
                this.tempHand.addAll(rank7);
                this.splitGroups.add(new ArrayList(this.tempHand));
            }
        }
        for (int i = 0; i < cards.size(); i++) {
            if (((Card) cards.get(i)).rank == 8) {
                rank8.add((Card) cards.get(i));
            }
        }
        if (rank8.size() >= 3) {
            this.tempHand.clear();
            if (rank8.size() == 4) {
                for (int i = 0; i < rank8.size() - 1; i++) {
                    this.tempHand.add((Card) rank8.get(i));
                }
                this.splitGroups.add(new ArrayList(this.tempHand));
                this.tempHand.clear();
                for (int i = 1; i < rank8.size(); i++) {
                    this.tempHand.add((Card) rank8.get(i));
                }
                this.splitGroups.add(new ArrayList(this.tempHand));
            } else {
                this.tempHand.addAll(rank8);
                this.splitGroups.add(new ArrayList(this.tempHand));
            }
        }
        for (int i = 0; i < cards.size(); i++) {
            if (((Card) cards.get(i)).rank == 9) {
                rank9.add((Card) cards.get(i));
            }
        }
        if (rank9.size() >= 3) {
            this.tempHand.clear();
            // With four 9s, the first group leaves out the last 9 in input order and the second
            // leaves out the first. Only the first can be returned, and only when 9 is the
            // earliest qualifying rank.
            if (rank9.size() == 4) {
                for (int i = 0; i < rank9.size() - 1; i++) {
                    this.tempHand.add((Card) rank9.get(i));
                }
                this.splitGroups.add(new ArrayList(this.tempHand));
                this.tempHand.clear();
                for (int i = 1; i < rank9.size(); i++) {
                    this.tempHand.add((Card) rank9.get(i));
                }
                this.splitGroups.add(new ArrayList(this.tempHand));
            } else {
                this.tempHand.addAll(rank9);
                this.splitGroups.add(new ArrayList(this.tempHand));
            }
        }
        for (int i = 0; i < cards.size(); i++) {
            if (((Card) cards.get(i)).rank == 10) {
                rank10.add((Card) cards.get(i));
            }
        }
        if (rank10.size() >= 3) {
            this.tempHand.clear();
            if (rank10.size() == 4) {
                for (int i = 0; i < rank10.size() - 1; i++) {
                    this.tempHand.add((Card) rank10.get(i));
                }
                this.splitGroups.add(new ArrayList(this.tempHand));
                this.tempHand.clear();
                for (int i = 1; i < rank10.size(); i++) {
                    this.tempHand.add((Card) rank10.get(i));
                }
                this.splitGroups.add(new ArrayList(this.tempHand));
            } else {
                this.tempHand.addAll(rank10);
                this.splitGroups.add(new ArrayList(this.tempHand));
            }
        }
        for (int i = 0; i < cards.size(); i++) {
            if (((Card) cards.get(i)).rank == 11) {
                rank11.add((Card) cards.get(i));
            }
        }
        if (rank11.size() >= 3) {
            this.tempHand.clear();
            if (rank11.size() == 4) {
                for (int i = 0; i < rank11.size() - 1; i++) {
                    this.tempHand.add((Card) rank11.get(i));
                }
                this.splitGroups.add(new ArrayList(this.tempHand));
                this.tempHand.clear();
                for (int i = 1; i < rank11.size(); i++) {
                    this.tempHand.add((Card) rank11.get(i));
                }
                this.splitGroups.add(new ArrayList(this.tempHand));
            } else {
                this.tempHand.addAll(rank11);
                this.splitGroups.add(new ArrayList(this.tempHand));
            }
        }
        for (int i = 0; i < cards.size(); i++) {
            if (((Card) cards.get(i)).rank == 12) {
                rank12.add((Card) cards.get(i));
            }
        }
        if (rank12.size() >= 3) {
            this.tempHand.clear();
            if (rank12.size() == 4) {
                for (int i = 0; i < rank12.size() - 1; i++) {
                    this.tempHand.add((Card) rank12.get(i));
                }
                this.splitGroups.add(new ArrayList(this.tempHand));
                this.tempHand.clear();
                for (int i = 1; i < rank12.size(); i++) {
                    this.tempHand.add((Card) rank12.get(i));
                }
                this.splitGroups.add(new ArrayList(this.tempHand));
            } else {
                this.tempHand.addAll(rank12);
                this.splitGroups.add(new ArrayList(this.tempHand));
            }
        }
        for (int i = 0; i < cards.size(); i++) {
            if (((Card) cards.get(i)).rank == 13) {
                rank13.add((Card) cards.get(i));
            }
        }
        if (rank13.size() >= 3) {
            this.tempHand.clear();
            if (rank13.size() == 4) {
                for (int i = 0; i < rank13.size() - 1; i++) {
                    this.tempHand.add((Card) rank13.get(i));
                }
                this.splitGroups.add(new ArrayList(this.tempHand));
                this.tempHand.clear();
                for (int i = 1; i < rank13.size(); i++) {
                    this.tempHand.add((Card) rank13.get(i));
                }
                this.splitGroups.add(new ArrayList(this.tempHand));
            } else {
                this.tempHand.addAll(rank13);
                this.splitGroups.add(new ArrayList(this.tempHand));
            }
        }
        for (int i = 0; i < cards.size(); i++) {
            if (((Card) cards.get(i)).rank == 14) {
                rank14.add((Card) cards.get(i));
            }
        }
        // Rank-14 groups land in splitGroups before any rank-2 group.
        if (rank14.size() >= 3) {
            this.tempHand.clear();
            if (rank14.size() == 4) {
                for (int i = 0; i < rank14.size() - 1; i++) {
                    this.tempHand.add((Card) rank14.get(i));
                }
                this.splitGroups.add(new ArrayList(this.tempHand));
                this.tempHand.clear();
                for (int i = 1; i < rank14.size(); i++) {
                    this.tempHand.add((Card) rank14.get(i));
                }
                this.splitGroups.add(new ArrayList(this.tempHand));
            } else {
                this.tempHand.addAll(rank14);
                this.splitGroups.add(new ArrayList(this.tempHand));
            }
        }
        for (int i = 0; i < cards.size(); i++) {
            if (((Card) cards.get(i)).rank == 2) {
                rank2.add((Card) cards.get(i));
            }
        }
        if (rank2.size() >= 3) {
            this.tempHand.clear();
            if (rank2.size() == 4) {
                for (int i = 0; i < rank2.size() - 1; i++) {
                    this.tempHand.add((Card) rank2.get(i));
                }
                this.splitGroups.add(new ArrayList(this.tempHand));
                this.tempHand.clear();
                for (int i = 1; i < rank2.size(); i++) {
                    this.tempHand.add((Card) rank2.get(i));
                }
                this.splitGroups.add(new ArrayList(this.tempHand));
            } else {
                this.tempHand.addAll(rank2);
                this.splitGroups.add(new ArrayList(this.tempHand));
            }
        }
        ArrayList result = new ArrayList();
        // result copies the first group's cards into a new list, and the other groups stay
        // readable in splitGroups.
        if (this.splitGroups.size() > 0) {
            result.addAll((ArrayList) this.splitGroups.get(0));
        }
        return result;
    }


    // ===== Pair and kicker helpers =====
    public final void collectPairs(ArrayList cards, ArrayList hand) {
        // Fills pairGroups with every rank present exactly twice, in scan order. When hand is
        // non-empty, it also adds to highCards those cards of ranks held two or more times that
        // outrank hand.get(1).
        this.highCards.clear();
        extraGroups.clear();
        pairGroups.clear();
        // Fresh per call. pairGroups stores these lists directly, so entries from different calls
        // never share a list.
        ArrayList rank12 = new ArrayList();
        ArrayList rank13 = new ArrayList();
        ArrayList rank14 = new ArrayList();
        ArrayList rank9 = new ArrayList();
        ArrayList rank10 = new ArrayList();
        ArrayList rank11 = new ArrayList();
        ArrayList rank8 = new ArrayList();
        ArrayList rank7 = new ArrayList();
        ArrayList rank6 = new ArrayList();
        ArrayList rank5 = new ArrayList();
        ArrayList rank4 = new ArrayList();
        ArrayList rank3 = new ArrayList();
        ArrayList rank2 = new ArrayList();
        for (int i = 0; i < cards.size(); i++) {
            if (((Card) cards.get(i)).rank == 3) {
                rank3.add((Card) cards.get(i));
            }
        }
        // Exactly two only: three or four cards of a rank never enter pairGroups, though they can
        // still feed highCards below.
        if (rank3.size() == 2) {
            pairGroups.add(rank3);
        }
        if (rank3.size() >= 2) {
            ArrayList ties = new ArrayList();
            // A non-empty hand is read at get(1), so it needs at least two cards once any rank is
            // held twice.
            if (hand.size() > 0) {
                for (int i = 0; i < rank3.size(); i++) {
                    // Each card is sorted against hand.get(1): equal high rank goes to ties,
                    // higher goes to highCards, and lower is dropped.
                    if (((Card) rank3.get(i)).getHighRank() == ((Card) hand.get(1)).getHighRank()) {
                        ties.add((Card) rank3.get(i));
                    } else if (((Card) rank3.get(i)).getHighRank() > ((Card) hand.get(1)).getHighRank()) {
                        highCards.add((Card) rank3.get(i));
                    }
                }
                // ties.get(1), the second tied card in input order, alone decides whether all tied
                // cards join highCards. Example: hand.get(1) of suit rank 2 with ties 10a of suit
                // rank 1, then 10b of suit rank 3: 3 beats 2, so both go in. In the order 10b,
                // 10a, 1 does not beat 2, so neither goes in.
                if (ties.size() > 0 && ((Card) ties.get(1)).getSuitRank() > ((Card) hand.get(1)).getSuitRank()) {
                    highCards.addAll(ties);
                }
            }
        }
        for (int i = 0; i < cards.size(); i++) {
            if (((Card) cards.get(i)).rank == 4) {
                rank4.add((Card) cards.get(i));
            }
        }
        if (rank4.size() == 2) {
            pairGroups.add(rank4);
        }
        // Each rank builds its own ties list, so tied cards of one rank never decide for another.
        if (rank4.size() >= 2) {
            ArrayList ties = new ArrayList();
            if (hand.size() > 0) {
                for (int i = 0; i < rank4.size(); i++) {
                    if (((Card) rank4.get(i)).getHighRank() == ((Card) hand.get(1)).getHighRank()) {
                        ties.add((Card) rank4.get(i));
                    } else if (((Card) rank4.get(i)).getHighRank() > ((Card) hand.get(1)).getHighRank()) {
                        highCards.add((Card) rank4.get(i));
                    }
                }
                if (ties.size() > 0 && ((Card) ties.get(1)).getSuitRank() > ((Card) hand.get(1)).getSuitRank()) {
                    highCards.addAll(ties);
                }
            }
        }
        for (int i = 0; i < cards.size(); i++) {
            if (((Card) cards.get(i)).rank == 5) {
                rank5.add((Card) cards.get(i));
            }
        }
        // Example with an empty hand: 5,5 and 13,13,13 put only [5,5] in pairGroups and leave
        // highCards empty.
        if (rank5.size() == 2) {
            pairGroups.add(rank5);
        }
        if (rank5.size() >= 2) {
            ArrayList ties = new ArrayList();
            if (hand.size() > 0) {
                for (int i = 0; i < rank5.size(); i++) {
                    if (((Card) rank5.get(i)).getHighRank() == ((Card) hand.get(1)).getHighRank()) {
                        ties.add((Card) rank5.get(i));
                    } else if (((Card) rank5.get(i)).getHighRank() > ((Card) hand.get(1)).getHighRank()) {
                        highCards.add((Card) rank5.get(i));
                    }
                }
                if (ties.size() > 0 && ((Card) ties.get(1)).getSuitRank() > ((Card) hand.get(1)).getSuitRank()) {
                    highCards.addAll(ties);
                }
            }
        }
        for (int i = 0; i < cards.size(); i++) {
            if (((Card) cards.get(i)).rank == 6) {
                rank6.add((Card) cards.get(i));
            }
        }
        if (rank6.size() == 2) {
            pairGroups.add(rank6);
        }
        if (rank6.size() >= 2) {
            ArrayList ties = new ArrayList();
            if (hand.size() > 0) {
                for (int i = 0; i < rank6.size(); i++) {
                    if (((Card) rank6.get(i)).getHighRank() == ((Card) hand.get(1)).getHighRank()) {
                        ties.add((Card) rank6.get(i));
                    } else if (((Card) rank6.get(i)).getHighRank() > ((Card) hand.get(1)).getHighRank()) {
                        highCards.add((Card) rank6.get(i));
                    }
                }
                if (ties.size() > 0 && ((Card) ties.get(1)).getSuitRank() > ((Card) hand.get(1)).getSuitRank()) {
                    highCards.addAll(ties);
                }
            }
        }
        for (int i = 0; i < cards.size(); i++) {
            if (((Card) cards.get(i)).rank == 7) {
                rank7.add((Card) cards.get(i));
            }
        }
        if (rank7.size() == 2) {
            pairGroups.add(rank7);
        }
        if (rank7.size() >= 2) {
            ArrayList ties = new ArrayList();
            // highCards grows in scan order and is never sorted, so cards of earlier-scanned ranks
            // come first.
            if (hand.size() > 0) {
                for (int i = 0; i < rank7.size(); i++) {
                    if (((Card) rank7.get(i)).getHighRank() == ((Card) hand.get(1)).getHighRank()) {
                        ties.add((Card) rank7.get(i));
                    } else if (((Card) rank7.get(i)).getHighRank() > ((Card) hand.get(1)).getHighRank()) {
                        highCards.add((Card) rank7.get(i));
                    }
                }
                if (ties.size() > 0 && ((Card) ties.get(1)).getSuitRank() > ((Card) hand.get(1)).getSuitRank()) {
                    highCards.addAll(ties);
                }
            }
        }
        for (int i = 0; i < cards.size(); i++) {
            if (((Card) cards.get(i)).rank == 8) {
                rank8.add((Card) cards.get(i));
            }
        }
        // A pair that beats hand.get(1) lands in both pairGroups and highCards, and the two lists
        // then hold the same Card objects.
        if (rank8.size() == 2) {
            pairGroups.add(rank8);
        }
        if (rank8.size() >= 2) {
            ArrayList ties = new ArrayList();
            if (hand.size() > 0) {
                for (int i = 0; i < rank8.size(); i++) {
                    if (((Card) rank8.get(i)).getHighRank() == ((Card) hand.get(1)).getHighRank()) {
                        ties.add((Card) rank8.get(i));
                    } else if (((Card) rank8.get(i)).getHighRank() > ((Card) hand.get(1)).getHighRank()) {
                        highCards.add((Card) rank8.get(i));
                    }
                }
                if (ties.size() > 0 && ((Card) ties.get(1)).getSuitRank() > ((Card) hand.get(1)).getSuitRank()) {
                    highCards.addAll(ties);
                }
            }
        }
        for (int i = 0; i < cards.size(); i++) {
            if (((Card) cards.get(i)).rank == 9) {
                rank9.add((Card) cards.get(i));
            }
        }
        if (rank9.size() == 2) {
            pairGroups.add(rank9);
        }
        if (rank9.size() >= 2) {
            ArrayList ties = new ArrayList();
            if (hand.size() > 0) {
                for (int i = 0; i < rank9.size(); i++) {
                    if (((Card) rank9.get(i)).getHighRank() == ((Card) hand.get(1)).getHighRank()) {
                        ties.add((Card) rank9.get(i));
                    } else if (((Card) rank9.get(i)).getHighRank() > ((Card) hand.get(1)).getHighRank()) {
                        highCards.add((Card) rank9.get(i));
                    }
                }
                if (ties.size() > 0 && ((Card) ties.get(1)).getSuitRank() > ((Card) hand.get(1)).getSuitRank()) {
                    highCards.addAll(ties);
                }
            }
        }
        for (int i = 0; i < cards.size(); i++) {
            if (((Card) cards.get(i)).rank == 10) {
                rank10.add((Card) cards.get(i));
            }
        }
        if (rank10.size() == 2) {
            pairGroups.add(rank10);
        }
        if (rank10.size() >= 2) {
            ArrayList ties = new ArrayList();
            if (hand.size() > 0) {
                for (int i = 0; i < rank10.size(); i++) {
                    if (((Card) rank10.get(i)).getHighRank() == ((Card) hand.get(1)).getHighRank()) {
                        ties.add((Card) rank10.get(i));
                    } else if (((Card) rank10.get(i)).getHighRank() > ((Card) hand.get(1)).getHighRank()) {
                        highCards.add((Card) rank10.get(i));
                    }
                }
                if (ties.size() > 0 && ((Card) ties.get(1)).getSuitRank() > ((Card) hand.get(1)).getSuitRank()) {
                    highCards.addAll(ties);
                }
            }
        }
        for (int i = 0; i < cards.size(); i++) {
            if (((Card) cards.get(i)).rank == 11) {
                rank11.add((Card) cards.get(i));
            }
        }
        if (rank11.size() == 2) {
            pairGroups.add(rank11);
        }
        // A rank held four times with every card above hand.get(1) adds all four to highCards.
        if (rank11.size() >= 2) {
            ArrayList ties = new ArrayList();
            if (hand.size() > 0) {
                for (int i = 0; i < rank11.size(); i++) {
                    if (((Card) rank11.get(i)).getHighRank() == ((Card) hand.get(1)).getHighRank()) {
                        ties.add((Card) rank11.get(i));
                    } else if (((Card) rank11.get(i)).getHighRank() > ((Card) hand.get(1)).getHighRank()) {
                        highCards.add((Card) rank11.get(i));
                    }
                }
                if (ties.size() > 0 && ((Card) ties.get(1)).getSuitRank() > ((Card) hand.get(1)).getSuitRank()) {
                    highCards.addAll(ties);
                }
            }
        }
        for (int i = 0; i < cards.size(); i++) {
            if (((Card) cards.get(i)).rank == 12) {
                rank12.add((Card) cards.get(i));
            }
        }
        if (rank12.size() == 2) {
            pairGroups.add(rank12);
        }
        if (rank12.size() >= 2) {
            ArrayList ties = new ArrayList();
            if (hand.size() > 0) {
                for (int i = 0; i < rank12.size(); i++) {
                    if (((Card) rank12.get(i)).getHighRank() == ((Card) hand.get(1)).getHighRank()) {
                        ties.add((Card) rank12.get(i));
                    } else if (((Card) rank12.get(i)).getHighRank() > ((Card) hand.get(1)).getHighRank()) {
                        highCards.add((Card) rank12.get(i));
                    }
                }
                if (ties.size() > 0 && ((Card) ties.get(1)).getSuitRank() > ((Card) hand.get(1)).getSuitRank()) {
                    highCards.addAll(ties);
                }
            }
        }
        for (int i = 0; i < cards.size(); i++) {
            if (((Card) cards.get(i)).rank == 13) {
                rank13.add((Card) cards.get(i));
            }
        }
        if (rank13.size() == 2) {
            pairGroups.add(rank13);
        }
        if (rank13.size() >= 2) {
            ArrayList ties = new ArrayList();
            if (hand.size() > 0) {
                for (int i = 0; i < rank13.size(); i++) {
                    if (((Card) rank13.get(i)).getHighRank() == ((Card) hand.get(1)).getHighRank()) {
                        ties.add((Card) rank13.get(i));
                    } else if (((Card) rank13.get(i)).getHighRank() > ((Card) hand.get(1)).getHighRank()) {
                        highCards.add((Card) rank13.get(i));
                    }
                }
                if (ties.size() > 0 && ((Card) ties.get(1)).getSuitRank() > ((Card) hand.get(1)).getSuitRank()) {
                    highCards.addAll(ties);
                }
            }
        }
        for (int i = 0; i < cards.size(); i++) {
            if (((Card) cards.get(i)).rank == 14) {
                rank14.add((Card) cards.get(i));
            }
        }
        // Rank 14 is scanned before rank 2 here too.
        if (rank14.size() == 2) {
            pairGroups.add(rank14);
        }
        if (rank14.size() >= 2) {
            ArrayList ties = new ArrayList();
            if (hand.size() > 0) {
                for (int i = 0; i < rank14.size(); i++) {
                    if (((Card) rank14.get(i)).getHighRank() == ((Card) hand.get(1)).getHighRank()) {
                        ties.add((Card) rank14.get(i));
                    } else if (((Card) rank14.get(i)).getHighRank() > ((Card) hand.get(1)).getHighRank()) {
                        highCards.add((Card) rank14.get(i));
                    }
                }
                if (ties.size() > 0 && ((Card) ties.get(1)).getSuitRank() > ((Card) hand.get(1)).getSuitRank()) {
                    highCards.addAll(ties);
                }
            }
        }
        for (int i = 0; i < cards.size(); i++) {
            if (((Card) cards.get(i)).rank == 2) {
                rank2.add((Card) cards.get(i));
            }
        }
        // A pair of 2s, scanned last, is always the final entry of pairGroups.
        if (rank2.size() == 2) {
            pairGroups.add(rank2);
        }
        if (rank2.size() >= 2) {
            ArrayList ties = new ArrayList();
            if (hand.size() > 0) {
                for (int i = 0; i < rank2.size(); i++) {
                    if (((Card) rank2.get(i)).getHighRank() == ((Card) hand.get(1)).getHighRank()) {
                        ties.add((Card) rank2.get(i));
                    } else if (((Card) rank2.get(i)).getHighRank() > ((Card) hand.get(1)).getHighRank()) {
                        highCards.add((Card) rank2.get(i));
                    }
                }
                // This is the last tie test; after it, pairGroups and highCards hold this call's
                // full result.
                if (ties.size() > 0 && ((Card) ties.get(1)).getSuitRank() > ((Card) hand.get(1)).getSuitRank()) {
                    highCards.addAll(ties);
                }
            }
        }
    }
}
