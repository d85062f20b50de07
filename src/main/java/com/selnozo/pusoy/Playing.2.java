package com.selnozo.pusoy;

import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import app.base.BaseActivity;
import app.base.TableResetTask;
import app.state.Card;
import app.state.HandRanker;
import com.utils.Preference;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Game screen. It holds each hand, the cards last played, and per-kind lists of the combinations
 * found in the player's hand.
 */
public class Playing extends BaseActivity implements View.OnClickListener {

    /**
     * Static, so one handler serves every Playing instance. It is created in showWinner.
     */
    public static Handler handler;
    public ImageView seatTwoImage;
    public ImageView seatOneImage;
    public ImageView seatThreeImage;
    public ImageView seatFourImage;
    public HandRanker handRanker;
    public LinearLayout resultLayout;
    public TextView noMoveText;
    public LinearLayout comboLayout;
    public Button pairButton;
    public Button tripleButton;
    public Button fourOfAKindButton;
    public Button flushButton;
    public Button straightButton;
    public Button fullHouseButton;
    public Button straightFlushButton;
    public int turnCount;
    public ImageView turnIndicator;
    public TextView resultTitleText;
    public TextView firstOpponentCountText;
    public TextView thirdOpponentCountText;
    public TextView secondOpponentCountText;
    public Button passButton;
    public int roundNumber;
    public int playerCount;
    public final int activeColor;
    public final ArrayList fullHouseGroups;
    public final ArrayList pairGroups;
    public final ArrayList tripleGroups;
    public final ArrayList singleGroups;
    public final ArrayList fourOfAKindGroups;
    public final ArrayList pairCandidates;
    public final ArrayList singleBuffer;
    public final ArrayList tripleCandidates;
    public ArrayList straightGroups;
    public final ArrayList suggestedMoves;
    public final ArrayList straightFlushGroups;
    public final ArrayList flushGroups;
    /**
     * Index i is used for myCards.get(i) throughout updatePlayableCards.
     */
    public final ImageView[] cardImages;
    public ArrayList myCards;
    public ArrayList firstOpponentCards;
    public ArrayList secondOpponentCards;
    public ArrayList thirdOpponentCards;
    public final ArrayList lastPlayedCards;
    public final ArrayList playableSingles;
    public boolean myTurn;
    public final int dimColor;
    public int resultIndex;

    /**
     * Recomputes which cards and combinations can be played against lastPlayedCards. The table's
     * size picks the branch: 1, 2, 3, 5, or empty for a free lead. When it isn't myTurn, this only
     * locks the hand.
     */
    public final void updatePlayableCards() {
        if (myTurn) {
            if (lastPlayedCards.size() == 1) {
                // a single card is on the table: collect the cards that beat it
                suggestedMoves.clear();
                // 8 is View.GONE: a single on the table hides the combo bar entirely.
                comboLayout.setVisibility(8);
                for (int i = 0; i < myCards.size(); i++) {
                    for (int j = 0; j < lastPlayedCards.size(); j++) {
                        // A card ranked below the table card is reset, and the combo bar is
                        // disabled; such a card never reaches playableSingles.
                        if (((Card) lastPlayedCards.get(j)).getRank() > ((Card) myCards.get(i)).getRank()) {
                            resetCard(i);
                            comboLayout.setEnabled(false);
                        } else {
                            // A card of equal rank counts only when its suit is not lower than the
                            // table card's. A higher rank counts regardless of suit.
                            if (((Card) lastPlayedCards.get(j)).getRank() != ((Card) myCards.get(i)).getRank()
                                    || ((Card) lastPlayedCards.get(j)).getSuit() <= ((Card) myCards.get(i)).getSuit()) {
                                playableSingles.add(myCards.get(i));
                            }
                            resetCard(i);
                        }
                    }
                }
                if (playableSingles.size() > 0) {
                    enablePlayControls();
                    noMoveText.setVisibility(8);
                    return;
                }
                disablePlayControls();
                for (int i = 0; i < cardImages.length; i++) {
                    dimCard(i);
                }
            } else {
                if (lastPlayedCards.size() == 2) {
                    // a pair is on the table
                    suggestedMoves.clear();
                    tripleButton.setVisibility(8);
                    fourOfAKindButton.setVisibility(8);
                    flushButton.setVisibility(8);
                    fullHouseButton.setVisibility(8);
                    straightButton.setVisibility(8);
                    straightFlushButton.setVisibility(8);
                    for (int i = 0; i < myCards.size(); i++) {
                        resetCard(i);
                    }
                    ArrayList remaining = new ArrayList<>();
                    ArrayList sameRank = new ArrayList<>();
                    ArrayList lower = new ArrayList<>();
                    remaining.addAll(myCards);
                    if (remaining.size() > 0) {
                        for (int i = 0; i < remaining.size(); i++) {
                            // Index 1 of the table pair is the card compared against. Cards of
                            // lower rank are set aside; equal-rank ones are judged on suit below.
                            if (((Card) remaining.get(i)).getRank() < ((Card) lastPlayedCards.get(1)).getRank()) {
                                lower.add(remaining.get(i));
                            } else if (((Card) remaining.get(i)).getRank() == ((Card) lastPlayedCards.get(1)).getRank()) {
                                sameRank.add(remaining.get(i));
                            }
                        }
                    }
                    if (lower.size() > 0) {
                        for (int i = 0; i < remaining.size(); i++) {
                            for (int j = 0; j < lower.size(); j++) {
                                if (lower.get(j) == remaining.get(i)) {
                                    remaining.remove(i);
                                }
                            }
                        }
                    }
                    // If exactly two of the hand's cards share the table pair's rank, both are
                    // dropped when the table's second card has the higher suit. An equal-rank pair
                    // must win on suit. For example, with ranks tied and table suit 3 against 2,
                    // both cards leave remaining.
                    if (sameRank.size() == 2 && ((Card) lastPlayedCards.get(1)).getSuit() > ((Card) sameRank.get(1)).getSuit()) {
                        for (int i = 0; i < sameRank.size(); i++) {
                            for (int j = 0; j < remaining.size(); j++) {
                                if (((Card) sameRank.get(i)).getId().equals(((Card) remaining.get(j)).getId())) {
                                    remaining.remove(j);
                                }
                            }
                        }
                    }
                    if (remaining.size() > 0) {
                        // findPairs fills pairCandidates from the surviving cards. The pair button
                        // is not hidden here, while every other kind's button is.
                        findPairs(remaining, true);
                        if (pairCandidates.size() > 0) {
                            enablePlayControls();
                            noMoveText.setVisibility(8);
                        } else {
                            disablePlayControls();
                            for (int i = 0; i < cardImages.length; i++) {
                                dimCard(i);
                            }
                            noMoveText.setVisibility(0);
                            noMoveText.bringToFront();
                        }
                    } else {
                        disablePlayControls();
                        for (int i = 0; i < cardImages.length; i++) {
                            dimCard(i);
                        }
                        noMoveText.setVisibility(0);
                        noMoveText.bringToFront();
                    }
                    // scans for the first remaining card; the position found is not used
                    for (int i = 0; i < myCards.size() && (remaining.size() <= 0 || myCards.get(i) != remaining.get(0)); i++) {
                    }
                    return;
                }
                if (lastPlayedCards.size() == 3) {
                    // a triple is on the table
                    suggestedMoves.clear();
                    fourOfAKindButton.setVisibility(8);
                    pairButton.setVisibility(8);
                    flushButton.setVisibility(8);
                    fullHouseButton.setVisibility(8);
                    straightButton.setVisibility(8);
                    straightFlushButton.setVisibility(8);
                    for (int i = 0; i < myCards.size(); i++) {
                        resetCard(i);
                    }
                    ArrayList remaining = new ArrayList<>();
                    ArrayList lower = new ArrayList<>();
                    remaining.addAll(myCards);
                    if (remaining.size() > 0) {
                        for (int i = 0; i < remaining.size(); i++) {
                            // Index 2 of the table triple is the comparison card. Cards of equal
                            // rank stay in remaining.
                            if (((Card) remaining.get(i)).getRank() < ((Card) lastPlayedCards.get(2)).getRank()) {
                                lower.add(remaining.get(i));
                            }
                        }
                    }
                    if (lower.size() > 0) {
                        for (int i = 0; i < remaining.size(); i++) {
                            for (int j = 0; j < lower.size(); j++) {
                                if (lower.get(j) == remaining.get(i)) {
                                    remaining.remove(i);
                                }
                            }
                        }
                    }
                    if (remaining.size() > 0) {
                        // findTriples fills tripleCandidates from the cards that are not lower. An
                        // empty result shows the no-move text.
                        findTriples(remaining);
                        if (tripleCandidates.size() > 0) {
                            enablePlayControls();
                            noMoveText.setVisibility(8);
                        } else {
                            disablePlayControls();
                            for (int i = 0; i < cardImages.length; i++) {
                                dimCard(i);
                            }
                            noMoveText.setVisibility(0);
                            noMoveText.bringToFront();
                        }
                    } else {
                        disablePlayControls();
                        for (int i = 0; i < cardImages.length; i++) {
                            dimCard(i);
                        }
                        noMoveText.setVisibility(0);
                        noMoveText.bringToFront();
                    }
                    // scans for the first remaining card; the position found is not used
                    for (int i = 0; i < myCards.size() && (remaining.size() <= 0 || myCards.get(i) != remaining.get(0)); i++) {
                    }
                    return;
                }
                if (lastPlayedCards.size() != 5) {
                    if (lastPlayedCards.size() <= 0) {
                        // free lead: offer every combination in the hand
                        suggestedMoves.clear();
                        singleBuffer.clear();
                        singleGroups.clear();
                        // Each card becomes its own one-card group. singleBuffer is cleared every
                        // pass, so no group holds more than one card.
                        for (int i = 0; i < myCards.size(); i++) {
                            singleBuffer.add(myCards.get(i));
                            singleGroups.add(new ArrayList(singleBuffer));
                            singleBuffer.clear();
                        }
                        findPairs(myCards, true);
                        findTriples(myCards);
                        findStraights(myCards, true);
                        findFlushes(myCards, true);
                        findStraightFlushes(myCards, true);
                        findFullHouses(myCards, true);
                        findFourOfAKinds(myCards, true);
                        // On a free lead, suggestedMoves is ordered straight flushes, full houses,
                        // four of a kind, flushes, straights, triples, pairs, then singles. Each
                        // group is copied into a new list, so clearing a source list later leaves
                        // these entries intact.
                        if (straightFlushGroups.size() > 0) {
                            for (int i = 0; i < straightFlushGroups.size(); i++) {
                                suggestedMoves.add(new ArrayList((Collection) straightFlushGroups.get(i)));
                            }
                        }
                        if (fullHouseGroups.size() > 0) {
                            for (int i = 0; i < fullHouseGroups.size(); i++) {
                                suggestedMoves.add(new ArrayList((Collection) fullHouseGroups.get(i)));
                            }
                        }
                        if (fourOfAKindGroups.size() > 0) {
                            for (int i = 0; i < fourOfAKindGroups.size(); i++) {
                                suggestedMoves.add(new ArrayList((Collection) fourOfAKindGroups.get(i)));
                            }
                        }
                        if (flushGroups.size() > 0) {
                            for (int i = 0; i < flushGroups.size(); i++) {
                                suggestedMoves.add(new ArrayList((Collection) flushGroups.get(i)));
                            }
                        }
                        if (straightGroups.size() > 0) {
                            for (int i = 0; i < straightGroups.size(); i++) {
                                suggestedMoves.add(new ArrayList((Collection) straightGroups.get(i)));
                            }
                        }
                        if (tripleGroups.size() > 0) {
                            for (int i = 0; i < tripleGroups.size(); i++) {
                                suggestedMoves.add(new ArrayList((Collection) tripleGroups.get(i)));
                            }
                        }
                        if (pairGroups.size() > 0) {
                            for (int i = 0; i < pairGroups.size(); i++) {
                                suggestedMoves.add(new ArrayList((Collection) pairGroups.get(i)));
                            }
                        }
                        if (singleGroups.size() > 0) {
                            for (int i = 0; i < singleGroups.size(); i++) {
                                suggestedMoves.add(new ArrayList((Collection) singleGroups.get(i)));
                            }
                        }
                        for (int i = 0; i < myCards.size(); i++) {
                            resetCard(i);
                        }
                    }
                    // Reached for an empty table and also for a table of 4 or more than 5 cards.
                    // In the latter case nothing is recomputed, and neither case touches the play
                    // controls or the no-move text.
                    return;
                }
                // a five-card hand is on the table
                suggestedMoves.clear();
                tripleButton.setVisibility(8);
                pairButton.setVisibility(8);
                for (int i = 0; i < myCards.size(); i++) {
                    resetCard(i);
                }
                // The kind of five-card hand on the table comes from these preference flags,
                // tested in this order, and the first true one picks the branch. With none set,
                // suggestedMoves stays empty and the combo bar keeps its earlier visibility.
                if (Preference.prefs.getBoolean("Straight", false)) {
                    findStraights(myCards, true);
                    comboLayout.setVisibility(8);
                    straightButton.setVisibility(8);
                    ArrayList candidates = new ArrayList<>();
                    if (straightGroups.size() > 0) {
                        candidates.addAll(straightGroups);
                    }
                    straightGroups.clear();
                    for (int i = 0; i < candidates.size(); i++) {
                        // Every test below reads index 0 or 1 and never j, so a candidate gets the
                        // same verdict on every pass. The break keeps a winning candidate from
                        // being added more than once.
                        for (int j = 0; j < ((ArrayList) candidates.get(i)).size(); j++) {
                            if (((Card) lastPlayedCards.get(0)).getRank() == ((Card) ((ArrayList) candidates.get(i)).get(0)).getRank()) {
                                if (((Card) lastPlayedCards.get(0)).getRank() == 14) {
                                    // A tie on lead rank 14 is settled first by the second card's
                                    // number; a higher number wins outright. Only when those
                                    // numbers match too does the lead card's suit decide.
                                    if (((Card) lastPlayedCards.get(1)).number == ((Card) ((ArrayList) candidates.get(i)).get(1)).number) {
                                        if (((Card) lastPlayedCards.get(0)).getSuit() >= ((Card) ((ArrayList) candidates.get(i)).get(0)).getSuit()) {
                                            continue;
                                        }
                                    } else {
                                        if (((Card) lastPlayedCards.get(1)).number >= ((Card) ((ArrayList) candidates.get(i)).get(1)).number) {
                                            continue;
                                        }
                                    }
                                } else {
                                    if (((Card) lastPlayedCards.get(0)).getSuit() >= ((Card) ((ArrayList) candidates.get(i)).get(0)).getSuit()) {
                                        continue;
                                    }
                                }
                            } else {
                                if (((Card) lastPlayedCards.get(0)).getRank() >= ((Card) ((ArrayList) candidates.get(i)).get(0)).getRank()) {
                                    continue;
                                }
                            }
                            straightGroups.add(new ArrayList<>((Collection) candidates.get(i)));
                            break;
                        }
                    }
                    if (straightGroups.size() > 0) {
                        comboLayout.bringToFront();
                        comboLayout.setVisibility(0);
                        straightButton.setVisibility(0);
                    }
                    // The other five-card kinds are gathered after the straight filter and added
                    // without any comparison against the table.
                    findFullHouses(myCards, true);
                    findFourOfAKinds(myCards, true);
                    findStraightFlushes(myCards, true);
                    findFlushes(myCards, true);
                    if (straightGroups.size() > 0) {
                        for (int i = 0; i < straightGroups.size(); i++) {
                            suggestedMoves.add(new ArrayList((Collection) straightGroups.get(i)));
                        }
                    }
                    if (flushGroups.size() > 0) {
                        for (int i = 0; i < flushGroups.size(); i++) {
                            suggestedMoves.add(new ArrayList((Collection) flushGroups.get(i)));
                        }
                    }
                    if (fourOfAKindGroups.size() > 0) {
                        for (int i = 0; i < fourOfAKindGroups.size(); i++) {
                            suggestedMoves.add(new ArrayList((Collection) fourOfAKindGroups.get(i)));
                        }
                    }
                    if (fullHouseGroups.size() > 0) {
                        for (int i = 0; i < fullHouseGroups.size(); i++) {
                            suggestedMoves.add(new ArrayList((Collection) fullHouseGroups.get(i)));
                        }
                    }
                    if (straightFlushGroups.size() > 0) {
                        for (int i = 0; i < straightFlushGroups.size(); i++) {
                            suggestedMoves.add(new ArrayList((Collection) straightFlushGroups.get(i)));
                        }
                    }
                } else if (Preference.prefs.getBoolean("Flush", false)) {
                    findStraightFlushes(myCards, true);
                    findFlushes(myCards, true);
                    comboLayout.setVisibility(8);
                    flushButton.setVisibility(8);
                    ArrayList candidates = new ArrayList<>();
                    candidates.addAll(flushGroups);
                    flushGroups.clear();
                    for (int i = 0; i < candidates.size(); i++) {
                        // A flush beats the table when its first card has a higher rank, or an
                        // equal rank and a higher suit. Unlike the straight check, no second card
                        // is consulted.
                        if (((Card) lastPlayedCards.get(0)).getRank() == ((Card) ((ArrayList) candidates.get(i)).get(0)).getRank()) {
                            if (((Card) lastPlayedCards.get(0)).getSuit() >= ((Card) ((ArrayList) candidates.get(i)).get(0)).getSuit()) {
                                continue;
                            }
                        } else {
                            if (((Card) lastPlayedCards.get(0)).getRank() >= ((Card) ((ArrayList) candidates.get(i)).get(0)).getRank()) {
                                continue;
                            }
                        }
                        flushGroups.add(new ArrayList<>((Collection) candidates.get(i)));
                    }
                    if (flushGroups.size() > 0) {
                        comboLayout.bringToFront();
                        comboLayout.setVisibility(0);
                        flushButton.setVisibility(0);
                    }
                    findFullHouses(myCards, true);
                    findFourOfAKinds(myCards, true);
                    if (flushGroups.size() > 0) {
                        for (int i = 0; i < flushGroups.size(); i++) {
                            suggestedMoves.add(new ArrayList((Collection) flushGroups.get(i)));
                        }
                    }
                    if (fourOfAKindGroups.size() > 0) {
                        for (int i = 0; i < fourOfAKindGroups.size(); i++) {
                            suggestedMoves.add(new ArrayList((Collection) fourOfAKindGroups.get(i)));
                        }
                    }
                    if (fullHouseGroups.size() > 0) {
                        for (int i = 0; i < fullHouseGroups.size(); i++) {
                            suggestedMoves.add(new ArrayList((Collection) fullHouseGroups.get(i)));
                        }
                    }
                    if (straightFlushGroups.size() > 0) {
                        for (int i = 0; i < straightFlushGroups.size(); i++) {
                            suggestedMoves.add(new ArrayList((Collection) straightFlushGroups.get(i)));
                        }
                    }
                } else if (Preference.prefs.getBoolean("FullHouse", false)) {
                    findFullHouses(myCards, true);
                    comboLayout.setVisibility(8);
                    fullHouseButton.setVisibility(8);
                    ArrayList candidates = new ArrayList<>();
                    candidates.addAll(fullHouseGroups);
                    fullHouseGroups.clear();
                    for (int i = 0; i < candidates.size(); i++) {
                        // Full houses compare only the first card's rank, and strictly, so an
                        // equal rank never qualifies.
                        if (((Card) lastPlayedCards.get(0)).getRank() < ((Card) ((ArrayList) candidates.get(i)).get(0)).getRank()) {
                            fullHouseGroups.add(new ArrayList((Collection) candidates.get(i)));
                        }
                    }
                    if (fullHouseGroups.size() > 0) {
                        comboLayout.bringToFront();
                        comboLayout.setVisibility(0);
                        fullHouseButton.setVisibility(0);
                    }
                    findFourOfAKinds(myCards, true);
                    findStraightFlushes(myCards, true);
                    if (fullHouseGroups.size() > 0) {
                        for (int i = 0; i < fullHouseGroups.size(); i++) {
                            suggestedMoves.add(new ArrayList((Collection) fullHouseGroups.get(i)));
                        }
                    }
                    if (fourOfAKindGroups.size() > 0) {
                        for (int i = 0; i < fourOfAKindGroups.size(); i++) {
                            suggestedMoves.add(new ArrayList((Collection) fourOfAKindGroups.get(i)));
                        }
                    }
                    if (straightFlushGroups.size() > 0) {
                        for (int i = 0; i < straightFlushGroups.size(); i++) {
                            suggestedMoves.add(new ArrayList((Collection) straightFlushGroups.get(i)));
                        }
                    }
                } else if (Preference.prefs.getBoolean("ForAKind", false)) {
                    findFourOfAKinds(myCards, true);
                    comboLayout.setVisibility(8);
                    fourOfAKindButton.setVisibility(8);
                    ArrayList candidates = new ArrayList<>();
                    candidates.addAll(fourOfAKindGroups);
                    fourOfAKindGroups.clear();
                    for (int i = 0; i < candidates.size(); i++) {
                        // Four of a kind compares the number field of the second card, not
                        // getRank, and needs it strictly higher.
                        if (((Card) lastPlayedCards.get(1)).number < ((Card) ((ArrayList) candidates.get(i)).get(1)).number) {
                            fourOfAKindGroups.add(new ArrayList((Collection) candidates.get(i)));
                        }
                    }
                    if (fourOfAKindGroups.size() > 0) {
                        comboLayout.bringToFront();
                        comboLayout.setVisibility(0);
                        fourOfAKindButton.setVisibility(0);
                    }
                    findStraightFlushes(myCards, true);
                    if (fourOfAKindGroups.size() > 0) {
                        for (int i = 0; i < fourOfAKindGroups.size(); i++) {
                            suggestedMoves.add(new ArrayList((Collection) fourOfAKindGroups.get(i)));
                        }
                    }
                    if (straightFlushGroups.size() > 0) {
                        for (int i = 0; i < straightFlushGroups.size(); i++) {
                            suggestedMoves.add(new ArrayList((Collection) straightFlushGroups.get(i)));
                        }
                    }
                } else if (Preference.prefs.getBoolean("StraightFlush", false)) {
                    // Here the table cards go straight to findHigherStraightFlushes, and the combo
                    // bar's visibility is left as it was.
                    findHigherStraightFlushes(lastPlayedCards);
                    if (straightFlushGroups.size() > 0) {
                        for (int i = 0; i < straightFlushGroups.size(); i++) {
                            suggestedMoves.add(new ArrayList((Collection) straightFlushGroups.get(i)));
                        }
                    }
                }
                // 0 is View.VISIBLE: play is enabled only if one of the branches above showed the
                // combo bar.
                if (comboLayout.getVisibility() == 0) {
                    enablePlayControls();
                    noMoveText.setVisibility(8);
                    return;
                }
                disablePlayControls();
                for (int i = 0; i < cardImages.length; i++) {
                    dimCard(i);
                }
            }
            // Reached when a single or a five-card hand on the table can't be beaten. The pair and
            // triple branches show this text themselves.
            noMoveText.setVisibility(0);
            noMoveText.bringToFront();
        } else {
            // not this player's turn: grey out and lock every card
            for (int i = 0; i < myCards.size(); i++) {
                // Only the first myCards.size() images are locked, so cardImages must be at least
                // as long as the hand. Images past that point keep their state.
                cardImages[i].setColorFilter(dimColor);
                cardImages[i].setEnabled(false);
                cardImages[i].setClickable(false);
            }
        }
    }

    public final void showWinner(int seat) {
        // Seats 5 to 8 map to 1 to 4. A value of 9 becomes 5 and is treated as seat one below.
        // Other values outside 1 to 8 highlight nothing but still post the reset.
        if (seat > 4) {
            seat -= 4;
        }
        if (seat != 1 && seat != 5) {
            if (seat == 2) {
                highlightWinner(seatTwoImage);
            } else if (seat == 3) {
                highlightWinner(seatThreeImage);
            } else if (seat == 4) {
                highlightWinner(seatFourImage);
            }
            // Created lazily on the first call for a seat other than one. The no-argument Handler
            // binds to the calling thread's Looper, so this must first run on a thread that has
            // one.
            if (handler == null) {
                handler = new Handler();
            }
            // Posts the table reset 1500 ms later. This path neither stops the game nor shows
            // results.
            handler.postDelayed(new TableResetTask(this, 2), 1500L);
            return;
        }
        // Seat one ends the game. The results show how many cards each opponent still holds.
        highlightWinner(seatOneImage);
        stopGame();
        resultLayout.setVisibility(0);
        resultTitleText.setVisibility(0);
        secondOpponentCountText.setVisibility(0);
        firstOpponentCountText.setVisibility(0);
        thirdOpponentCountText.setVisibility(0);
        secondOpponentCountText.setText("" + secondOpponentCards.size());
        firstOpponentCountText.setText("" + firstOpponentCards.size());
        thirdOpponentCountText.setText("" + thirdOpponentCards.size());
        showResult(resultIndex);
        finishGame();
    }
}
