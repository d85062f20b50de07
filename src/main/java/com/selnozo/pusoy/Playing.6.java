package com.selnozo.pusoy;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.google.android.gms.internal.measurement.u5_2;

import app.base.BaseActivity;
import app.base.CardComparator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import app.state.Card;

/**
 * Splits the cards of four seats into poker combinations. Every finder method clears and refills
 * shared result fields, so a result has to be copied before the next finder call.
 */
public class Playing extends BaseActivity implements View.OnClickListener{
	
	public LinearLayout actionLayout2;
	public Button comboButton;
	public Button straightFlushButton;
	public Button straightButton;    
	
	public ArrayList<ArrayList<Card>> comboListA;
	
	public ArrayList<Card> currentGroup;
	public ArrayList<Card> middleHand;
	
	public final ArrayList<ArrayList<Card>> fullHouseGroups;
	public final ArrayList<ArrayList<Card>> pairGroups;
	public final ArrayList<ArrayList<Card>> bombGroups;
	public final ArrayList<Card> playedCards;
	public final ArrayList<Card> bestCards;
	public final ArrayList<ArrayList<Card>> seat2Groups;
	public final ArrayList<ArrayList<Card>> groupsA;
	public final ArrayList<ArrayList<Card>> groupsB;
	public final ArrayList<ArrayList<Card>> bottomResult;
	public final ArrayList<Card> straightFlushBuffer;
	public final ArrayList<Card> straightFlushCards;
	public final ArrayList<ArrayList<Card>> straightFlushGroups;
	public final ArrayList<ArrayList<Card>> flushGroups;
	public final ImageView[] cardViews2;
	
	public ArrayList<Card> handCards;
	public ArrayList<Card> seat2Hand;
	public ArrayList<Card> cardsB;
	public ArrayList<Card> cardsA;
	
	public ArrayList<ArrayList<Card>> straightGroups;
	
	public ArrayList<ArrayList<Card>> foundCombos;
	
	public int pendingCount;
	
   /**
    * Rebuilds the group lists of all four seats. A seat with fewer than five cards keeps an empty
    * list, because every list is cleared first. Otherwise its cards are taken in a fixed order:
    * straight flush, bomb, showHints result, buildGroups result, straight, then the leftovers.
    */
   public final void distributeHands(){
	   this.groupsB.clear();
	   this.groupsA.clear();
	   this.seat2Groups.clear();
	   this.bottomResult.clear();
	   // The finders below run with false, so the action bar stays hidden while hands are split.
	   this.actionLayout2.setVisibility(View.GONE);
	   ArrayList<Card> remaining = new ArrayList<Card>();
	   
	   // Copy the hand so that removing used cards leaves handCards unchanged.
	   if(handCards.size() >= 5){
		 remaining.addAll(handCards);
		 this.findFlushes(remaining, false);
		 // At most one group of each kind is taken per seat. It is copied because the next
		 // findFlushes call clears straightFlushGroups.
		 if(straightFlushGroups.size() > 0){
			 this.bottomResult.add(new ArrayList<Card>((Collection)u5_2.g(this.straightFlushGroups, -1)));
			 for(int i=0;i<((ArrayList)u5_2.g(this.straightFlushGroups, -1)).size();i++){
				for(int j=0;j<remaining.size();j++){
				   if(((Card)((ArrayList)u5_2.g(this.straightFlushGroups, -1)).get(i)).getKey().equals(((Card)remaining.get(j)).getKey())){
						 remaining.remove(j);
					}
				}
			 }
		 }
		 
		 // Later finders only see the cards left by earlier ones, so a card used in a straight
		 // flush cannot be counted again in a bomb or straight. Reordering these steps changes
		 // which combinations a seat gets.
		 this.findBombs(remaining, false);
		 if(bombGroups.size() > 0){
			 this.bottomResult.add(new ArrayList<Card>((Collection)u5_2.g(this.bombGroups, -1)));
			 for(int i=0;i<((ArrayList)u5_2.g(this.bombGroups, -1)).size();i++){
				for(int j=0;j<remaining.size();j++){
				   if(((Card)((ArrayList)u5_2.g(this.bombGroups, -1)).get(i)).getKey().equals(((Card)remaining.get(j)).getKey())){
						 remaining.remove(j);
					}
				}
			 }
		 }
		 
		 this.showHints(remaining, false);
		 if(fullHouseGroups.size() > 0){
			 this.bottomResult.add(new ArrayList<Card>((Collection)u5_2.g(this.fullHouseGroups, -1)));
			 for(int i=0;i<((ArrayList)u5_2.g(this.fullHouseGroups, -1)).size();i++){
				for(int j=0;j<remaining.size();j++){
				   if(((Card)((ArrayList)u5_2.g(this.fullHouseGroups, -1)).get(i)).getKey().equals(((Card)remaining.get(j)).getKey())){
						 remaining.remove(j);
					}
				}
			 }
		 }
		 
		 this.buildGroups(remaining, false);
		 if(flushGroups.size() > 0){
			 this.bottomResult.add(new ArrayList<Card>((Collection)u5_2.g(this.flushGroups, -1)));
			 for(int i=0;i<((ArrayList)u5_2.g(this.flushGroups, -1)).size();i++){
				for(int j=0;j<remaining.size();j++){
				   if(((Card)((ArrayList)u5_2.g(this.flushGroups, -1)).get(i)).getKey().equals(((Card)remaining.get(j)).getKey())){
						 remaining.remove(j);
					}
				}
			 }
		 }
		 
		 this.findStraights(remaining, false);
		 if(straightGroups.size() > 0){
			 this.bottomResult.add(new ArrayList<Card>((Collection)u5_2.g(this.straightGroups, -1)));
			 for(int i=0;i<((ArrayList)u5_2.g(this.straightGroups, -1)).size();i++){
				for(int j=0;j<remaining.size();j++){
				   if(((Card)((ArrayList)u5_2.g(this.straightGroups, -1)).get(i)).getKey().equals(((Card)remaining.get(j)).getKey())){
						 remaining.remove(j);
					}
				}
			 }
		 }
		 
		 // The leftovers go in as they are. The list is new on each call, so no copy is needed.
		 if(remaining.size() > 0){
			 this.bottomResult.add(remaining);
		 }
	   }
	   
       // Same peeling sequence for the second seat, into seat2Groups.
       ArrayList<Card> remaining2 = new ArrayList<Card>();
	   if(seat2Hand.size() >= 5){
		 remaining2.addAll(seat2Hand);
		 this.findFlushes(remaining2, false);
		 if(straightFlushGroups.size() > 0){
			 this.seat2Groups.add(new ArrayList<Card>((Collection)u5_2.g(this.straightFlushGroups, -1)));
			 for(int i=0;i<((ArrayList)u5_2.g(this.straightFlushGroups, -1)).size();i++){
				for(int j=0;j<remaining2.size();j++){
				   if(((Card)((ArrayList)u5_2.g(this.straightFlushGroups, -1)).get(i)).getKey().equals(((Card)remaining2.get(j)).getKey())){
						 remaining2.remove(j);
					}
				}
			 }
		 }
		 
		 this.findBombs(remaining2, false);
		 if(bombGroups.size() > 0){
			 this.seat2Groups.add(new ArrayList<Card>((Collection)u5_2.g(this.bombGroups, -1)));
			 for(int i=0;i<((ArrayList)u5_2.g(this.bombGroups, -1)).size();i++){
				for(int j=0;j<remaining2.size();j++){
				   if(((Card)((ArrayList)u5_2.g(this.bombGroups, -1)).get(i)).getKey().equals(((Card)remaining2.get(j)).getKey())){
						 remaining2.remove(j);
					}
				}
			 }
		 }
		 
		 this.showHints(remaining2, false);
		 if(fullHouseGroups.size() > 0){
			 this.seat2Groups.add(new ArrayList<Card>((Collection)u5_2.g(this.fullHouseGroups, -1)));
			 for(int i=0;i<((ArrayList)u5_2.g(this.fullHouseGroups, -1)).size();i++){
				for(int j=0;j<remaining2.size();j++){
				   if(((Card)((ArrayList)u5_2.g(this.fullHouseGroups, -1)).get(i)).getKey().equals(((Card)remaining2.get(j)).getKey())){
						 remaining2.remove(j);
					}
				}
			 }
		 }
		 
		 this.buildGroups(remaining2, false);
		 if(flushGroups.size() > 0){
			 this.seat2Groups.add(new ArrayList<Card>((Collection)u5_2.g(this.flushGroups, -1)));
			 for(int i=0;i<((ArrayList)u5_2.g(this.flushGroups, -1)).size();i++){
				for(int j=0;j<remaining2.size();j++){
				   if(((Card)((ArrayList)u5_2.g(this.flushGroups, -1)).get(i)).getKey().equals(((Card)remaining2.get(j)).getKey())){
						 remaining2.remove(j);
					}
				}
			 }
		 }
		 
		 this.findStraights(remaining2, false);
		 if(straightGroups.size() > 0){
			 this.seat2Groups.add(new ArrayList<Card>((Collection)u5_2.g(this.straightGroups, -1)));
			 for(int i=0;i<((ArrayList)u5_2.g(this.straightGroups, -1)).size();i++){
				for(int j=0;j<remaining2.size();j++){
				   if(((Card)((ArrayList)u5_2.g(this.straightGroups, -1)).get(i)).getKey().equals(((Card)remaining2.get(j)).getKey())){
						 remaining2.remove(j);
					}
				}
			 }
		 }
		 
		 if(remaining2.size() > 0){
			 this.seat2Groups.add(remaining2);
		 }
	   }
	   
       // Same sequence for cardsA, into groupsA.
       ArrayList<Card> remaining3 = new ArrayList<Card>();
	   if(cardsA.size() >= 5){
		 remaining3.addAll(cardsA);
		 this.findFlushes(remaining3, false);
		 if(straightFlushGroups.size() > 0){
			 this.groupsA.add(new ArrayList<Card>((Collection)u5_2.g(this.straightFlushGroups, -1)));
			 for(int i=0;i<((ArrayList)u5_2.g(this.straightFlushGroups, -1)).size();i++){
				for(int j=0;j<remaining3.size();j++){
				   if(((Card)((ArrayList)u5_2.g(this.straightFlushGroups, -1)).get(i)).getKey().equals(((Card)remaining3.get(j)).getKey())){
						 remaining3.remove(j);
					}
				}
			 }
		 }
		 
		 this.findBombs(remaining3, false);
		 if(bombGroups.size() > 0){
			 this.groupsA.add(new ArrayList<Card>((Collection)u5_2.g(this.bombGroups, -1)));
			 for(int i=0;i<((ArrayList)u5_2.g(this.bombGroups, -1)).size();i++){
				for(int j=0;j<remaining3.size();j++){
				   if(((Card)((ArrayList)u5_2.g(this.bombGroups, -1)).get(i)).getKey().equals(((Card)remaining3.get(j)).getKey())){
						 remaining3.remove(j);
					}
				}
			 }
		 }
		 
		 this.showHints(remaining3, false);
		 if(fullHouseGroups.size() > 0){
			 this.groupsA.add(new ArrayList<Card>((Collection)u5_2.g(this.fullHouseGroups, -1)));
			 for(int i=0;i<((ArrayList)u5_2.g(this.fullHouseGroups, -1)).size();i++){
				for(int j=0;j<remaining3.size();j++){
				   if(((Card)((ArrayList)u5_2.g(this.fullHouseGroups, -1)).get(i)).getKey().equals(((Card)remaining3.get(j)).getKey())){
						 remaining3.remove(j);
					}
				}
			 }
		 }
		 
		 this.buildGroups(remaining3, false);
		 if(flushGroups.size() > 0){
			 this.groupsA.add(new ArrayList<Card>((Collection)u5_2.g(this.flushGroups, -1)));
			 for(int i=0;i<((ArrayList)u5_2.g(this.flushGroups, -1)).size();i++){
				for(int j=0;j<remaining3.size();j++){
				   if(((Card)((ArrayList)u5_2.g(this.flushGroups, -1)).get(i)).getKey().equals(((Card)remaining3.get(j)).getKey())){
						 remaining3.remove(j);
					}
				}
			 }
		 }
		 
		 this.findStraights(remaining3, false);
		 if(straightGroups.size() > 0){
			 this.groupsA.add(new ArrayList<Card>((Collection)u5_2.g(this.straightGroups, -1)));
			 for(int i=0;i<((ArrayList)u5_2.g(this.straightGroups, -1)).size();i++){
				for(int j=0;j<remaining3.size();j++){
				   if(((Card)((ArrayList)u5_2.g(this.straightGroups, -1)).get(i)).getKey().equals(((Card)remaining3.get(j)).getKey())){
						 remaining3.remove(j);
					}
				}
			 }
		 }
		 
		 if(remaining3.size() > 0){
			 this.groupsA.add(remaining3);
		 }
	   }
	   
       // Same sequence for cardsB, into groupsB.
       ArrayList<Card> remaining4 = new ArrayList<Card>();
	   if(cardsB.size() >= 5){
		 remaining4.addAll(cardsB);
		 this.findFlushes(remaining4, false);
		 if(straightFlushGroups.size() > 0){
			 this.groupsB.add(new ArrayList<Card>((Collection)u5_2.g(this.straightFlushGroups, -1)));
			 for(int i=0;i<((ArrayList)u5_2.g(this.straightFlushGroups, -1)).size();i++){
				for(int j=0;j<remaining4.size();j++){
				   if(((Card)((ArrayList)u5_2.g(this.straightFlushGroups, -1)).get(i)).getKey().equals(((Card)remaining4.get(j)).getKey())){
						 remaining4.remove(j);
					}
				}
			 }
		 }
		 
		 this.findBombs(remaining4, false);
		 if(bombGroups.size() > 0){
			 this.groupsB.add(new ArrayList<Card>((Collection)u5_2.g(this.bombGroups, -1)));
			 for(int i=0;i<((ArrayList)u5_2.g(this.bombGroups, -1)).size();i++){
				for(int j=0;j<remaining4.size();j++){
				   if(((Card)((ArrayList)u5_2.g(this.bombGroups, -1)).get(i)).getKey().equals(((Card)remaining4.get(j)).getKey())){
						 remaining4.remove(j);
					}
				}
			 }
		 }
		 
		 this.showHints(remaining4, false);
		 if(fullHouseGroups.size() > 0){
			 this.groupsB.add(new ArrayList<Card>((Collection)u5_2.g(this.fullHouseGroups, -1)));
			 for(int i=0;i<((ArrayList)u5_2.g(this.fullHouseGroups, -1)).size();i++){
				for(int j=0;j<remaining4.size();j++){
				   if(((Card)((ArrayList)u5_2.g(this.fullHouseGroups, -1)).get(i)).getKey().equals(((Card)remaining4.get(j)).getKey())){
						 remaining4.remove(j);
					}
				}
			 }
		 }
		 
		 this.buildGroups(remaining4, false);
		 if(flushGroups.size() > 0){
			 this.groupsB.add(new ArrayList<Card>((Collection)u5_2.g(this.flushGroups, -1)));
			 for(int i=0;i<((ArrayList)u5_2.g(this.flushGroups, -1)).size();i++){
				for(int j=0;j<remaining4.size();j++){
				   if(((Card)((ArrayList)u5_2.g(this.flushGroups, -1)).get(i)).getKey().equals(((Card)remaining4.get(j)).getKey())){
						 remaining4.remove(j);
					}
				}
			 }
		 }
		 
		 this.findStraights(remaining4, false);
		 if(straightGroups.size() > 0){
			 this.groupsB.add(new ArrayList<Card>((Collection)u5_2.g(this.straightGroups, -1)));
			 for(int i=0;i<((ArrayList)u5_2.g(this.straightGroups, -1)).size();i++){
				for(int j=0;j<remaining4.size();j++){
				   if(((Card)((ArrayList)u5_2.g(this.straightGroups, -1)).get(i)).getKey().equals(((Card)remaining4.get(j)).getKey())){
						 remaining4.remove(j);
					}
				}
			 }
		 }
		 
		 if(remaining4.size() > 0){
			 this.groupsB.add(remaining4);
		 }
	   }
   }
   
   /**
    * Collects every five-card straight in cards that is not also a straight flush, and stores the
    * list in straightGroups. With b1 set, a non-empty result shows the action bar and the straight
    * button.
    */
   public final void findStraights(ArrayList<Card> cards, boolean b1){
	   // foundCombos gets a new list before the clear below, so the clear only empties the
	   // previous result list, which straightGroups still points to.
	   foundCombos = new ArrayList<ArrayList<Card>>();
	   this.straightGroups.clear();
	   for(int i=0;i<cards.size();i++){
		   currentGroup.add(((Card)cards.get(i)));
		   middleHand.add(((Card)cards.get(i)));
		   for(int j=0;j<cards.size();j++){
			   // Each card is tried as the top of a straight and looks for the four ranks below
			   // it. For example, a 9 needs 8, 7, 6 and 5.
			   int otherRank = ((Card)cards.get(j)).rank;
			   int needed1 = ((Card)cards.get(i)).rank - 1;
			   int needed2 = ((Card)cards.get(i)).rank - 2;
			   int needed3 = ((Card)cards.get(i)).rank - 3;
			   int needed4 = ((Card)cards.get(i)).rank - 4;
			   // an ace may also start a low straight
			   if(((Card)cards.get(i)).rank == 14){
			     needed1 = ((Card)cards.get(i)).getLowRank() + 1;
			     needed2 = ((Card)cards.get(i)).getLowRank() + 2;
			     needed3 = ((Card)cards.get(i)).getLowRank() + 3;
			     needed4 = ((Card)cards.get(i)).getLowRank() + 4;
			   }
			   if(needed1 == otherRank || needed2 == otherRank || needed3 == otherRank || needed4 == otherRank){
				 boolean isNewRank = true;
				 
				 // Only the first card seen of each rank is kept, so a full group always holds
				 // five different ranks.
				 for(int k=0;k<currentGroup.size();k++){
					 if(((Card)cards.get(j)).rank == ((Card)currentGroup.get(k)).rank ){
						 isNewRank = false;
					 }
				 }
				 
				 if(isNewRank){
					 currentGroup.add(((Card)cards.get(j)));
					 middleHand.add(((Card)cards.get(j)));
				 }
			   }
		   }
		   
		   // A group is only used with exactly five cards. Fewer means a rank was missing.
		   if(currentGroup.size() == 5){
		     // A group whose five cards share a suit is skipped, so straightGroups never repeats
		     // what findFlushes reports.
		     boolean notFlush = !(((Card)currentGroup.get(0)).suit.equals(((Card)currentGroup.get(1)).suit) && ((Card)currentGroup.get(0)).suit.equals(((Card)currentGroup.get(2)).suit) && ((Card)currentGroup.get(0)).suit.equals(((Card)currentGroup.get(3)).suit) && ((Card)currentGroup.get(0)).suit.equals(((Card)currentGroup.get(4)).suit));
		     if(notFlush){
		       this.comboListA = new ArrayList<ArrayList<Card>>();
		       
		       // This sets a process-wide system property before sorting with CardComparator(2).
		       // It affects sorts elsewhere in the process too.
		       System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
		       Collections.sort(currentGroup, new CardComparator(2));
		       
               this.comboListA.add(currentGroup);
               this.findPairs(cards);
               // drop candidates whose five cards are already in a found straight
               if(this.comboListA.size() > 0 && this.foundCombos.size() > 0){
            	 for(int c=0;c<this.comboListA.size();c++){
            	   for(int f=0;f<this.foundCombos.size();f++){
            		 int matches = 0;
            		 for(int x=0;x<((ArrayList)this.comboListA.get(c)).size();x++){
            		   for(int y=0;y<((ArrayList)this.foundCombos.get(f)).size();y++){
            			  if(((Card)((ArrayList)this.comboListA.get(c)).get(x)).getKey().equals(((Card)((ArrayList)this.foundCombos.get(f)).get(y)).getKey())){
                     	    matches++;
            			  }
            		   }
            		 }
            		 // A count of 5 means every key was found in an earlier straight. This holds
            		 // as long as keys are unique within a group. After the removal, c-- rechecks
            		 // the element that shifted into this index.
            		 if(matches == 5){
            		   this.comboListA.remove(c);
            		   c--;
            		   break;
            		 }
            	   }
            	 }
               }
               // The stored lists are currentGroup itself, so currentGroup is replaced below
               // rather than cleared.
               this.foundCombos.addAll(this.comboListA);
		     }
		   }
		   
		   currentGroup = new ArrayList<Card>();
		   middleHand = new ArrayList<Card>();   
	   }
		
	   // Second pass for aces only, this time as the high card. 14 minus 1 to 4 gives 13, 12, 11
	   // and 10, so ace-high straights are found as well as low ones.
	   for(int i=0;i<cards.size();i++){
		   if(((Card)cards.get(i)).rank == 14){
		     currentGroup.add(((Card)cards.get(i)));
		     middleHand.add(((Card)cards.get(i)));
             for(int j=0;j<cards.size();j++){
			   int otherRank = ((Card)cards.get(j)).rank;
			   int needed1 = ((Card)cards.get(i)).rank - 1;
			   int needed2 = ((Card)cards.get(i)).rank - 2;
			   int needed3 = ((Card)cards.get(i)).rank - 3;
			   int needed4 = ((Card)cards.get(i)).rank - 4;
			   if(needed1 == otherRank || needed2 == otherRank || needed3 == otherRank || needed4 == otherRank){
				 boolean isNewRank = true;
				 for(int k=0;k<currentGroup.size();k++){
					 if(((Card)cards.get(j)).rank == ((Card)currentGroup.get(k)).rank){
						 isNewRank = false;
					 }
				 }
				 
				 if(isNewRank){
					 currentGroup.add(((Card)cards.get(j)));
					 middleHand.add(((Card)cards.get(j)));
				 }
			   }
		     }
		   
		     if(currentGroup.size() == 5){
		       boolean notFlush = !(((Card)currentGroup.get(0)).suit.equals(((Card)currentGroup.get(1)).suit) && ((Card)currentGroup.get(0)).suit.equals(((Card)currentGroup.get(2)).suit) && ((Card)currentGroup.get(0)).suit.equals(((Card)currentGroup.get(3)).suit) && ((Card)currentGroup.get(0)).suit.equals(((Card)currentGroup.get(4)).suit));
		       if(notFlush){
		         this.comboListA = new ArrayList<ArrayList<Card>>();
		         System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
		         Collections.sort(currentGroup, new CardComparator(2));
		       
			     this.comboListA.add(currentGroup);
                 this.findPairs(cards);
                 if(this.comboListA.size() > 0 && this.foundCombos.size() > 0){
              	   for(int c=0;c<this.comboListA.size();c++){
              	     for(int f=0;f<this.foundCombos.size();f++){
              		   int matches = 0;
              		   for(int x=0;x<((ArrayList)this.comboListA.get(c)).size();x++){
              		     for(int y=0;y<((ArrayList)this.foundCombos.get(f)).size();y++){
              			    if(((Card)((ArrayList)this.comboListA.get(c)).get(x)).getKey().equals(((Card)((ArrayList)this.foundCombos.get(f)).get(y)).getKey())){
                       	      matches++;
              			    }
              		     }
              		   }
              		   if(matches == 5){
              		     this.comboListA.remove(c);
              		     c--;
              		     break;
              		   }
              	     }
              	   }
                 }
                 
                 // Unlike the first pass, these are stored as copies.
                 for(final ArrayList<Card> v:this.comboListA){
                   this.foundCombos.add(new ArrayList<Card>(v));
                 }
		       }
		     }
			
		     currentGroup = new ArrayList<Card>();
		     middleHand = new ArrayList<Card>();
		   }
	   }
		
	   new ArrayList<ArrayList<Card>>();
	   // straightGroups and foundCombos now refer to the same list until the next call.
	   this.straightGroups = foundCombos;
		
	   // With b1 false the result is only computed, and the UI is left unchanged.
	   if(b1 ){
	     if(this.straightGroups.size() > 0){
	       this.actionLayout2.bringToFront();
	       this.actionLayout2.setVisibility(View.VISIBLE);
	       straightButton.setVisibility(View.VISIBLE);
	     }
	   }
   }
   
   /**
    * Collects five-card straight flushes into straightFlushGroups, and all their cards into
    * straightFlushCards. The name says flushes, but a plain flush is not collected here.
    */
   public final void findFlushes(final ArrayList<Card> flushCards,final boolean b1){
		   this.straightFlushCards.clear();
		   this.straightFlushGroups.clear();
		   // The shared buffer must be empty on entry. Every iteration clears it, so it stays
		   // empty between calls.
		   ArrayList<Card> buffer = this.straightFlushBuffer;
		   for(int i=0;i<flushCards.size();i++){
			 buffer.add(((Card)flushCards.get(i)));  
             for(int j=0;j<flushCards.size();j++){
			   int otherRank = ((Card)flushCards.get(j)).rank;
			   int needed1 = ((Card)flushCards.get(i)).rank - 1;
			   int needed2 = ((Card)flushCards.get(i)).rank - 2;
			   int needed3 = ((Card)flushCards.get(i)).rank - 3;
			   int needed4 = ((Card)flushCards.get(i)).rank - 4;
			   // an ace may also start a low straight flush
			   if(((Card)flushCards.get(i)).rank == 14){
			     needed1 = ((Card)flushCards.get(i)).getLowRank() + 1;
			     needed2 = ((Card)flushCards.get(i)).getLowRank() + 2;
			     needed3 = ((Card)flushCards.get(i)).getLowRank() + 3;
			     needed4 = ((Card)flushCards.get(i)).getLowRank() + 4;
			   }
			   // Cards count only if they have one of the four needed ranks and the suit of the
			   // starting card. For example, a 9 needs the 8, 7, 6 and 5 of its own suit.
			   String suit = ((Card)flushCards.get(i)).suit;
			   String otherSuit = ((Card)flushCards.get(j)).suit;
			   if(needed1 == otherRank || needed2 == otherRank || needed3 == otherRank || needed4 == otherRank){
				 if(suit.contentEquals(otherSuit)){
				   buffer.add(((Card)flushCards.get(j)));
				 }
		       }
		     }
			 // Anything other than exactly five cards is dropped. The group is copied because the
			 // buffer is cleared next.
			 if(buffer.size() == 5){
				 this.straightFlushGroups.add(new ArrayList<Card>(buffer));
				 // Overlapping groups can add the same card here more than once.
				 this.straightFlushCards.addAll(buffer);
			 }
			 buffer.clear();
		   }
		   // Aces again, this time as the high card. They need ranks 13 to 10 in the same suit.
		   for(int i=0;i<flushCards.size();i++){
			 if(((Card)flushCards.get(i)).rank == 14){
			   buffer.add(((Card)flushCards.get(i)));
			   for(int j=0;j<flushCards.size();j++){
				 int otherRank = ((Card)flushCards.get(j)).rank;
				 int needed1 = ((Card)flushCards.get(i)).rank - 1;
				 int needed2 = ((Card)flushCards.get(i)).rank - 2;
				 int needed3 = ((Card)flushCards.get(i)).rank - 3;
				 int needed4 = ((Card)flushCards.get(i)).rank - 4;
				 String suit = ((Card)flushCards.get(i)).suit;
				 String otherSuit = ((Card)flushCards.get(j)).suit;
			     if(needed1 == otherRank || needed2 == otherRank || needed3 == otherRank || needed4 == otherRank){
			       if(suit.contentEquals(otherSuit)){
					 buffer.add(((Card)flushCards.get(j)));
				   }
			     }
			   }
			   if(buffer.size() == 5){
				 this.straightFlushGroups.add(new ArrayList<Card>(buffer));
				 this.straightFlushCards.addAll(buffer);
			   }
				 
			   buffer.clear();
			 }
		   }
		   if(b1 ){
		     if(this.straightFlushGroups.size() > 0){
		       this.actionLayout2.bringToFront();
		       this.actionLayout2.setVisibility(View.VISIBLE);
		       this.straightFlushButton.setVisibility(View.VISIBLE);
		     }
		   }
   }

}
