package com.selnozo.pusoy;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.n2_2;
import app.base.BaseActivity;
import app.base.CardClickListener;
import app.base.MessageDispatcher;
import app.base.TableResetTask;
import app.state.GameHelper;
import app.state.HandRanker;
import app.state.SoundManager;
import com.utils.Preference;

import java.util.ArrayList;
import java.util.Random;

/**
 * Game table screen for one human player at the bottom and three bot seats at left, top and right.
 * It binds every view in onCreate, hides what belongs to a later phase, and routes all button and
 * avatar clicks to onClick.
 */
public class Playing extends BaseActivity implements View.OnClickListener {
    public static Handler uiHandler;
    public static final GameHelper gameConfig = GameHelper.getInstance();
    public ImageView topCardHide;
    public ImageView leftCardHide;
    public ImageView rightCardHide;
    public ImageView bottomCardHide;
    public TextView leftPassText;
    public ImageView rightUserTurnBg;
    public TextView rightPassText;
    public ImageView bottomUserTurnBg;
    public TextView topPassText;
    public ImageView topUserTurnBg;
    public TextView bottomPassText;
    public ImageView leftUserTurnBg;
    public SoundManager dealer;
    public ImageView bottomBackImage;
    public RelativeLayout rightUserFrame;
    public ImageView bottomBackImage2;
    public RelativeLayout bottomUserFrame;
    public ImageView topBackImage;
    public RelativeLayout topUserFrame;
    public ImageView topBackImage2;
    public RelativeLayout leftUserFrame;
    public ImageView rightBackImage;
    public ImageView rightDealerIcon;
    public ImageView rightBackImage2;
    public ImageView topDealerIcon;
    public ImageView leftBackImage2;
    public ImageView leftDealerIcon;
    public ImageView leftBackImage;
    public ImageView bottomDealerIcon;
    public LinearLayout bottomThrowsLayout;
    public ImageView topUserImage;
    public LinearLayout leftThrowsLayout;
    public ImageView leftUserImage;
    public LinearLayout rightThrowsLayout;
    public ImageView rightUserImage;
    public HandRanker analyzer;
    public LinearLayout topThrowsLayout;
    public ImageView bottomUserImage;
    public LinearLayout buttonRow;
    public LinearLayout leftThrowsNewLayout;
    public TextView bottomUserName;
    public TextView messageView;
    public LinearLayout rightThrowsNewLayout;
    public TextView topUserName;
    public LinearLayout leftCardsLayout;
    public LinearLayout topThrowsNewLayout;
    public TextView leftUserName;
    public LinearLayout rightCardsLayout;
    public LinearLayout bottomThrowsNewLayout;
    public TextView rightUserName;
    public LinearLayout topCardsLayout;
    public LinearLayout betAmountFrame;
    public LinearLayout pairButtonsLayout;
    public Button pairButton;
    public TextView betAmountCounter;
    public Button tripleButton;
    public LinearLayout topUserCardsLayout;
    public Button fourButton;
    public LinearLayout leftUserCardsLayout;
    public Button flushButton;
    public LinearLayout rightUserCardsLayout;
    public Button straightButton;
    public Button fullHouseButton;
    public FrameLayout cardFrame;
    public Button straightFlushButton;
    public FrameLayout playingFrame;
    public ImageView backButton;
    public int pendingCount;
    public ImageView topCardImage;
    public ImageView rightCardImage;
    public TextView bottomPointTextView;
    public ImageView leftCardImage;
    public TextView leftPointTextView;
    public ImageView bottomCardImage;
    public TextView rightPointTextView;
    public ImageView topCardTop;
    public TextView topPointTextView;
    public ImageView leftCardLeft;
    public Button passButton;
    public ImageView rightCardRight;
    public Button resetButton;
    public ImageView middleCardImage;
    public Button playButton;
    public ImageView middleCardImage2;
    public Button tipsButton;
    public ImageView leftAnimCard;
    public ImageView topAnimCard;
    public int leftAvatarIndex;
    public ImageView rightAnimCard;
    public int topAvatarIndex;
    public ImageView bottomAnimCard;
    public int rightAvatarIndex;
    public ImageView topCardTurn;
    public ImageView leftCardTurn;
    public ImageView rightCardTurn;
    public ImageView bottomCardTurn;
    /**
     * These final fields are already set when onCreate runs. The array lengths decide how many
     * hand cards are looked up and how many coin icons are created.
     */
    public final Random random;
    public final ArrayList comboList;
    public final ImageView[] myCardViews;
    public final ImageView[] coinViews;
    public int currentHandType;
    public n2_2 cardTouchListener;
    public CardClickListener cardClickListener;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate and setContentView so that the inflated views
        // pick up the full-screen style.
        setTheme(com.selnozo.pusoy.R.style.AppFullScreenTheme);
        super.onCreate(savedInstanceState);
        setContentView(com.selnozo.pusoy.R.layout.playing);

        analyzer = new HandRanker();
        // The busy flag is raised before any game setup runs.
        gameConfig.isBusy = true;
        // The handler is static, so it outlives this activity. A later onCreate keeps the existing
        // handler and the MessageDispatcher that was built with the earlier instance.
        if (uiHandler == null)
            uiHandler = new Handler(new MessageDispatcher(1, this));

        // A failure in prepareBundle is only logged. Setup continues with whatever state
        // GameHelper already holds.
        try { GameHelper.prepareBundle(); }
        catch (Exception ex) { ex.printStackTrace(); }

        dealer = SoundManager.getInstanceWithContext(getApplicationContext());
        // FLAG_KEEP_SCREEN_ON stops the display from sleeping only while this window is showing.
        // It is cleared with the window.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Bind all layout references
        pairButtonsLayout = (LinearLayout) findViewById(com.selnozo.pusoy.R.id.playinglnrPairbuttons);
        bottomBackImage = (ImageView) findViewById(com.selnozo.pusoy.R.id.playingimageback);
        bottomBackImage2 = (ImageView) findViewById(com.selnozo.pusoy.R.id.playingimageback22);
        buttonRow = (LinearLayout) findViewById(com.selnozo.pusoy.R.id.playinglnrcontrols);
        bottomThrowsLayout = (LinearLayout) findViewById(com.selnozo.pusoy.R.id.playinglnrthrowscard);
        bottomThrowsNewLayout = (LinearLayout) findViewById(com.selnozo.pusoy.R.id.playinglnrthrowscardnew);
        topBackImage = (ImageView) findViewById(com.selnozo.pusoy.R.id.playingimagebacktop);
        topBackImage2 = (ImageView) findViewById(com.selnozo.pusoy.R.id.playingimageback55top);
        topThrowsNewLayout = (LinearLayout) findViewById(com.selnozo.pusoy.R.id.playinglnrthrowscardnewtop);
        topThrowsLayout = (LinearLayout) findViewById(com.selnozo.pusoy.R.id.playinglnrthrowscardtop);
        rightThrowsLayout = (LinearLayout) findViewById(com.selnozo.pusoy.R.id.playinglnrthrowscardright);
        rightBackImage = (ImageView) findViewById(com.selnozo.pusoy.R.id.playingimagebackright);
        rightBackImage2 = (ImageView) findViewById(com.selnozo.pusoy.R.id.playingimageback44right);
        rightThrowsNewLayout = (LinearLayout) findViewById(com.selnozo.pusoy.R.id.playinglnrthrowscardnewright);
        leftThrowsLayout = (LinearLayout) findViewById(com.selnozo.pusoy.R.id.playinglnrthrowscardleft);
        leftBackImage = (ImageView) findViewById(com.selnozo.pusoy.R.id.playingimagebackleft);
        leftBackImage2 = (ImageView) findViewById(com.selnozo.pusoy.R.id.playingimageback33left);
        leftThrowsNewLayout = (LinearLayout) findViewById(com.selnozo.pusoy.R.id.playinglnrthrowscardnewleft);

        leftPassText = (TextView) findViewById(com.selnozo.pusoy.R.id.playingtextleftpass);
        rightPassText = (TextView) findViewById(com.selnozo.pusoy.R.id.playingtextrightpass);
        topPassText = (TextView) findViewById(com.selnozo.pusoy.R.id.playingtexttoppass);
        bottomPassText = (TextView) findViewById(com.selnozo.pusoy.R.id.playingtextbottompass);

        // Every seat's thrown-card layouts, back images and pass labels start hidden. Game flow
        // shows them as each player acts.
        leftPassText.setVisibility(View.GONE);
        rightPassText.setVisibility(View.GONE);
        topPassText.setVisibility(View.GONE);
        bottomPassText.setVisibility(View.GONE);
        bottomBackImage.setVisibility(View.GONE);
        bottomBackImage2.setVisibility(View.GONE);
        bottomThrowsLayout.setVisibility(View.GONE);
        bottomThrowsNewLayout.setVisibility(View.GONE);
        buttonRow.setVisibility(View.GONE);
        pairButtonsLayout.setVisibility(View.GONE);
        topThrowsLayout.setVisibility(View.GONE);
        topThrowsNewLayout.setVisibility(View.GONE);
        topBackImage.setVisibility(View.GONE);
        topBackImage2.setVisibility(View.GONE);
        rightThrowsLayout.setVisibility(View.GONE);
        rightThrowsNewLayout.setVisibility(View.GONE);
        rightBackImage2.setVisibility(View.GONE);
        rightBackImage.setVisibility(View.GONE);
        leftThrowsLayout.setVisibility(View.GONE);
        leftThrowsNewLayout.setVisibility(View.GONE);
        leftBackImage2.setVisibility(View.GONE);
        leftBackImage.setVisibility(View.GONE);

        // bringToFront raises these views above their siblings, so the pair buttons and the
        // message are drawn over the cards when shown.
        pairButtonsLayout.bringToFront();
        messageView = (TextView) findViewById(com.selnozo.pusoy.R.id.playingtextnoplayable);
        messageView.setVisibility(View.GONE);
        messageView.bringToFront();

        passButton = (Button) findViewById(com.selnozo.pusoy.R.id.playingbtnpass);
        playButton = (Button) findViewById(com.selnozo.pusoy.R.id.playingbtnplay);
        resetButton = (Button) findViewById(com.selnozo.pusoy.R.id.playingbtnreset);
        tipsButton = (Button) findViewById(com.selnozo.pusoy.R.id.playingbtntips);
        pairButton = (Button) findViewById(com.selnozo.pusoy.R.id.playingbtnpair);
        tripleButton = (Button) findViewById(com.selnozo.pusoy.R.id.playingbtntriple);
        fourButton = (Button) findViewById(com.selnozo.pusoy.R.id.playingbtnfour);
        flushButton = (Button) findViewById(com.selnozo.pusoy.R.id.playingbtnflush);
        fullHouseButton = (Button) findViewById(com.selnozo.pusoy.R.id.playingbtnfullhouse);
        straightButton = (Button) findViewById(com.selnozo.pusoy.R.id.playingbtnstraight);
        straightFlushButton = (Button) findViewById(com.selnozo.pusoy.R.id.playingbtnstraightflush);

        pairButton.setVisibility(View.GONE);
        tripleButton.setVisibility(View.GONE);
        fourButton.setVisibility(View.GONE);
        flushButton.setVisibility(View.GONE);
        fullHouseButton.setVisibility(View.GONE);
        straightButton.setVisibility(View.GONE);
        straightFlushButton.setVisibility(View.GONE);

        bottomPointTextView = (TextView) findViewById(com.selnozo.pusoy.R.id.playingbottompoint);
        topPointTextView = (TextView) findViewById(com.selnozo.pusoy.R.id.playingtoppoint);
        leftPointTextView = (TextView) findViewById(com.selnozo.pusoy.R.id.playingleftpoint);
        rightPointTextView = (TextView) findViewById(com.selnozo.pusoy.R.id.playingrightpoint);

        bottomPointTextView.setVisibility(View.GONE);
        topPointTextView.setVisibility(View.GONE);
        leftPointTextView.setVisibility(View.GONE);
        rightPointTextView.setVisibility(View.GONE);

        leftCardsLayout = (LinearLayout) findViewById(com.selnozo.pusoy.R.id.playingleftcards);
        rightCardsLayout = (LinearLayout) findViewById(com.selnozo.pusoy.R.id.playingrightcards);
        topCardsLayout = (LinearLayout) findViewById(com.selnozo.pusoy.R.id.playingtopcards);
        cardFrame = (FrameLayout) findViewById(com.selnozo.pusoy.R.id.main_frame);
        // Taps on empty table space reach onClick through the main frame, as well as taps on the
        // buttons registered below.
        cardFrame.setOnClickListener(this);
        playingFrame = (FrameLayout) findViewById(com.selnozo.pusoy.R.id.playingframe);

        topCardImage = (ImageView) findViewById(com.selnozo.pusoy.R.id.playingtopcard);
        rightCardImage = (ImageView) findViewById(com.selnozo.pusoy.R.id.playingrightcard);
        leftCardImage = (ImageView) findViewById(com.selnozo.pusoy.R.id.playingleftcard);
        bottomCardImage = (ImageView) findViewById(com.selnozo.pusoy.R.id.playingbottomcard);
        middleCardImage = (ImageView) findViewById(com.selnozo.pusoy.R.id.playingmiddlecard);
        middleCardImage2 = (ImageView) findViewById(com.selnozo.pusoy.R.id.playingmiddlecard2);
        leftAnimCard = (ImageView) findViewById(com.selnozo.pusoy.R.id.playingleftanimcard);
        topAnimCard = (ImageView) findViewById(com.selnozo.pusoy.R.id.playingtopanimcard);
        rightAnimCard = (ImageView) findViewById(com.selnozo.pusoy.R.id.playingrightanimcard);
        bottomAnimCard = (ImageView) findViewById(com.selnozo.pusoy.R.id.playingbottomanimcard);

        topCardTop = (ImageView) findViewById(com.selnozo.pusoy.R.id.playingtopcardtop);
        rightCardRight = (ImageView) findViewById(com.selnozo.pusoy.R.id.playingrightcardright);
        leftCardLeft = (ImageView) findViewById(com.selnozo.pusoy.R.id.playingleftcardleft);

        topCardTurn = (ImageView) findViewById(com.selnozo.pusoy.R.id.playingtopcardturn);
        leftCardTurn = (ImageView) findViewById(com.selnozo.pusoy.R.id.playingleftcardturn);
        rightCardTurn = (ImageView) findViewById(com.selnozo.pusoy.R.id.playingrightcardturn);
        bottomCardTurn = (ImageView) findViewById(com.selnozo.pusoy.R.id.playingbottomcardturn);

        topCardHide = (ImageView) findViewById(com.selnozo.pusoy.R.id.playingtopcardhide);
        leftCardHide = (ImageView) findViewById(com.selnozo.pusoy.R.id.playingleftcardhide);
        rightCardHide = (ImageView) findViewById(com.selnozo.pusoy.R.id.playingrightcardhide);
        bottomCardHide = (ImageView) findViewById(com.selnozo.pusoy.R.id.playingbottomcardhide);

        betAmountFrame = (LinearLayout) findViewById(com.selnozo.pusoy.R.id.betamountfrm);
        betAmountCounter = (TextView) findViewById(com.selnozo.pusoy.R.id.betamountcountertext);
        TextView betAmountText = (TextView) findViewById(com.selnozo.pusoy.R.id.betamounttext);

        topDealerIcon = (ImageView) findViewById(com.selnozo.pusoy.R.id.playingtopuserdealer);
        leftDealerIcon = (ImageView) findViewById(com.selnozo.pusoy.R.id.playingleftuserdealer);
        rightDealerIcon = (ImageView) findViewById(com.selnozo.pusoy.R.id.playingrightuserdealer);
        bottomDealerIcon = (ImageView) findViewById(com.selnozo.pusoy.R.id.playingbottomuserdealer);
        // Dealer icons are made INVISIBLE rather than GONE so they keep their space. Showing one
        // later then does not shift the seat's name and avatar.
        topDealerIcon.setVisibility(View.INVISIBLE);
        leftDealerIcon.setVisibility(View.INVISIBLE);
        rightDealerIcon.setVisibility(View.INVISIBLE);
        bottomDealerIcon.setVisibility(View.INVISIBLE);

        betAmountFrame.setVisibility(View.VISIBLE);

        topCardHide.setBackgroundResource(com.selnozo.pusoy.R.drawable.back_card);
        leftCardHide.setBackgroundResource(com.selnozo.pusoy.R.drawable.back_card);
        rightCardHide.setBackgroundResource(com.selnozo.pusoy.R.drawable.back_card);
        bottomCardHide.setBackgroundResource(com.selnozo.pusoy.R.drawable.back_card);

        middleCardImage.setVisibility(View.GONE);
        middleCardImage2.setVisibility(View.GONE);
        topAnimCard.setVisibility(View.GONE);
        leftAnimCard.setVisibility(View.GONE);
        rightAnimCard.setVisibility(View.GONE);
        bottomAnimCard.setVisibility(View.GONE);
        rightCardHide.setVisibility(View.GONE);
        bottomCardHide.setVisibility(View.GONE);
        leftCardHide.setVisibility(View.GONE);

        // Load user's hand cards
        for (int i = 0; i < myCardViews.length; i++) {
            // Views are found by building the name at run time, so index 0 looks up
            // "playingmycard1" and the last index looks up "playingmycard" + myCardViews.length.
            // getIdentifier returns 0 when no such id exists, which gives a null entry. The
            // listener loop below would then throw on that entry.
            myCardViews[i] = (ImageView) findViewById(
                    getResources().getIdentifier("playingmycard" + (i + 1), "id", getPackageName()));
        }

        bottomUserTurnBg = (ImageView) findViewById(com.selnozo.pusoy.R.id.playingbottomuserturnbg);
        bottomUserFrame = (RelativeLayout) findViewById(com.selnozo.pusoy.R.id.playingbottomuserframe);
        bottomUserImage = (ImageView) findViewById(com.selnozo.pusoy.R.id.playingbottomuserimage);
        bottomUserName = (TextView) findViewById(com.selnozo.pusoy.R.id.playingbottomusername);
        topUserTurnBg = (ImageView) findViewById(com.selnozo.pusoy.R.id.playingtopuserturnbg);
        topUserFrame = (RelativeLayout) findViewById(com.selnozo.pusoy.R.id.playingtopuserframe);
        topUserImage = (ImageView) findViewById(com.selnozo.pusoy.R.id.playingtopuserimage);
        topUserName = (TextView) findViewById(com.selnozo.pusoy.R.id.playingtopusername);
        leftUserTurnBg = (ImageView) findViewById(com.selnozo.pusoy.R.id.playingleftuserturnbg);
        leftUserFrame = (RelativeLayout) findViewById(com.selnozo.pusoy.R.id.playingleftuserframe);
        leftUserImage = (ImageView) findViewById(com.selnozo.pusoy.R.id.playingleftuserimage);
        leftUserName = (TextView) findViewById(com.selnozo.pusoy.R.id.playingleftusername);
        rightUserTurnBg = (ImageView) findViewById(com.selnozo.pusoy.R.id.playingrightuserturnbg);
        rightUserFrame = (RelativeLayout) findViewById(com.selnozo.pusoy.R.id.playingrightuserframe);
        rightUserImage = (ImageView) findViewById(com.selnozo.pusoy.R.id.playingrightuserimage);
        rightUserName = (TextView) findViewById(com.selnozo.pusoy.R.id.playingrightusername);
        bottomUserFrame.setVisibility(View.VISIBLE);
        topUserFrame.setVisibility(View.VISIBLE);
        leftUserFrame.setVisibility(View.VISIBLE);
        rightUserFrame.setVisibility(View.VISIBLE);

        leftUserCardsLayout = (LinearLayout) findViewById(com.selnozo.pusoy.R.id.playingleftusercardlinear);
        topUserCardsLayout = (LinearLayout) findViewById(com.selnozo.pusoy.R.id.playingtopusercardlinear);
        rightUserCardsLayout = (LinearLayout) findViewById(com.selnozo.pusoy.R.id.playingrightusercardlinear);
        backButton = (ImageView) findViewById(com.selnozo.pusoy.R.id.backbtn);

        enableButtons();

        applyHandType(currentHandType);
        if (uiHandler == null)
            uiHandler = new Handler();
        // The first TableResetTask runs 1.5 seconds after creation. By then the views below have
        // been laid out and the bots seated.
        uiHandler.postDelayed(new TableResetTask(this, 3), 1500L);

        // Coin icons, hidden until needed
        for (int i = 0; i < coinViews.length; i++) {
            // Coin icons are created in code, one per slot in coinViews, and added to the card
            // frame. They start hidden so they take no space until an animation shows them.
            coinViews[i] = new ImageView(getApplicationContext());
            coinViews[i].setImageResource(com.selnozo.pusoy.R.drawable.coinicon);
            cardFrame.addView(coinViews[i]);
            coinViews[i].setVisibility(View.GONE);
        }

        AnimationUtils.loadAnimation(getApplicationContext(), com.selnozo.pusoy.R.anim.inright);
        AnimationUtils.loadAnimation(getApplicationContext(), com.selnozo.pusoy.R.anim.inleft);
        layoutViews();

        // These placeholder names are replaced further down once each bot's avatar index has been
        // drawn.
        topUserName.setText("User1");
        rightUserName.setText("User2");
        leftUserName.setText("User3");
        playingFrame.setVisibility(View.GONE);

        backButton.setOnClickListener(this);
        bottomUserImage.setOnClickListener(this);
        leftUserImage.setOnClickListener(this);
        topUserImage.setOnClickListener(this);
        rightUserImage.setOnClickListener(this);
        tripleButton.setOnClickListener(this);
        pairButton.setOnClickListener(this);
        fourButton.setOnClickListener(this);
        flushButton.setOnClickListener(this);
        straightFlushButton.setOnClickListener(this);
        straightButton.setOnClickListener(this);
        fullHouseButton.setOnClickListener(this);
        tipsButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
        passButton.setOnClickListener(this);
        resetButton.setOnClickListener(this);

        for (int i = 0; i < myCardViews.length; i++) {
            // Every hand card shares the same click and touch listeners. Which card was used must
            // be told apart from the view itself.
            myCardViews[i].setOnClickListener(cardClickListener);
            myCardViews[i].setOnTouchListener(cardTouchListener);
        }

        enableButtons();
        // The bet counter shows the current multiplier before the first deal.
        betAmountCounter.setText("" + gameConfig.multiplier);

        // The game is reset before the bots are seated, so the new names and avatars are set on a
        // cleared table.
        resetGame();

        Preference.getAppDataCoins();

        // Seat three bots with distinct avatars and names
        leftAvatarIndex = random.nextInt(60);
        leftUserImage.setImageResource(GameHelper.avatarIds[leftAvatarIndex]);
        leftUserImage.setVisibility(View.VISIBLE);
        leftUserName.setText("" + GameHelper.playerNames[leftAvatarIndex]);
        // The loop draws again until the top seat differs from the left seat. With 59 of 60 values
        // accepted, it almost always ends on the first or second draw.
        while (true) {
            topAvatarIndex = random.nextInt(60);
            if (leftAvatarIndex != topAvatarIndex) break;
        }
        topUserImage.setImageResource(GameHelper.avatarIds[topAvatarIndex]);
        topUserImage.setVisibility(View.VISIBLE);
        topUserName.setText("" + GameHelper.playerNames[topAvatarIndex]);
        while (true) {
            rightAvatarIndex = random.nextInt(60);
            // The right seat must differ from both other seats, so all three bots show different
            // avatars and names. This needs at least three distinct indexes in range.
            if (topAvatarIndex != rightAvatarIndex && rightAvatarIndex != leftAvatarIndex) break;
        }
        rightUserImage.setImageResource(GameHelper.avatarIds[rightAvatarIndex]);
        rightUserImage.setVisibility(View.VISIBLE);
        rightUserName.setText("" + GameHelper.playerNames[rightAvatarIndex]);

        // Show user profile image
        String profilePic = Preference.getUserPicture();
        // An empty stored path means no custom picture, so the bundled profile drawable is shown
        // instead of decoding a file.
        if (profilePic.equals("")) {
            int picRes = Preference.getProfilePic();
            bottomUserImage.setImageResource(picRes);
        } else {
            try {
                // decodeFile returns null when the path is missing or not an image.
                // createScaledBitmap then throws, and the catch below leaves the layout's default
                // image in place rather than the stock profile picture.
                android.graphics.Bitmap bmp = android.graphics.BitmapFactory.decodeFile(profilePic);
                // The picture is forced to 256x256 whatever its shape, so a 512x256 photo has its
                // width halved and its height kept, and looks squashed. The false flag turns off
                // filtering, so scaling picks nearest pixels.
                Bitmap scaled = Bitmap.createScaledBitmap(bmp, 256, 256, false);
                bottomUserImage.setImageBitmap(scaled);
            } catch (Exception e) { e.printStackTrace(); }
        }

        // Show user name (first word only)
        String[] nameParts = Preference.getUserName().split("\\s+");
        // The length check covers the empty array from an all-whitespace name. In that case the
        // label is set to an empty string.
        bottomUserName.setText("" + (nameParts.length > 0 ? nameParts[0] : ""));
        bottomUserImage.setVisibility(View.VISIBLE);
    }

}
