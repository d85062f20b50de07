/*
 * Shows ten preset avatar images and records the one the player taps. On open, it finds each image
 * and its tick-mark view by indexed resource names and hides every tick. If "avatarPic" is set
 * (the default is true), it then shows the tick for the stored "pick". A tap saves the index and
 * the matching drawable id, resets "USER_PICTURE", notifies Profile's handler if one exists, and
 * closes the screen.
 */
package com.selnozo.pusoy;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.utils.Preference;

import app.base.BaseActivity;

import util.ResourceNames;

import app.base.PrefsHelper;

public class Avatar extends BaseActivity implements View.OnClickListener {
	/**
	 * The position in this array is the index stored as "pick", and the drawable at that position
	 * is stored as "profilepic"; both view arrays take their length from it.
	 */
	public final int avatarResIds[]={R.drawable.menew,
			R.drawable.me,
			R.drawable.me8,
			R.drawable.me1,
			R.drawable.me2,
			R.drawable.me3,
			R.drawable.me4,
			R.drawable.me5,
			R.drawable.me6,
			R.drawable.me7
	};


	public ImageView closeButton;

	public final ImageView[] tickMarkViews = new ImageView[avatarResIds.length];
	public final ImageView[] avatarViews = new ImageView[avatarResIds.length];

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		this.setTheme(R.style.AppFullScreenTheme);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.avatarpopup);
		TextView title= findViewById(R.id.avatartitle);
		closeButton= findViewById(R.id.avatarclose);
		closeButton.setOnClickListener(this);

		for(int i=0;i< avatarViews.length;i++) {
			// The layout needs an id for every index; a missing name resolves to id 0, no view is
			// found, and the setVisibility call below then fails.
			tickMarkViews[i] = findViewById(getResources().getIdentifier(ResourceNames.indexedName("avatarimgtrickmark", i), "id", getPackageName()));
			avatarViews[i] = findViewById(getResources().getIdentifier(ResourceNames.indexedName("avatarimage_", i), "id", getPackageName()));
			tickMarkViews[i].setVisibility(View.GONE);
			avatarViews[i].setOnClickListener(this);
		}
		Boolean avatarPic=Preference.prefs.getBoolean("avatarPic", true);

		if(avatarPic==true) {
			// "pick" indexes tickMarkViews directly, so it must stay within 0..9. onClick only
			// ever writes a j inside that range.
			int pick=Preference.prefs.getInt("pick", 0);
			tickMarkViews[pick].setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
		for(int j=0;j< avatarViews.length;j++) {
			if (v == avatarViews[j]) {
				tickMarkViews[j].setVisibility(View.VISIBLE);
				Preference.prefs.edit().putInt("pick", j).apply();
				PrefsHelper.saveBoolean(Preference.prefs,"avatarPic", true);
				Preference.prefs.edit().putString("USER_PICTURE","").apply();
				Preference.prefs.edit().putInt("profilepic", avatarResIds[j]).apply();

				// Profile's handler is static and may not be set, so message 2908 is sent only
				// when it exists.
				if(Profile.uiHandler!=null){
					Message msg=new Message();
					msg.what =2908;
					Profile.uiHandler.sendMessage(msg);
				}
			
				finish();
				overridePendingTransition(R.anim.none,R.anim.lefttoright);
			}
		}
		// Checked after the loop, so close only finishes with the same slide-out transition and
		// saves nothing.
		if (v == closeButton) {
			finish();
			overridePendingTransition(R.anim.none,R.anim.lefttoright);
		}

	}


}
