package com.selnozo.pusoy;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.base.BaseActivity;

import java.util.ArrayList;

import app.state.Card;

public class Playing extends BaseActivity implements View.OnClickListener {
	public LinearLayout actionLayout2;
	public Button pairButton;
	public ArrayList candidates;
	public Button actionButton;
	public int currentIndex;
	/**
	 * tenPairs, pairGroups, sameRankCards and comboCards are cleared at the start of every
	 * groupCardsByRank call, so they describe only the most recent hand passed in.
	 */
	public final ArrayList tenPairs;
	public final ArrayList pairGroups;
	public final ArrayList sameRankCards;
	public final ArrayList comboCards;
	public final ImageView[] imageViews;

	/**
	 * Groups the hand by rank and rebuilds the pair lists in place. Every element of cards must be
	 * a Card, because each one is cast. Ranks are visited 3 through 14 and then 2. An empty or
	 * pairless hand leaves all four result lists empty and touches no view. With needAction set,
	 * any rank held at least twice makes the pair controls visible. This method never hides them,
	 * so a hand without pairs keeps whatever visibility was set before.
	 */
	public final void groupCardsByRank(final ArrayList cards, final boolean 
	needAction) {
		sameRankCards.clear();
		tenPairs.clear();
        pairGroups.clear();
        comboCards.clear();
		// One list per rank value from 2 to 14. Cards of any other rank are never collected here.
		final ArrayList rk2 = new ArrayList();
		final ArrayList rk14 = new ArrayList();
		final ArrayList rk13 = new ArrayList();
		final ArrayList rk4 = new ArrayList();
		final ArrayList rk5 = new ArrayList();
		final ArrayList rk6 = new ArrayList();
		final ArrayList rk7 = new ArrayList();
		final ArrayList rk8 = new ArrayList();
		final ArrayList rk9 = new ArrayList();
		final ArrayList rk10 = new ArrayList();
		final ArrayList rk11 = new ArrayList();
		final ArrayList rk12 = new ArrayList();
		final ArrayList rk3 = new ArrayList();
		// cards is scanned once per rank, thirteen passes in all. Within each rank list, cards
		// keep the order they have in cards.
		for (int i = 0; i < cards.size(); i++) {
			if (((Card) cards.get(i)).getRank() == 3) {
				rk3.add((Card) cards.get(i));
			}
		}
		// A rank counts only with at least two cards. Every card of that rank goes into
		// sameRankCards, so a triple adds three cards, not two.
		if (rk3.size() >= 2) {
			comboCards.clear();
			sameRankCards.addAll(rk3);
			for (int i = 0; i < rk3.size(); i++) {
				// The filter below works on candidates as left by this call, which runs once per
				// card of the rank. Anything matching a stored pair is dropped before the rest is
				// added.
				buildPairsWith(rk3, (Card) rk3.get(i));
				// drop candidate pairs whose two cards already form a known pair
				if (candidates.size() > 0 && pairGroups.size() > 0) {
					for (int j = 0; j < candidates.size(); j++) {
						for (int k = 0; k < pairGroups.size(); k++) {
							// count is the number of key matches over every pairing of a candidate
							// card with a stored-group card. Example: candidate [A, B] against
							// group [B, A] gives 2 and is dropped; [A, C] against the same group
							// gives 1 and is kept.
							int count = 0;
							for (int l = 0; l < ((ArrayList) candidates.get(j))
									.size(); l++) {
								for (int m = 0; m < ((ArrayList) pairGroups
										.get(k)).size(); m++) {
									if (((Card) ((ArrayList) candidates.get(j))
											.get(l)).getKey().equals(
													((Card) ((ArrayList) pairGroups
															.get(k)).get(m))
															.getKey())) {
										count++;
									}
								}
							}
							// A candidate is dropped only on exactly two matches against a single
							// group. count restarts for each group, so matches spread over several
							// groups never add up.
							if (count == 2) {
								// Removing shifts the next candidate into index j, and stepping j
								// back makes the outer loop check it rather than skip it. The
								// break stops the removed list from being compared with the
								// remaining groups.
								candidates.remove(j);
								j--;
								break;
							}
						}
					}
				}
				// Whatever survived the filter is appended. While pairGroups is still empty, as
				// for the first card of the first paired rank, the filter is skipped and every
				// candidate is added unchecked.
				pairGroups.addAll(candidates);
			}
			if (needAction) {
				actionLayout2.bringToFront();
				actionLayout2.setVisibility(View.VISIBLE);
				pairButton.setVisibility(View.VISIBLE);
			}
		}

		// Ranks 4 through 14 and then 2 repeat the rank-3 steps. A change to the pairing or
		// filtering has to be made in every block to keep them alike.
		for (int i = 0; i < cards.size(); i++) {
			if (((Card) cards.get(i)).getRank() == 4) {
				rk4.add((Card) cards.get(i));
			}
		}
		if (rk4.size() >= 2) {
			comboCards.clear();
			sameRankCards.addAll(rk4);
			if (needAction) {
				actionLayout2.bringToFront();
				actionLayout2.setVisibility(View.VISIBLE);
				pairButton.setVisibility(View.VISIBLE);
			}
			for (int i = 0; i < rk4.size(); i++) {
				buildPairsWith(rk4, (Card) rk4.get(i));
				if (candidates.size() > 0 && pairGroups.size() > 0) {
					for (int j = 0; j < candidates.size(); j++) {
						for (int k = 0; k < pairGroups.size(); k++) {
							int count = 0;
							for (int l = 0; l < ((ArrayList) candidates.get(j))
									.size(); l++) {
								for (int m = 0; m < ((ArrayList) pairGroups
										.get(k)).size(); m++) {
									if (((Card) ((ArrayList) candidates.get(j))
											.get(l)).getKey().equals(
													((Card) ((ArrayList) pairGroups
															.get(k)).get(m))
															.getKey())) {
										count++;
									}
								}
							}
							if (count == 2) {
								candidates.remove(j);
								j--;
								break;
							}
						}
					}
				}
				pairGroups.addAll(candidates);
			}
		}
		for (int i = 0; i < cards.size(); i++) {
			if (((Card) cards.get(i)).getRank() == 5) {
				rk5.add((Card) cards.get(i));
			}
		}
		if (rk5.size() >= 2) {
			comboCards.clear();
			sameRankCards.addAll(rk5);
			if (needAction) {
				actionLayout2.bringToFront();
				actionLayout2.setVisibility(View.VISIBLE);
				pairButton.setVisibility(View.VISIBLE);
			}
			for (int i = 0; i < rk5.size(); i++) {
				buildPairsWith(rk5, (Card) rk5.get(i));
				if (candidates.size() > 0 && pairGroups.size() > 0) {
					for (int j = 0; j < candidates.size(); j++) {
						for (int k = 0; k < pairGroups.size(); k++) {
							int count = 0;
							for (int l = 0; l < ((ArrayList) candidates.get(j))
									.size(); l++) {
								for (int m = 0; m < ((ArrayList) pairGroups
										.get(k)).size(); m++) {
									if (((Card) ((ArrayList) candidates.get(j))
											.get(l)).getKey().equals(
													((Card) ((ArrayList) pairGroups
															.get(k)).get(m))
															.getKey())) {
										count++;
									}
								}
							}
							if (count == 2) {
								candidates.remove(j);
								j--;
								break;
							}
						}
					}
				}
				pairGroups.addAll(candidates);
			}
		}
		for (int i = 0; i < cards.size(); i++) {
			if (((Card) cards.get(i)).getRank() == 6) {
				rk6.add((Card) cards.get(i));
			}
		}
		if (rk6.size() >= 2) {
			comboCards.clear();
			sameRankCards.addAll(rk6);
			if (needAction) {
				actionLayout2.bringToFront();
				actionLayout2.setVisibility(View.VISIBLE);
				pairButton.setVisibility(View.VISIBLE);
			}
			for (int i = 0; i < rk6.size(); i++) {
				buildPairsWith(rk6, (Card) rk6.get(i));
				if (candidates.size() > 0 && pairGroups.size() > 0) {
					for (int j = 0; j < candidates.size(); j++) {
						for (int k = 0; k < pairGroups.size(); k++) {
							int count = 0;
							for (int l = 0; l < ((ArrayList) candidates.get(j))
									.size(); l++) {
								for (int m = 0; m < ((ArrayList) pairGroups
										.get(k)).size(); m++) {
									if (((Card) ((ArrayList) candidates.get(j))
											.get(l)).getKey().equals(
													((Card) ((ArrayList) pairGroups
															.get(k)).get(m))
															.getKey())) {
										count++;
									}
								}
							}
							if (count == 2) {
								candidates.remove(j);
								j--;
								break;
							}
						}
					}
				}
				pairGroups.addAll(candidates);
			}
		}
		for (int i = 0; i < cards.size(); i++) {
			if (((Card) cards.get(i)).getRank() == 7) {
				rk7.add((Card) cards.get(i));
			}
		}
		if (rk7.size() >= 2) {
			comboCards.clear();
			sameRankCards.addAll(rk7);
			if (needAction) {
				actionLayout2.bringToFront();
				actionLayout2.setVisibility(View.VISIBLE);
				pairButton.setVisibility(View.VISIBLE);
			}
			for (int i = 0; i < rk7.size(); i++) {
				buildPairsWith(rk7, (Card) rk7.get(i));
				if (candidates.size() > 0 && pairGroups.size() > 0) {
					for (int j = 0; j < candidates.size(); j++) {
						for (int k = 0; k < pairGroups.size(); k++) {
							int count = 0;
							for (int l = 0; l < ((ArrayList) candidates.get(j))
									.size(); l++) {
								for (int m = 0; m < ((ArrayList) pairGroups
										.get(k)).size(); m++) {
									if (((Card) ((ArrayList) candidates.get(j))
											.get(l)).getKey().equals(
													((Card) ((ArrayList) pairGroups
															.get(k)).get(m))
															.getKey())) {
										count++;
									}
								}
							}
							if (count == 2) {
								candidates.remove(j);
								j--;
								break;
							}
						}
					}
				}
				pairGroups.addAll(candidates);
			}
		}
		for (int i = 0; i < cards.size(); i++) {
			if (((Card) cards.get(i)).getRank() == 8) {
				rk8.add((Card) cards.get(i));
			}
		}
		if (rk8.size() >= 2) {
			comboCards.clear();
			sameRankCards.addAll(rk8);
			if (needAction) {
				actionLayout2.bringToFront();
				actionLayout2.setVisibility(View.VISIBLE);
				pairButton.setVisibility(View.VISIBLE);
			}
			for (int i = 0; i < rk8.size(); i++) {
				buildPairsWith(rk8, (Card) rk8.get(i));
				if (candidates.size() > 0 && pairGroups.size() > 0) {
					for (int j = 0; j < candidates.size(); j++) {
						for (int k = 0; k < pairGroups.size(); k++) {
							int count = 0;
							for (int l = 0; l < ((ArrayList) candidates.get(j))
									.size(); l++) {
								for (int m = 0; m < ((ArrayList) pairGroups
										.get(k)).size(); m++) {
									if (((Card) ((ArrayList) candidates.get(j))
											.get(l)).getKey().equals(
													((Card) ((ArrayList) pairGroups
															.get(k)).get(m))
															.getKey())) {
										count++;
									}
								}
							}
							if (count == 2) {
								candidates.remove(j);
								j--;
								break;
							}
						}
					}
				}
				pairGroups.addAll(candidates);
			}
		}
		for (int i = 0; i < cards.size(); i++) {
			if (((Card) cards.get(i)).getRank() == 9) {
				rk9.add((Card) cards.get(i));
			}
		}
		if (rk9.size() >= 2) {
			comboCards.clear();
			sameRankCards.addAll(rk9);
			if (needAction) {
				actionLayout2.bringToFront();
				actionLayout2.setVisibility(View.VISIBLE);
				pairButton.setVisibility(View.VISIBLE);
			}
			for (int i = 0; i < rk9.size(); i++) {
				buildPairsWith(rk9, (Card) rk9.get(i));
				if (candidates.size() > 0 && pairGroups.size() > 0) {
					for (int j = 0; j < candidates.size(); j++) {
						for (int k = 0; k < pairGroups.size(); k++) {
							int count = 0;
							for (int l = 0; l < ((ArrayList) candidates.get(j))
									.size(); l++) {
								for (int m = 0; m < ((ArrayList) pairGroups
										.get(k)).size(); m++) {
									if (((Card) ((ArrayList) candidates.get(j))
											.get(l)).getKey().equals(
													((Card) ((ArrayList) pairGroups
															.get(k)).get(m))
															.getKey())) {
										count++;
									}
								}
							}
							if (count == 2) {
								candidates.remove(j);
								j--;
								break;
							}
						}
					}
				}
				pairGroups.addAll(candidates);
			}
		}
		for (int i = 0; i < cards.size(); i++) {
			if (((Card) cards.get(i)).getRank() == 10) {
				rk10.add((Card) cards.get(i));
			}
		}
		
		if (rk10.size() >= 2) {
			comboCards.clear();
			sameRankCards.addAll(rk10);
			if (needAction) {
				actionLayout2.bringToFront();
				actionLayout2.setVisibility(View.VISIBLE);
				pairButton.setVisibility(View.VISIBLE);
			}
			for (int i = 0; i < rk10.size(); i++) {
				buildPairsWith(rk10, (Card) rk10.get(i));
				if (candidates.size() > 0 && pairGroups.size() > 0) {
					for (int j = 0; j < candidates.size(); j++) {
						for (int k = 0; k < pairGroups.size(); k++) {
							int count = 0;
							for (int l = 0; l < ((ArrayList) candidates.get(j))
									.size(); l++) {
								for (int m = 0; m < ((ArrayList) pairGroups
										.get(k)).size(); m++) {
									if (((Card) ((ArrayList) candidates.get(j))
											.get(l)).getKey().equals(
													((Card) ((ArrayList) pairGroups
															.get(k)).get(m))
															.getKey())) {
										count++;
									}
								}
							}
							if (count == 2) {
								candidates.remove(j);
								j--;
								break;
							}
						}
					}
				}
				pairGroups.addAll(candidates);
			}
		}
		// Checked after the rank-10 pairing, and only for exactly two tens. Three or four tens add
		// nothing to tenPairs.
		if (rk10.size() == 2) {
			// The local rk10 list itself is stored, not a copy; nothing changes it after this
			// point. tenPairs is cleared at the start, so it holds at most this one entry.
			tenPairs.add(rk10);
		}
		for (int i = 0; i < cards.size(); i++) {
			if (((Card) cards.get(i)).getRank() == 11) {
				rk11.add((Card) cards.get(i));
			}
		}
		if (rk11.size() >= 2) {
			comboCards.clear();
			sameRankCards.addAll(rk11);
			if (needAction) {
				actionLayout2.bringToFront();
				actionLayout2.setVisibility(View.VISIBLE);
				pairButton.setVisibility(View.VISIBLE);
			}
			for (int i = 0; i < rk11.size(); i++) {
				buildPairsWith(rk11, (Card) rk11.get(i));
				if (candidates.size() > 0 && pairGroups.size() > 0) {
					for (int j = 0; j < candidates.size(); j++) {
						for (int k = 0; k < pairGroups.size(); k++) {
							int count = 0;
							for (int l = 0; l < ((ArrayList) candidates.get(j))
									.size(); l++) {
								for (int m = 0; m < ((ArrayList) pairGroups
										.get(k)).size(); m++) {
									if (((Card) ((ArrayList) candidates.get(j))
											.get(l)).getKey().equals(
													((Card) ((ArrayList) pairGroups
															.get(k)).get(m))
															.getKey())) {
										count++;
									}
								}
							}
							if (count == 2) {
								candidates.remove(j);
								j--;
								break;
							}
						}
					}
				}
				pairGroups.addAll(candidates);
			}
		}
		for (int i = 0; i < cards.size(); i++) {
			if (((Card) cards.get(i)).getRank() == 12) {
				rk12.add((Card) cards.get(i));
			}
		}
		if (rk12.size() >= 2) {
			comboCards.clear();
			sameRankCards.addAll(rk12);
			if (needAction) {
				actionLayout2.bringToFront();
				actionLayout2.setVisibility(View.VISIBLE);
				pairButton.setVisibility(View.VISIBLE);
			}
			for (int i = 0; i < rk12.size(); i++) {
				buildPairsWith(rk12, (Card) rk12.get(i));
				if (candidates.size() > 0 && pairGroups.size() > 0) {
					for (int j = 0; j < candidates.size(); j++) {
						for (int k = 0; k < pairGroups.size(); k++) {
							int count = 0;
							for (int l = 0; l < ((ArrayList) candidates.get(j))
									.size(); l++) {
								for (int m = 0; m < ((ArrayList) pairGroups
										.get(k)).size(); m++) {
									if (((Card) ((ArrayList) candidates.get(j))
											.get(l)).getKey().equals(
													((Card) ((ArrayList) pairGroups
															.get(k)).get(m))
															.getKey())) {
										count++;
									}
								}
							}
							if (count == 2) {
								candidates.remove(j);
								j--;
								break;
							}
						}
					}
				}
				pairGroups.addAll(candidates);
			}
		}
		for (int i = 0; i < cards.size(); i++) {
			if (((Card) cards.get(i)).getRank() == 13) {
				rk13.add((Card) cards.get(i));
			}
		}
		if (rk13.size() >= 2) {
			comboCards.clear();
			sameRankCards.addAll(rk13);
			if (needAction) {
				actionLayout2.bringToFront();
				actionLayout2.setVisibility(View.VISIBLE);
				pairButton.setVisibility(View.VISIBLE);
			}
			for (int i = 0; i < rk13.size(); i++) {
				buildPairsWith(rk13, (Card) rk13.get(i));
				if (candidates.size() > 0 && pairGroups.size() > 0) {
					for (int j = 0; j < candidates.size(); j++) {
						for (int k = 0; k < pairGroups.size(); k++) {
							int count = 0;
							for (int l = 0; l < ((ArrayList) candidates.get(j))
									.size(); l++) {
								for (int m = 0; m < ((ArrayList) pairGroups
										.get(k)).size(); m++) {
									if (((Card) ((ArrayList) candidates.get(j))
											.get(l)).getKey().equals(
													((Card) ((ArrayList) pairGroups
															.get(k)).get(m))
															.getKey())) {
										count++;
									}
								}
							}
							if (count == 2) {
								candidates.remove(j);
								j--;
								break;
							}
						}
					}
				}
				pairGroups.addAll(candidates);
			}
		}
		for (int i = 0; i < cards.size(); i++) {
			if (((Card) cards.get(i)).getRank() == 14) {
				rk14.add((Card) cards.get(i));
			}
		}
		if (rk14.size() >= 2) {
			comboCards.clear();
			sameRankCards.addAll(rk14);
			if (needAction) {
				actionLayout2.bringToFront();
				actionLayout2.setVisibility(View.VISIBLE);
				pairButton.setVisibility(View.VISIBLE);
			}
			for (int i = 0; i < rk14.size(); i++) {
				buildPairsWith(rk14, (Card) rk14.get(i));
				if (candidates.size() > 0 && pairGroups.size() > 0) {
					for (int j = 0; j < candidates.size(); j++) {
						for (int k = 0; k < pairGroups.size(); k++) {
							int count = 0;
							for (int l = 0; l < ((ArrayList) candidates.get(j))
									.size(); l++) {
								for (int m = 0; m < ((ArrayList) pairGroups
										.get(k)).size(); m++) {
									if (((Card) ((ArrayList) candidates.get(j))
											.get(l)).getKey().equals(
													((Card) ((ArrayList) pairGroups
															.get(k)).get(m))
															.getKey())) {
										count++;
									}
								}
							}
							if (count == 2) {
								candidates.remove(j);
								j--;
								break;
							}
						}
					}
				}
				pairGroups.addAll(candidates);
			}
		}
		// Rank 2 is grouped after 14, so its cards and pairs always end up at the tail of
		// sameRankCards and pairGroups.
		for (int i = 0; i < cards.size(); i++) {
			if (((Card) cards.get(i)).getRank() == 2) {
				rk2.add((Card) cards.get(i));
			}
		}
		if (rk2.size() >= 2) {
			comboCards.clear();
			sameRankCards.addAll(rk2);
			if (needAction) {
				actionLayout2.bringToFront();
				actionLayout2.setVisibility(View.VISIBLE);
				pairButton.setVisibility(View.VISIBLE);
			}
			for (int i = 0; i < rk2.size(); i++) {
				buildPairsWith(rk2, (Card) rk2.get(i));
				if (candidates.size() > 0 && pairGroups.size() > 0) {
					for (int j = 0; j < candidates.size(); j++) {
						for (int k = 0; k < pairGroups.size(); k++) {
							int count = 0;
							for (int l = 0; l < ((ArrayList) candidates.get(j))
									.size(); l++) {
								for (int m = 0; m < ((ArrayList) pairGroups
										.get(k)).size(); m++) {
									if (((Card) ((ArrayList) candidates.get(j))
											.get(l)).getKey().equals(
													((Card) ((ArrayList) pairGroups
															.get(k)).get(m))
															.getKey())) {
										count++;
									}
								}
							}
							if (count == 2) {
								candidates.remove(j);
								j--;
								break;
							}
						}
					}
				}
				pairGroups.addAll(candidates);
			}
		}
	}
	
	
}
