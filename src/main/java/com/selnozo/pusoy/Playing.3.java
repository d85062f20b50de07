package com.selnozo.pusoy;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.BaseActivity;
import app.base.CardComparator;
import app.state.Card;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Activity that sorts a hand into five-card groups of one suit (flushGroups) and into
 * four-of-a-rank groups with one extra card (bombGroups), and shows action buttons when such
 * groups exist.
 */
public class Playing extends BaseActivity implements View.OnClickListener {

	public LinearLayout mainLayout;
	public LinearLayout actionLayout2;
	public Button actionButtonC;
	public ArrayList combinationList;
	public Button flushButton;
	public TextView infoText;
	public final ArrayList cardList;
	public final ArrayList bombGroups;
	public final ArrayList comboListQ1;
	public final ArrayList straightFlushGroups;
	public ArrayList oneCombination;
	/**
	 * These are the start indexes for the window scans in buildGroups: A for the S list, B for F,
	 * D for L and C for K. buildGroups only increments them and never resets them. So the value on
	 * entry decides the first window, and a value at or past the list size gives no windows for
	 * that suit.
	 */
	public int bonusA;
	public int bonusB;
	public int bonusC;
	public int bonusD;
	public final ArrayList flushGroups;
	public final ImageView[] cardViews;
	public final ArrayList kCards;
	public final ArrayList lCards;
	public final ArrayList opponentHandC;
	public final ArrayList fCards;

	/**
	 * 构建几个列表，k，f，l
	 */
	public final void buildGroups(ArrayList handList, boolean showButton) {
		// The five output lists are emptied first, so each call rebuilds them from handList, apart
		// from the effect of the bonus indexes.
		kCards.clear();
		fCards.clear();
		lCards.clear();
		opponentHandC.clear();
		flushGroups.clear();

		// Suits are matched case-insensitively. A card whose suit is none of K, F, S or L goes
		// into no list and can never join a group.
		for (int m = 0; m < handList.size(); m++) {
			if (((Card) handList.get(m)).suit.equalsIgnoreCase("K")) {
				kCards.add((Card) handList.get(m));
			} else if (((Card) handList.get(m)).suit.equalsIgnoreCase("F")) {
				fCards.add((Card) handList.get(m));
			} else if (((Card) handList.get(m)).suit.equalsIgnoreCase("S")) {
				opponentHandC.add((Card) handList.get(m));
			} else if (((Card) handList.get(m)).suit.equalsIgnoreCase("L")) {
				lCards.add((Card) handList.get(m));
			}
		}

		// Suits are handled in the order S, F, L, K, which is the order their groups appear in
		// flushGroups. A suit with fewer than five cards adds nothing.
		if (opponentHandC.size() >= 5) {
			if (opponentHandC.size() == 5) {
				// With exactly five cards, the suit list itself is sorted in place and copied as
				// one group. No windows are built and the bonus indexes are not touched.
				Collections.sort(opponentHandC, new CardComparator(0)); 
				flushGroups.add(new ArrayList(opponentHandC)); 
			} else {
				oneCombination.clear();
				// Each pass builds one five-card window that starts at index bonusA and wraps to
				// the front when the list runs out. With 7 cards and bonusA at 0, the windows
				// start at indexes 0 through 6, and the last one holds cards 6, 0, 1, 2, 3.
				for (int m = bonusA; m < opponentHandC.size(); m++) {
					oneCombination.add((Card) opponentHandC.get(m));

					// 不足五张时从头继续取牌
					if (oneCombination.size() < 5 && m == opponentHandC.size() - 1) {
						// Setting m to -1 lets the loop's increment resume at index 0. The window
						// always fills to five, because this branch only runs with more than five
						// cards.
						m = -1;
					}

					if (oneCombination.size() == 5) {
						// A new combinationList for each window keeps groups from earlier windows
						// out of the duplicate step and the add loop below.
						combinationList = new ArrayList();
						Collections.sort((List) oneCombination, new CardComparator(0));
						combinationList.add(new ArrayList(oneCombination));
						buildCombinations(oneCombination, opponentHandC);
						// At this point flushGroups already holds the groups from earlier windows
						// and from suits handled earlier in this call.
						removeDuplicateHands(combinationList, flushGroups); 
						for (int n = 0; n < combinationList.size(); n++) {
							Collections.sort((List) combinationList.get(n),
									new CardComparator(0));
							flushGroups.add((ArrayList) combinationList.get(n)); 
						}
						// Resetting m to the old start and then incrementing bonusA makes the next
						// pass begin one index later. The loop ends once a window has started at
						// the last index.
						m = bonusA;
						bonusA++;
						// The finished window has already been copied into combinationList, so the
						// next window starts from a new list.
						oneCombination = new ArrayList();   
					}
				}
			}
		}
		if (fCards.size() >= 5) {
			if (fCards.size() == 5) {
				Collections.sort(fCards, new CardComparator(0));
				flushGroups.add(new ArrayList(fCards));
			} else {
				oneCombination.clear();
				for (int m = bonusB; m < fCards.size(); m++) {
					oneCombination.add((Card) fCards.get(m));

					if (oneCombination.size() < 5 && m == fCards.size() - 1) {
						m = -1;
					}
					if (oneCombination.size() == 5) {
						combinationList = new ArrayList();
						Collections.sort((List) oneCombination, new CardComparator(0));
						combinationList.add(new ArrayList(oneCombination));
						buildCombinations(oneCombination, fCards);
						removeDuplicateHands(combinationList, flushGroups);
						for (int n = 0; n < combinationList.size(); n++) {
							Collections.sort((List) combinationList.get(n),
									new CardComparator(0));
							flushGroups.add((ArrayList) combinationList.get(n));
						}
						m = bonusB;
						bonusB++;
						oneCombination = new ArrayList();
					}
				}
			}
		}
		if (lCards.size() >= 5) {
			if (lCards.size() == 5) {
				Collections.sort(lCards, new CardComparator(0));
				flushGroups.add(new ArrayList(lCards));
			} else {
				oneCombination.clear();
				for (int m = bonusD; m < lCards.size(); m++) {
					oneCombination.add((Card) lCards.get(m));

					if (oneCombination.size() < 5 && m == lCards.size() - 1) {
						m = -1;
					}

					if (oneCombination.size() == 5) {
						combinationList = new ArrayList();
						Collections.sort((List) oneCombination,
								new CardComparator(0));
						combinationList.add(new ArrayList(oneCombination));
						buildCombinations(oneCombination, lCards);
						removeDuplicateHands(combinationList, flushGroups);

						for (int n = 0; n < combinationList.size(); n++) {
							Collections.sort((List) combinationList.get(n),
									new CardComparator(0));
							flushGroups.add((ArrayList) combinationList.get(n));
						}
						m = bonusD;
						bonusD++;
						oneCombination = new ArrayList();
					}
				}
			}
		}
		if (kCards.size() >= 5) {
			if (kCards.size() == 5) {
				Collections.sort(kCards, new CardComparator(0));
				flushGroups.add(new ArrayList(kCards));
			} else {
				oneCombination.clear();
				for (int m = bonusC; m < kCards.size(); m++) {
					oneCombination.add((Card) kCards.get(m));

					if (oneCombination.size() < 5 && m == kCards.size() - 1) {
						m = -1;
					}
					if (oneCombination.size() == 5) {
						combinationList = new ArrayList();
						Collections.sort((List) oneCombination,
								new CardComparator(0));
						combinationList.add(new ArrayList(oneCombination));
						buildCombinations(oneCombination, kCards);
						removeDuplicateHands(combinationList, flushGroups);
						for (int n = 0; n < combinationList.size(); n++) {
							Collections.sort((List) combinationList.get(n),
									new CardComparator(0));
							flushGroups.add((ArrayList) combinationList.get(n));
						}
						m = bonusC;
						bonusC++;
						oneCombination = new ArrayList();
					}
				}
			}
		}
		// This runs only after all four suits are gathered. straightFlushGroups is not cleared in
		// this method.
		removeDuplicateHands(flushGroups, straightFlushGroups);
		// The layout comes forward only when the caller asks for it and at least one five-card
		// group exists.
		if (showButton && flushGroups.size() > 0) {
			actionLayout2.bringToFront();
			actionLayout2.setVisibility(View.VISIBLE);
            flushButton.setVisibility(View.VISIBLE);
		}
	}

    /**
     * 找出四张同点数加一张其他牌的组合
     */
    public final void findBombs(ArrayList handList, boolean showButton) {
        // Each bomb is stored as its own copy, so later changes to comboListQ1 leave bombGroups
        // unchanged.
        comboListQ1.clear();
        bombGroups.clear();

        ArrayList sixCardList = new ArrayList();
        ArrayList thirteenCardList = new ArrayList();
        ArrayList fiveCardList = new ArrayList();
        ArrayList sevenCardList = new ArrayList();
        ArrayList tenCardList = new ArrayList();
        ArrayList elevenCardList = new ArrayList();
        ArrayList nineCardList = new ArrayList();
        ArrayList eightCardList = new ArrayList();
        ArrayList fourCardList = new ArrayList();
        ArrayList twelveCardList = new ArrayList();
        ArrayList fourteenCardList = new ArrayList();
        ArrayList threeCardList = new ArrayList();
        ArrayList twoCardList = new ArrayList();

        // Ranks are scanned from 3 through 14 and then 2, which fixes the order of bombGroups.
        // Cards with any other rank value are never counted.
        for (int s = 0; s < handList.size(); s++) {
            if (((Card) handList.get(s)).rank == 3) {
                threeCardList.add((Card) handList.get(s));
            }
        }

        if (threeCardList.size() >= 4) { 
            comboListQ1.clear();
            // Only the first four cards of the rank form the base. If a fifth card of that rank
            // exists, the working list grows past four and no further bombs come from it.
            for (int m = 0; m < threeCardList.size(); m++) {
                comboListQ1.add((Card) threeCardList.get(m));
                if (comboListQ1.size() == 4) {
                    // Every card of another rank serves once as the fifth card. A 13-card hand
                    // with four 7s gives 9 groups, each the four 7s plus one of the other nine
                    // cards.
                    for (int n = 0; n < handList.size(); n++) {
                        if (((Card) comboListQ1.get(0)).rank != ((Card) handList
                                .get(n)).rank) { 
                            comboListQ1.add((Card) handList.get(n));
                            bombGroups.add(new ArrayList(comboListQ1));
                            // This removes by index, dropping the fifth card so the same four
                            // remain for the next one.
                            comboListQ1.remove(4); 
                        }
                    }
                }
            }
            // For ranks 3 to 14, the layout and button are shown whatever showButton is.
            actionLayout2.bringToFront();
            actionLayout2.setVisibility(View.VISIBLE);
            actionButtonC.setVisibility(View.VISIBLE);
        }

        for (int s = 0; s < handList.size(); s++) {
            if (((Card) handList.get(s)).rank == 4) {
                fourCardList.add((Card) handList.get(s));
            }
        }

        if (fourCardList.size() >= 4) { 
            comboListQ1.clear();
            for (int m = 0; m < fourCardList.size(); m++) {
                comboListQ1.add((Card) fourCardList.get(m));
                if (comboListQ1.size() == 4) {
                    for (int n = 0; n < handList.size(); n++) {
                        if (((Card) comboListQ1.get(0)).rank != ((Card) handList
                                .get(n)).rank) {
                            comboListQ1.add((Card) handList.get(n));
                            bombGroups.add(new ArrayList(comboListQ1));
                            comboListQ1.remove(4); 
                        }
                    }
                }
            }
            actionLayout2.bringToFront();
            actionLayout2.setVisibility(View.VISIBLE);
            actionButtonC.setVisibility(View.VISIBLE);
        }

        for (int s = 0; s < handList.size(); s++) { 
            if (((Card) handList.get(s)).rank == 5) {
                fiveCardList.add((Card) handList.get(s)); 
            }
        }

        if (fiveCardList.size() >= 4) { 
            comboListQ1.clear();
            for (int m = 0; m < fiveCardList.size(); m++) {
                comboListQ1.add((Card) fiveCardList.get(m));
                if (comboListQ1.size() == 4) {
                    for (int n = 0; n < handList.size(); n++) {
                        if (((Card) comboListQ1.get(0)).rank != ((Card) handList
                                .get(n)).rank) {
                            comboListQ1.add((Card) handList.get(n));
                            bombGroups.add(new ArrayList(comboListQ1));
                            comboListQ1.remove(4); 
                        }
                    }
                }
            }
            actionLayout2.bringToFront();
            actionLayout2.setVisibility(View.VISIBLE);
            actionButtonC.setVisibility(View.VISIBLE);
        }

        for (int s = 0; s < handList.size(); s++) {
            if (((Card) handList.get(s)).rank == 6) {
                sixCardList.add((Card) handList.get(s)); 
            }
        }

        if (sixCardList.size() >= 4) { 
            comboListQ1.clear();
            for (int m = 0; m < sixCardList.size(); m++) {
                comboListQ1.add((Card) sixCardList.get(m));
                if (comboListQ1.size() == 4) {
                    for (int n = 0; n < handList.size(); n++) {
                        if (((Card) comboListQ1.get(0)).rank != ((Card) handList
                                .get(n)).rank) {
                            comboListQ1.add((Card) handList.get(n));
                            bombGroups.add(new ArrayList(comboListQ1));
                            comboListQ1.remove(4); 
                        }
                    }
                }
            }
            actionLayout2.bringToFront();
            actionLayout2.setVisibility(View.VISIBLE);
            actionButtonC.setVisibility(View.VISIBLE);
        }

        for (int s = 0; s < handList.size(); s++) {
            if (((Card) handList.get(s)).rank == 7) {
                sevenCardList.add((Card) handList.get(s));
            }
        }

        if (sevenCardList.size() >= 4) { 
            comboListQ1.clear();
            for (int m = 0; m < sevenCardList.size(); m++) {
                comboListQ1.add((Card) sevenCardList.get(m));
                if (comboListQ1.size() == 4) {
                    for (int n = 0; n < handList.size(); n++) {
                        if (((Card) comboListQ1.get(0)).rank != ((Card) handList
                                .get(n)).rank) {
                            comboListQ1.add((Card) handList.get(n));
                            bombGroups.add(new ArrayList(comboListQ1));
                            comboListQ1.remove(4); 
                        }
                    }
                }
            }
            actionLayout2.bringToFront();
            actionLayout2.setVisibility(View.VISIBLE);
            actionButtonC.setVisibility(View.VISIBLE);
        }

        for (int s = 0; s < handList.size(); s++) {
            if (((Card) handList.get(s)).rank == 8) {
                eightCardList.add((Card) handList.get(s)); 
            }
        }

        if (eightCardList.size() >= 4) { 
            comboListQ1.clear();
            for (int m = 0; m < eightCardList.size(); m++) {
                comboListQ1.add((Card) eightCardList.get(m));
                if (comboListQ1.size() == 4) {
                    for (int n = 0; n < handList.size(); n++) {
                        if (((Card) comboListQ1.get(0)).rank != ((Card) handList
                                .get(n)).rank) {
                            comboListQ1.add((Card) handList.get(n));
                            bombGroups.add(new ArrayList(comboListQ1));
                            comboListQ1.remove(4); 
                        }
                    }
                }
            }
            actionLayout2.bringToFront();
            actionLayout2.setVisibility(View.VISIBLE);
            actionButtonC.setVisibility(View.VISIBLE);
        }

        for (int s = 0; s < handList.size(); s++) {
            if (((Card) handList.get(s)).rank == 9) {
                nineCardList.add((Card) handList.get(s));
            }
        }

        if (nineCardList.size() >= 4) { 
            comboListQ1.clear();
            for (int m = 0; m < nineCardList.size(); m++) {
                comboListQ1.add((Card) nineCardList.get(m));
                if (comboListQ1.size() == 4) {
                    for (int n = 0; n < handList.size(); n++) {
                        if (((Card) comboListQ1.get(0)).rank != ((Card) handList
                                .get(n)).rank) {
                            comboListQ1.add((Card) handList.get(n));
                            bombGroups.add(new ArrayList(comboListQ1));
                            comboListQ1.remove(4); 
                        }
                    }
                }
            }
            actionLayout2.bringToFront();
            actionLayout2.setVisibility(View.VISIBLE);
            actionButtonC.setVisibility(View.VISIBLE);
        }

        for (int s = 0; s < handList.size(); s++) {
            if (((Card) handList.get(s)).rank == 10) {
                tenCardList.add((Card) handList.get(s)); 
            }
        }

        if (tenCardList.size() >= 4) { 
            comboListQ1.clear();
            for (int m = 0; m < tenCardList.size(); m++) {
                comboListQ1.add((Card) tenCardList.get(m));
                if (comboListQ1.size() == 4) {
                    for (int n = 0; n < handList.size(); n++) {
                        if (((Card) comboListQ1.get(0)).rank != ((Card) handList
                                .get(n)).rank) {
                            comboListQ1.add((Card) handList.get(n));
                            bombGroups.add(new ArrayList(comboListQ1));
                            comboListQ1.remove(4); 
                        }
                    }
                }
            }
            actionLayout2.bringToFront();
            actionLayout2.setVisibility(View.VISIBLE);
            actionButtonC.setVisibility(View.VISIBLE);
        }

        for (int s = 0; s < handList.size(); s++) {
            if (((Card) handList.get(s)).rank == 11) {
                elevenCardList.add((Card) handList.get(s)); 
            }
        }

        if (elevenCardList.size() >= 4) { 
            comboListQ1.clear();
            for (int m = 0; m < elevenCardList.size(); m++) {
                comboListQ1.add((Card) elevenCardList.get(m));

                if (comboListQ1.size() == 4) {
                    for (int n = 0; n < handList.size(); n++) {
                        if (((Card) comboListQ1.get(0)).rank != ((Card) handList
                                .get(n)).rank) {
                            comboListQ1.add((Card) handList.get(n));
                            bombGroups.add(new ArrayList(comboListQ1));
                            comboListQ1.remove(4); 
                        }
                    }
                }
            }
            actionLayout2.bringToFront();
            actionLayout2.setVisibility(View.VISIBLE);
            actionButtonC.setVisibility(View.VISIBLE);
        }

        for (int s = 0; s < handList.size(); s++) {
            if (((Card) handList.get(s)).rank == 12) {
                twelveCardList.add((Card) handList.get(s));
            }
        }

        if (twelveCardList.size() >= 4) { 
            comboListQ1.clear();
            for (int m = 0; m < twelveCardList.size(); m++) {
                comboListQ1.add((Card) twelveCardList.get(m));
                if (comboListQ1.size() == 4) {
                    for (int n = 0; n < handList.size(); n++) {
                        if (((Card) comboListQ1.get(0)).rank != ((Card) handList
                                .get(n)).rank) {
                            comboListQ1.add((Card) handList.get(n));
                            bombGroups.add(new ArrayList(comboListQ1));
                            comboListQ1.remove(4); 
                        }
                    }
                }
            }
            actionLayout2.bringToFront();
            actionLayout2.setVisibility(View.VISIBLE);
            actionButtonC.setVisibility(View.VISIBLE);
        }

        for (int s = 0; s < handList.size(); s++) {
            if (((Card) handList.get(s)).rank == 13) {
                thirteenCardList.add((Card) handList.get(s)); 
            }
        }

        if (thirteenCardList.size() >= 4) {
            comboListQ1.clear();
            for (int m = 0; m < thirteenCardList.size(); m++) { 
                comboListQ1.add((Card) thirteenCardList.get(m));
                if (comboListQ1.size() == 4) {
                    for (int n = 0; n < handList.size(); n++) {
                        if (((Card) comboListQ1.get(0)).rank != ((Card) handList
                                .get(n)).rank) { 
                            comboListQ1.add((Card) handList.get(n));
                            bombGroups.add(new ArrayList(comboListQ1));
                            comboListQ1.remove(4); 
                        }
                    }
                }
            }
            actionLayout2.bringToFront();
            actionLayout2.setVisibility(View.VISIBLE);
            actionButtonC.setVisibility(View.VISIBLE);
        }

        for (int s = 0; s < handList.size(); s++) {
            if (((Card) handList.get(s)).rank == 14) {
                fourteenCardList.add((Card) handList.get(s)); 
            }
        }

        if (fourteenCardList.size() >= 4) { 
            comboListQ1.clear();
            for (int m = 0; m < fourteenCardList.size(); m++) {
                comboListQ1.add((Card) fourteenCardList.get(m));
                if (comboListQ1.size() == 4) {
                    for (int n = 0; n < handList.size(); n++) {
                        if (((Card) comboListQ1.get(0)).rank != ((Card) handList
                                .get(n)).rank) { 
                            comboListQ1.add((Card) handList.get(n));
                            bombGroups.add(new ArrayList(comboListQ1));
                            comboListQ1.remove(4); 
                        }
                    }
                }
            }
            actionLayout2.bringToFront();
            actionLayout2.setVisibility(View.VISIBLE);
            actionButtonC.setVisibility(View.VISIBLE);
        }

        for (int s = 0; s < handList.size(); s++) {
            if (((Card) handList.get(s)).rank == 2) {
                twoCardList.add((Card) handList.get(s)); 
            }
        }

        if (twoCardList.size() >= 4) { 
            comboListQ1.clear();
            for (int m = 0; m < twoCardList.size(); m++) {
                comboListQ1.add((Card) twoCardList.get(m));
                if (comboListQ1.size() == 4) {
                    for (int n = 0; n < handList.size(); n++) {
                        if (((Card) comboListQ1.get(0)).rank != ((Card) handList
                                .get(n)).rank) {
                            comboListQ1.add((Card) handList.get(n));
                            bombGroups.add(new ArrayList(comboListQ1));
                            comboListQ1.remove(4); 
                        }
                    }
                }
            }

            // Only the rank 2 block makes the display depend on showButton.
            if (showButton) {
                actionLayout2.bringToFront();
                actionLayout2.setVisibility(View.VISIBLE);
                actionButtonC.setVisibility(View.VISIBLE);
            }
        }
    }
}
