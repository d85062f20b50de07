/*
 * Lists one private-table row per blind label in a grid and decides, through tryEnterTable, which
 * stake a row opens with. The choice depends on the player's coin balance. A qualifying stake is
 * stored in gameData.multiplier and in the "Value" preference, and is passed to Playing as
 * "boot_value" inside the "Detail" map. This screen then finishes. If no stake qualifies, a
 * non-cancellable out-of-chips popup appears instead. Taps on the screen and table entries are
 * each debounced for one second, with their own timestamps, and the screen is kept on while it is
 * open.
 */
package com.selnozo.pusoy;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;


import com.utils.Preference;

import app.base.BaseActivity;
import app.base.DeferredTask;
import app.base.MessageDispatcher;
import app.base.PrivateTableAdapter;
import app.base.OkDialogListener;
import app.base.PopupCloseListener;

import compat.BuyChipsListener;

import app.state.GameHelper;
import app.state.SoundManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class Privatetable extends BaseActivity implements View.OnClickListener {
	public SoundManager soundPlayer;

	/**
	 * Separate timestamps let a close tap and a table entry each have their own one-second guard.
	 */
	public long lastClickTime = 0;
	public long lastEnterTime = 0;
	public final GameHelper gameData=GameHelper.getInstance();
	public Privatetable() {
	}

	public TextView titleLabel;

	public ImageView closeButton;
	public GridView tableList;

	public final AlphaAnimation clickAnimation =new AlphaAnimation(1.0F, 0.5F);
	public final ArrayList tableData =new ArrayList();
	public final int tableCount =1;
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		this.setTheme(R.style.AppFullScreenTheme);

		super.onCreate(savedInstanceState);

		setContentView(R.layout.privatetable);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		soundPlayer =  SoundManager.getInstanceWithContext(getApplicationContext());

		titleLabel = findViewById(R.id.title);
		closeButton = findViewById(R.id.close);
		tableList = findViewById(R.id.privatetablelist);

		closeButton.setOnClickListener(this);

		new Handler(new MessageDispatcher(2,this));
		runOnUiThread(new DeferredTask(17,this));

		tableData.clear();
        
        // One row per blind label. A row's position is the tableIndex that tryEnterTable uses with
        // chipTiersHigh, blindSteps and tableData, so all three must line up.
        for (int j = 0; j < gameData.blindLabels.length; j++) {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("boot_value", gameData.blindLabels[j]);
            tableData.add(hashMap);
        }
           
		PrivateTableAdapter privateTableAdapter = new PrivateTableAdapter(this,tableData);
		tableList.setAdapter(privateTableAdapter);
	}

	@Override
	public final void onBackPressed() {
		finish();
		overridePendingTransition(R.anim.none,R.anim.lefttoright);
	}

	
	@Override
	public void onClick(View v) {
		// elapsedRealtime is monotonic, so changes to the wall clock cannot bypass the guard. A
		// tap less than 1000 ms after the last accepted one is dropped, whatever view it came
		// from.
		if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
			return;
		}
		// The timestamp is updated before the view is checked, so any accepted tap restarts the
		// one-second window.
		lastClickTime = SystemClock.elapsedRealtime();
		if (v== closeButton) {
			soundPlayer.playButtonPress();
			v.startAnimation(clickAnimation);
			finish();
			overridePendingTransition(R.anim.none,R.anim.lefttoright);
		}
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();

	}

	@Override
	public final void onResume() {
		super.onResume();

	}

	@Override
	public final void onPause() {
		super.onPause();
	}

	/**
	 * Enters the table at tableIndex at the richest level the balance supports, or shows an
	 * out-of-chips popup when no level qualifies.
	 */
	public static void tryEnterTable(Privatetable privateTableActivity, int tableIndex) {
		// Guards against starting Playing twice from rapid taps on a row, by the same one-second
		// rule as onClick.
		if (SystemClock.elapsedRealtime() - privateTableActivity.lastEnterTime < 1000) {
			return;
		}
		privateTableActivity.lastEnterTime = SystemClock.elapsedRealtime();
		long balance = Preference.getAppDataCoins();
		GameHelper gameData = privateTableActivity.gameData;
		// Highest tier whose chip requirement the player covers five times over
		long entryFee = 0L;
		boolean found = false;
		// Scans levels from highest to lowest, so the first match is the highest level the balance
		// covers. With chipTiersHigh[t] = {100, 1000, 10000} and a balance of 6000, level 2 needs
		// 50000 and fails, while level 1 needs 5000 and passes. The fee is then blindSteps[t][1].
		// The 5L keeps the product in long arithmetic.
		for (int level = gameData.chipTiersHigh[tableIndex].length - 1; level >= 0; level--) {
			if (gameData.chipTiersHigh[tableIndex][level] * 5L <= balance) {
				entryFee = gameData.blindSteps[tableIndex][level];
				found = true;
				break;
			}
		}
		if (!found && tableIndex == 0 && balance >= gameData.chipTiersHigh[tableIndex][0] * 5L) {
			entryFee = gameData.blindSteps[tableIndex][0];
		}
		// A matched level whose blindSteps entry is 0 or negative also leads to the popup below,
		// just like no match at all.
		if ( entryFee > 0) {
			HashMap<String, String> params = new HashMap<>();
			params.put("boot_value", String.valueOf(entryFee));
			gameData.multiplier = entryFee;
			String tableName = (String) ((HashMap) privateTableActivity.tableData.get(tableIndex)).get("name");
			Preference.prefs.edit().putLong("Value", gameData.multiplier).apply();
			Intent intent = new Intent(privateTableActivity.getApplicationContext(), Playing.class);
			intent.putExtra("Detail", params);
			privateTableActivity.startActivity(intent);
			privateTableActivity.overridePendingTransition( R.anim.none,R.anim.lefttoright);
			// Finishing after the launch means the back key in Playing does not return to this
			// list.
			privateTableActivity.finish();
			return;
		}
		final Dialog dialog = new Dialog(privateTableActivity, R.style.Theme_Transparent);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.alertpopup);
		// The popup cannot be cancelled, so only the listeners on popupbutton1 and popupclose
		// dismiss it.
		dialog.setCancelable(false);
		Objects.requireNonNull(dialog.getWindow()).getAttributes().windowAnimations = R.style.PauseDialogAnimation;
		TextView popuptitles = dialog.findViewById(R.id.popuptitle);
		TextView popupdescriptions = dialog.findViewById(R.id.popupdescription);
		ImageView popupclose = dialog.findViewById(R.id.popupclose);
		Button popupbutton1 = dialog.findViewById(R.id.popupbutton1);
		Button popupbutton2 = dialog.findViewById(R.id.popupbutton2);
		popuptitles.setText("Out Of playingchips");
		popupdescriptions.setText("You don't have enough scratchcoinstore! Buy Now..!");
		popupbutton1.setText("Ok");
		popupbutton2.setText("Buy playingchips");
		popupbutton1.setText("Buy playingchips");
		popupclose.setVisibility(View.VISIBLE);
		popupbutton2.setVisibility(View.GONE);
		popupbutton2.setOnClickListener(new BuyChipsListener(2, privateTableActivity));
		popupbutton1.setOnClickListener(new OkDialogListener(privateTableActivity, dialog));
		popupclose.setOnClickListener(new PopupCloseListener(privateTableActivity,dialog));
		// Skips the dialog when the activity is already finishing, since it would be shown on a
		// window that is going away.
		if (!privateTableActivity.isFinishing()) {
			// The dialog is shown unfocusable so that it does not take focus and reset the
			// full-screen system UI. Once the activity's visibility flags are copied to its decor
			// view, focus is allowed again.
			dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
			dialog.show();
			dialog.getWindow().getDecorView().setSystemUiVisibility(privateTableActivity.getWindow().getDecorView().getSystemUiVisibility());
			dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
		}
	}
}
