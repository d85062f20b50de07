package com.selnozo.pusoy;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.google.android.gms.internal.measurement.u5_2;

import app.base.BaseActivity;
import app.state.GameHelper;

/**
 * Activity for the playing table. layoutViews sizes and places every table view from the screen
 * dimensions held in gameConfig.
 */
public class Playing extends BaseActivity implements View.OnClickListener {

	public static final GameHelper gameConfig = GameHelper.getInstance();
	public final int cardWidth;
	public int markerOffsetX;
	public int pendingCount;
	public int markerTopY;
	public int baseX;
	public int baseY;
	public float cardWidth2;
	public float cardHeight;
	public int rightMarkerOffsetX;
	public int markerTopYLower;
	public int bottomMarkerY;
	public int cardOffsets[];

	public RelativeLayout indicatorRowC;

	public ImageView cornerIconLeft;

	public ImageView cornerIconMidLeft;

	public ImageView cornerIconMidRight;

	public ImageView bottomCardHide;
	public RelativeLayout indicatorRowA;
	public RelativeLayout bottomUserFrame;
	public RelativeLayout indicatorRowD;
	public ImageView actionImageM;
	public ImageView actionImageN;
	public ImageView actionImageO;
	public ImageView actionImageP;
	public LinearLayout buttonRow;
	public TextView bottomUserName;
	public TextView labelTwo;
	public TextView labelThree;
	public TextView labelFour;
	public LinearLayout actionLayout;
	public LinearLayout handLayout;
	public LinearLayout rowLayoutY;
	public LinearLayout topDiamondRow;
	public LinearLayout leftDiamondRow;
	public LinearLayout handLayout2;
	public ImageView avatarImageJ;
	public ImageView avatarImageK;
	public ImageView avatarImageL;
	public ImageView avatarImageM;
	public ImageView avatarImageN;
	public ImageView avatarImageO;
	public ImageView avatarImageP;
	public ImageView cardImageQ;
	public ImageView cardImageR;
	public ImageView card3Image;
	public ImageView card1Image;
	public ImageView  backCardA;
	public ImageView avatarImage;
	public ImageView  backCardB;
	public ImageView bottomAnimCard;
	public ImageView  backCardC;
	public ImageView  backCardD;

	
	/**
	 * These arrays are filled twice by layoutViews, once with diamond views and once with card
	 * views, so their lengths must match.
	 */
	public final ImageView[] backImages;
	public final ImageView[] opponentCardViews;
	public final ImageView[] frontImages;
	 public final ImageView[] cardViews2;
	    public final int[] cardValues;
	    public final int[] cardSuits;
	    
	    // Scales the table views from the 1280x720 design size to the current screen.
	    public final void layoutViews() {
			// Horizontal sizes here scale screenHeight against 1280 and vertical ones scale
			// screenWidth against 720. gameConfig must already hold the real screen size, because
			// a zero gives zero-size views. Multiplying before dividing keeps precision under
			// integer truncation.
			this.pendingCount = gameConfig.screenWidth - cardWidth + cardWidth / 7;
			// At 1280 this is 120 * 165 / 124 = 159, because the division truncates 159.67.
			int topCardHeight = gameConfig.screenHeight * 120 / 1280 * 165 / 124;
			// At the design size cardW is 130 and cardH is 154, so the card keeps its 130:154
			// aspect ratio.
			int cardW = gameConfig.screenHeight * 130 / 1280;
			int cardH = cardW * 154 / 130;
			this.cardHeight = (float) cardH;
			this.cardWidth2 = (float) cardW;
			// At the design size this is 640 - 154 = 486.
			int leftCardX = gameConfig.screenHeight / 2 - cardH;
			int topBase = u5_2.e(gameConfig.screenWidth, 40, 720, topCardHeight);
			// Takes the midpoint between topBase and pendingCount and subtracts half a card
			// height, which centres the side cards vertically in that band. The halving is integer
			// division.
			int sideCardY = (int) ((this.pendingCount - topBase) / 2 + topBase - this.cardHeight / 2.0F);
			FrameLayout.LayoutParams leftCardParams = new FrameLayout.LayoutParams(cardW, cardH);
			leftCardParams.leftMargin = leftCardX;
			leftCardParams.topMargin = sideCardY;
			this.avatarImageL.setLayoutParams(leftCardParams);
			// At the design size this is 130 / 1.5 = 86.67. It is reused as the marker offset and
			// as the spacing of the hand slots.
			double handStep = (double) cardW / 1.5D;
			this.markerOffsetX = (int) handStep;
			// At the design size the markers sit 323 pixels down and the top marker 56 pixels
			// down.
			this.markerTopY = gameConfig.screenWidth * 323 / 720;
			FrameLayout.LayoutParams leftMarkerParams = new FrameLayout.LayoutParams(gameConfig.screenHeight * 80 / 1280, gameConfig.screenHeight * 100 / 1280);
			leftMarkerParams.leftMargin = this.markerOffsetX;
			leftMarkerParams.topMargin = this.markerTopY;
			this.avatarImageO.setLayoutParams(leftMarkerParams);
			FrameLayout.LayoutParams rightCardParams = new FrameLayout.LayoutParams(cardW, cardH);
			rightCardParams.leftMargin = gameConfig.screenHeight;
			rightCardParams.topMargin = sideCardY;
			this.avatarImageK.setLayoutParams(rightCardParams);
			// At the design size this is 1180 - 80 / 1.5 = 1126.67, truncated to 1126, which
			// places the marker left of the 100-wide strip at the right edge.
			this.rightMarkerOffsetX = (int) ((double) (gameConfig.screenHeight - gameConfig.screenHeight * 100 / 1280) - (double) (gameConfig.screenHeight * 80 / 1280) / 1.5D);
			this.markerTopYLower = this.markerTopY;
			FrameLayout.LayoutParams rightMarkerParams = new FrameLayout.LayoutParams(gameConfig.screenHeight * 80 / 1280, gameConfig.screenHeight * 100 / 1280);
			rightMarkerParams.leftMargin = this.rightMarkerOffsetX;
			rightMarkerParams.topMargin = this.markerTopYLower;
			this.avatarImageP.setLayoutParams(rightMarkerParams);
			// At the design size this is 640 - 86.67, truncated to 553.
			int centerCardX = (int) ((double) (gameConfig.screenHeight / 2) - handStep);
			FrameLayout.LayoutParams lowerCardParams = new FrameLayout.LayoutParams(cardW, cardH);
			lowerCardParams.leftMargin = centerCardX;
			// Places this card roughly half a card height below sideCardY; at a 154 card height
			// that is about 77 pixels.
			lowerCardParams.topMargin = (int) (this.cardHeight / 2020.0F + this.cardHeight / 2.0F + (float) sideCardY);
			this.avatarImageM.setLayoutParams(lowerCardParams);
			FrameLayout.LayoutParams upperCardParams = new FrameLayout.LayoutParams(cardW, cardH);
			// At a 154 card height this is sideCardY - 84.7. The (int) cast truncates toward zero,
			// so a negative result rounds up.
			upperCardParams.topMargin = (int) (this.cardHeight / 2.0F - this.cardHeight / 20.0F + (float) sideCardY - this.cardHeight);
			upperCardParams.leftMargin = centerCardX;
			this.avatarImageJ.setLayoutParams(upperCardParams);
			int halfScreen = gameConfig.screenHeight / 2;
			int halfCardW = cardW / 2;
			this.bottomMarkerY = gameConfig.screenWidth * 56 / 720;

			FrameLayout.LayoutParams topMarkerParams = new FrameLayout.LayoutParams(gameConfig.screenHeight * 80 / 1280, gameConfig.screenHeight * 100 / 1280);
			topMarkerParams.leftMargin = halfScreen - halfCardW;
			topMarkerParams.topMargin = this.bottomMarkerY;
			this.avatarImageN.setLayoutParams(topMarkerParams);
			// At the design size this is 1280 / 5.7 = 224.56, truncated to 224.
			this.cardOffsets[0] = (int) ((double) gameConfig.screenHeight / 5.7D);
			for(int offset = 1; offset < this.cardOffsets.length; ++offset) {
				// Each offset is computed from cardOffsets[0] rather than from the previous entry,
				// so truncation does not add up along the row. At the design size, entry 1 is
				// 86.67 + 224, truncated to 310.
				this.cardOffsets[offset] = (int) ((double) offset * handStep + (double) this.cardOffsets[0]);
			}
			int slot = 0;
			// Indexes cardOffsets with the bound of cardViews2, so cardOffsets must hold at least
			// as many entries as there are slot views.
			while(slot < this.cardViews2.length) {
				FrameLayout.LayoutParams slotParams = new FrameLayout.LayoutParams(cardW, cardH);
				slotParams.leftMargin = this.cardOffsets[slot];
				// 80 is Gravity.BOTTOM, so the slots sit on the bottom edge and only leftMargin
				// positions them.
				slotParams.gravity = 80;
				this.cardViews2[slot].setLayoutParams(slotParams);
				++slot;
			}
			this.baseX = gameConfig.screenHeight / 2 - halfCardW;
			this.baseY = gameConfig.screenWidth / 2 - (cardH / 2);
			// At 720 by 154 this gives 283 + 77 = 360, so the card's top edge sits on the vertical
			// centre line.
			this.baseY = (gameConfig.screenWidth - cardH) / 2 + cardH - cardH / 2;
	        FrameLayout.LayoutParams centerParams = new FrameLayout.LayoutParams(cardW, cardH);
	        centerParams.leftMargin = this.baseX;
	        centerParams.topMargin = this.baseY;
	       // All six views get the same params object, so a later margin change made through any
	       // one of them moves all six.
	       cardImageQ.setLayoutParams(centerParams);
	       cardImageR.setLayoutParams(centerParams);
	       card3Image.setLayoutParams(centerParams);
	       card1Image.setLayoutParams(centerParams);
	       avatarImage.setLayoutParams(centerParams);
	       bottomAnimCard.setLayoutParams(centerParams);
	        FrameLayout.LayoutParams backParams = new FrameLayout.LayoutParams(cardW, cardH);
	        backParams.leftMargin = this.baseX;
	        backParams.topMargin = this.baseY;
	        // The four backs share one params object as well, and they start on the same spot as
	        // the face cards above.
	        backCardA.setLayoutParams(backParams);
	        backCardB.setLayoutParams(backParams);
	        backCardC.setLayoutParams(backParams);
	        backCardD.setLayoutParams(backParams);
	        backCardA.setBackgroundResource(com.selnozo.pusoy.R.drawable.back_card);
	        backCardB.setBackgroundResource(com.selnozo.pusoy.R.drawable.back_card);
	        backCardC.setBackgroundResource(com.selnozo.pusoy.R.drawable.back_card);
	        backCardD.setBackgroundResource(com.selnozo.pusoy.R.drawable.back_card);
	        // The two position arrays start at 281 and 900 and move 30 toward each other on each
	        // step, so at the design size entry 1 holds 311 and 870. cardSuits must be at least as
	        // long as cardValues.
	        this.cardValues[0] = gameConfig.screenHeight * 281 / 1280;
	        this.cardSuits[0] = gameConfig.screenHeight * 900 / 1280;
	        int step = gameConfig.screenHeight * 30 / 1280;
	        int index;
	        for(index = 1; index < this.cardValues.length; ++index) {
	            this.cardSuits[index] = this.cardSuits[index - 1] - step;
	            this.cardValues[index] = this.cardValues[index - 1] + step;
	        }

	        // These params are edited in place rather than passed to setLayoutParams, so they
	        // apply on the next layout pass. Each cast requires the view's parent to be the
	        // matching layout type, or a ClassCastException is thrown.
	        ViewGroup.LayoutParams params = findViewById(com.selnozo.pusoy.R.id.playingtextleftpass).getLayoutParams();
	        ((FrameLayout.LayoutParams)params).width = gameConfig.screenHeight * 130 / 1280;
	        ((FrameLayout.LayoutParams)params).height = gameConfig.screenHeight * 50 / 1280;
	        ((FrameLayout.LayoutParams)params).leftMargin = gameConfig.screenHeight * 200 / 1280;
	        params = findViewById(com.selnozo.pusoy.R.id.playingtextrightpass).getLayoutParams();
	        ((FrameLayout.LayoutParams)params).width = gameConfig.screenHeight * 130 / 1280;
	        ((FrameLayout.LayoutParams)params).height = gameConfig.screenHeight * 50 / 1280;
	        ((FrameLayout.LayoutParams)params).rightMargin = gameConfig.screenWidth * 200 / 720;
	        params = findViewById(com.selnozo.pusoy.R.id.playingtexttoppass).getLayoutParams();
	        ((FrameLayout.LayoutParams)params).width = gameConfig.screenHeight * 130 / 1280;
	        ((FrameLayout.LayoutParams)params).height = gameConfig.screenHeight * 50 / 1280;
	        ((FrameLayout.LayoutParams)params).topMargin = gameConfig.screenWidth * 240 / 720;
	        params = findViewById(com.selnozo.pusoy.R.id.playingtextbottompass).getLayoutParams();
	        ((FrameLayout.LayoutParams)params).width = gameConfig.screenHeight * 130 / 1280;
	        ((FrameLayout.LayoutParams)params).height = gameConfig.screenHeight * 50 / 1280;
	        ((FrameLayout.LayoutParams)params).bottomMargin = gameConfig.screenWidth * 200 / 720;
	        params = findViewById(com.selnozo.pusoy.R.id.playinglnrthrowscardnew).getLayoutParams();
	        ((FrameLayout.LayoutParams)params).bottomMargin = gameConfig.screenWidth * 185 / 720;
	        params = findViewById(com.selnozo.pusoy.R.id.playingimageback).getLayoutParams();
	        ((FrameLayout.LayoutParams)params).width = gameConfig.screenHeight * 500 / 1280;
	        ((FrameLayout.LayoutParams)params).height = gameConfig.screenWidth * 230 / 1280;
	        ((FrameLayout.LayoutParams)params).bottomMargin = gameConfig.screenWidth * 55 / 720;
	        params = findViewById(com.selnozo.pusoy.R.id.playingimageback22).getLayoutParams();
	        ((FrameLayout.LayoutParams)params).width = gameConfig.screenHeight * 550 / 1280;
	        ((FrameLayout.LayoutParams)params).height = gameConfig.screenWidth * 550 / 1280;
	        ((FrameLayout.LayoutParams)params).bottomMargin = gameConfig.screenWidth * 55 / 720;
	        params = findViewById(com.selnozo.pusoy.R.id.playinglnrthrowscard).getLayoutParams();
	        ((FrameLayout.LayoutParams)params).bottomMargin = gameConfig.screenWidth * 200 / 720;
	        params = findViewById(com.selnozo.pusoy.R.id.playinglnrthrowscardleft).getLayoutParams();
	        ((FrameLayout.LayoutParams)params).leftMargin = gameConfig.screenHeight * 190 / 1280;
	        params = findViewById(com.selnozo.pusoy.R.id.playinglnrthrowscardnewleft).getLayoutParams();
	        ((FrameLayout.LayoutParams)params).bottomMargin = gameConfig.screenWidth * 20 / 720;
	        ((FrameLayout.LayoutParams)params).leftMargin = gameConfig.screenHeight * 220 / 1280;
	        ((FrameLayout.LayoutParams)params).rightMargin = gameConfig.screenHeight * 835 / 1280;
	        params = findViewById(com.selnozo.pusoy.R.id.playingimagebackleft).getLayoutParams();
	        ((FrameLayout.LayoutParams)params).width = gameConfig.screenHeight * 300 / 1280;
	        ((FrameLayout.LayoutParams)params).height = gameConfig.screenWidth * 150 / 1280;
	        ((FrameLayout.LayoutParams)params).topMargin = gameConfig.screenWidth * 40 / 720;
	        ((FrameLayout.LayoutParams)params).leftMargin = gameConfig.screenHeight * 180 / 1280;
	        params = findViewById(com.selnozo.pusoy.R.id.playingimageback33left).getLayoutParams();
	        ((FrameLayout.LayoutParams)params).width = gameConfig.screenHeight * 350 / 1280;
	        ((FrameLayout.LayoutParams)params).height = gameConfig.screenWidth * 350 / 1280;
	        ((FrameLayout.LayoutParams)params).topMargin = gameConfig.screenWidth * 10 / 720;
	        ((FrameLayout.LayoutParams)params).leftMargin = gameConfig.screenHeight * 180 / 1280;
	        params = findViewById(com.selnozo.pusoy.R.id.playinglnrthrowscardright).getLayoutParams();
	        ((FrameLayout.LayoutParams)params).rightMargin = gameConfig.screenWidth * 170 / 720;
	        params = findViewById(com.selnozo.pusoy.R.id.playinglnrthrowscardnewright).getLayoutParams();
	        ((FrameLayout.LayoutParams)params).bottomMargin = gameConfig.screenWidth * 20 / 720;
	        ((FrameLayout.LayoutParams)params).rightMargin = gameConfig.screenWidth * 235 / 720;
	        ((FrameLayout.LayoutParams)params).leftMargin = gameConfig.screenHeight * 840 / 1280;
	        params = findViewById(com.selnozo.pusoy.R.id.playingimagebackright).getLayoutParams();
	        ((FrameLayout.LayoutParams)params).width = gameConfig.screenHeight * 300 / 1280;
	        ((FrameLayout.LayoutParams)params).height = gameConfig.screenWidth * 150 / 1280;
	        ((FrameLayout.LayoutParams)params).topMargin = gameConfig.screenWidth * 40 / 720;
	        ((FrameLayout.LayoutParams)params).rightMargin = gameConfig.screenWidth * 180 / 720;
	        params = findViewById(com.selnozo.pusoy.R.id.playingimageback44right).getLayoutParams();
	        ((FrameLayout.LayoutParams)params).width = gameConfig.screenHeight * 350 / 1280;
	        ((FrameLayout.LayoutParams)params).height = gameConfig.screenWidth * 350 / 1280;
	        ((FrameLayout.LayoutParams)params).topMargin = gameConfig.screenWidth * 10 / 720;
	        ((FrameLayout.LayoutParams)params).rightMargin = gameConfig.screenWidth * 165 / 720;
	        params = findViewById(com.selnozo.pusoy.R.id.playinglnrthrowscardtop).getLayoutParams();
	        ((FrameLayout.LayoutParams)params).topMargin = gameConfig.screenWidth * 200 / 720;
	        params = findViewById(com.selnozo.pusoy.R.id.playinglnrthrowscardnewtop).getLayoutParams();
	        ((FrameLayout.LayoutParams)params).topMargin = gameConfig.screenWidth * 220 / 720;
	        params = findViewById(com.selnozo.pusoy.R.id.playingimagebacktop).getLayoutParams();
	        ((FrameLayout.LayoutParams)params).width = gameConfig.screenHeight * 300 / 1280;
	        ((FrameLayout.LayoutParams)params).height = gameConfig.screenWidth * 160 / 1280;
	        ((FrameLayout.LayoutParams)params).topMargin = gameConfig.screenWidth * 260 / 720;
	        params = findViewById(com.selnozo.pusoy.R.id.playingimageback55top).getLayoutParams();
	        ((FrameLayout.LayoutParams)params).width = gameConfig.screenHeight * 340 / 1280;
	        ((FrameLayout.LayoutParams)params).height = gameConfig.screenWidth * 340 / 1280;
	        ((FrameLayout.LayoutParams)params).topMargin = gameConfig.screenWidth * 210 / 720;
	        params = findViewById(com.selnozo.pusoy.R.id.playinglnrcontrols).getLayoutParams();
	        ((FrameLayout.LayoutParams)params).bottomMargin = gameConfig.screenWidth * 220 / 720;
	        // Button height follows cardW rather than the screen directly; at the design size this
	        // is 130 * 90 / 180 = 65.
	        params = findViewById(com.selnozo.pusoy.R.id.playingbtnreset).getLayoutParams();
	        ((LinearLayout.LayoutParams)params).width = gameConfig.screenHeight * 180 / 1280;
	        ((LinearLayout.LayoutParams)params).height = cardW * 90 / 180;
	        ((LinearLayout.LayoutParams)params).leftMargin = gameConfig.screenHeight * 20 / 1280;
	        params = findViewById(com.selnozo.pusoy.R.id.playingbtnpass).getLayoutParams();
	        ((LinearLayout.LayoutParams)params).width = gameConfig.screenHeight * 180 / 1280;
	        ((LinearLayout.LayoutParams)params).height = cardW * 90 / 180;
	        params = findViewById(com.selnozo.pusoy.R.id.playingbtnplay).getLayoutParams();
	        ((LinearLayout.LayoutParams)params).width = gameConfig.screenHeight * 180 / 1280;
	        ((LinearLayout.LayoutParams)params).height = cardW * 90 / 180;
	        ((LinearLayout.LayoutParams)params).leftMargin = gameConfig.screenHeight * 20 / 1280;
	        params = findViewById(com.selnozo.pusoy.R.id.playingbtntips).getLayoutParams();
	        ((LinearLayout.LayoutParams)params).width = gameConfig.screenHeight * 180 / 1280;
	        ((LinearLayout.LayoutParams)params).height = cardW * 90 / 180;
	        ((LinearLayout.LayoutParams)params).leftMargin = gameConfig.screenHeight * 20 / 1280;
	        params = findViewById(com.selnozo.pusoy.R.id.playingtextnoplayable).getLayoutParams();
	        ((FrameLayout.LayoutParams)params).width = gameConfig.screenHeight * 600 / 1280;
	        ((FrameLayout.LayoutParams)params).height = gameConfig.screenHeight * 70 / 1280;
	        ((FrameLayout.LayoutParams)params).bottomMargin = gameConfig.screenWidth * 20 / 720;
	        params = findViewById(com.selnozo.pusoy.R.id.playinglnrPairbuttons).getLayoutParams();
	        ((FrameLayout.LayoutParams)params).bottomMargin = gameConfig.screenWidth * -12 / 720;
	        ((FrameLayout.LayoutParams)params).leftMargin = gameConfig.screenHeight * 70 / 1280;
	        ((FrameLayout.LayoutParams)params).bottomMargin = gameConfig.screenWidth * 10 / 720;
	        params = findViewById(com.selnozo.pusoy.R.id.playingbtnpair).getLayoutParams();
	        ((LinearLayout.LayoutParams)params).width = gameConfig.screenHeight * 140 / 1280;
	        ((LinearLayout.LayoutParams)params).height = gameConfig.screenHeight * 80 / 1280;
	        params = findViewById(com.selnozo.pusoy.R.id.playingbtnfour).getLayoutParams();
	        ((LinearLayout.LayoutParams)params).width = gameConfig.screenHeight * 140 / 1280;
	        ((LinearLayout.LayoutParams)params).height = gameConfig.screenHeight * 80 / 1280;
	        ((LinearLayout.LayoutParams)params).leftMargin = gameConfig.screenHeight * 10 / 1280;
	        params = findViewById(com.selnozo.pusoy.R.id.playingbtntriple).getLayoutParams();
	        ((LinearLayout.LayoutParams)params).width = gameConfig.screenHeight * 140 / 1280;
	        ((LinearLayout.LayoutParams)params).height = gameConfig.screenHeight * 80 / 1280;
	        ((LinearLayout.LayoutParams)params).leftMargin = gameConfig.screenHeight * 10 / 1280;
	        params = findViewById(com.selnozo.pusoy.R.id.playingbtnstraight).getLayoutParams();
	        ((LinearLayout.LayoutParams)params).width = gameConfig.screenHeight * 140 / 1280;
	        ((LinearLayout.LayoutParams)params).height = gameConfig.screenHeight * 80 / 1280;
	        ((LinearLayout.LayoutParams)params).leftMargin = gameConfig.screenHeight * 10 / 1280;
	        params = findViewById(com.selnozo.pusoy.R.id.playingbtnflush).getLayoutParams();
	        ((LinearLayout.LayoutParams)params).width = gameConfig.screenHeight * 140 / 1280;
	        ((LinearLayout.LayoutParams)params).height = gameConfig.screenHeight * 80 / 1280;
	        ((LinearLayout.LayoutParams)params).leftMargin = gameConfig.screenHeight * 10 / 1280;
	        params = findViewById(com.selnozo.pusoy.R.id.playingbtnstraightflush).getLayoutParams();
	        ((LinearLayout.LayoutParams)params).width = gameConfig.screenHeight * 140 / 1280;
	        ((LinearLayout.LayoutParams)params).height = gameConfig.screenHeight * 80 / 1280;
	        ((LinearLayout.LayoutParams)params).leftMargin = gameConfig.screenHeight * 10 / 1280;
	        params = findViewById(com.selnozo.pusoy.R.id.playingbtnfullhouse).getLayoutParams();
	        ((LinearLayout.LayoutParams)params).width = gameConfig.screenHeight * 140 / 1280;
	        ((LinearLayout.LayoutParams)params).height = gameConfig.screenHeight * 80 / 1280;
	        ((LinearLayout.LayoutParams)params).leftMargin = gameConfig.screenHeight * 10 / 1280;
	        int spareSize = gameConfig.screenHeight * 378 / 1280;
	        ViewGroup.LayoutParams spareParams = new FrameLayout.LayoutParams(spareSize, spareSize * 254 / 378);
	        spareSize = gameConfig.screenHeight * 514 / 1280;
	        spareParams = new FrameLayout.LayoutParams(spareSize, spareSize * 265 / 514);
	        // At the design size the diamond is 90 wide and 90 * 123 / 90 = 123 tall.
	        int diamondWidth = gameConfig.screenHeight * 90 / 1280;
	        int diamondHeight = diamondWidth * 123 / 90;
	        spareParams = new LinearLayout.LayoutParams(diamondWidth, diamondHeight);
	        int diamond;
	        // Indexes backImages and opponentCardViews with the bound of frontImages, so all three
	        // arrays must be at least this long.
	        for(diamond = 0; diamond < this.frontImages.length; ++diamond) {
	            LinearLayout.LayoutParams diamondParams = new LinearLayout.LayoutParams(diamondWidth, diamondHeight);
	            if(diamond != 0) {
	                // A negative margin of half the width makes each diamond overlap the one
	                // before it by 45 pixels at the design size. The first diamond has no margin,
	                // so the row starts flush.
	                diamondParams.leftMargin = -(diamondWidth / 2);
	            }

	            // These views are built on the application context, unlike the ones in the loop
	            // further down, which use the activity.
	            this.frontImages[diamond] = new ImageView(this.getApplicationContext());
	            this.backImages[diamond] = new ImageView(this.getApplicationContext());
	            this.opponentCardViews[diamond] = new ImageView(this.getApplicationContext());
	            this.frontImages[diamond].setLayoutParams(diamondParams);
	            this.backImages[diamond].setLayoutParams(diamondParams);
	            this.opponentCardViews[diamond].setLayoutParams(diamondParams);
	            this.frontImages[diamond].setBackgroundResource(com.selnozo.pusoy.R.drawable.diamond1);
	            this.backImages[diamond].setBackgroundResource(com.selnozo.pusoy.R.drawable.diamond1);
	            this.opponentCardViews[diamond].setBackgroundResource(com.selnozo.pusoy.R.drawable.diamond1);
	            this.topDiamondRow.addView(this.frontImages[diamond]);
	            this.leftDiamondRow.addView(this.backImages[diamond]);
	            this.handLayout2.addView(this.opponentCardViews[diamond]);
	            // 8 is View.GONE, so the hidden diamonds take no space in their rows until they
	            // are shown.
	            this.frontImages[diamond].setVisibility(8);
	            this.backImages[diamond].setVisibility(8);
	            this.opponentCardViews[diamond].setVisibility(8);
	        }

	        // -2 is WRAP_CONTENT and 49 is TOP | CENTER_HORIZONTAL. The next two rows use 51 (TOP
	        // | LEFT) and 53 (TOP | RIGHT).
	        ViewGroup.LayoutParams rowParams = new FrameLayout.LayoutParams(-2, -2, 49);
	        ((FrameLayout.LayoutParams)rowParams).topMargin = gameConfig.screenWidth * 20 / 720;
	        this.topDiamondRow.setLayoutParams(((ViewGroup.LayoutParams)rowParams));
	        rowParams = new FrameLayout.LayoutParams(-2, -2, 51);
	        ((FrameLayout.LayoutParams)rowParams).topMargin = gameConfig.screenWidth * 225 / 720;
	        ((FrameLayout.LayoutParams)rowParams).leftMargin = gameConfig.screenHeight * 20 / 1280;
	        this.leftDiamondRow.setLayoutParams(((ViewGroup.LayoutParams)rowParams));
	        rowParams = new FrameLayout.LayoutParams(-2, -2, 53);
	        ((FrameLayout.LayoutParams)rowParams).topMargin = gameConfig.screenWidth * 225 / 720;
	        ((FrameLayout.LayoutParams)rowParams).rightMargin = gameConfig.screenHeight * 20 / 1280;
	        this.handLayout2.setLayoutParams(((ViewGroup.LayoutParams)rowParams));
	        // 19 is CENTER_VERTICAL | LEFT.
	        rowParams = new FrameLayout.LayoutParams(gameConfig.screenHeight * 87 / 1280
	                , gameConfig.screenHeight * 87 / 1280 * 105 / 87, 19);
	        int iconSize = gameConfig.screenHeight * 39 / 1280;
	        params = this.actionImageP.getLayoutParams();
	        RelativeLayout.LayoutParams iconParamsM = (RelativeLayout.LayoutParams)this.actionImageM.getLayoutParams();
	        RelativeLayout.LayoutParams iconParamsO = (RelativeLayout.LayoutParams)this.actionImageO.getLayoutParams();
	        RelativeLayout.LayoutParams iconParamsN = (RelativeLayout.LayoutParams)this.actionImageN.getLayoutParams();
	        ((RelativeLayout.LayoutParams)params).width = iconSize;
	        ((RelativeLayout.LayoutParams)params).height = iconSize;
	        iconParamsN.width = iconSize;
	        iconParamsN.height = iconSize;
	        iconParamsO.width = iconSize;
	        iconParamsO.height = iconSize;
	        iconParamsM.width = iconSize;
	        iconParamsM.height = iconSize;
	        ((RelativeLayout.LayoutParams)params).topMargin = gameConfig.screenWidth * 70 / 720;
	        iconParamsO.topMargin = gameConfig.screenWidth * 70 / 720;
	        iconParamsN.topMargin = gameConfig.screenWidth * 70 / 720;
	        iconParamsM.topMargin = gameConfig.screenWidth * 70 / 720;
	        ((RelativeLayout.LayoutParams)params).leftMargin = 0 - gameConfig.screenHeight * 15 / 1280;
	        iconParamsO.leftMargin = 0 - gameConfig.screenHeight * 15 / 1280;
	        iconParamsN.leftMargin = 0 - gameConfig.screenHeight * 15 / 1280;
	        iconParamsM.rightMargin = 0 - gameConfig.screenHeight * 15 / 1280;
	        // Invalidating the four rows forces a redraw after their children's params were edited
	        // in place.
	        this.indicatorRowA.invalidate();
	        this.bottomUserFrame.invalidate();
	        this.indicatorRowC.invalidate();
	        this.indicatorRowD.invalidate();
	        ((RelativeLayout.LayoutParams)this.labelFour.getLayoutParams()).topMargin = gameConfig.screenWidth * 5 / 720;
	        ((RelativeLayout.LayoutParams)this.bottomUserName.getLayoutParams()).topMargin = gameConfig.screenWidth * 5 / 720;
	        ((RelativeLayout.LayoutParams)this.labelThree.getLayoutParams()).topMargin = gameConfig.screenWidth * 5 / 720;
	        ((RelativeLayout.LayoutParams)this.labelTwo.getLayoutParams()).topMargin = gameConfig.screenWidth * 5 / 720;
	        // At cardH 154 the height is (int)(154 / 1.7) = 90 and the width is (int)(5 * 90 /
	        // 178) = 2. The height is truncated before it is reused.
	        float darkCardHeight = (float) ((int) ((double) cardH / 1.7D));
	        int darkCardW = (int) (5.0F * darkCardHeight / 178.0F);
	        int darkCardH = (int) darkCardHeight;
	        // At cardH 154: sideOffset is 102.67, shortHeight 128.33, heightGap 25.67,
	        // halfShortHeight 64.17 and sideRaise 67.54.
	        double sideOffset = (double) cardH / 1.5D;
	        double shortHeight = (double) cardH / 1.2D;
	        double heightGap = (double) cardH - shortHeight;
	        float halfDarkCard = darkCardHeight / 2.0F;
	        double halfShortHeight = shortHeight / 2.0D;
	        double sideRaise = shortHeight / 1.9D;
	        ViewGroup.LayoutParams darkCard = new FrameLayout.LayoutParams(darkCardW, darkCardH);
	        ((FrameLayout.LayoutParams)darkCard).leftMargin =
	                (int)((double)(iconSize / 10) + sideOffset);
	        ((FrameLayout.LayoutParams)darkCard).topMargin =
	                (int)((double)gameConfig.screenWidth - heightGap
	                        - (double)halfDarkCard - halfShortHeight);
	        // At the design size this lands at left 3 + 102.67, truncated to 105, and top 720 -
	        // 25.67 - 45 - 64.17, truncated to 585.
	        this.bottomCardHide.setLayoutParams(darkCard);
	        darkCard = new FrameLayout.LayoutParams(darkCardW, darkCardH);
	        ((FrameLayout.LayoutParams)darkCard).leftMargin =
	                (int)((double)(iconSize / 2) + sideOffset);
	        ((FrameLayout.LayoutParams)darkCard).topMargin =
	                (int)((double)((float)(gameConfig.screenWidth / 2) - halfDarkCard)
	                        - sideRaise);
	        // At the design size this lands at left 19 + 102.67, truncated to 121, and top 360 -
	        // 45 - 67.54, truncated to 247.
	        this.cornerIconMidLeft.setLayoutParams(darkCard);
	        darkCard = new FrameLayout.LayoutParams(darkCardW, darkCardH);
	        ((FrameLayout.LayoutParams)darkCard).leftMargin =
	                iconSize / 12 + gameConfig.screenHeight / 2;
	        ((FrameLayout.LayoutParams)darkCard).topMargin =
	                (int)((double)cardH - heightGap
	                        - (double)halfDarkCard - halfShortHeight);
	        // At the design size this lands at left 3 + 640 = 643 and top 154 - 25.67 - 45 -
	        // 64.17, truncated to 19.
	        this.cornerIconLeft.setLayoutParams(darkCard);
	        darkCard = new FrameLayout.LayoutParams(darkCardW, darkCardH);
	        ((FrameLayout.LayoutParams)darkCard).leftMargin =
	                (int)((double)(gameConfig.screenHeight - iconSize)
	                        - (double)iconSize / 3.2D);
	        ((FrameLayout.LayoutParams)darkCard).topMargin =
	                (int)((double)((float)(gameConfig.screenWidth / 2) - halfDarkCard)
	                        - sideRaise);
	        // At the design size this lands at left 1241 - 12.19, truncated to 1228, and top 247,
	        // level with the mid-left icon.
	        this.cornerIconMidRight.setLayoutParams(darkCard);
	        ViewGroup.LayoutParams badgeParams = new FrameLayout.LayoutParams(gameConfig.screenHeight * 84 / 1280
	                , gameConfig.screenHeight * 84 / 1280 * 83 / 84);
	        ((FrameLayout.LayoutParams)badgeParams).leftMargin = gameConfig.screenHeight * 84 / 1280 / 20;
	        params = new FrameLayout.LayoutParams(gameConfig.screenHeight * 30 / 1280
	                , gameConfig.screenHeight * 30 / 1280 * 31 / 30, 53);
	        ((FrameLayout.LayoutParams)params).rightMargin = 0 - gameConfig.screenHeight * 30 / 1280 / 4;
	        ((FrameLayout.LayoutParams)params).topMargin = 0 - gameConfig.screenHeight * 30 / 1280 * 31 / 30 / 4;
	        params = new FrameLayout.LayoutParams(gameConfig.screenHeight * 84 / 1280
	                , gameConfig.screenHeight * 84 / 1280 * 83 / 84);
	        ((FrameLayout.LayoutParams)params).leftMargin = gameConfig.screenHeight * 84 / 1280 / 20;
	        params = new FrameLayout.LayoutParams(gameConfig.screenHeight * 30 / 1280
	                , gameConfig.screenHeight * 30 / 1280 * 31 / 30, 53);
	        ((FrameLayout.LayoutParams)params).rightMargin = 0 - gameConfig.screenHeight * 30 / 1280 / 4;
	        ((FrameLayout.LayoutParams)params).topMargin = 0 - gameConfig.screenHeight * 30 / 1280 * 31 / 30 / 4;
	        int bannerHeight = gameConfig.screenHeight * 270 / 1280 * 83 / 270;
	        rowParams = new FrameLayout.LayoutParams(-2, -2, 81);
	        ((FrameLayout.LayoutParams)rowParams).bottomMargin = gameConfig.screenWidth * 155 / 720;
	        int messageHeight = gameConfig.screenWidth * 75 / 720;
	        new FrameLayout.LayoutParams(gameConfig.screenHeight / 2, messageHeight, 17).topMargin = gameConfig.screenWidth * 100 / 720;
	        new FrameLayout.LayoutParams(gameConfig.screenHeight / 2, messageHeight, 17).topMargin = gameConfig.screenWidth * 250 / 720;
	        params = new FrameLayout.LayoutParams(gameConfig.screenHeight * 220 / 1280
	                , gameConfig.screenHeight * 220 / 1280 * 70 / 200, 51);
	        ((FrameLayout.LayoutParams) params).leftMargin = gameConfig.screenHeight * 804 / 1280;
	        ((FrameLayout.LayoutParams) params).topMargin = gameConfig.screenWidth * 195 / 720;
	        rowParams = new LinearLayout.LayoutParams(gameConfig.screenHeight * 84 / 1280
	                , gameConfig.screenHeight * 84 / 1280 * 83 / 84);
	        ((LinearLayout.LayoutParams)rowParams).leftMargin = gameConfig.screenHeight * 84 / 1280 / 7;
	        ((LinearLayout.LayoutParams)rowParams).topMargin = gameConfig.screenHeight * 84 / 1280 * 83 / 84 / 7;
	        ((LinearLayout.LayoutParams)rowParams).bottomMargin = gameConfig.screenHeight * 84 / 1280 * 83 / 84 / 6;
	        rowParams = new LinearLayout.LayoutParams(gameConfig.screenHeight * 50 / 1280
	                , gameConfig.screenHeight * 50 / 1280);
	        ((LinearLayout.LayoutParams)rowParams).leftMargin = gameConfig.screenHeight * 10 / 1280;
	        ((LinearLayout.LayoutParams)rowParams).rightMargin = gameConfig.screenHeight * 10 / 1280;
	        rowParams = new LinearLayout.LayoutParams(gameConfig.screenHeight * 365 / 1280, -2);
	        params = this.actionLayout.getLayoutParams();
	        ((FrameLayout.LayoutParams)params).bottomMargin = gameConfig.screenWidth * 150 / 720;
	        params = this.handLayout.getLayoutParams();
	        ((FrameLayout.LayoutParams)params).bottomMargin = gameConfig.screenWidth * 150 / 720;
	        params = this.rowLayoutY.getLayoutParams();
	        ((FrameLayout.LayoutParams)params).leftMargin = gameConfig.screenWidth * 20 / 720;
	        diamond = 0;
	        // This loop replaces every entry of the three arrays with new views, so afterwards the
	        // arrays point at the cards in actionLayout, handLayout and rowLayoutY. The diamond
	        // views added to the three rows above stay in those rows but can no longer be reached
	        // through the arrays.
	        while(diamond < this.backImages.length) {
	            this.backImages[diamond] = new ImageView(this);
	            this.opponentCardViews[diamond] = new ImageView(this);
	            this.frontImages[diamond] = new ImageView(this);
	            this.actionLayout.addView(this.backImages[diamond]);
	            this.handLayout.addView(this.opponentCardViews[diamond]);
	            this.rowLayoutY.addView(this.frontImages[diamond]);
	            // At the design size each card is 80 by 90. From the second card onward, the -40
	            // margin overlaps each card by half its width on the previous one.
	            LinearLayout.LayoutParams cardParams = new LinearLayout.LayoutParams(gameConfig.screenHeight * 80 / 1280
	                    , gameConfig.screenWidth * 90 / 720);
	            if(diamond != 0) {
	                ((LinearLayout.LayoutParams)cardParams).leftMargin = -(gameConfig.screenHeight * 40 / 1280);
	            }

	            // One params object per index is shared by the three views at that index, so
	            // editing one card's margins also moves the matching cards in the other two rows.
	            this.backImages[diamond].setLayoutParams(((ViewGroup.LayoutParams)cardParams));
	            this.opponentCardViews[diamond].setLayoutParams(((ViewGroup.LayoutParams)cardParams));
	            this.frontImages[diamond].setLayoutParams(((ViewGroup.LayoutParams)cardParams));
	            ++diamond;
	        }
	    }
	

}
