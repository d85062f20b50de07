package com.selnozo.pusoy;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.base.BaseActivity;
import app.state.Card;

import java.util.ArrayList;

/**
 * Activity for the playing screen; it also handles clicks on its own views. The hint lists below
 * are fields reused on every showHints call.
 */
public class Playing extends BaseActivity implements View.OnClickListener {

    public LinearLayout actionLayout2;
    public Button fullHouseButton;
    public int pendingCount;
    /**
     * Refilled on each showHints call from pairGroups' entries. The outer list is new, but the
     * inner group lists are the same objects pairGroups holds.
     */
    public final ArrayList candidateGroups;
    /**
     * Each entry is a separate five-card list: the triple at indices 0-2, then two cards from one
     * candidate group at 3-4.
     */
    public final ArrayList fullHouseGroups;
    public final ArrayList pairGroups;
    /**
     * Scratch list for building one hint at a time. It is empty whenever showHints returns,
     * because every window ends with a clear.
     */
    public final ArrayList currentCombo;
    public final ImageView[] cardViews2;

    /**
     * Builds full-house hints (three cards of one rank plus a group of another rank)
     * and, when requested, shows the hint controls if any were found.
     */
    public final void showHints(ArrayList cards, boolean showButton) {
        int tripleCount;
        int i;
        int j;
        int k;

        // Cleared first so hints from an earlier call never carry over into this one.
        fullHouseGroups.clear();
        currentCombo.clear();
        candidateGroups.clear();
        // pairGroups is read only after this call, so the candidates reflect the current cards.
        groupCardsByRank(cards, false);
        candidateGroups.addAll(pairGroups);

        // ---- Triples of rank 3 ----
        ArrayList threes = new ArrayList();
        // Collects this rank's cards in the order they appear in cards; the windows below follow
        // that order.
        for (i = 0; i < cards.size(); i++) {
            if (((Card) cards.get(i)).rank == 3) {
                threes.add(cards.get(i));
            }
        }
        // With fewer than three cards of this rank there is no triple, and the block adds nothing.
        if (threes.size() >= 3) {
            currentCombo.clear();
            tripleCount = 0;
            for (i = 0; i < threes.size(); i++) {
                currentCombo.add(threes.get(i));
                // A window of three consecutive cards of this rank is complete; try it against
                // every candidate group.
                if (currentCombo.size() == 3) {
                    for (j = 0; j < candidateGroups.size(); j++) {
                        for (k = 0; k < ((ArrayList) candidateGroups.get(j)).size(); k++) {
                            // Cards of the triple's own rank are never appended. A group made only
                            // of that rank therefore adds nothing and yields no hint.
                            if (((Card) currentCombo.get(0)).rank != ((Card) ((ArrayList) candidateGroups.get(j)).get(k)).rank) {
                                currentCombo.add(((ArrayList) candidateGroups.get(j)).get(k));
                            }
                        }
                        // A hint is recorded only when exactly two cards were appended on top of
                        // the triple.
                        if (currentCombo.size() == 5) {
                            // Copied because currentCombo is trimmed and cleared right after.
                            // Storing the list itself would leave every stored hint pointing at
                            // the same emptied list.
                            fullHouseGroups.add(new ArrayList(currentCombo));
                            // The first remove shifts index 4 down to 3, so two removes at index 3
                            // drop both appended cards and restore the bare triple for the next
                            // group.
                            currentCombo.remove(3);
                            currentCombo.remove(3);
                        }
                    }
                    currentCombo.clear();
                    // Sets i to two before the window's last card; the loop's i++ then starts the
                    // next window one card later. With four threes this gives windows {0,1,2} and
                    // {1,2,3}, never {0,1,3} or {0,2,3}.
                    i = i - 3 + 1;
                    tripleCount++;
                }
                // n cards give n - 2 consecutive windows. Stopping after the last one keeps the
                // loop from leaving a partial window in currentCombo.
                if (tripleCount == threes.size() - 2) {
                    break;
                }
            }
        }

        // ---- Triples of rank 4 ----
        ArrayList fours = new ArrayList();
        // Same steps as the rank-3 block, for rank 4. Each later block repeats them for the next
        // rank.
        for (i = 0; i < cards.size(); i++) {
            if (((Card) cards.get(i)).rank == 4) {
                fours.add(cards.get(i));
            }
        }
        if (fours.size() >= 3) {
            currentCombo.clear();
            tripleCount = 0;
            for (i = 0; i < fours.size(); i++) {
                currentCombo.add(fours.get(i));
                if (currentCombo.size() == 3) {
                    for (j = 0; j < candidateGroups.size(); j++) {
                        for (k = 0; k < ((ArrayList) candidateGroups.get(j)).size(); k++) {
                            if (((Card) currentCombo.get(0)).rank != ((Card) ((ArrayList) candidateGroups.get(j)).get(k)).rank) {
                                currentCombo.add(((ArrayList) candidateGroups.get(j)).get(k));
                            }
                        }
                        if (currentCombo.size() == 5) {
                            fullHouseGroups.add(new ArrayList(currentCombo));
                            currentCombo.remove(3);
                            currentCombo.remove(3);
                        }
                    }
                    currentCombo.clear();
                    i = i - 3 + 1;
                    tripleCount++;
                }
                if (tripleCount == fours.size() - 2) {
                    break;
                }
            }
        }

        // ---- Triples of rank 5 ----
        ArrayList fives = new ArrayList();
        for (i = 0; i < cards.size(); i++) {
            if (((Card) cards.get(i)).rank == 5) {
                fives.add(cards.get(i));
            }
        }
        if (fives.size() >= 3) {
            currentCombo.clear();
            tripleCount = 0;
            for (i = 0; i < fives.size(); i++) {
                currentCombo.add(fives.get(i));
                if (currentCombo.size() == 3) {
                    for (j = 0; j < candidateGroups.size(); j++) {
                        for (k = 0; k < ((ArrayList) candidateGroups.get(j)).size(); k++) {
                            if (((Card) currentCombo.get(0)).rank != ((Card) ((ArrayList) candidateGroups.get(j)).get(k)).rank) {
                                currentCombo.add(((ArrayList) candidateGroups.get(j)).get(k));
                            }
                        }
                        if (currentCombo.size() == 5) {
                            fullHouseGroups.add(new ArrayList(currentCombo));
                            currentCombo.remove(3);
                            currentCombo.remove(3);
                        }
                    }
                    currentCombo.clear();
                    i = i - 3 + 1;
                    tripleCount++;
                }
                if (tripleCount == fives.size() - 2) {
                    break;
                }
            }
        }

        // ---- Triples of rank 6 ----
        ArrayList sixes = new ArrayList();
        for (i = 0; i < cards.size(); i++) {
            if (((Card) cards.get(i)).rank == 6) {
                sixes.add(cards.get(i));
            }
        }
        if (sixes.size() >= 3) {
            currentCombo.clear();
            tripleCount = 0;
            for (i = 0; i < sixes.size(); i++) {
                currentCombo.add(sixes.get(i));
                if (currentCombo.size() == 3) {
                    for (j = 0; j < candidateGroups.size(); j++) {
                        for (k = 0; k < ((ArrayList) candidateGroups.get(j)).size(); k++) {
                            if (((Card) currentCombo.get(0)).rank != ((Card) ((ArrayList) candidateGroups.get(j)).get(k)).rank) {
                                currentCombo.add(((ArrayList) candidateGroups.get(j)).get(k));
                            }
                        }
                        if (currentCombo.size() == 5) {
                            fullHouseGroups.add(new ArrayList(currentCombo));
                            currentCombo.remove(3);
                            currentCombo.remove(3);
                        }
                    }
                    currentCombo.clear();
                    i = i - 3 + 1;
                    tripleCount++;
                }
                if (tripleCount == sixes.size() - 2) {
                    break;
                }
            }
        }

        // ---- Triples of rank 7 ----
        ArrayList sevens = new ArrayList();
        for (i = 0; i < cards.size(); i++) {
            if (((Card) cards.get(i)).rank == 7) {
                sevens.add(cards.get(i));
            }
        }
        if (sevens.size() >= 3) {
            currentCombo.clear();
            tripleCount = 0;
            for (i = 0; i < sevens.size(); i++) {
                currentCombo.add(sevens.get(i));
                if (currentCombo.size() == 3) {
                    for (j = 0; j < candidateGroups.size(); j++) {
                        for (k = 0; k < ((ArrayList) candidateGroups.get(j)).size(); k++) {
                            if (((Card) currentCombo.get(0)).rank != ((Card) ((ArrayList) candidateGroups.get(j)).get(k)).rank) {
                                currentCombo.add(((ArrayList) candidateGroups.get(j)).get(k));
                            }
                        }
                        if (currentCombo.size() == 5) {
                            fullHouseGroups.add(new ArrayList(currentCombo));
                            currentCombo.remove(3);
                            currentCombo.remove(3);
                        }
                    }
                    currentCombo.clear();
                    i = i - 3 + 1;
                    tripleCount++;
                }
                if (tripleCount == sevens.size() - 2) {
                    break;
                }
            }
        }

        // ---- Triples of rank 8 ----
        ArrayList eights = new ArrayList();
        for (i = 0; i < cards.size(); i++) {
            if (((Card) cards.get(i)).rank == 8) {
                eights.add(cards.get(i));
            }
        }
        if (eights.size() >= 3) {
            currentCombo.clear();
            tripleCount = 0;
            for (i = 0; i < eights.size(); i++) {
                currentCombo.add(eights.get(i));
                if (currentCombo.size() == 3) {
                    for (j = 0; j < candidateGroups.size(); j++) {
                        for (k = 0; k < ((ArrayList) candidateGroups.get(j)).size(); k++) {
                            if (((Card) currentCombo.get(0)).rank != ((Card) ((ArrayList) candidateGroups.get(j)).get(k)).rank) {
                                currentCombo.add(((ArrayList) candidateGroups.get(j)).get(k));
                            }
                        }
                        if (currentCombo.size() == 5) {
                            fullHouseGroups.add(new ArrayList(currentCombo));
                            currentCombo.remove(3);
                            currentCombo.remove(3);
                        }
                    }
                    currentCombo.clear();
                    i = i - 3 + 1;
                    tripleCount++;
                }
                if (tripleCount == eights.size() - 2) {
                    break;
                }
            }
        }

        // ---- Triples of rank 9 ----
        ArrayList nines = new ArrayList();
        for (i = 0; i < cards.size(); i++) {
            if (((Card) cards.get(i)).rank == 9) {
                nines.add(cards.get(i));
            }
        }
        if (nines.size() >= 3) {
            currentCombo.clear();
            tripleCount = 0;
            for (i = 0; i < nines.size(); i++) {
                currentCombo.add(nines.get(i));
                if (currentCombo.size() == 3) {
                    for (j = 0; j < candidateGroups.size(); j++) {
                        for (k = 0; k < ((ArrayList) candidateGroups.get(j)).size(); k++) {
                            if (((Card) currentCombo.get(0)).rank != ((Card) ((ArrayList) candidateGroups.get(j)).get(k)).rank) {
                                currentCombo.add(((ArrayList) candidateGroups.get(j)).get(k));
                            }
                        }
                        if (currentCombo.size() == 5) {
                            fullHouseGroups.add(new ArrayList(currentCombo));
                            currentCombo.remove(3);
                            currentCombo.remove(3);
                        }
                    }
                    currentCombo.clear();
                    i = i - 3 + 1;
                    tripleCount++;
                }
                if (tripleCount == nines.size() - 2) {
                    break;
                }
            }
        }

        // ---- Triples of rank 10 ----
        ArrayList tens = new ArrayList();
        for (i = 0; i < cards.size(); i++) {
            if (((Card) cards.get(i)).rank == 10) {
                tens.add(cards.get(i));
            }
        }
        if (tens.size() >= 3) {
            currentCombo.clear();
            tripleCount = 0;
            for (i = 0; i < tens.size(); i++) {
                currentCombo.add(tens.get(i));
                if (currentCombo.size() == 3) {
                    for (j = 0; j < candidateGroups.size(); j++) {
                        for (k = 0; k < ((ArrayList) candidateGroups.get(j)).size(); k++) {
                            if (((Card) currentCombo.get(0)).rank != ((Card) ((ArrayList) candidateGroups.get(j)).get(k)).rank) {
                                currentCombo.add(((ArrayList) candidateGroups.get(j)).get(k));
                            }
                        }
                        if (currentCombo.size() == 5) {
                            fullHouseGroups.add(new ArrayList(currentCombo));
                            currentCombo.remove(3);
                            currentCombo.remove(3);
                        }
                    }
                    currentCombo.clear();
                    i = i - 3 + 1;
                    tripleCount++;
                }
                if (tripleCount == tens.size() - 2) {
                    break;
                }
            }
        }

        // ---- Triples of rank 11 ----
        ArrayList jacks = new ArrayList();
        for (i = 0; i < cards.size(); i++) {
            if (((Card) cards.get(i)).rank == 11) {
                jacks.add(cards.get(i));
            }
        }
        if (jacks.size() >= 3) {
            currentCombo.clear();
            tripleCount = 0;
            for (i = 0; i < jacks.size(); i++) {
                currentCombo.add(jacks.get(i));
                if (currentCombo.size() == 3) {
                    for (j = 0; j < candidateGroups.size(); j++) {
                        for (k = 0; k < ((ArrayList) candidateGroups.get(j)).size(); k++) {
                            if (((Card) currentCombo.get(0)).rank != ((Card) ((ArrayList) candidateGroups.get(j)).get(k)).rank) {
                                currentCombo.add(((ArrayList) candidateGroups.get(j)).get(k));
                            }
                        }
                        if (currentCombo.size() == 5) {
                            fullHouseGroups.add(new ArrayList(currentCombo));
                            currentCombo.remove(3);
                            currentCombo.remove(3);
                        }
                    }
                    currentCombo.clear();
                    i = i - 3 + 1;
                    tripleCount++;
                }
                if (tripleCount == jacks.size() - 2) {
                    break;
                }
            }
        }

        // ---- Triples of rank 12 ----
        ArrayList queens = new ArrayList();
        for (i = 0; i < cards.size(); i++) {
            if (((Card) cards.get(i)).rank == 12) {
                queens.add(cards.get(i));
            }
        }
        if (queens.size() >= 3) {
            currentCombo.clear();
            tripleCount = 0;
            for (i = 0; i < queens.size(); i++) {
                currentCombo.add(queens.get(i));
                if (currentCombo.size() == 3) {
                    for (j = 0; j < candidateGroups.size(); j++) {
                        for (k = 0; k < ((ArrayList) candidateGroups.get(j)).size(); k++) {
                            // In this block, the triple's rank field is compared with each
                            // candidate card's getFaceValue().
                            if (((Card) currentCombo.get(0)).rank != ((Card) ((ArrayList) candidateGroups.get(j)).get(k)).getFaceValue()) {
                                currentCombo.add(((ArrayList) candidateGroups.get(j)).get(k));
                            }
                        }
                        if (currentCombo.size() == 5) {
                            fullHouseGroups.add(new ArrayList(currentCombo));
                            currentCombo.remove(3);
                            currentCombo.remove(3);
                        }
                    }
                    currentCombo.clear();
                    i = i - 3 + 1;
                    tripleCount++;
                }
                if (tripleCount == queens.size() - 2) {
                    break;
                }
            }
        }

        // ---- Triples of rank 13 ----
        ArrayList kings = new ArrayList();
        for (i = 0; i < cards.size(); i++) {
            if (((Card) cards.get(i)).rank == 13) {
                kings.add(cards.get(i));
            }
        }
        if (kings.size() >= 3) {
            currentCombo.clear();
            tripleCount = 0;
            for (i = 0; i < kings.size(); i++) {
                currentCombo.add(kings.get(i));
                if (currentCombo.size() == 3) {
                    for (j = 0; j < candidateGroups.size(); j++) {
                        for (k = 0; k < ((ArrayList) candidateGroups.get(j)).size(); k++) {
                            // From this block on, both sides of the filter use getFaceValue()
                            // instead of the rank field.
                            if (((Card) currentCombo.get(0)).getFaceValue() != ((Card) ((ArrayList) candidateGroups.get(j)).get(k)).getFaceValue()) {
                                currentCombo.add(((ArrayList) candidateGroups.get(j)).get(k));
                            }
                        }
                        if (currentCombo.size() == 5) {
                            fullHouseGroups.add(new ArrayList(currentCombo));
                            currentCombo.remove(3);
                            currentCombo.remove(3);
                        }
                    }
                    currentCombo.clear();
                    i = i - 3 + 1;
                    tripleCount++;
                }
                if (tripleCount == kings.size() - 2) {
                    break;
                }
            }
        }

        // ---- Triples of rank 14 ----
        ArrayList aces = new ArrayList();
        for (i = 0; i < cards.size(); i++) {
            if (((Card) cards.get(i)).rank == 14) {
                aces.add(cards.get(i));
            }
        }
        if (aces.size() >= 3) {
            currentCombo.clear();
            tripleCount = 0;
            for (i = 0; i < aces.size(); i++) {
                currentCombo.add(aces.get(i));
                if (currentCombo.size() == 3) {
                    for (j = 0; j < candidateGroups.size(); j++) {
                        for (k = 0; k < ((ArrayList) candidateGroups.get(j)).size(); k++) {
                            if (((Card) currentCombo.get(0)).getFaceValue() != ((Card) ((ArrayList) candidateGroups.get(j)).get(k)).getFaceValue()) {
                                currentCombo.add(((ArrayList) candidateGroups.get(j)).get(k));
                            }
                        }
                        if (currentCombo.size() == 5) {
                            fullHouseGroups.add(new ArrayList(currentCombo));
                            currentCombo.remove(3);
                            currentCombo.remove(3);
                        }
                    }
                    currentCombo.clear();
                    i = i - 3 + 1;
                    tripleCount++;
                }
                if (tripleCount == aces.size() - 2) {
                    break;
                }
            }
        }

        // ---- Triples of twos (face value 2) ----
        ArrayList twos = new ArrayList();
        for (i = 0; i < cards.size(); i++) {
            // Twos are selected by getFaceValue() == 2, not by the rank field the earlier blocks
            // test. This block runs last, so triples of twos come after aces in fullHouseGroups.
            if (((Card) cards.get(i)).getFaceValue() == 2) {
                twos.add(cards.get(i));
            }
        }
        if (twos.size() >= 3) {
            currentCombo.clear();
            tripleCount = 0;
            for (i = 0; i < twos.size(); i++) {
                currentCombo.add(twos.get(i));
                if (currentCombo.size() == 3) {
                    for (j = 0; j < candidateGroups.size(); j++) {
                        for (k = 0; k < ((ArrayList) candidateGroups.get(j)).size(); k++) {
                            if (((Card) currentCombo.get(0)).getFaceValue() != ((Card) ((ArrayList) candidateGroups.get(j)).get(k)).getFaceValue()) {
                                currentCombo.add(((ArrayList) candidateGroups.get(j)).get(k));
                            }
                        }
                        if (currentCombo.size() == 5) {
                            fullHouseGroups.add(new ArrayList(currentCombo));
                            currentCombo.remove(3);
                            currentCombo.remove(3);
                        }
                    }
                    currentCombo.clear();
                    i = i - 3 + 1;
                    tripleCount++;
                }
                if (tripleCount == twos.size() - 2) {
                    break;
                }
            }
        }

        // The controls are only ever shown here. If showButton is false or no hint was found,
        // their current visibility is left as it is.
        if (showButton && fullHouseGroups.size() > 0) {
            // Raised so the layout draws above its siblings in the same parent before it is made
            // visible.
            actionLayout2.bringToFront();
            // 0 is View.VISIBLE.
            actionLayout2.setVisibility(0);
            fullHouseButton.setVisibility(0);
        }
    }
}
