/*
 * A hub screen with buttons for the spinner, the scratch card and the chips-to-diamond screen,
 * plus a close button. The diamond-store button's label shows the formatted coin count. onResume
 * sets it again, so the label is current again when the player returns from another screen. Each
 * tap plays the button sound, runs a fade on the button and calls prepareBundle on the shared
 * GameHelper instance. It then either starts the chosen screen with a right-to-left slide or, for
 * close, finishes this one.
 */
package com.selnozo.pusoy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.ImageView;

import com.utils.Preference;

import app.base.BaseActivity;

import app.state.GameHelper;
import app.state.SoundManager;

public class MiniGames extends BaseActivity implements View.OnClickListener {
	/**
	 * One animation from full to half opacity is shared by every button, so a new tap restarts it
	 * on the tapped view.
	 */
	public final AlphaAnimation clickAnimation = new AlphaAnimation(1.0F, 0.5F);

	public Button spinnerButton,scratchCardButton,diamondStoreButton;
	public ImageView closeButton;
	public SoundManager soundPlayer;
	public final GameHelper gameData=GameHelper.getInstance();

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		this.setTheme(R.style.AppFullScreenTheme);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.minigames);
		// The sound manager is obtained with the application context rather than this activity.
		soundPlayer =  SoundManager.getInstanceWithContext(getApplicationContext());

		scratchCardButton =  findViewById(R.id.scratchcardbtn);
		scratchCardButton.setOnClickListener(this);

		spinnerButton =  findViewById(R.id.spinnerbtn);
		spinnerButton.setOnClickListener(this);

		closeButton =  findViewById(R.id.close);
		closeButton.setOnClickListener(this);

		diamondStoreButton =  findViewById(R.id.dimondstorebtn);
		diamondStoreButton.setOnClickListener(this);

		diamondStoreButton.setText(String.format("%s", Preference.formatCount(Preference.getCoins())));
	}

	@Override
	public final void onResume() {
		super.onResume();
		// onCreate has already set the label, but onResume also runs when the player comes back,
		// so the coin count is set again here.
		diamondStoreButton.setText(String.format("%s", Preference.formatCount(Preference.getCoins())));
	}


	@Override
	public final void onBackPressed() {
		// Plain back handling: the activity finishes without the slide transition that the buttons
		// use.
		super.onBackPressed();
	}

	
	@Override
	public void onClick(View v) {
		// intent stays null for the close button, so only the other three buttons start a new screen.
		// Close finishes this one instead.
		Intent intent=null;
		if (v ==spinnerButton) {
			spinnerButton.startAnimation(clickAnimation);
			gameData.prepareBundle();
			soundPlayer.playButtonPress();
			intent = new Intent(getApplicationContext(),Spinner.class);
		} else if (v == scratchCardButton) {
			scratchCardButton.startAnimation(clickAnimation);
			gameData.prepareBundle();
			soundPlayer.playButtonPress();
			intent = new Intent(getApplicationContext(),ScratchCard.class);
		} else if (v == closeButton) {
			soundPlayer.playButtonPress();
			closeButton.startAnimation(clickAnimation);
			gameData.prepareBundle();
			finish();
		} else if (v == diamondStoreButton ) {
			soundPlayer.playButtonPress();
			diamondStoreButton.startAnimation(clickAnimation);
			gameData.prepareBundle();
			intent = new Intent(getApplicationContext(),ConvertChipsToDiamond.class);
		}
		// Only one branch starts a screen per tap, and the transition is set right after
		// startActivity so that it applies to that launch.
		if (intent != null) {
			startActivity(intent);
			overridePendingTransition(R.anim.righttoleft,R.anim.none);
		}
	}
}
