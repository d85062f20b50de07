package com.selnozo.pusoy;
import android.view.View;
import android.widget.ImageView;

import app.base.BaseActivity;
import app.state.Card;
import app.state.CardComparator;
import app.state.HandRanker;

import com.google.android.gms.internal.measurement.u5_2;
import com.utils.Preference;

import java.util.ArrayList;
import java.util.Collections;

public class Playing extends BaseActivity implements View.OnClickListener {
    public HandRanker analyzer;
    public int pendingState;
    public ImageView infoIcon;
    public final ArrayList cardList;
    /**
     * These flags record which five-card kind was last suggested. Going by the Preference setters
     * paired with them in suggestCards: flagA is straight flush, flagB four of a kind, flagC flush
     * and flagD full house. flagZ goes with the findStraights group.
     */
    public boolean flagZ;
    public boolean flagA;
    public boolean flagB;
    public boolean flagC;
    public boolean flagD;
    public final ArrayList firstList;
    public final ArrayList secondList;
    public final ArrayList thirdList;
    public final ArrayList fourthList;
    public final ImageView[] buttonImages;
    public final ArrayList<Card> selectedCards3;
    public final int dimColor;

    /**
     * Picks the cards to suggest from handCards. The choice depends on how many cards
     * selectedCards3 holds: none, 1, 2, 3 or 5.
     */
    public final ArrayList<Card> suggestCards(ArrayList<Card> handCards) {
        ArrayList<Card> suggested = new ArrayList<Card>();
        // r, r1, r2, r3 and r4 all name the same analyzer. Each result is therefore copied into a
        // local list before the next analysis runs on it.
        HandRanker r = this.analyzer;
        r.findStraights(handCards);
        ArrayList<ArrayList<Card>> straightA = new ArrayList<ArrayList<Card>>();
        ArrayList<Card> straightA_list = new ArrayList<Card>();
        if (r.flushGroups.size() > 0) {
            straightA.add(r.flushGroups.get(0));
        }
        // Runs at most once because of the break, so only the first group found is kept.
        for (int i = 0; i < straightA.size(); ){
            straightA_list.addAll(straightA.get(i));
            break;
        }
        HandRanker r1 = this.analyzer;
        r1.collectSuitGroups(handCards);
        ArrayList<ArrayList<Card>> newArrayListA3 = new ArrayList<ArrayList<Card>>();
        ArrayList<Card> newArrayListA2 = new ArrayList<Card>();
        if (r1.orderedGroups.size() > 0) {
            newArrayListA3.add(r1.orderedGroups.get(0));
        }
        for (int i = 0; i < newArrayListA3.size(); ) {
            newArrayListA2.addAll(newArrayListA3.get(i));
            break;
        }
        HandRanker r2 = this.analyzer;
        r2.straightGroups.clear();
        // For each card, gathers the cards of the same suit whose rank is one to four below it;
        // exactly five cards means a run topped by that card. rankGroups must be empty on entry,
        // since it is only cleared at the end of each pass.
        for (int i = 0; i < handCards.size(); i++) {
            r2.rankGroups.add(handCards.get(i));
            for (int k = 0; k < handCards.size(); k++) {
                int v1 = handCards.get(k).rank;
                int v2 = handCards.get(i).rank - 1;
                int v3 = handCards.get(i).rank - 2;
                int v4 = handCards.get(i).rank - 3;
                int v5 = handCards.get(i).rank - 4;
                // An ace also counts as the low end of a straight
                if (handCards.get(i).rank == 14) {
                    v2 = handCards.get(i).getLowRank() + 1;
                    v3 = handCards.get(i).getLowRank() + 2;
                    v4 = handCards.get(i).getLowRank() + 3;
                    v5 = handCards.get(i).getLowRank() + 4;
                }
                String s1 = handCards.get(i).suit;
                String s2 = handCards.get(k).suit;
                if (v2 == v1 || v3 == v1 || v4 == v1 || v5 == v1) {
                    if (s1.contentEquals(s2)) {
                        r2.rankGroups.add(handCards.get(k));
                    }
                }
            }
            if (r2.rankGroups.size() == 5) {
                // This sets a process-wide system property, so it applies to every later sort in
                // the app, not just this one.
                System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                Collections.sort(r2.rankGroups, new CardComparator(1));
                // A copy is stored because rankGroups is cleared right after this; storing
                // rankGroups itself would leave every saved group empty.
                r2.straightGroups.add(new ArrayList<Card>(r2.rankGroups));
            }
            r2.rankGroups.clear();
        }
        // In the first pass an ace only counts upward from its low rank. This pass gives each ace
        // a second try downward from 14, so ten-to-ace runs are found too. They land after all
        // other runs in straightGroups, so the first pass's results are preferred at the get(0)
        // below.
        for (int j = 0; j < handCards.size(); j++) {
            if (handCards.get(j).rank == 14) {
                r2.rankGroups.add(handCards.get(j));
                for (int k = 0; k < handCards.size(); k++) {
                    int v1 = handCards.get(k).rank;
                    int v2 = handCards.get(j).rank - 1;
                    int v3 = handCards.get(j).rank - 2;
                    int v4 = handCards.get(j).rank - 3;
                    int v5 = handCards.get(j).rank - 4;
                    String s1 = handCards.get(j).suit;
                    String s2 = handCards.get(k).suit;
                    if (v2 == v1 || v3 == v1 || v4 == v1 || v5 == v1) {
                        if (s1.contentEquals(s2)) {
                            r2.rankGroups.add(handCards.get(k));
                        }
                    }
                }
                if (r2.rankGroups.size() == 5) {
                    System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                    Collections.sort(r2.rankGroups, new CardComparator(1));
                    r2.straightGroups.add(new ArrayList<Card>(r2.rankGroups));
                }
                r2.rankGroups.clear();
            }
        }
        ArrayList<ArrayList<Card>> straightA2 = new ArrayList<ArrayList<Card>>();
        ArrayList<Card> straightA2List = new ArrayList<Card>();
        if (r2.straightGroups.size() > 0) {
            straightA2.add(r2.straightGroups.get(0));
        }
        for (int i = 0; i < straightA2.size(); ) {
            straightA2List.addAll(straightA2.get(i));
            break;
        }
        HandRanker r3 = this.analyzer;
        r3.buildHands(handCards);
        ArrayList<ArrayList<Card>> straightA3 = new ArrayList<ArrayList<Card>>();
        ArrayList<Card> straightA3List = new ArrayList<Card>();
        if (r3.handList.size() > 0) {
            straightA3.add(r3.handList.get(0));
        }
        for (int i = 0; i < straightA3.size(); ) {
            straightA3List.addAll(straightA3.get(i));
            break;
        }
        HandRanker r4 = this.analyzer;
        r4.backupHand.clear();
        r4.spareGroups.clear();
        ArrayList<Card> t1 = new ArrayList<Card>();
        ArrayList<Card> t2 = new ArrayList<Card>();
        ArrayList<Card> t3 = new ArrayList<Card>();
        ArrayList<Card> t4 = new ArrayList<Card>();
        ArrayList<Card> t5 = new ArrayList<Card>();
        ArrayList<Card> t6 = new ArrayList<Card>();
        ArrayList<Card> t7 = new ArrayList<Card>();
        ArrayList<Card> t8 = new ArrayList<Card>();
        ArrayList<Card> t9 = new ArrayList<Card>();
        ArrayList<Card> t10 = new ArrayList<Card>();
        ArrayList<Card> t11 = new ArrayList<Card>();
        ArrayList<Card> t12 = new ArrayList<Card>();
        ArrayList<Card> t13 = new ArrayList<Card>();
        // A rank is passed on only when the hand holds at least four cards of it. Ranks are
        // visited from 3 up to 14 and then 2, so that is the order in which they reach u5_2.s.
        for (int k = 0; k < handCards.size(); k++) {
            if (handCards.get(k).rank == 3) {
                t12.add(handCards.get(k));
            }
        }
        if (t12.size() >= 4) {
            u5_2.s(r4.backupHand, t12, r4.backupHand, r4.spareGroups);
        }
        for (int k = 0; k < handCards.size(); k++) {
            if (handCards.get(k).rank == 4) {
                t11.add(handCards.get(k));
            }
        }
        if (t11.size() >= 4) {
            u5_2.s(r4.backupHand, t11, r4.backupHand, r4.spareGroups);
        }
        for (int k = 0; k < handCards.size(); k++) {
            if (handCards.get(k).rank == 5) {
                t10.add(handCards.get(k));
            }
        }
        if (t10.size() >= 4) {
            u5_2.s(r4.backupHand, t10, r4.backupHand, r4.spareGroups);
        }
        for (int k = 0; k < handCards.size(); k++) {
            if (handCards.get(k).rank == 6) {
                t9.add(handCards.get(k));
            }
        }
        if (t9.size() >= 4) {
            u5_2.s(r4.backupHand, t9, r4.backupHand, r4.spareGroups);
        }
        for (int k = 0; k < handCards.size(); k++) {
            if (handCards.get(k).rank == 7) {
                t8.add(handCards.get(k));
            }
        }
        if (t8.size() >= 4) {
            u5_2.s(r4.backupHand, t8, r4.backupHand, r4.spareGroups);
        }
        for (int k = 0; k < handCards.size(); k++) {
            if (handCards.get(k).rank == 8) {
                t7.add(handCards.get(k));
            }
        }
        if (t7.size() >= 4) {
            u5_2.s(r4.backupHand, t7, r4.backupHand, r4.spareGroups);
        }
        for (int k = 0; k < handCards.size(); k++) {
            if (handCards.get(k).rank == 9) {
                t6.add(handCards.get(k));
            }
        }
        if (t6.size() >= 4) {
            u5_2.s(r4.backupHand, t6, r4.backupHand, r4.spareGroups);
        }
        for (int k = 0; k < handCards.size(); k++) {
            if (handCards.get(k).rank == 10) {
                t5.add(handCards.get(k));
            }
        }
        if (t5.size() >= 4) {
            u5_2.s(r4.backupHand, t5, r4.backupHand, r4.spareGroups);
        }
        for (int k = 0; k < handCards.size(); k++) {
            if (handCards.get(k).rank == 11) {
                t4.add(handCards.get(k));
            }
        }
        if (t4.size() >= 4) {
            u5_2.s(r4.backupHand, t4, r4.backupHand, r4.spareGroups);
        }
        for (int k = 0; k < handCards.size(); k++) {
            if (handCards.get(k).rank == 12) {
                t3.add(handCards.get(k));
            }
        }
        if (t3.size() >= 4) {
            u5_2.s(r4.backupHand, t3, r4.backupHand, r4.spareGroups);
        }
        for (int k = 0; k < handCards.size(); k++) {
            if (handCards.get(k).rank == 13) {
                t2.add(handCards.get(k));
            }
        }
        if (t2.size() >= 4) {
            u5_2.s(r4.backupHand, t2, r4.backupHand, r4.spareGroups);
        }
        for (int k = 0; k < handCards.size(); k++) {
            if (handCards.get(k).rank == 14) {
                t1.add(handCards.get(k));
            }
        }
        if (t1.size() >= 4) {
            u5_2.s(r4.backupHand, t1, r4.backupHand, r4.spareGroups);
        }
        for (int k = 0; k < handCards.size(); k++) {
            if (handCards.get(k).rank == 2) {
                t13.add(handCards.get(k));
            }
        }
        if (t13.size() >= 4) {
            u5_2.s(r4.backupHand, t13, r4.backupHand, r4.spareGroups);
        }
        ArrayList<Card> fullHand = new ArrayList<Card>();
        ArrayList<Card> remaining = new ArrayList<Card>();
        for (int i = 0; i < handCards.size(); i++) {
            remaining.add(handCards.get(i));
        }
        // Drops from remaining every card whose key matches a card in spareGroups. Matching is by
        // getKey(), not by object identity.
        for (int i = 0; i < r4.spareGroups.size(); i++) {
            for (int j = 0; j < r4.spareGroups.get(i).size(); j++) {
                for (int k = 0; k < remaining.size(); k++) {
                    if (r4.spareGroups.get(i).get(j).getKey().equals(remaining.get(k).getKey())) {
                        remaining.remove(k);
                    }
                }
            }
        }
        // Four of a kind plus one leftover card
        if (r4.spareGroups.size() > 0) {
            fullHand.addAll(r4.spareGroups.get(0));
            // If no card is left over, fullHand holds only the four matching cards.
            if (remaining.size() > 0) {
                fullHand.add(remaining.get(0));
            }
        }
        ArrayList<Card> trips = this.analyzer.findSetGroups(handCards);
        ArrayList<Card> pairs = this.analyzer.findPairs(handCards);
        ArrayList<Card> selectedList = this.selectedCards3;
        // With nothing selected, five-card hands are offered first, in this order: the
        // straightGroups run (straight flush), four plus one, buildHands (full house),
        // collectSuitGroups (flush), then findStraights. After those come trips, pairs, and
        // finally a single card. Each five-card branch sets exactly one of flagZ, flagA, flagB,
        // flagC and flagD, and the five-card branch below reads them.
        if (selectedList.size() <= 0) {
            if (straightA2List.size() > 0) {
                this.flagZ = false;
                this.flagC = false;
                this.flagD = false;
                this.flagB = false;
                this.flagA = true;
                Preference.setStraightFlush(true);
                Preference.setFourOfAKind(false);
                Preference.setStraight(false);
                Preference.setFlush(false);
                Preference.setFullHouse(false);
                return straightA2List;
            } else if (fullHand.size() > 0) {
                this.flagZ = false;
                this.flagC = false;
                this.flagD = false;
                this.flagB = true;
                this.flagA = false;
                Preference.setFourOfAKind(true);
                Preference.setStraightFlush(false);
                Preference.setStraight(false);
                Preference.setFlush(false);
                Preference.setFullHouse(false);
                return fullHand;
            } else if (straightA3List.size() > 0) {
                this.flagZ = false;
                this.flagC = false;
                this.flagD = true;
                this.flagB = false;
                this.flagA = false;
                Preference.setFullHouse(true);
                Preference.setStraightFlush(false);
                Preference.setFourOfAKind(false);
                Preference.setStraight(false);
                Preference.setFlush(false);
                return straightA3List;
            } else if (newArrayListA2.size() > 0) {
                this.flagZ = false;
                this.flagC = true;
                this.flagD = false;
                this.flagB = false;
                this.flagA = false;
                Preference.setFlush(true);
                Preference.setStraightFlush(false);
                Preference.setFourOfAKind(false);
                Preference.setStraight(false);
                Preference.setFullHouse(false);
                return newArrayListA2;
            } else if (straightA_list.size() > 0) {
                this.flagZ = true;
                this.flagC = false;
                this.flagD = false;
                this.flagB = false;
                this.flagA = false;
                u5_2.u(true, false, false, false, false);
                return straightA_list;
            } else if (trips.size() > 0) {
                u5_2.u(false, false, false, false, false);
                return trips;
            } else {
                int numPairs = pairs.size();
                Preference.setStraight(false);
                Preference.setStraightFlush(false);
                Preference.setFourOfAKind(false);
                Preference.setFlush(false);
                Preference.setFullHouse(false);
                if (numPairs > 0) {
                    return pairs;
                }
                // handCards must not be empty here, or get(0) throws IndexOutOfBoundsException.
                ArrayList<Card> singleList = new ArrayList<Card>();
                singleList.add(handCards.get(0));
                return singleList;
            }
        } else if (selectedList.size() == 1) {
            u5_2.u(false, false, false, false, false);
            this.analyzer.getClass();
            ArrayList<Card> newArrayListA = new ArrayList<Card>();
            ArrayList<Card> singleCandidates = new ArrayList<Card>();
            for (int i = 0; i < handCards.size(); i++) {
                for (int j = 0; j < selectedList.size(); j++) {
                    if (selectedList.get(j).getHighRank() == handCards.get(i).getHighRank()) {
                        if (handCards.get(i).getSuitRank() > selectedList.get(j).getSuitRank()) {
                            newArrayListA.add(handCards.get(i));
                            return newArrayListA;
                        }
                    } else if (selectedList.get(j).getHighRank() < handCards.get(i).getHighRank()) {
                        singleCandidates.add(handCards.get(i));
                    }
                }
            }
            if (singleCandidates.size() == 0) {
                return newArrayListA;
            }
            newArrayListA.add(singleCandidates.get(0));
            return newArrayListA;
        } else if (selectedList.size() == 2) {
            u5_2.u(false, false, false, false, false);
            this.analyzer.collectPairs(handCards, selectedList);
            ArrayList<Card> pairPick = new ArrayList<Card>();
            ArrayList<Card> pairSource = this.analyzer.highCards;
            // When highCards is non-empty it must hold at least two cards; with exactly one,
            // get(1) throws IndexOutOfBoundsException.
            if (pairSource.size() > 0) {
                pairPick.add(pairSource.get(0));
                pairPick.add(pairSource.get(1));
                return pairPick;
            }
            return pairPick;
        } else if (selectedList.size() == 3) {
            u5_2.u(false, false, false, false, false);
            return this.analyzer.selectTrips(handCards, selectedList);
        } else if (selectedList.size() == 5) {
            if (this.flagZ) {
                ArrayList<Card> outA = this.analyzer.matchStraight(handCards, selectedList);
                if (outA.size() > 0) {
                    this.flagZ = true;
                    this.flagC = false;
                    this.flagD = false;
                    this.flagB = false;
                    this.flagA = false;
                    u5_2.u(true, false, false, false, false);
                    return outA;
                } else if (newArrayListA2.size() > 0) {
                    this.flagZ = false;
                    this.flagC = true;
                    this.flagD = false;
                    this.flagB = false;
                    this.flagA = false;
                    u5_2.u(false, false, false, true, false);
                    return newArrayListA2;
                } else if (fullHand.size() > 0) {
                    this.flagZ = false;
                    this.flagC = false;
                    this.flagD = false;
                    this.flagB = true;
                    this.flagA = false;
                    u5_2.u(false, false, true, false, false);
                    return fullHand;
                } else if (straightA3List.size() > 0) {
                    this.flagZ = false;
                    this.flagC = false;
                    this.flagD = true;
                    this.flagB = false;
                    this.flagA = false;
                    u5_2.u(false, false, false, false, true);
                    return straightA3List;
                } else if (straightA2List.size() > 0) {
                    this.flagZ = false;
                    this.flagC = false;
                    this.flagD = false;
                    this.flagB = false;
                    this.flagA = true;
                    u5_2.u(false, true, false, false, false);
                    return straightA2List;
                }
            } else if (this.flagC) {
                this.analyzer.collectSuitGroups(handCards);
                ArrayList<Card> outB = new ArrayList<Card>();
                ArrayList<ArrayList<Card>> groupsB = new ArrayList<ArrayList<Card>>();
                // Only the first selected card is compared, against the first card of each group.
                // A group with the same high rank and a higher suit rank wins first; otherwise the
                // first group with a higher high rank is taken. groupsB never holds more than one
                // group, so outB is exactly that group.
                for (int i = 0; i < this.analyzer.orderedGroups.size(); i++) {
                    if (selectedList.get(0).getHighRank() == this.analyzer.orderedGroups.get(i).get(0).getHighRank()) {
                        if (selectedList.get(0).getSuitRank() < this.analyzer.orderedGroups.get(i).get(0).getSuitRank()) {
                            groupsB.add(this.analyzer.orderedGroups.get(i));
                            for (int j = 0; j < groupsB.size(); j++) {
                                outB.addAll(groupsB.get(j));
                            }
                            break;
                        }
                    }
                }
                if (outB.size() <= 0) {
                    for (int i = 0; i < this.analyzer.orderedGroups.size(); i++) {
                        if (selectedList.get(0).getHighRank() < this.analyzer.orderedGroups.get(i).get(0).getHighRank()) {
                            groupsB.add(this.analyzer.orderedGroups.get(i));
                            for (int k = 0; k < groupsB.size(); k++) {
                                outB.addAll(groupsB.get(k));
                            }
                            break;
                        }
                    }
                }
                if (outB.size() > 0) {
                    this.flagZ = false;
                    this.flagC = true;
                    this.flagD = false;
                    this.flagB = false;
                    this.flagA = false;
                    u5_2.u(false, false, false, true, false);
                    return outB;
                } else if (fullHand.size() > 0) {
                    this.flagZ = false;
                    this.flagC = false;
                    this.flagD = false;
                    this.flagB = true;
                    this.flagA = false;
                    u5_2.u(false, false, true, false, false);
                    return fullHand;
                } else if (straightA3List.size() > 0) {
                    this.flagZ = false;
                    this.flagC = false;
                    this.flagD = true;
                    this.flagB = false;
                    this.flagA = false;
                    u5_2.u(false, false, false, false, true);
                    return straightA3List;
                } else if (straightA2List.size() > 0) {
                    this.flagZ = false;
                    this.flagC = false;
                    this.flagD = false;
                    this.flagB = false;
                    this.flagA = true;
                    u5_2.u(false, true, false, false, false);
                    return straightA2List;
                }
            } else if (this.flagD) {
                this.analyzer.buildHands(handCards);
                ArrayList<Card> outC = new ArrayList<Card>();
                ArrayList<ArrayList<Card>> groupsC = new ArrayList<ArrayList<Card>>();
                for (int i = 0; i < this.analyzer.handList.size(); i++) {
                    // Only the first selected card's high rank is compared with the first card of
                    // each hand. An equal rank does not count as beating it.
                    if (selectedList.get(0).getHighRank() < this.analyzer.handList.get(i).get(0).getHighRank()) {
                        groupsC.add(this.analyzer.handList.get(i));
                        for (int k = 0; k < groupsC.size(); k++) {
                            outC.addAll(groupsC.get(k));
                        }
                        break;
                    }
                }
                if (outC.size() > 0) {
                    this.flagZ = false;
                    this.flagC = false;
                    this.flagD = true;
                    this.flagB = false;
                    this.flagA = false;
                    u5_2.u(false, false, false, false, true);
                    return outC;
                } else if (fullHand.size() > 0) {
                    this.flagZ = false;
                    this.flagC = false;
                    this.flagD = false;
                    this.flagB = true;
                    this.flagA = false;
                    u5_2.u(false, false, true, false, false);
                    return fullHand;
                } else if (straightA2List.size() > 0) {
                    this.flagZ = false;
                    this.flagC = false;
                    this.flagD = false;
                    this.flagB = false;
                    this.flagA = true;
                    u5_2.u(false, true, false, false, false);
                    return straightA2List;
                }
            } else if (this.flagB) {
                ArrayList<Card> outD = this.analyzer.selectQuads(handCards, selectedList);
                if (outD.size() > 0) {
                    this.flagZ = false;
                    this.flagC = false;
                    this.flagD = false;
                    this.flagB = true;
                    this.flagA = false;
                    u5_2.u(false, false, true, false, false);
                    return outD;
                } else if (straightA2List.size() > 0) {
                    this.flagZ = false;
                    this.flagC = false;
                    this.flagD = false;
                    this.flagB = false;
                    this.flagA = true;
                    u5_2.u(false, true, false, false, false);
                    return straightA2List;
                }
            } else if (this.flagA) {
                ArrayList<Card> outZ = this.analyzer.matchFlush(handCards, selectedList);
                if (outZ.size() > 0) {
                    this.flagZ = false;
                    this.flagC = false;
                    this.flagD = false;
                    this.flagB = false;
                    this.flagA = true;
                    u5_2.u(false, true, false, false, false);
                    return outZ;
                }
            }
            return suggested;
        } else {
            return suggested;
        }
    }

    // Maps a player number to the slot passed on to the turn view
    public final void updateTurnForPlayer(int player) {
        // Worked mapping: player 4 gives 1, players 1 and 5 give 2, player 2 gives 3, player 3
        // gives 4, and any other value gives 0.
        int position = 1;
        if (player != 4) {
            if (player != 1 && player != 5) {
                position = 3;
                if (player != 2) {
                    position = player == 3 ? 4 : 0;
                }
            } else {
                position = 2;
            }
        }
        updateTurnView(position);
    }

    /**
     * index must be a valid position in buttonImages, or ArrayIndexOutOfBoundsException is thrown.
     */
    public final void disableButton(int index) {
        ImageView[] images = this.buttonImages;
        images[index].setColorFilter(dimColor);
        images[index].setEnabled(false);
        images[index].setClickable(false);
    }

    public final void enableButton(int index) {
        ImageView[] images = this.buttonImages;
        images[index].setColorFilter(dimColor);
        images[index].setEnabled(true);
        images[index].setClickable(true);
    }

}
