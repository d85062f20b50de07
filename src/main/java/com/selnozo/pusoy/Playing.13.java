package com.selnozo.pusoy;

import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.utils.Preference;

import app.base.BaseActivity;
import app.base.CardComparator;

import app.state.Card;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Game screen for one player's hand: tapping a card raises or lowers it, and the current selection
 * is checked against what the table allows before the submit button is enabled.
 */
public class Playing extends BaseActivity implements
		View.OnClickListener {

	//region Variables
	//region ImageView
	public ImageView indicatorImageQ;
	public ImageView indicatorImageR;
	public ImageView indicatorImageS;
	public ImageView bottomUserImage;
	public ImageView backButton;
	public ImageView backCardA;
	public ImageView backCardB;
	public ImageView backCardC;
	public ImageView backCardD;
	/**
	 * Indexed by hand position, in step with handCards, cardSelected and cardOffsets.
	 */
	public final ImageView[] cardViews2;
	//endregion

	//region Button
	public Button buttonP;
	public Button buttonQ;
	public Button playButton;
	public Button buttonS;
	//endregion

	//region Layout
	public LinearLayout actionLayout;
	public LinearLayout actionLayout2;
	//endregion

	//region Boolean
	public boolean flagZ;
	public boolean flagA;
	public boolean flagB;
	public boolean flagC;
	public boolean flagD;
	public final boolean[] cardSelected;
	//endregion

	//region Integer
	public int extraCount;
	public int pendingCount;
	public int handSizeB;
	public int[] cardOffsets;
	//endregion

	//region Float
	public float cardWidth2;
	public float cardHeight;
	//endregion

	//region List
	public final ArrayList<Card> playedCards;
	public final ArrayList<Card> storedCards;
	public final ArrayList<Card> selectedCards;
	public final ArrayList<Card> highCards;
	public final ArrayList<Card> selectedCards3;
	public ArrayList<Card> handCards;
	public final ArrayList<ArrayList<Card>> pairGroups;
	public final ArrayList<ArrayList<Card>> combinations;
	public final ArrayList<ArrayList<Card>> bombGroups;
	public final ArrayList<ArrayList<Card>> flushGroups;
	public final ArrayList<ArrayList<Card>> fullHouseGroups;
	public final ArrayList<ArrayList<Card>> straightFlushGroups;
	public ArrayList<ArrayList<Card>> straightGroups;
	//endregion

	//region Random
	public final Random random;
	//endregion
	//endregion

	// Raises or lowers the card at the given hand position and checks the selection against the table
	public final void toggleCardSelection(int i) {

		// i must be a valid position in handCards, cardSelected, cardViews2 and cardOffsets.
		int index = i;
		boolean isSelected = cardSelected[index];
		String[] cardNames = cardKeys;

		// cardKeys and cardDrawables are used as parallel arrays: the drawable for a card sits at
		// that card's index in cardKeys.
		int[] drawableIds = cardDrawables;

		if (isSelected) {
			// Cards are matched by key, not by object identity, so an equal card from another list
			// is removed too.
			for (int z = 0; z < playedCards.size(); z++) {
				if (handCards.get(index).getKey().equals(playedCards.get(z).getKey())) {
					playedCards.remove(z);
				}
			}

			for (int z = 0; z < selectedCards.size(); z++) {
				if (handCards.get(index).getKey().equals(selectedCards.get(z).getKey())) {
					selectedCards.remove(z);
				}
			}

			List<String> cardKeyList = Arrays.asList(cardNames);
			// The key must be present in cardKeys; indexOf gives -1 otherwise, and the drawable
			// lookup below throws.
			int tempBgIndex = cardKeyList.indexOf(handCards.get(index).getKey());

			cardViews2[index].setImageResource(drawableIds[tempBgIndex]);
			cardSelected[index] = false;
			// A lowered card goes back to the base size at its usual left offset.
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) cardWidth2,
					(int) cardHeight);
			params.leftMargin = cardOffsets[index];
			params.gravity = Gravity.BOTTOM;
			cardViews2[index].setLayoutParams(params);
		} else {
			playedCards.add(handCards.get(index));
			for (String s : cardNames) {
				List<String> cardKeyList = Arrays.asList(cardNames);
				int tempBgIndex = cardKeyList.indexOf(handCards.get(index).getKey());

				cardViews2[index].setImageResource(drawableIds[tempBgIndex]);
				cardSelected[index] = true;
				// A raised card is 20 px wider and taller; with bottom gravity the extra height
				// rises above the row, e.g. 100x140 becomes 120x160.
				FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) cardWidth2 + 20, (int) cardHeight + 20);
				params.leftMargin = cardOffsets[index];
				params.gravity = Gravity.BOTTOM;
				cardViews2[index].setLayoutParams(params);
			}
		}
		countSelected();

		// The size of selectedCards3 sets which selection sizes are accepted: at 0, any of 1, 2, 3
		// or 5 cards; otherwise the count must equal that size, or disableSkip runs.
		if (selectedCards3.size() == 0) {
			if (countSelected() == 1) {
				resetSelection();
				// A single card with nothing to follow needs no further check and is submittable
				// as is.
				selectedCards.addAll(playedCards);
				enableSubmitButton();
			} else if (countSelected() == 2) {
				resetSelection();
				// Pairs are only checked when some pair group exists; otherwise the selection is
				// rejected outright.
				if (pairGroups.size() > 0) {
					checkCombinations();
				} else {
					disableSkip();
				}
			} else if (countSelected() == 3) {
				resetSelection();
				if (combinations.size() > 0) {
					checkCombos();
				} else {
					disableSkip();
				}
			} else if (countSelected() == 5) {
				resetSelection();
				checkSpecialHands();
			} else {
				disableSkip();
			}
		} else if (selectedCards3.size() == 1) {
			resetSelection();
			if (countSelected() == 1) {
				// A single card is accepted only when its key matches an entry in highCards.
				for (int j = 0; j < highCards.size(); j++) {
					for (int z = 0; z < playedCards.size(); z++) {
						if (highCards.get(j).getKey().equals(playedCards.get(z).getKey())) {
							selectedCards.add(playedCards.get(z));
							enableSubmitButton();
						}
					}
				}
			} else {
				disableSkip();
			}
		} else if (selectedCards3.size() == 2) {
			resetSelection();
			if (countSelected() == 2) {
				checkCombinations();
			} else {
				disableSkip();
			}
		} else if (selectedCards3.size() == 3) {
			resetSelection();
			if (countSelected() == 3) {
				checkCombos();
			} else {
				disableSkip();
			}
		} else if (selectedCards3.size() == 5) {
			// The five-card branch clears selectedCards directly, unlike the other branches, which
			// call resetSelection.
			selectedCards.clear();
			if (countSelected() == 5) {
				// The preference flags are read in order, each defaulting to false. Straight
				// checks all five-card kinds. Flush checks flush, bomb, full house and straight
				// flush. FullHouse checks bomb, full house and straight flush. ForAKind checks
				// bomb and straight flush. StraightFlush checks straight flush only. When none is
				// set, nothing is enabled.
				if (Preference.prefs.getBoolean(
						"Straight", false)) {
					checkSpecialHands();
				} else {
					if (Preference.prefs.getBoolean(
							"Flush", false)) {
						if (flushGroups.size() > 0) {
							for (int j = 0; j < flushGroups.size(); j++) {
								int thisLength = 0;
								selectedCards.clear();
								for (int i1 = 0; i1 < flushGroups.get(j).size(); i1++) {
									int lengthOfArray = flushGroups.get(j).size();
									for (int z = 0; z < playedCards.size(); z++) {
										if (playedCards.get(z).getKey().equals(flushGroups.get(j).get(i1).getKey())) {
											thisLength++;
											selectedCards.add(playedCards.get(z));
											if (thisLength == lengthOfArray) {
												// This property selects the legacy merge sort for
												// Arrays and Collections; it is set right before
												// each CardComparator sort.
												System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
												Collections
														.sort(selectedCards, new CardComparator(0));
												flagC = true;
												enableSubmitButton();
												return;
											}
										}
									}
								}
								// This is reached only when five matches were counted without the
								// group being completed; it stops the scan of further groups of
								// this kind.
								if (thisLength == 5) {
									break;
								}

							}
						}

						if (bombGroups.size() > 0) {
							for (int j = 0; j < bombGroups.size(); j++) {
								int thisLength = 0;
								selectedCards.clear();
								for (int i1 = 0; i1 < bombGroups.get(j).size(); i1++) {
									int lengthOfArray = bombGroups.get(j).size();
									for (int z = 0; z < playedCards.size(); z++) {
										if (playedCards.get(z).getKey().equals(bombGroups.get(j).get(i1).getKey())) {
											thisLength++;
											selectedCards.add(playedCards.get(z));
											if (thisLength == lengthOfArray) {
												System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
												Collections.sort(selectedCards, new CardComparator(2));
												flagB = true;
												enableSubmitButton();
												return;
											}
										}
									}
								}
								if (thisLength == 5) {
									break;
								}
							}
						}

						if (fullHouseGroups.size() > 0) {
							for (int j = 0; j < fullHouseGroups.size(); j++) {
								int thisLength = 0;
								selectedCards.clear();
								for (int i1 = 0; i1 < fullHouseGroups.get(j).size(); i1++) {
									int lengthOfArray = fullHouseGroups.get(j).size();
									for (int z = 0; z < playedCards.size(); z++) {
										if (playedCards.get(z).getKey().equals(fullHouseGroups.get(j).get(i1).getKey())) {
											thisLength++;
											selectedCards.add(playedCards.get(z));
											if (thisLength == lengthOfArray) {
												// Full house matches are left in selection order and
												// are not sorted.
												flagD = true;
												enableSubmitButton();
												return;
											}
										}
									}
								}
								if (thisLength == 5) {
									break;
								}
							}
						}
						if (straightFlushGroups.size() > 0) {
							for (int j = 0; j < straightFlushGroups.size(); j++) {
								int thisLength = 0;
								selectedCards.clear();
								for (int i1 = 0; i1 < straightFlushGroups.get(j).size(); i1++) {
									int lengthOfArray = straightFlushGroups.get(j).size();
									for (int z = 0; z < playedCards.size(); z++) {
										if (playedCards.get(z).getKey().equals(straightFlushGroups.get(j).get(i1).getKey())) {
											thisLength++;
											selectedCards.add(playedCards.get(z));
											if (thisLength == lengthOfArray) {
												System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
												Collections.sort(selectedCards, new CardComparator(2));
												flagA = true;
												enableSubmitButton();
												return;
											}
										}
									}
								}
								if (thisLength == 5) {
									break;
								}
							}
						}
					} else {
						if (Preference.prefs.getBoolean(
								"FullHouse", false)) {
							if (bombGroups.size() > 0) {
								for (int j = 0; j < bombGroups.size(); j++) {
									int thisLength = 0;
									selectedCards.clear();
									for (int i1 = 0; i1 < bombGroups.get(j).size(); i1++) {
										int lengthOfArray = bombGroups.get(j).size();
										for (int z = 0; z < playedCards.size(); z++) {
											if (playedCards.get(z).getKey().equals(bombGroups.get(j).get(i1).getKey())) {
												thisLength++;
												selectedCards.add(playedCards.get(z));
												if (thisLength == lengthOfArray) {
													System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
													Collections.sort(selectedCards, new CardComparator(2));
													flagB = true;
													enableSubmitButton();
													return;
												}
											}
										}
									}
									if (thisLength == 5) {
										break;
									}

								}
							}

							if (fullHouseGroups.size() > 0) {
								for (int j = 0; j < fullHouseGroups.size(); j++) {
									int thisLength = 0;
									selectedCards.clear();
									for (int i1 = 0; i1 < fullHouseGroups.get(j).size(); i1++) {
										int lengthOfArray = fullHouseGroups.get(j).size();
										for (int z = 0; z < playedCards.size(); z++) {
											if (playedCards.get(z).getKey().equals(fullHouseGroups.get(j).get(i1).getKey())) {
												thisLength++;
												selectedCards.add(playedCards.get(z));
												if (thisLength == lengthOfArray) {
													flagD = true;
													enableSubmitButton();
													return;
												}
											}
										}
									}
									if (thisLength == 5) {
										break;
									}
								}
							}
							if (straightFlushGroups.size() > 0) {
								for (int j = 0; j < straightFlushGroups.size(); j++) {
									int thisLength = 0;
									selectedCards.clear();
									for (int i1 = 0; i1 < straightFlushGroups.get(j).size(); i1++) {
										int lengthOfArray = straightFlushGroups.get(j).size();
										for (int z = 0; z < playedCards.size(); z++) {
											if (playedCards.get(z).getKey().equals(straightFlushGroups.get(j).get(i1).getKey())) {
												thisLength++;
												selectedCards.add(playedCards.get(z));
												if (thisLength == lengthOfArray) {
													System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
													Collections.sort(selectedCards, new CardComparator(2));
													flagA = true;
													enableSubmitButton();
													return;
												}
											}
										}
									}
									if (thisLength == 5) {
										break;
									}
								}
							}
						} else {
							if (Preference.prefs.getBoolean(
									"ForAKind", false)) {
								if (bombGroups.size() > 0) {
									for (int j = 0; j < bombGroups.size(); j++) {
										int thisLength = 0;
										selectedCards.clear();
										for (int i1 = 0; i1 < bombGroups.get(j).size(); i1++) {
											int lengthOfArray = bombGroups.get(j).size();
											for (int z = 0; z < playedCards.size(); z++) {
												if (playedCards.get(z).getKey().equals(bombGroups.get(j).get(i1).getKey())) {
													thisLength++;
													selectedCards.add(playedCards.get(z));
													if (thisLength == lengthOfArray) {
														System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
														Collections.sort(selectedCards, new CardComparator(2));
														flagB = true;
														enableSubmitButton();
														return;
													}
												}
											}
										}
										if (thisLength == 5) {
											enableSubmitButton();
											break;
										}

									}
								}
								if (straightFlushGroups.size() > 0) {
									for (int j = 0; j < straightFlushGroups.size(); j++) {
										int thisLength = 0;
										selectedCards.clear();
										for (int i1 = 0; i1 < straightFlushGroups.get(j).size(); i1++) {
											int lengthOfArray = straightFlushGroups.get(j).size();
											for (int z = 0; z < playedCards.size(); z++) {
												if (playedCards.get(z).getKey().equals(straightFlushGroups.get(j).get(i1).getKey())) {
													thisLength++;
													selectedCards.add(playedCards.get(z));
													if (thisLength == lengthOfArray) {
														System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
														Collections.sort(selectedCards, new CardComparator(2));
														flagA = true;
														enableSubmitButton();
														return;
													}
												}
											}
										}
										if (thisLength == 5) {
											break;
										}
									}
								}
							} else {
								if (Preference.prefs.getBoolean(
										"StraightFlush", false)) {
									if (straightFlushGroups.size() > 0) {
										for (int j = 0; j < straightFlushGroups.size(); j++) {
											int thisLength = 0;
											selectedCards.clear();
											for (int i1 = 0; i1 < straightFlushGroups.get(j).size(); i1++) {
												int lengthOfArray = straightFlushGroups.get(j).size();
												for (int z = 0; z < playedCards.size(); z++) {
													if (playedCards.get(z).getKey().equals(straightFlushGroups.get(j).get(i1).getKey())) {
														thisLength++;
														selectedCards.add(playedCards.get(z));
														if (thisLength == lengthOfArray) {
															System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
															Collections.sort(selectedCards, new CardComparator(2));
															flagA = true;
															enableSubmitButton();
															return;
														}
													}
												}
											}
											if (thisLength == 5) {
												break;
											}
										}
									}
								}
							}
						}
					}
				}
			} else {
				disableSkip();
			}
		}


	}

	/**
	 * Tries each five-card group list in a fixed priority: straights, flushes, bombs, full houses,
	 * straight flushes. Within a list, the first group whose cards all appear among playedCards
	 * wins. selectedCards then holds exactly those cards, the matching flag is set, submit is
	 * enabled, and the method returns.
	 */
	public final void checkSpecialHands() {
		if (straightGroups.size() > 0) {
			for (int j = 0; j < straightGroups.size(); j++) {
				int thisLength = 0;
				// selectedCards is rebuilt for every group, so partial matches from an earlier
				// group never carry over.
				selectedCards.clear();
				for (int i1 = 0; i1 < straightGroups.get(j).size(); i1++) {
					int lengthOfArray = straightGroups.get(j).size();

					for (int z = 0; z < playedCards.size(); z++) {
						if (playedCards.get(z).getKey().equals(straightGroups.get(j).get(i1).getKey())) {
							thisLength++;
							selectedCards.add(playedCards.get(z));
							// A group counts as matched only when every one of its cards was found
							// in playedCards, whatever the group's size.
							if (thisLength == lengthOfArray) {
								System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
								Collections.sort(selectedCards, new CardComparator(2));
								flagZ = true;
								enableSubmitButton();
								return;
							}
						}
					}

				}
				// If no group is complete, selectedCards keeps the partial matches of the last
				// group scanned, and submit is not enabled from here.
				if (thisLength == 5) {
					break;
				}
			}
		}
		if (flushGroups.size() > 0) {
			for (int j = 0; j < flushGroups.size(); j++) {
				int thisLength = 0;
				selectedCards.clear();
				for (int i1 = 0; i1 < flushGroups.get(j).size(); i1++) {
					int lengthOfArray = flushGroups.get(j).size();
					for (int z = 0; z < playedCards.size(); z++) {
						if (playedCards.get(z).getKey().equals(flushGroups.get(j).get(i1).getKey())) {
							thisLength++;
							selectedCards.add(playedCards.get(z));
							if (thisLength == lengthOfArray) {
								// Flushes sort with CardComparator mode 0, and the other kinds use
								// mode 2.
								Collections
										.sort(selectedCards, new CardComparator(0));
								flagC = true;
								enableSubmitButton();
								return;
							}
						}
					}
				}
				if (thisLength == 5) {
					break;
				}
			}
		}
		if (bombGroups.size() > 0) {
			for (int j = 0; j < bombGroups.size(); j++) {
				int thisLength = 0;
				selectedCards.clear();
				for (int i1 = 0; i1 < bombGroups.get(j).size(); i1++) {
					int lengthOfArray = bombGroups.get(j).size();
					for (int z = 0; z < playedCards.size(); z++) {
						if (playedCards.get(z).getKey().equals(bombGroups.get(j).get(i1).getKey())) {
							thisLength++;
							selectedCards.add(playedCards.get(z));
							if (thisLength == lengthOfArray) {
								System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
								Collections.sort(selectedCards, new CardComparator(2));
								flagB = true;
								enableSubmitButton();
								return;
							}
						}
					}
				}
				if (thisLength == 5) {
					break;
				}

			}
		}
		if (fullHouseGroups.size() > 0) {
			for (int j = 0; j < fullHouseGroups.size(); j++) {
				int thisLength = 0;
				selectedCards.clear();
				for (int i1 = 0; i1 < fullHouseGroups.get(j).size(); i1++) {
					int lengthOfArray = fullHouseGroups.get(j).size();
					for (int z = 0; z < playedCards.size(); z++) {
						if (playedCards.get(z).getKey().equals(fullHouseGroups.get(j).get(i1).getKey())) {
							thisLength++;
							selectedCards.add(playedCards.get(z));
							if (thisLength == lengthOfArray) {
								flagD = true;
								enableSubmitButton();
								return;
							}
						}
					}
				}
				if (thisLength == 5) {
					break;
				}

			}
		}
		if (straightFlushGroups.size() > 0) {
			for (int j = 0; j < straightFlushGroups.size(); j++) {
				int thisLength = 0;
				selectedCards.clear();
				for (int i1 = 0; i1 < straightFlushGroups.get(j).size(); i1++) {
					int lengthOfArray = straightFlushGroups.get(j).size();
					for (int z = 0; z < playedCards.size(); z++) {
						if (playedCards.get(z).getKey().equals(straightFlushGroups.get(j).get(i1).getKey())) {
							thisLength++;
							selectedCards.add(playedCards.get(z));
							if (thisLength == lengthOfArray) {
								System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
								Collections.sort(selectedCards, new CardComparator(2));
								flagA = true;
								enableSubmitButton();
								return;
							}
						}
					}
				}
				if (thisLength == 5) {
					break;
				}

			}
		}
	}


	/**
	 * Re-enables the back button, the bottom user image and the three indicator images together.
	 */
	public final void enableButtons() {
		backButton.setEnabled(true);
		bottomUserImage.setEnabled(true);
		indicatorImageR.setEnabled(true);
		indicatorImageQ.setEnabled(true);
		indicatorImageS.setEnabled(true);
	}


	/**
	 * Clears any running animation on the four back-card views before hiding them, so no animation
	 * stays attached to a hidden view. GONE also removes them from layout, not only from sight.
	 */
	public final void hideGlowEffects() {
		if (backCardD.getAnimation() != null) backCardD.clearAnimation();
		if (backCardB.getAnimation() != null) backCardB.clearAnimation();
		if (backCardA.getAnimation() != null) backCardA.clearAnimation();
		if (backCardC.getAnimation() != null) backCardC.clearAnimation();
		backCardD.setVisibility(View.GONE);
		backCardB.setVisibility(View.GONE);
		backCardA.setVisibility(View.GONE);
		backCardC.setVisibility(View.GONE);
	}

}
