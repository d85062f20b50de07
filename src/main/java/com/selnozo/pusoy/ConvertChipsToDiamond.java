package com.selnozo.pusoy;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.c3_2;

import com.google.android.gms.internal.ads.xq0;

import compat.DialogBuilder;
import compat.DialogParams;

import app.base.BaseActivity;
import app.base.ConvertClickListener;
import app.base.DismissDialogListener;

public class ConvertChipsToDiamond extends BaseActivity {

	public TextView chipsNeededText;

	public ImageView closeButton;
	public Button convertButton;
	public EditText diamondInput;
	public static final int DEFAULT_VALUE = 0;
	public int pendingAmount;
	public xq0 dialogHelper;

	/**
	 * Fills the helper's params before the dialog is built. The dialog cannot be cancelled, so OK
	 * is the only way out.
	 */
	public static void showDialog(ConvertChipsToDiamond activity, String title, String message) {
		xq0 helper = activity.dialogHelper;
		DialogParams params = helper.v;
		params.message = message;
		params.title = title;
		params.message = message;
		params.cancelable = false;
		DismissDialogListener onclicklistener = new DismissDialogListener();
		params.positiveButtonText = "OK";
		params.positiveButtonListener = onclicklistener;
		DialogBuilder dialog = helper.e();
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
		// The second argument selects the action: 0 for close, 1 for convert.
		closeButton.setOnClickListener(new ConvertClickListener(this,0));
		convertButton.setOnClickListener(new ConvertClickListener(this,1));

		// showDialog reads dialogHelper, so it must not run before this line.
		dialogHelper = new xq0(this);
		diamondInput.addTextChangedListener(new c3_2(this,1));
	}

	/**
	 * Left empty so the back key does nothing. Leaving this screen depends on the click listeners.
	 */
	@Override
	public final void onBackPressed() {

	}
}
