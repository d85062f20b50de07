package com.selnozo.pusoy;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.BaseActivity;
import app.base.CardComparator;
import app.base.TableRefresher;
import app.base.TableResetTask;

import app.state.Card;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class Playing extends BaseActivity implements View.OnClickListener {
    public static Handler uiHandler;
    public static boolean gameStarted = false;
    public TextView leftPassText;
    public ImageView combo2Image;
    public TextView rightPassText;
    public ImageView bottomUserTurnBg;
    public TextView seat3PassText;
    public ImageView combo3Image;
    public TextView bottomPassText;
    public ImageView combo4Image;
    public ImageView bottomBackImage;
    public ImageView bottomBackImage2;
    public LinearLayout bottomThrowsLayout;
    public LinearLayout leftThrowsLayout;
    public LinearLayout rightThrowsLayout;
    public LinearLayout seat3CardsLayout;
    public LinearLayout actionLayout2;
    public Button pairButton;
    public Button tripleButton;
    public Button actionButton;
    public Button flushButton;
    public Button straightButton;
    public Button fullHouseButton;
    public Button straightFlushButton;
    public int turnIndex;
    public ImageView avatarImage;
    public TextView labelText;
    public float cardHeight;
    public Button playButton;
    public float cardWidth;
    public Button confirmButton;
    public ImageView avatarImage2;
    public int passedCount;
    public int pendingCount;
    public int extraCount;
    public ArrayList comboBuffer;
    public int roundIndex;
    public final ArrayList deck;
    public final Random random;
    public final int animationDuration;
    public final ArrayList bottomThrownCards;
    public final ArrayList rightThrownCards;
    public final ArrayList seat3ThrownCards;
    public final ArrayList leftThrownCards;
    public final ArrayList pairGroups;
    public final ArrayList combinations;
    public final ArrayList tripleSelection;
    public final ArrayList tripleCandidates;
    /**
     * Indexed by hand position, like cardViews and cardOffsets. It is cleared at the start of seat
     * 1's turn.
     */
    public final boolean[] cardSelected;
    public final ArrayList selectedCards;
    public final ArrayList playedCards;
    public int hintIndex;
    public final ArrayList seat2Cards;
    public final ArrayList seat3Cards;
    public final ArrayList seat4Cards;
    public final ArrayList clearedCards;
    public int passCounter;
    public int comboCounter;
    public int cardCounter;
    public int comboIndex;
    public int roundScore;
    public int fullHouseIndex;
    public int bonusA;
    public int bonusB;
    public int bonusC;
    public int bonusD;
    public long startTime;
    public final ImageView[] cardViews;
    public int[] cardOffsets;
    public ArrayList handCards;
    public final ArrayList groupedCards;
    public ArrayList seat4Hand;
    public ArrayList seat3Hand;
    public ArrayList seat2Hand;
    public final ArrayList tableCards;
    public final ArrayList highCards;
    public boolean canHint;
    public final ArrayList discardPile;
    public int scoreSuit;
    public int scoreSuitRank;

    /**
     * Runs the turn of seat 1 to 4; any other index does nothing. Visibility codes are Android's:
     * 0 visible, 4 invisible, 8 gone. Seats 2 to 4 either schedule a play or show a pass. Seat 1
     * resets the player's turn state.
     */
    public final void showSeatResult(int seatIndex)
    {
        ArrayList selectedCard;
        // selectedCard is the same list object as tableCards, not a copy, so every remove() and
        // clear() below changes the table state directly.
        selectedCard = tableCards;
        if(seatIndex==2)
        {
            // Each seat hides the pass label of the seat that played before it: 2 hides bottom, 3
            // hides right, 4 hides seat 3 and 1 hides left. So a pass stays shown for exactly one
            // following turn.
            if(bottomPassText.getVisibility()==0)
                bottomPassText.setVisibility(8);
            startGlowAnimation(combo2Image);
            rightThrowsLayout.removeAllViews();
            rightThrownCards.clear();
            rightThrowsLayout.setVisibility(8);
            if(selectedCard.size()>0)
            {
                if(seat2Cards.size()>0)
                    for(int v=0;v<seat2Cards.size();v++)
                    {
                        for(int i=0;i<selectedCard.size();i++)
                            if(((Card)seat2Cards.get(v)).equals(selectedCard.get(i)))
                            {
                                selectedCard.remove(i);
                                // Setting i to -1 restarts the scan at index 0 after a removal, so
                                // the element shifted into slot i is not skipped and every equal
                                // table card goes. For example, table [A,B,A] with seat card A
                                // drops index 0, restarts, then drops the A now at index 1.
                                i=-1;
                            }
                    }
            }
            ArrayList reqList=suggestCards(seat2Hand);
            // A-5-4-3-2 straight gets reordered
            if(reqList.size()==5)
            {
                int rankFirst=((Card)reqList.get(0)).rank;
                int rankSecond=((Card)reqList.get(1)).rank;
                int rankThird=((Card)reqList.get(2)).rank;
                int rankFourth=((Card)reqList.get(3)).rank;
                int rankFifth=((Card)reqList.get(4)).rank;
                // This matches only this exact order, with the ace (rank 14) first. The same five
                // ranks in any other order are left as suggestCards returned them.
                if(rankFirst==14&&rankSecond==5&&rankThird==4&&rankFourth==3&&rankFifth==2)
                    Collections.sort(reqList,new CardComparator(1));
            }
            if(reqList.size()>0)
            {
                // The table is emptied now, while the chosen cards are only drawn when the
                // refresher runs 1000 ms later. For that second tableCards is empty and reqList
                // alone holds the play.
                selectedCard.clear();
                try
                {
                    // The codes follow the seat: seats 2, 3 and 4 post refresher codes 3, 4 and 5,
                    // and reset codes 7, 8 and 9. If uiHandler is null, the NullPointerException
                    // is caught and printed and no next step is scheduled.
                    uiHandler.postDelayed(new TableRefresher(this,reqList,3),1000L);
                }
                catch(Exception e1)
                {
                    e1.printStackTrace();
                }
            }
            else
            {
                rightPassText.setVisibility(0);
                rightThrowsLayout.setVisibility(8);
                try
                {
                    uiHandler.postDelayed(new TableResetTask(this,7),1000L);
                    return;
                }
                catch(Exception e2)
                {
                    e2.printStackTrace();
                    return;
                }
            }
        }
        else if(seatIndex==3)
        {
            if(rightPassText.getVisibility()==0)
                rightPassText.setVisibility(8);
            startGlowAnimation(combo3Image);
            seat3CardsLayout.removeAllViews();
            seat3ThrownCards.clear();
            seat3CardsLayout.setVisibility(8);
            if(selectedCard.size()>0)
            {
                if(seat3Cards.size()>0)
                    for(int v=0;v<seat3Cards.size();v++)
                    {
                        for(int i=0;i<selectedCard.size();i++)
                            if(((Card)seat3Cards.get(v)).equals(selectedCard.get(i)))
                            {
                                selectedCard.remove(i);
                                i=-1;
                            }
                    }
            }
            ArrayList reqList=suggestCards(seat3Hand);
            // A-5-4-3-2 straight gets reordered
            if(reqList.size()==5)
            {
                int rankFirst=((Card)reqList.get(0)).rank;
                int rankSecond=((Card)reqList.get(1)).rank;
                int rankThird=((Card)reqList.get(2)).rank;
                int rankFourth=((Card)reqList.get(3)).rank;
                int rankFifth=((Card)reqList.get(4)).rank;
                // Same order-sensitive check as for seat 2. Only A,5,4,3,2 in exactly this
                // sequence is re-sorted.
                if(rankFirst==14&&rankSecond==5&&rankThird==4&&rankFourth==3&&rankFifth==2)
                    Collections.sort(reqList,new CardComparator(1));
            }
            if(reqList.size()>0)
            {
                selectedCard.clear();
                try
                {
                    uiHandler.postDelayed(new TableRefresher(this,reqList,4),1000L);
                }
                catch(Exception e3)
                {
                    e3.printStackTrace();
                }
            }
            else
            {
                seat3PassText.setVisibility(0);
                seat3CardsLayout.setVisibility(8);
                try
                {
                    uiHandler.postDelayed(new TableResetTask(this,8),1000L);
                    return;
                }
                catch(Exception e4)
                {
                    e4.printStackTrace();
                    return;
                }
            }
        }
        else if(seatIndex==4)
        {
            if(seat3PassText.getVisibility()==0)
                seat3PassText.setVisibility(8);
            startGlowAnimation(combo4Image);
            leftThrowsLayout.setVisibility(8);
            leftThrowsLayout.removeAllViews();
            leftThrownCards.clear();
            if(selectedCard.size()>0)
            {
                if(seat4Cards.size()>0)
                    for(int v=0;v<seat4Cards.size();v++)
                    {
                        for(int i=0;i<selectedCard.size();i++)
                            if(((Card)seat4Cards.get(v)).equals(selectedCard.get(i)))
                            {
                                selectedCard.remove(i);
                                i=-1;
                            }
                    }
            }
            ArrayList reqList=suggestCards(seat4Hand);
            // A-5-4-3-2 straight gets reordered
            if(reqList.size()==5)
            {
                int rankFirst=((Card)reqList.get(0)).rank;
                int rankSecond=((Card)reqList.get(1)).rank;
                int rankThird=((Card)reqList.get(2)).rank;
                int rankFourth=((Card)reqList.get(3)).rank;
                int rankFifth=((Card)reqList.get(4)).rank;
                // Same order-sensitive check as for seat 2. Only A,5,4,3,2 in exactly this
                // sequence is re-sorted.
                if(rankFirst==14&&rankSecond==5&&rankThird==4&&rankFourth==3&&rankFifth==2)
                    Collections.sort(reqList,new CardComparator(1));
            }
            if(reqList.size()>0)
            {
                selectedCard.clear();
                try
                {
                    uiHandler.postDelayed(new TableRefresher(this,reqList,5),1000L);
                }
                catch(Exception e5)
                {
                    e5.printStackTrace();
                }
            }
            else
            {
                leftPassText.setVisibility(0);
                leftThrowsLayout.setVisibility(8);
                try
                {
                    uiHandler.postDelayed(new TableResetTask(this,9),1000L);
                    return;
                }
                catch(Exception e6)
                {
                    e6.printStackTrace();
                    return;
                }
            }
        }
        else if(seatIndex==1)
        {
            if(leftPassText.getVisibility()==0)
                leftPassText.setVisibility(8);
            // Profile's handler may be unset. In that case message 2009 is simply not sent.
            Handler h = Profile.uiHandler;
            if(h != null)
                h.sendEmptyMessage(2009);
            startGlowAnimation(bottomUserTurnBg);
            bottomThrowsLayout.removeAllViews();
            bottomThrownCards.clear();
            bottomThrowsLayout.setVisibility(8);
            bottomBackImage.setVisibility(8);
            bottomBackImage2.setVisibility(8);
            actionLayout2.setVisibility(8);
            pairButton.setVisibility(8);
            tripleButton.setVisibility(8);
            actionButton.setVisibility(8);
            flushButton.setVisibility(8);
            fullHouseButton.setVisibility(8);
            straightFlushButton.setVisibility(8);
            straightButton.setVisibility(8);
            // At the start of the player's turn play is disabled and confirm enabled. These are
            // the same three confirm steps as enableConfirm.
            playButton.setEnabled(false);
            playButton.setClickable(false);
            confirmButton.setEnabled(true);
            confirmButton.setClickable(true);
            confirmButton.setBackgroundResource(R.drawable.yesbtn);
            canHint=true;
            gameStarted=false;
            roundScore=0;
            scoreSuit = 0;
            scoreSuitRank = 0;
            fullHouseIndex=0;
            passCounter=0;
            hintIndex=0;
            highCards.clear();
            clearedCards.clear();
            comboCounter=0;
            cardCounter = 0;
            comboIndex=0;
            // Reset shared fields
            bonusC = 0;
            bonusA = 0;
            bonusB = 0;
            bonusD = 0;
            // Remove discarded cards from the table cards
            if(selectedCard.size()>0)
                for(int k=0;k<discardPile.size();k++)
                    for(int j=0;j<selectedCard.size();j++)
                        if(((Card)discardPile.get(k)).equals(selectedCard.get(j)))
                        {
                            selectedCard.remove(j);
                            j=-1;
                        }
            for(int k=0;k<cardSelected.length;k++)
                cardSelected[k]=false;
            // Runs last, after counters are zeroed, the table pruned and all selection flags
            // cleared.
            updatePlayableCards();
        }
    }

    public final void disableConfirm()
    {
        // Unlike enableConfirm, this leaves the background as it is.
        confirmButton.setEnabled(false);
        confirmButton.setClickable(false);
    }

    public final void enableConfirm()
    {
        confirmButton.setEnabled(true);
        confirmButton.setClickable(true);
        confirmButton.setBackgroundResource(R.drawable.yesbtn);
    }

    public final void showPlayedCards(ArrayList playedArr)
    {
        refreshHand();
        // With no combinations nothing is raised, and comboIndex is left as it is.
        if(comboIndex<combinations.size())
        {
            for(int i=0;i<((ArrayList)combinations.get(comboIndex)).size(); i++)
                for(int j = 0; j < playedArr.size(); j++)
                    if(((Card)((ArrayList)combinations.get(comboIndex)).get(i)).getKey().equals(((Card)playedArr.get(j)).getKey()))
                    {
                        selectedCards.add((Card)playedArr.get(j));
                        // playedArr, handCards, cardViews, cardOffsets and cardSelected are all
                        // indexed by the same j. So playedArr must list cards in the same order as
                        // the hand shown on screen.
                        playedCards.add((Card)handCards.get(j));
                        cardSelected[j]=true;
                        countSelected();
                        FrameLayout.LayoutParams layoutParams1=new FrameLayout.LayoutParams((int)cardWidth+20, (int)cardHeight+20);
                        layoutParams1.leftMargin = cardOffsets[j];
                        layoutParams1.gravity=Gravity.BOTTOM;
                        cardViews[j].setLayoutParams(layoutParams1);
                        cardViews[j].setVisibility(0);
                        // cardKeys and cardDrawables are read as parallel arrays. There is no
                        // break, so if a key occurred twice the last match would win.
                        for(int k=0;k<cardKeys.length;k++)
                        {
                            String key=((Card)playedArr.get(j)).getKey();
                            if(key.equals(cardKeys[k]))
                                cardViews[j].setImageResource(cardDrawables[k]);
                        }
                    }
            // Cycles round-robin through combinations. With 3 combinations successive calls show
            // 0, 1, 2, 0, and so on.
            if(comboIndex==combinations.size()-1)
                comboIndex=0;
            else
                comboIndex+=1;
        }
    }

    /**
     * Looks for a combination whose cards are all among the played cards. At return, selectedCards
     * holds the played cards matched for the last combination checked.
     */
    public final void checkCombos()
    {
        int combosMade=0;
        int mi=0;
        while(mi<combinations.size())
        {
            selectedCards.clear();
            combosMade=0;
            for(int mj=0;mj<((ArrayList)combinations.get(mi)).size();mj++)
            {
                // only the first played card with the same key counts
                for(int mk=0;mk<playedCards.size();mk++)
                    if(((Card)((ArrayList)combinations.get(mi)).get(mj)).getKey().equals(((Card)playedCards.get(mk)).getKey()))
                    {
                        combosMade++;
                        selectedCards.add((Card)playedCards.get(mk));
                        break;
                    }
            }
            // Exactly 3 key matches accept this combination. The first such combination in list
            // order enables submit and ends the search.
            if(combosMade==3)
            {
                enableSubmitButton();
                return;
            }
            // Runs for each combination that does not match. A later match still enables submit
            // and returns. With an empty combinations list neither button is touched.
            disableSkip();
            mi++;
        }
    }

    /**
     * Collects every rank held at least three times into combinations and reveals the triple
     * button. It never hides the button; that happens at the start of seat 1's turn.
     */
    public final void buildCombinations(ArrayList hand)
    {
        tripleCandidates.clear();
        tripleSelection.clear();
        combinations.clear();
        ArrayList rank12 = new ArrayList<>();
        ArrayList rank13 = new ArrayList<>();
        ArrayList rank14 = new ArrayList<>();
        ArrayList rank9 = new ArrayList<>();
        ArrayList rank10 = new ArrayList<>();
        ArrayList rank11 = new ArrayList<>();
        ArrayList rank8 = new ArrayList<>();
        ArrayList rank7 = new ArrayList<>();
        ArrayList rank6 = new ArrayList<>();
        ArrayList rank5 = new ArrayList<>();
        ArrayList rank4 = new ArrayList<>();
        ArrayList rank3 = new ArrayList<>();
        ArrayList rank2 = new ArrayList<>();

        // Rank 3
        for(int i = 0; i < hand.size(); i++)
            if(((Card)hand.get(i)).rank == 3) rank3.add((Card)hand.get(i));
        if(rank3.size() >= 3)
        {
            // tripleSelection is reset per rank, but tripleCandidates is never cleared between
            // ranks. It ends up holding the cards of every rank with three or more copies.
            tripleSelection.clear();
            tripleCandidates.addAll(rank3);
            // The local rank list itself is added, not a copy. It is not touched again after this
            // method.
            if(rank3.size() == 3) combinations.add(rank3);
            else
                for(int i = 0; i < rank3.size(); i++)
                {
                    // With four or more cards of a rank, buildMatchesWith runs once per card.
                    // Whatever comboBuffer holds after each call is appended, so that call must
                    // leave comboBuffer set.
                    buildMatchesWith(rank3, (Card)rank3.get(i));
                    combinations.addAll(comboBuffer);
                }
            actionLayout2.bringToFront();
            actionLayout2.setVisibility(0);
            tripleButton.setVisibility(0);
        }

        // Rank 4
        for(int i = 0; i < hand.size(); i++)
            if(((Card)hand.get(i)).rank == 4) rank4.add((Card)hand.get(i));
        if(rank4.size() >= 3)
        {
            tripleSelection.clear();
            tripleCandidates.addAll(rank4);
            if(rank4.size() == 3) combinations.add(rank4);
            else
                for(int i = 0; i < rank4.size(); i++)
                {
                    buildMatchesWith(rank4, (Card)rank4.get(i));
                    combinations.addAll(comboBuffer);
                }
            actionLayout2.bringToFront();
            actionLayout2.setVisibility(0);
            tripleButton.setVisibility(0);
        }

        // Rank 5
        for(int i = 0; i < hand.size(); i++)
            if(((Card)hand.get(i)).rank == 5) rank5.add((Card)hand.get(i));
        if(rank5.size() >= 3)
        {
            tripleSelection.clear();
            tripleCandidates.addAll(rank5);
            if(rank5.size() == 3) combinations.add(rank5);
            else
                for(int i = 0; i < rank5.size(); i++)
                {
                    buildMatchesWith(rank5, (Card)rank5.get(i));
                    combinations.addAll(comboBuffer);
                }
            actionLayout2.bringToFront();
            actionLayout2.setVisibility(0);
            tripleButton.setVisibility(0);
        }

        // Rank 6
        for(int i = 0; i < hand.size(); i++)
            if(((Card)hand.get(i)).rank == 6) rank6.add((Card)hand.get(i));
        if(rank6.size() >= 3)
        {
            tripleSelection.clear();
            tripleCandidates.addAll(rank6);
            if(rank6.size() == 3) combinations.add(rank6);
            else
                for(int i = 0; i < rank6.size(); i++)
                {
                    buildMatchesWith(rank6, (Card)rank6.get(i));
                    combinations.addAll(comboBuffer);
                }
            actionLayout2.bringToFront();
            actionLayout2.setVisibility(0);
            tripleButton.setVisibility(0);
        }

        // Rank 7
        for(int i = 0; i < hand.size(); i++)
            if(((Card)hand.get(i)).rank == 7) rank7.add((Card)hand.get(i));
        if(rank7.size() >= 3)
        {
            tripleSelection.clear();
            tripleCandidates.addAll(rank7);
            if(rank7.size() == 3) combinations.add(rank7);
            else
                for(int i = 0; i < rank7.size(); i++)
                {
                    buildMatchesWith(rank7, (Card)rank7.get(i));
                    combinations.addAll(comboBuffer);
                }
            actionLayout2.bringToFront();
            actionLayout2.setVisibility(0);
            tripleButton.setVisibility(0);
        }

        // Rank 8
        for(int i = 0; i < hand.size(); i++)
            if(((Card)hand.get(i)).rank == 8) rank8.add((Card)hand.get(i));
        if(rank8.size() >= 3)
        {
            tripleSelection.clear();
            tripleCandidates.addAll(rank8);
            if(rank8.size() == 3) combinations.add(rank8);
            else
                for(int i = 0; i < rank8.size(); i++)
                {
                    buildMatchesWith(rank8, (Card)rank8.get(i));
                    combinations.addAll(comboBuffer);
                }
            actionLayout2.bringToFront();
            actionLayout2.setVisibility(0);
            tripleButton.setVisibility(0);
        }

        // Rank 9
        for(int i = 0; i < hand.size(); i++)
            if(((Card)hand.get(i)).rank == 9) rank9.add((Card)hand.get(i));
        if(rank9.size() >= 3)
        {
            tripleSelection.clear();
            tripleCandidates.addAll(rank9);
            if(rank9.size() == 3) combinations.add(rank9);
            else
                for(int i = 0; i < rank9.size(); i++)
                {
                    buildMatchesWith(rank9, (Card)rank9.get(i));
                    combinations.addAll(comboBuffer);
                }
            actionLayout2.bringToFront();
            actionLayout2.setVisibility(0);
            tripleButton.setVisibility(0);
        }

        // Rank 10
        for(int i = 0; i < hand.size(); i++)
            if(((Card)hand.get(i)).rank == 10) rank10.add((Card)hand.get(i));
        if(rank10.size() >= 3)
        {
            tripleSelection.clear();
            tripleCandidates.addAll(rank10);
            if(rank10.size() == 3) combinations.add(rank10);
            else
                for(int i = 0; i < rank10.size(); i++)
                {
                    buildMatchesWith(rank10, (Card)rank10.get(i));
                    combinations.addAll(comboBuffer);
                }
            actionLayout2.bringToFront();
            actionLayout2.setVisibility(0);
            tripleButton.setVisibility(0);
        }

        // Rank 11
        for(int i = 0; i < hand.size(); i++)
            if(((Card)hand.get(i)).rank == 11) rank11.add((Card)hand.get(i));
        if(rank11.size() >= 3)
        {
            tripleSelection.clear();
            tripleCandidates.addAll(rank11);
            if(rank11.size() == 3) combinations.add(rank11);
            else
                for(int i = 0; i < rank11.size(); i++)
                {
                    buildMatchesWith(rank11, (Card)rank11.get(i));
                    combinations.addAll(comboBuffer);
                }
            actionLayout2.bringToFront();
            actionLayout2.setVisibility(0);
            tripleButton.setVisibility(0);
        }

        // Rank 12
        for(int i = 0; i < hand.size(); i++)
            if(((Card)hand.get(i)).rank == 12) rank12.add((Card)hand.get(i));
        if(rank12.size() >= 3)
        {
            tripleSelection.clear();
            tripleCandidates.addAll(rank12);
            if(rank12.size() == 3) combinations.add(rank12);
            else
                for(int i = 0; i < rank12.size(); i++)
                {
                    buildMatchesWith(rank12, (Card)rank12.get(i));
                    combinations.addAll(comboBuffer);
                }
            actionLayout2.bringToFront();
            actionLayout2.setVisibility(0);
            tripleButton.setVisibility(0);
        }

        // Rank 13
        for(int i = 0; i < hand.size(); i++)
            if(((Card)hand.get(i)).rank == 13) rank13.add((Card)hand.get(i));
        if(rank13.size() >= 3)
        {
            tripleSelection.clear();
            tripleCandidates.addAll(rank13);
            if(rank13.size() == 3) combinations.add(rank13);
            else
                for(int i = 0; i < rank13.size(); i++)
                {
                    buildMatchesWith(rank13, (Card)rank13.get(i));
                    combinations.addAll(comboBuffer);
                }
            actionLayout2.bringToFront();
            actionLayout2.setVisibility(0);
            tripleButton.setVisibility(0);
        }

        // Rank 14
        for(int i = 0; i < hand.size(); i++)
            if(((Card)hand.get(i)).rank == 14) rank14.add((Card)hand.get(i));
        if(rank14.size() >= 3)
        {
            tripleSelection.clear();
            tripleCandidates.addAll(rank14);
            if(rank14.size() == 3) combinations.add(rank14);
            else
                for(int i = 0; i < rank14.size(); i++)
                {
                    buildMatchesWith(rank14, (Card)rank14.get(i));
                    combinations.addAll(comboBuffer);
                }
            actionLayout2.bringToFront();
            actionLayout2.setVisibility(0);
            tripleButton.setVisibility(0);
        }

        // Rank 2
        for(int i = 0; i < hand.size(); i++)
            if(((Card)hand.get(i)).rank == 2) rank2.add((Card)hand.get(i));
        // Ranks are scanned 3 to 14 and then 2, so any triple of 2s comes last in combinations. It
        // is therefore shown last when showPlayedCards cycles.
        if(rank2.size() >= 3)
        {
            tripleSelection.clear();
            tripleCandidates.addAll(rank2);
            if(rank2.size() == 3) combinations.add(rank2);
            else
                for(int i = 0; i < rank2.size(); i++)
                {
                    buildMatchesWith(rank2, (Card)rank2.get(i));
                    combinations.addAll(comboBuffer);
                }
            actionLayout2.bringToFront();
            actionLayout2.setVisibility(0);
            tripleButton.setVisibility(0);
        }
    }

    /**
     * Hides all four turn indicators and stops their view animations, then shows only the target.
     */
    public final void startGlowAnimation(ImageView target)
    {
        combo2Image.setVisibility(4);
        bottomUserTurnBg.setVisibility(4);
        combo4Image.setVisibility(4);
        combo3Image.setVisibility(4);
        // cancel, reset and clearAnimation together stop a running view animation and detach it.
        // This keeps it from continuing on a hidden indicator.
        if(combo2Image.getAnimation()!=null)
        {
            Animation prevAnim=combo2Image.getAnimation();
            prevAnim.cancel();
            prevAnim.reset();
            combo2Image.clearAnimation();
        }
        if(combo4Image.getAnimation()!=null)
        {
            Animation prevAnim=combo4Image.getAnimation();
            prevAnim.cancel();
            prevAnim.reset();
            combo4Image.clearAnimation();
        }
        if(combo3Image.getAnimation()!=null)
        {
            Animation prevAnim=combo3Image.getAnimation();
            prevAnim.cancel();
            prevAnim.reset();
            combo3Image.clearAnimation();
        }
        if(bottomUserTurnBg.getAnimation()!=null)
        {
            Animation prevAnim=bottomUserTurnBg.getAnimation();
            prevAnim.cancel();
            prevAnim.reset();
            bottomUserTurnBg.clearAnimation();
        }
        // The cast below requires this resource to be an animation-list. Any other drawable type
        // throws ClassCastException.
        target.setBackgroundResource(R.drawable.userglowanimation);
        target.setVisibility(0);
        ((AnimationDrawable)target.getBackground()).start();
    }

    public final void disableSkip()
    {
        playButton.setEnabled(false);
        playButton.setClickable(false);
    }
}
