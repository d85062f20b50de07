/*
 * A screen where the player enters a diamond amount for a chips-to-diamond conversion. The close
 * and convert buttons share one listener class, told apart by the codes 0 and 1, and a text
 * watcher reacts to edits in the amount field. showDialog uses the builder that onCreate creates,
 * so it works only after onCreate has run. Back presses are ignored, which leaves the close button
 * as the way out.
 */
package com.selnozo.pusoy;

import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.base.BaseActivity;
import app.base.ConvertClickListener;
import app.base.DiamondInputWatcher;
import app.base.DismissDialogListener;

public class ConvertChipsToDiamond extends BaseActivity {

	public TextView chipsNeededText;

	public ImageView closeButton;
	public Button convertButton;
	public EditText diamondInput;
	public static final int DEFAULT_VALUE = 0;
	public int pendingAmount;
	public AlertDialog.Builder dialogHelper;

	/**
	 * Fills the builder before the dialog is built. The dialog cannot be cancelled, so OK
	 * is the only way out.
	 */
	public static void showDialog(ConvertChipsToDiamond activity, String title, String message) {
		// The builder is reused across calls, so each call overwrites the previous message, title
		// and OK listener before it creates a new dialog.
		AlertDialog.Builder helper = activity.dialogHelper;
		helper.setMessage(message);
		helper.setTitle(title);
		helper.setCancelable(false);
		DismissDialogListener onclicklistener = new DismissDialogListener();
		helper.setPositiveButton("OK", onclicklistener);
		AlertDialog dialog = helper.create();
		dialog.setTitle(title);
		dialog.show();
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		this.setTheme(R.style.AppFullScreenTheme);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_convert_chips_to_diamond);
		TextView textView = findViewById(R.id.enterDiamond);
		TextView txtChips = findViewById(R.id.txtChips);
		chipsNeededText = findViewById(R.id.Chips);
		closeButton = findViewById(R.id.close);
		convertButton = findViewById(R.id.Convert);
		diamondInput = findViewById(R.id.edtDiamond);
		closeButton.setOnClickListener(new ConvertClickListener(this,0));
		convertButton.setOnClickListener(new ConvertClickListener(this,1));

		// The builder is created before the watcher is attached, so it already exists when
		// showDialog is called for the first edit.
		dialogHelper = new AlertDialog.Builder(this);
		diamondInput.addTextChangedListener(new DiamondInputWatcher(this));
	}

	/**
	 * The empty body swallows the back key instead of finishing the activity.
	 */
	@Override
	public final void onBackPressed() {

	}
}
