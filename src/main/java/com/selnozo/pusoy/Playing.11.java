package com.selnozo.pusoy;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.BaseActivity;
import app.base.CardComparator;
import app.base.TableResetTask;
import app.state.Card;
import app.state.GameHelper;
import app.state.SoundManager;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Game table screen. A single click listener handles every button, avatar and combination
 * selector, and keeps the selected, played and discarded card lists in step with the card views.
 */
public class Playing extends BaseActivity implements View.OnClickListener {

	/**
	 * Static fields are shared by all instances of this activity and outlive any one of them, so
	 * passClicked stays set until something resets it.
	 */
	public static final GameHelper gameHelper = GameHelper.getInstance();
	public static boolean passClicked = false;
	public TextView bottomPassText;
	public SoundManager soundManager;
	public ImageView bottomBackImage;
	public ImageView bottomBackImage2;
	public ImageView bottomUserImage;
	public LinearLayout buttonRow;
	public TextView messageView;
	public LinearLayout handLayout;
	public LinearLayout bottomThrowsNewLayout;
	public ImageView[] cardViews;
	public LinearLayout actionLayout2;
	public Button pairButton;
	public Button tripleButton;
	public Button fourOfAKindButton;
	public Button flushButton;
	public Button straightButton;
	public Button fullHouseButton;
	public FrameLayout cardFrame;
	public Button straightFlushButton;
	public ImageView backButton;
	public int turnIndex;
	public ImageView topUserImage;
	public TextView titleText;
	public ImageView leftUserImage;
	public int roundCount;
	public ImageView actionLayout;
	public TextView statusText;
	public Button passButton;
	public Button resetButton;
	public float cardHeight;
	public Button playButton;
	public float cardWidth2;
	public Button hintButton;
	public ImageView rightUserImage;
	public int scoreCount;
	public int playerCount;
	public int turnCount;
	public boolean isStraight;
	public boolean isStraightFlush;
	public boolean isFourOfAKind;
	public boolean isFlush;
	public boolean isFullHouse;
	public final ArrayList thrownCards;
	public final ArrayList fullHouseGroups;
	public final ArrayList cardGroups;
	public final ArrayList bombGroups;
	public final boolean[] cardSelected;
	public final ArrayList selectedCards;
	public final ArrayList playedCards;
	public final ArrayList bestCards;
	public int hintIndex;
	public ArrayList straightGroups;
	public final ArrayList straightFlushGroups;
	/**
	 * Per-combination cursors into the matching group lists. Each button tap selects the group at
	 * the cursor and then advances it, wrapping to 0 after the last group.
	 */
	public int straightIndex;
	public int straightFlushIndex;
	public int fullHouseIndex;
	public final ArrayList flushGroups;
	public long startTime;
	public final ImageView[] cardViews2;
	public int[] cardOffsets;
	public ArrayList handCards;
	public final ArrayList discardedCards;
	public final ArrayList allPlayedCards;
	public final ArrayList selectedCards3;
	public final ArrayList hintCards;
	public boolean canHint;
	public boolean hasPlayed;
	public final ArrayList discardPile;
	public int flushIndex;
	public int fourOfAKindIndex;

	/**
	 * Clears the selection flags and playedCards, then redraws every hand card at normal size at
	 * its offset. selectedCards is not cleared here. cardViews2 and cardOffsets must be at least
	 * as long as handCards, and views past the hand size are left untouched.
	 */
	public final void refreshHand() {
		this.playedCards.clear();
		int selIdx = 0;
		while ( selIdx < this.cardSelected.length ) {
			this.cardSelected[selIdx] = false;
			selIdx = selIdx + 1;
		}
		int handIdx = 0;
		while ( handIdx < this.handCards.size() ) {
			FrameLayout.LayoutParams cardParams = new FrameLayout.LayoutParams( (int) this.cardWidth2, (int) this.cardHeight );
			cardParams.leftMargin = this.cardOffsets[handIdx];
			cardParams.gravity = Gravity.BOTTOM;
			this.cardViews2[handIdx].setLayoutParams( cardParams );
			this.cardViews2[handIdx].setVisibility( View.VISIBLE );
			int keyIdx = 0;
			while ( keyIdx < this.cardKeys.length ) {
				if ( ( (Card) this.handCards.get( handIdx ) ).getKey().equals( this.cardKeys[keyIdx] ) ) {
					this.cardViews2[handIdx].setImageResource( this.cardDrawables[keyIdx] );
				}
				keyIdx = keyIdx + 1;
			}
			handIdx = handIdx + 1;
		}
	}

	@SuppressLint("SetTextI18n")
	@Override
	public void onClick( final View clickedView ) {

		// Debounce: any tap within 1000 ms of the last accepted tap is dropped, whichever view it
		// hit. The timestamp is updated before any view check, so even ignored card-frame taps
		// restart the one-second window.
		if ( SystemClock.elapsedRealtime() - this.startTime < 1000L ) {
			return;
		}
		this.startTime = SystemClock.elapsedRealtime();

		// -----------------------------------------------------------
		// Taps on the card frame itself are ignored
		// -----------------------------------------------------------
		if ( clickedView == this.cardFrame ) {
			return;
		}

		// -----------------------------------------------------------
		// Back button
		// -----------------------------------------------------------
		if ( clickedView == this.backButton ) {
			this.soundManager.playButtonPress();
			this.showExitDialog();
			// After the exit dialog is shown, the back button stays visible and the buttons are
			// re-enabled.
			this.backButton.setVisibility( View.VISIBLE );
			this.enableButtons();
		}

		// -----------------------------------------------------------
		// Bottom avatar — open profile
		// -----------------------------------------------------------
		else if ( clickedView == this.bottomUserImage ) {
			GameHelper.prepareBundle();
			this.soundManager.playButtonPress();
			Intent profileIntent = new Intent( this.getApplicationContext(), Profile.class );
			profileIntent.putExtra( "MyProfile", true );
			profileIntent.putExtra( "FromWhere", true );
			profileIntent.putExtra( "user", 0 );
			this.startActivity( profileIntent );
			this.overridePendingTransition( R.anim.righttoleft, R.anim.none );
		}

		// -----------------------------------------------------------
		// Pass turn
		// -----------------------------------------------------------
		else if ( clickedView == this.passButton ) {
			// The selection is cleared before passing, so no raised card remains on screen.
			this.refreshHand();
			this.canHint = false;
			passClicked = true;
			int cardIndex = 0;
			while ( cardIndex < this.handCards.size() ) {
				this.disableButton( cardIndex );
				cardIndex = cardIndex + 1;
			}
			this.bottomPassText.setVisibility( View.VISIBLE );
			// The table reset for a pass (code 6) runs one second later, after the pass text has
			// been shown.
			new Handler().postDelayed( new TableResetTask( this, 6 ), 1000L );
			this.buttonRow.setVisibility( View.GONE );
			this.actionLayout2.setVisibility( View.GONE );
			this.messageView.setVisibility( View.GONE );
		}

		// -----------------------------------------------------------
		// Play selected cards
		// -----------------------------------------------------------
		else if ( clickedView == this.playButton ) {
			this.refreshHand();
			// The discard pile is rebuilt on each play from the cards matched below and added back
			// after the table is redrawn.
			this.discardPile.clear();

			// Handle A-2-3-4-5 (Ace low straight) sorting
			if ( this.selectedCards.size() == 5 ) {
				int card1 = ( (Card) this.selectedCards.get( 0 ) ).rank;
				int card2 = ( (Card) this.selectedCards.get( 1 ) ).rank;
				int card3 = ( (Card) this.selectedCards.get( 2 ) ).rank;
				int card4 = ( (Card) this.selectedCards.get( 3 ) ).rank;
				int card5 = ( (Card) this.selectedCards.get( 4 ) ).rank;

				// Only this exact order (Ace, 5, 4, 3, 2 by rank, with Ace as 14) is re-sorted
				// with comparator mode 1. The same five ranks in any other order are left as
				// selected.
				if ( card1 == 14 && card2 == 5 && card3 == 4 && card4 == 3 && card5 == 2 ) {
					Collections.sort( this.selectedCards, new CardComparator( 1 ) );
				}
			}

			this.soundManager.playCardThrow();
			this.hasPlayed = true;
			// selectedCards3 is refilled with this play's cards, and its size later drives the
			// hint mode.
			this.selectedCards3.clear();
			this.actionLayout.setVisibility( View.GONE );

			// Find positions of selected cards in hand
			ArrayList cardPositions = new ArrayList();
			int selIdx = 0;
			while ( selIdx < this.selectedCards.size() ) {
				int handIdx = 0;
				while ( handIdx < this.handCards.size() ) {
					// Cards are matched by reference (==), not by key. This only works while
					// selectedCards holds the very objects from handCards, which the hint and
					// combination branches ensure by adding handCards elements.
					if ( this.selectedCards.get( selIdx ) == this.handCards.get( handIdx ) ) {
						cardPositions.add( handIdx );
						this.selectedCards3.add( this.handCards.get( handIdx ) );
						// allPlayedCards only accumulates here and is never cleared in this
						// method.
						this.allPlayedCards.add( this.handCards.get( handIdx ) );
					}
					handIdx++;
				}
				selIdx++;
			}

			// Remove played cards from hand
			selIdx = 0;
			while ( selIdx < this.selectedCards.size() ) {
				int idx = 0;
				while ( idx < this.handCards.size() ) {
					// Removal also matches by reference, as above.
					if ( this.handCards.get( idx ) == this.selectedCards.get( selIdx ) ) {
						this.handCards.remove( idx );
					}
					idx = idx + 1;
				}
				selIdx = selIdx + 1;
			}

			// Show combination label on table
			if ( this.selectedCards.size() == 1 && ( (Card) this.selectedCards.get( 0 ) ).getKey().equals( "K-2" ) ) {
				this.bottomBackImage2.setBackgroundResource( R.drawable.big2txt );
				this.bottomBackImage2.setVisibility( View.VISIBLE );
				this.bottomBackImage2.bringToFront();
				this.bottomThrowsNewLayout.bringToFront();
				this.bottomBackImage.setVisibility( View.GONE );
			}
			else if ( this.selectedCards.size() == 3 ) {
				this.bottomBackImage.setBackgroundResource( R.drawable.threeofakkindtxt );
				this.bottomBackImage.setVisibility( View.VISIBLE );
				this.bottomThrowsNewLayout.bringToFront();
				this.bottomBackImage.bringToFront();
				this.bottomBackImage2.setVisibility( View.GONE );
			}
			else if ( this.selectedCards.size() == 5 ) {
				// Stays 0 when no label is shown on the bottom back image
				int labelResource = 0;
				// The first true flag in this chain decides the label. Four-of-a-kind uses
				// bottomBackImage2 and leaves labelResource at 0, so the shared block below is
				// skipped for it.
				if ( this.isStraight ) {
					labelResource = R.drawable.straighttxt;
				}
				else if ( this.isFourOfAKind ) {
					this.bottomBackImage2.setBackgroundResource( R.drawable.fourofakkindtxt );
					this.bottomBackImage2.setVisibility( View.VISIBLE );
					this.bottomBackImage.setVisibility( View.GONE );
					this.bottomBackImage2.bringToFront();
					this.bottomThrowsNewLayout.bringToFront();
				}
				else if ( this.isFlush ) {
					labelResource = R.drawable.flushtxt;
				}
				else if ( this.isStraightFlush ) {
					labelResource = R.drawable.straightflushtxt;
				}
				else if ( this.isFullHouse ) {
					labelResource = R.drawable.fullhousetxt;
				}
				if ( labelResource != 0 ) {
					this.bottomBackImage.setBackgroundResource( labelResource );
					this.bottomBackImage.setVisibility( View.VISIBLE );
					this.bottomBackImage2.setVisibility( View.GONE );
					this.bottomThrowsNewLayout.bringToFront();
					this.bottomBackImage.bringToFront();
				}
			}
			this.bottomThrowsNewLayout.removeAllViews();
			// thrownCards is not cleared in this method. The row rebuilt below therefore holds
			// every card added since it was last cleared, not only this play.
			this.thrownCards.addAll( this.selectedCards );

			// Display played cards on the table
			this.cardViews = new ImageView[this.thrownCards.size()];
			int resIdx = 0;
			while ( resIdx < this.thrownCards.size() ) {
				this.cardViews[resIdx] = new ImageView( this );
				// Sizes scale from a 1280 px reference height using integer division. For example,
				// a screenHeight of 720 gives a width of 80*720/1280 = 45 and a height of
				// 45*100/80 = 56. A screenHeight of 1920 gives 120 x 150.
				int cardWidthPx = 80 * gameHelper.screenHeight / 1280;
				LinearLayout.LayoutParams cardLayoutParams = new LinearLayout.LayoutParams( cardWidthPx, cardWidthPx * 100 / 80 );
				if ( resIdx == 0 ) {
					this.cardViews[resIdx].setLayoutParams( cardLayoutParams );
				}
				else {
					// The negative margin is half the reference card width (40 of 80), so each
					// card after the first overlaps the previous one by half.
					cardLayoutParams.leftMargin = -( gameHelper.screenHeight * 40 / 1280 );
					this.cardViews[resIdx].setLayoutParams( cardLayoutParams );
				}
				int keyIdx = 0;
				while ( keyIdx < this.cardKeys.length ) {
					String handKey = ( (Card) this.thrownCards.get( resIdx ) ).getKey();
					if ( handKey.equals( this.cardKeys[keyIdx] ) ) {
						this.cardViews[resIdx].setBackgroundResource( this.cardDrawables[keyIdx] );
						// A view is added only when the card's key is found in cardKeys. A card
						// with an unknown key gets no view in the row.
						this.bottomThrowsNewLayout.addView( this.cardViews[resIdx] );
					}
					keyIdx = keyIdx + 1;
				}
				resIdx = resIdx + 1;
			}

			this.layoutCards();
			// Even with a zero delay, the reset task runs after this click handler returns. The
			// discard pile and visibility changes below are therefore already applied when it
			// runs.
			new Handler().postDelayed( new TableResetTask( this, 4 ), 0L );
			this.discardPile.addAll( this.selectedCards3 );
			this.buttonRow.setVisibility( View.GONE );
			this.actionLayout2.setVisibility( View.GONE );
			this.messageView.setVisibility( View.GONE );
		}

		// -----------------------------------------------------------
		// Reset button — clear combination flags
		// -----------------------------------------------------------
		else if ( clickedView == this.resetButton ) {
			this.isStraight = false;
			this.isStraightFlush = false;
			this.isFlush = false;
			this.isFullHouse = false;
			this.isFourOfAKind = false;
			this.refreshHand();
			this.disableSkip();
		}

		// -----------------------------------------------------------
		// Hint button — cycle through hints
		// -----------------------------------------------------------
		else if ( clickedView == this.hintButton ) {

			// canHint is cleared on pass, so hint taps do nothing until it is set true again.
			if ( !this.canHint ) {
				return;
			}

			// Single card hint
			if ( this.selectedCards3.size() == 1 ) {
				this.resetSelection();
				ArrayList hintList = this.hintCards;
				this.refreshHand();
				int hintIdx = this.hintIndex;

				if ( hintIdx < hintList.size() ) {
					int i = 0;
					while ( i < this.handCards.size() ) {
						// Hint cards are matched by key, but the Card added is the hand's own
						// object, so the reference checks in the play branch still find it.
						if ( ( (Card) hintList.get( hintIdx ) ).getKey().equals( ( (Card) this.handCards.get( i ) ).getKey() ) ) {
							this.selectedCards.add( (Card) this.handCards.get( i ) );
							this.playedCards.add( (Card) this.handCards.get( i ) );
							this.cardSelected[i] = true;
							this.countSelected();
							// A selected card is drawn 20 px wider and taller than in refreshHand.
							// That size difference is the only visual mark of selection, and
							// refreshHand removes it.
							FrameLayout.LayoutParams cardParams = new FrameLayout.LayoutParams( (int) this.cardWidth2 + 20, (int) this.cardHeight + 20 );
							cardParams.leftMargin = this.cardOffsets[i];
							cardParams.gravity = Gravity.BOTTOM;
							this.cardViews2[i].setLayoutParams( cardParams );
							this.cardViews2[i].setVisibility( View.VISIBLE );
							int keyIdx = 0;
							while ( keyIdx < this.cardKeys.length ) {
								if ( ( (Card) this.handCards.get( i ) ).getKey().equals( this.cardKeys[keyIdx] ) ) {
									this.cardViews2[i].setImageResource( this.cardDrawables[keyIdx] );
								}
								keyIdx = keyIdx + 1;
							}
						}
						i = i + 1;
					}
					// The index cycles through the hint list: with 3 hints it goes 0, 1, 2, 0. If
					// the stored index is already past the end, nothing is selected and the index
					// is not changed.
					this.hintIndex = ( this.hintIndex == hintList.size() - 1 ) ? 0 : this.hintIndex + 1;
				}
				this.enableSubmitButton();
			}

			// Pair hint
			else if ( this.selectedCards3.size() == 2 ) {
				this.resetSelection();
				this.selectPairs( this.handCards );
				this.enableSubmitButton();
			}

			// Triple hint
			else if ( this.selectedCards3.size() == 3 ) {
				this.resetSelection();
				this.selectTriples( this.handCards );
				this.enableSubmitButton();
			}

			// 5-card hands hint
			else if ( this.selectedCards3.size() == 5 ) {
				this.showNextSuggestion();

				// Check for straight match
				int straightIdx = 0;
				// A group matches once the number of key hits in bestCards equals its size, and
				// the first matching group ends that search. The searches below still run, so
				// several combination flags can end up true. This branch only sets flags and never
				// clears them.
				straightSearch:
				while ( straightIdx < this.straightGroups.size() ) {
					int matchCount = 0;
					int groupIdx = 0;
					while ( groupIdx < ( (ArrayList) this.straightGroups.get( straightIdx ) ).size() ) {
						int groupSize = ( (ArrayList) this.straightGroups.get( straightIdx ) ).size();
						int bestIdx = 0;
						while ( bestIdx < this.bestCards.size() ) {
							String bestKey = ( (Card) this.bestCards.get( bestIdx ) ).getKey();
							String groupKey = ( (Card) ( (ArrayList) this.straightGroups.get( straightIdx ) ).get( groupIdx ) ).getKey();
							if ( bestKey.equals( groupKey ) ) {
								matchCount = matchCount + 1;
								if ( matchCount == groupSize ) {
									Collections.sort( this.selectedCards, new CardComparator( 2 ) );
									this.isStraight = true;
									break straightSearch;
								}
							}
							bestIdx = bestIdx + 1;
						}
						groupIdx = groupIdx + 1;
					}
					straightIdx = straightIdx + 1;
				}

				// Check for flush match
				int flushIdx = 0;
				flushSearch:
				while ( flushIdx < this.flushGroups.size() ) {
					int matchCount = 0;
					int groupIdx = 0;
					while ( groupIdx < ( (ArrayList) this.flushGroups.get( flushIdx ) ).size() ) {
						int groupSize = ( (ArrayList) this.flushGroups.get( flushIdx ) ).size();
						int bestIdx = 0;
						while ( bestIdx < this.bestCards.size() ) {
							String bestKey = ( (Card) this.bestCards.get( bestIdx ) ).getKey();
							String groupKey = ( (Card) ( (ArrayList) this.flushGroups.get( flushIdx ) ).get( groupIdx ) ).getKey();
							if ( bestKey.equals( groupKey ) ) {
								matchCount = matchCount + 1;
								if ( matchCount == groupSize ) {
									Collections.sort( this.selectedCards, new CardComparator( 0 ) );
									this.isFlush = true;
									break flushSearch;
								}
							}
							bestIdx = bestIdx + 1;
						}
						groupIdx = groupIdx + 1;
					}
					flushIdx = flushIdx + 1;
				}

				// Check for four-of-a-kind match
				int bombIdx = 0;
				bombSearch:
				while ( bombIdx < this.bombGroups.size() ) {
					int matchCount = 0;
					int groupIdx = 0;
					while ( groupIdx < ( (ArrayList) this.bombGroups.get( bombIdx ) ).size() ) {
						int groupSize = ( (ArrayList) this.bombGroups.get( bombIdx ) ).size();
						int bestIdx = 0;
						while ( bestIdx < this.bestCards.size() ) {
							String bestKey = ( (Card) this.bestCards.get( bestIdx ) ).getKey();
							String groupKey = ( (Card) ( (ArrayList) this.bombGroups.get( bombIdx ) ).get( groupIdx ) ).getKey();
							if ( bestKey.equals( groupKey ) ) {
								matchCount = matchCount + 1;
								if ( matchCount == groupSize ) {
									// This is a system property, so it applies to the whole
									// process, not just this sort, and stays set afterwards.
									System.setProperty( "java.util.Arrays.useLegacyMergeSort", "true" );
									Collections.sort( this.selectedCards, new CardComparator( 2 ) );
									this.isFourOfAKind = true;
									break bombSearch;
								}
							}
							bestIdx = bestIdx + 1;
						}
						groupIdx = groupIdx + 1;
					}
					bombIdx = bombIdx + 1;
				}

				// Check for full house match
				int fhIdx = 0;
				fullHouseSearch:
				while ( fhIdx < this.fullHouseGroups.size() ) {
					int matchCount = 0;
					int groupIdx = 0;
					while ( groupIdx < ( (ArrayList) this.fullHouseGroups.get( fhIdx ) ).size() ) {
						int groupSize = ( (ArrayList) this.fullHouseGroups.get( fhIdx ) ).size();
						int bestIdx = 0;
						while ( bestIdx < this.bestCards.size() ) {
							String bestKey = ( (Card) this.bestCards.get( bestIdx ) ).getKey();
							String groupKey = ( (Card) ( (ArrayList) this.fullHouseGroups.get( fhIdx ) ).get( groupIdx ) ).getKey();
							if ( bestKey.equals( groupKey ) ) {
								matchCount = matchCount + 1;
								if ( matchCount == groupSize ) {
									this.isFullHouse = true;
									break fullHouseSearch;
								}
							}
							bestIdx = bestIdx + 1;
						}
						groupIdx = groupIdx + 1;
					}
					fhIdx = fhIdx + 1;
				}

				// Check for straight flush match
				int sfIdx = 0;
				while ( sfIdx < this.straightFlushGroups.size() ) {
					int matchCount = 0;
					int groupIdx = 0;
					while ( groupIdx < ( (ArrayList) this.straightFlushGroups.get( sfIdx ) ).size() ) {
						int groupSize = ( (ArrayList) this.straightFlushGroups.get( sfIdx ) ).size();
						int bestIdx = 0;
						while ( bestIdx < this.bestCards.size() ) {
							String bestKey = ( (Card) this.bestCards.get( bestIdx ) ).getKey();
							String groupKey = ( (Card) ( (ArrayList) this.straightFlushGroups.get( sfIdx ) ).get( groupIdx ) ).getKey();
							if ( bestKey.equals( groupKey ) ) {
								matchCount = matchCount + 1;
								if ( matchCount == groupSize ) {
									System.setProperty( "java.util.Arrays.useLegacyMergeSort", "true" );
									Collections.sort( this.selectedCards, new CardComparator( 2 ) );
									this.isStraightFlush = true;
									this.enableSubmitButton();
									// Returning here skips the enableSubmitButton call after the
									// loop, so it is called before leaving.
									return;
								}
							}
							bestIdx = bestIdx + 1;
						}
						groupIdx = groupIdx + 1;
					}
					sfIdx = sfIdx + 1;
				}
				this.enableSubmitButton();
			}

			// No cards in the last play
			else if ( this.selectedCards3.size() == 0 ) {
				// With no recorded last play, evaluateHands chooses the hint instead.
				this.evaluateHands();
			}
		}

		// -----------------------------------------------------------
		// Pair button
		// -----------------------------------------------------------
		else if ( clickedView == this.pairButton ) {
			this.resetSelection();
			this.selectPairs( this.handCards );
			this.enableSubmitButton();
		}

		// -----------------------------------------------------------
		// Triple button
		// -----------------------------------------------------------
		else if ( clickedView == this.tripleButton ) {
			this.resetSelection();
			this.selectTriples( this.handCards );
			this.enableSubmitButton();
		}

		// -----------------------------------------------------------
		// Four-of-a-kind button
		// -----------------------------------------------------------
		else if ( clickedView == this.fourOfAKindButton ) {
			this.isStraight = false;
			this.isStraightFlush = false;
			this.isFlush = false;
			this.isFullHouse = false;
			// The combination flag is set before selecting, so the label shown on play matches
			// this button even if no group exists.
			this.isFourOfAKind = true;
			this.refreshHand();
			this.selectedCards.clear();
			int bombIdx = this.fourOfAKindIndex;

			// When there are no groups, or the cursor is past the end, nothing is selected, but
			// the submit button state is still refreshed.
			if ( bombIdx < this.bombGroups.size() ) {
				int i = 0;
				while ( i < ( (ArrayList) this.bombGroups.get( bombIdx ) ).size() ) {
					int j = 0;
					while ( j < this.handCards.size() ) {
						if ( ( (Card) ( (ArrayList) this.bombGroups.get( bombIdx ) ).get( i ) ).getKey().equals( ( (Card) this.handCards.get( j ) ).getKey() ) ) {
							this.selectedCards.add( (Card) this.handCards.get( j ) );
							this.playedCards.add( (Card) this.handCards.get( j ) );
							this.cardSelected[j] = true;
							this.countSelected();
							FrameLayout.LayoutParams cardParams = new FrameLayout.LayoutParams( (int) this.cardWidth2 + 20, (int) this.cardHeight + 20 );
							cardParams.leftMargin = this.cardOffsets[j];
							cardParams.gravity = Gravity.BOTTOM;
							this.cardViews2[j].setLayoutParams( cardParams );
							this.cardViews2[j].setVisibility( View.VISIBLE );
							int keyIdx = 0;
							while ( keyIdx < this.cardKeys.length ) {
								if ( ( (Card) this.handCards.get( j ) ).getKey().equals( this.cardKeys[keyIdx] ) ) {
									this.cardViews2[j].setImageResource( this.cardDrawables[keyIdx] );
								}
								keyIdx = keyIdx + 1;
							}
						}
						j = j + 1;
					}
					i = i + 1;
				}
				this.fourOfAKindIndex = ( this.fourOfAKindIndex == this.bombGroups.size() - 1 ) ? 0 : this.fourOfAKindIndex + 1;
			}
			this.enableSubmitButton();
		}

		// -----------------------------------------------------------
		// Flush button
		// -----------------------------------------------------------
		else if ( clickedView == this.flushButton ) {
			this.isStraight = false;
			this.isStraightFlush = false;
			this.isFlush = true;
			this.isFullHouse = false;
			this.isFourOfAKind = false;
			this.refreshHand();
			this.selectedCards.clear();
			int flushIdx = this.flushIndex;

			if ( flushIdx < this.flushGroups.size() ) {
				int i = 0;
				while ( i < ( (ArrayList) this.flushGroups.get( flushIdx ) ).size() ) {
					int j = 0;
					while ( j < this.handCards.size() ) {
						if ( ( (Card) ( (ArrayList) this.flushGroups.get( flushIdx ) ).get( i ) ).getKey().equals( ( (Card) this.handCards.get( j ) ).getKey() ) ) {
							this.selectedCards.add( (Card) this.handCards.get( j ) );
							this.playedCards.add( (Card) this.handCards.get( j ) );
							this.cardSelected[j] = true;
							this.countSelected();
							FrameLayout.LayoutParams cardParams = new FrameLayout.LayoutParams( (int) this.cardWidth2 + 20, (int) this.cardHeight + 20 );
							cardParams.leftMargin = this.cardOffsets[j];
							cardParams.gravity = Gravity.BOTTOM;
							this.cardViews2[j].setLayoutParams( cardParams );
							this.cardViews2[j].setVisibility( View.VISIBLE );
							int keyIdx = 0;
							while ( keyIdx < this.cardKeys.length ) {
								if ( ( (Card) this.handCards.get( j ) ).getKey().equals( this.cardKeys[keyIdx] ) ) {
									this.cardViews2[j].setImageResource( this.cardDrawables[keyIdx] );
								}
								keyIdx = keyIdx + 1;
							}
						}
						j = j + 1;
					}
					i = i + 1;
				}
				this.flushIndex = ( this.flushIndex == this.flushGroups.size() - 1 ) ? 0 : this.flushIndex + 1;
			}
			// Flush selections are sorted with mode 0. Straight, straight flush and four-of-a-kind
			// use mode 2, and full house is not sorted at all.
			Collections.sort( this.selectedCards, new CardComparator( 0 ) );
			this.enableSubmitButton();
		}

		// -----------------------------------------------------------
		// Full house button
		// -----------------------------------------------------------
		else if ( clickedView == this.fullHouseButton ) {
			this.isStraight = false;
			this.isStraightFlush = false;
			this.isFlush = false;
			this.isFullHouse = true;
			this.isFourOfAKind = false;
			this.selectedCards.clear();
			this.refreshHand();
			int fhIdx = this.fullHouseIndex;

			if ( fhIdx < this.fullHouseGroups.size() ) {
				int i = 0;
				while ( i < ( (ArrayList) this.fullHouseGroups.get( fhIdx ) ).size() ) {
					int j = 0;
					while ( j < this.handCards.size() ) {
						if ( ( (Card) ( (ArrayList) this.fullHouseGroups.get( fhIdx ) ).get( i ) ).getKey().equals( ( (Card) this.handCards.get( j ) ).getKey() ) ) {
							this.selectedCards.add( (Card) this.handCards.get( j ) );
							this.playedCards.add( (Card) this.handCards.get( j ) );
							this.cardSelected[j] = true;
							this.countSelected();
							FrameLayout.LayoutParams cardParams = new FrameLayout.LayoutParams( (int) this.cardWidth2 + 20, (int) this.cardHeight + 20 );
							cardParams.leftMargin = this.cardOffsets[j];
							cardParams.gravity = Gravity.BOTTOM;
							this.cardViews2[j].setLayoutParams( cardParams );
							this.cardViews2[j].setVisibility( View.VISIBLE );
							int keyIdx = 0;
							while ( keyIdx < this.cardKeys.length ) {
								if ( ( (Card) this.handCards.get( j ) ).getKey().equals( this.cardKeys[keyIdx] ) ) {
									this.cardViews2[j].setImageResource( this.cardDrawables[keyIdx] );
								}
								keyIdx = keyIdx + 1;
							}
						}
						j = j + 1;
					}
					i = i + 1;
				}
				this.fullHouseIndex = ( this.fullHouseIndex == this.fullHouseGroups.size() - 1 ) ? 0 : this.fullHouseIndex + 1;
			}
			this.enableSubmitButton();
		}

		// -----------------------------------------------------------
		// Straight flush button
		// -----------------------------------------------------------
		else if ( clickedView == this.straightFlushButton ) {
			this.isStraight = false;
			this.isStraightFlush = true;
			this.isFlush = false;
			this.isFullHouse = false;
			this.isFourOfAKind = false;
			this.refreshHand();
			this.selectedCards.clear();
			int sfIdx = this.straightFlushIndex;

			if ( sfIdx < this.straightFlushGroups.size() ) {
				int i = 0;
				while ( i < ( (ArrayList) this.straightFlushGroups.get( sfIdx ) ).size() ) {
					int j = 0;
					while ( j < this.handCards.size() ) {
						if ( ( (Card) ( (ArrayList) this.straightFlushGroups.get( sfIdx ) ).get( i ) ).getKey().equals( ( (Card) this.handCards.get( j ) ).getKey() ) ) {
							this.selectedCards.add( (Card) this.handCards.get( j ) );
							this.playedCards.add( (Card) this.handCards.get( j ) );
							this.cardSelected[j] = true;
							this.countSelected();
							FrameLayout.LayoutParams cardParams = new FrameLayout.LayoutParams( (int) this.cardWidth2 + 20, (int) this.cardHeight + 20 );
							cardParams.leftMargin = this.cardOffsets[j];
							cardParams.gravity = Gravity.BOTTOM;
							this.cardViews2[j].setLayoutParams( cardParams );
							this.cardViews2[j].setVisibility( View.VISIBLE );
							int keyIdx = 0;
							while ( keyIdx < this.cardKeys.length ) {
								if ( ( (Card) this.handCards.get( j ) ).getKey().equals( this.cardKeys[keyIdx] ) ) {
									this.cardViews2[j].setImageResource( this.cardDrawables[keyIdx] );
								}
								keyIdx = keyIdx + 1;
							}
						}
						j = j + 1;
					}
					i = i + 1;
				}
				this.straightFlushIndex = ( this.straightFlushIndex == this.straightFlushGroups.size() - 1 ) ? 0 : this.straightFlushIndex + 1;
			}
			System.setProperty( "java.util.Arrays.useLegacyMergeSort", "true" );
			Collections.sort( this.selectedCards, new CardComparator( 2 ) );
			this.enableSubmitButton();
		}

		// -----------------------------------------------------------
		// Straight button
		// -----------------------------------------------------------
		else if ( clickedView == this.straightButton ) {
			this.isStraight = true;
			this.isStraightFlush = false;
			this.isFlush = false;
			this.isFullHouse = false;
			this.isFourOfAKind = false;
			this.selectedCards.clear();
			this.refreshHand();
			int straightIdx = this.straightIndex;

			if ( straightIdx < this.straightGroups.size() ) {
				int i = 0;
				while ( i < ( (ArrayList) this.straightGroups.get( straightIdx ) ).size() ) {
					int j = 0;
					while ( j < this.handCards.size() ) {
						if ( ( (Card) ( (ArrayList) this.straightGroups.get( straightIdx ) ).get( i ) ).getKey().equals( ( (Card) this.handCards.get( j ) ).getKey() ) ) {
							this.selectedCards.add( (Card) this.handCards.get( j ) );
							this.playedCards.add( (Card) this.handCards.get( j ) );
							this.cardSelected[j] = true;
							this.countSelected();
							FrameLayout.LayoutParams cardParams = new FrameLayout.LayoutParams( (int) this.cardWidth2 + 20, (int) this.cardHeight + 20 );
							cardParams.leftMargin = this.cardOffsets[j];
							cardParams.gravity = Gravity.BOTTOM;
							this.cardViews2[j].setLayoutParams( cardParams );
							this.cardViews2[j].setVisibility( View.VISIBLE );
							int keyIdx = 0;
							while ( keyIdx < this.cardKeys.length ) {
								if ( ( (Card) this.handCards.get( j ) ).getKey().equals( this.cardKeys[keyIdx] ) ) {
									this.cardViews2[j].setImageResource( this.cardDrawables[keyIdx] );
								}
								keyIdx = keyIdx + 1;
							}
						}
						j = j + 1;
					}
					i = i + 1;
				}
				this.straightIndex = ( this.straightIndex == this.straightGroups.size() - 1 ) ? 0 : this.straightIndex + 1;
			}
			System.setProperty( "java.util.Arrays.useLegacyMergeSort", "true" );
			Collections.sort( this.selectedCards, new CardComparator( 2 ) );
			this.enableSubmitButton();
		}
	}

}
