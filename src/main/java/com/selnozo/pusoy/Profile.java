/*
 * Shows the player's profile screen: name, avatar, coin balance and won, lost and played counters,
 * all read from Preference, with in-place name editing and an avatar picker popup. Saving a name,
 * from the save button or the keyboard's done action, collapses spaces, writes USER_NAME and calls
 * Dashboard.syncUserData. The popup leads to the Avatar screen, a gallery chooser or the camera
 * path. Gallery and PICK_FROM_CAMERA results pass through onActivityResult into startCrop, whose
 * returned path is stored as USER_PICTURE and shown scaled to 256×256. The MyProfile and FromWhere
 * extras decide which editing controls stay visible, and dialogShown ties the popup to the click
 * block set in onResume.
 */
package com.selnozo.pusoy;

import static android.os.Build.VERSION.SDK_INT;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.utils.Preference;

import de.hdodenhof.circleimageview.CircleImageView;

import eu.janmuller.android.simplecropimage.CropImage;

import app.base.BaseActivity;
import app.base.MessageDispatcher;
import app.state.GameHelper;
import app.state.SoundManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Objects;

public class Profile extends BaseActivity implements android.view.View.OnClickListener {
	/**
	 * Static, so it holds the handler built by the most recently created Profile; onCreate
	 * replaces it each time.
	 */
	public static Handler uiHandler;
	public Button editAvatarButton;
	public TextView usernameText, coinAmountText, gameWonCounter, gameLostCounter, gamePlayedCounter;
	public ImageView closeButton, editNameButton, saveNameButton;
	public EditText nameEditText;
	public CircleImageView avatarImage;
	public SoundManager soundManager;
	public final GameHelper gameHelper = GameHelper.getInstance();
	public final AlphaAnimation clickAnimation = new AlphaAnimation(1.0F, 0.5F);
	/**
	 * Defaults apply when the extras are absent. Because fromWhere starts true, a caller must pass
	 * FromWhere=false for the avatar and name edit buttons to show on the player's own profile.
	 */
	public boolean fromWhere = true, watchMode = false, myProfile = true;
	/**
	 * clickBlockedUntil starts at creation time and lastClickTime at 0, so the first click on the
	 * screen is not held back by either gate.
	 */
	public long clickBlockedUntil = android.os.SystemClock.elapsedRealtime(), lastClickTime = 0;
	public Dialog dialog;
	/**
	 * Set when the picture popup opens. The gallery and camera handlers leave it true, so when the
	 * activity comes back to the foreground onResume turns it into a three-second click block.
	 */
	public boolean dialogShown=false;
	/**
	 * Both paths are passed to the crop screen. The gallery copy is written into pickedFile before
	 * cropping starts.
	 */
	public File croppedFile, pickedFile;
	/**
	 * onActivityResult matches these, and uses 3 for the crop result from startCrop.
	 */
	private static final int CHOOSE_IMAGE_REQUEST = 1, PICK_FROM_CAMERA = 2;

	@SuppressLint("SetTextI18n")
	@Override
	public void onClick(View view) {
		// ignore clicks within a second of the previous one and while blocked after the picture popup
		if (android.os.SystemClock.elapsedRealtime() - lastClickTime >= 1000 && clickBlockedUntil <= android.os.SystemClock.elapsedRealtime()) {
			// The time is recorded before the switch, so a click on any view starts a new
			// one-second gap. For example, after a click at 5000 ms a click at 5600 ms is dropped
			// and one at 6000 ms is handled.
			lastClickTime = android.os.SystemClock.elapsedRealtime();
			view.startAnimation(clickAnimation);
			switch (view.getId()) {
			case R.id.editusername:
				soundManager.playClick();
				editNameButton.setVisibility(View.INVISIBLE);
				saveNameButton.setVisibility(View.VISIBLE);
				usernameText.setVisibility(View.INVISIBLE);
				nameEditText.setVisibility(View.VISIBLE);
				nameEditText.setText(com.utils.Preference.getUserName() + "");
				break;
			case R.id.saveeditusername:
				soundManager.playClick();
				// Runs of spaces become one space, and the result is trimmed below. For example, "
				// Ann   Lee " is compared and saved as "Ann Lee".
				String input = nameEditText.getText().toString().replaceAll("( )+", " ");
				// An unchanged name only leaves edit mode. Nothing is written and no sync runs.
				if(input.trim().equals(com.utils.Preference.getUserName()) || input.trim().equals(com.utils.Preference.getUserName())) {
					editNameButton.setVisibility(android.view.View.VISIBLE);
					saveNameButton.setVisibility(android.view.View.INVISIBLE);
					usernameText.setVisibility(android.view.View.VISIBLE);
					nameEditText.setVisibility(android.view.View.INVISIBLE);
					break;
				}
				// Blank or space-only input keeps the edit box open and saves nothing.
				if(input.trim().equals("")) {
					break;
				}
				com.utils.Preference.prefs.edit().putString("USER_NAME", input.trim()).apply();
				// Called only after the new name has been put into preferences.
				Dashboard.syncUserData();
				usernameText.setText(com.utils.Preference.getUserName() + "");
				editNameButton.setVisibility(android.view.View.VISIBLE);
				saveNameButton.setVisibility(android.view.View.INVISIBLE);
				usernameText.setVisibility(android.view.View.VISIBLE);
				nameEditText.setVisibility(android.view.View.INVISIBLE);
				break;
			case R.id.editavatarbtn:
				soundManager.playClick();
				if(myProfile) {
					boolean canShow = true;
					try {
						// The dialog is built once and then reused. On later clicks it is not
						// shown again while the activity is finishing or destroyed, or while the
						// dialog is already on screen.
						if(dialog != null) {
							if (isFinishing() || isDestroyed() || dialog.isShowing()) {
								canShow = false;
							}
						}
						else {
							dialog = new Dialog(this, R.style.Theme_Transparent);
							// FEATURE_NO_TITLE must be requested before setContentView, or the platform throws.
							dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dialog.setContentView(R.layout.alertpopup);
							dialog.setCancelable(false);
							// requireNonNull throws when the dialog has no window. The catch below
							// then sets canShow to false, so no popup appears.
							Objects.requireNonNull(dialog.getWindow()).getAttributes().windowAnimations = R.style.PauseDialogAnimation;
						}
					} catch (Exception e) {
						e.printStackTrace();
						canShow = false;
					}
					if (canShow) {
						// Set before the popup is shown, so returning from the gallery chooser or
						// the camera screen triggers the block in onResume.
						dialogShown=true;
						TextView popuptitle = dialog.findViewById(R.id.popuptitle), popupdescription = dialog.findViewById(R.id.popupdescription);
						Button popupbutton1 = dialog.findViewById(R.id.popupbutton1), popupbutton2 = dialog.findViewById(R.id.popupbutton2),
								popupbutton3 = dialog.findViewById(R.id.popupbutton3);
						ImageView popupclose = dialog.findViewById(R.id.popupclose);
						popupbutton1.setText("Avatar");
						popupbutton2.setText("Gallery");
						popupbutton3.setText("Camera");
						popuptitle.setText("Profile Pic!");
						popupdescription.setText("Select Your Avatar");
						popupbutton1.setVisibility(android.view.View.VISIBLE);
						popupbutton2.setVisibility(android.view.View.VISIBLE);
						popupbutton3.setVisibility(android.view.View.VISIBLE);
						popupclose.setVisibility(android.view.View.VISIBLE);

						// Opens the Avatar screen and closes this one, with separate enter and
						// exit transitions. Only this button and the popup's close button clear
						// dialogShown.
						popupbutton1.setOnClickListener(v -> {
							try {
								startActivity(new Intent(Profile.this, Avatar.class).putExtra("makeAvatar", "avatar").putExtra("tag", ""));
								overridePendingTransition(com.selnozo.pusoy.R.anim.righttoleft, 0);
								finish();
								overridePendingTransition(com.selnozo.pusoy.R.anim.none, com.selnozo.pusoy.R.anim.lefttoright);
							} catch (Exception e) {
								e.printStackTrace();
							}
							if (dialogShown) {
								dialog.dismiss();
								dialogShown=false;
							}
						});

						popupbutton2.setOnClickListener(v -> {
							try {
								// From API 23 on, the storage permission is checked at runtime.
								// When it is missing, this handler only requests it (code 24) and
								// opens no chooser, so the user must tap Gallery again once it is
								// granted.
								if (SDK_INT >= Build.VERSION_CODES.M) {
									if (ContextCompat.checkSelfPermission(Profile.this,
											Manifest.permission.READ_EXTERNAL_STORAGE) != android.content.pm.PackageManager.PERMISSION_GRANTED) {
										ActivityCompat.requestPermissions(Profile.this,
												new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 24);
									} else {
										Intent gallery = new Intent(); gallery.setType("image/*")
												.setAction(Intent.ACTION_GET_CONTENT);
										// The picked content comes back to onActivityResult under
										// CHOOSE_IMAGE_REQUEST, where it is copied into
										// pickedFile.
										startActivityForResult(Intent.createChooser(gallery, "Selectionner l'image depuis"), CHOOSE_IMAGE_REQUEST);
									}
								} else {
									Intent gallery = new Intent(); gallery.setType("image/*").setAction(Intent.ACTION_GET_CONTENT);
									startActivityForResult(Intent.createChooser(gallery, "Selectionner l'image depuis"), CHOOSE_IMAGE_REQUEST);
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
							if (dialogShown) {
								dialog.dismiss();
							}
						});

						popupbutton3.setOnClickListener(v -> {
							try {
								if (SDK_INT >= Build.VERSION_CODES.M) {
									// The camera permission is requested with code 27 and, just as
									// for the gallery, nothing is launched after the request.
									if (ContextCompat.checkSelfPermission(Profile.this,
											Manifest.permission.CAMERA) != android.content.pm.PackageManager.PERMISSION_GRANTED)
										ActivityCompat.requestPermissions(Profile.this,
												new String[]{Manifest.permission.CAMERA}, 27);
									else
										new app.base.ProfileClickListener(Profile.this, 2).onClick(v);
								} else {
									new app.base.ProfileClickListener(Profile.this, 2).onClick(v);
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
							if (dialogShown) {
								dialog.dismiss();
							}
						});

						// Dismisses only the popup and leaves the profile screen open. Case
						// R.id.popupclose in onClick serves the screen's own close button instead.
						popupclose.setOnClickListener(v -> {
							if (dialogShown) {
								dialog.dismiss();
								dialogShown=false;
							}
						});
						Preference.showDialog(dialog);
					}
				}
				break;
			// This id belongs to the profile layout's close button, registered as closeButton in
			// onCreate. Pressing it closes the screen with the same slide-out as the back key.
			case R.id.popupclose:
				view.startAnimation(clickAnimation);
				soundManager.playClick();
				finish();
				overridePendingTransition(R.anim.none, R.anim.lefttoright);
				break;
			default:
				break;
			}
		}
	}
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled or failed results change nothing.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			// A camera result goes straight to cropping, with no copy step.
			case PICK_FROM_CAMERA:
				startCrop();
			break;
			case 3:
				// The crop screen returns the chosen file path under "image-path". A missing path
				// ends handling with nothing changed.
				String imagePath = data.getStringExtra("image-path");
				if (imagePath == null)
					return;
				else {
					com.utils.Preference.prefs.edit().putString("USER_PICTURE", imagePath).apply();
					// Decode or scale failures are swallowed. In that case the previous image
					// stays on screen while the new path is already saved.
					try {  Bitmap  bitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeFile(com.utils.Preference.getUserPicture()), 256, 256, false);
						avatarImage.setImageBitmap(bitmap);} catch (Exception u) {}
					com.utils.Preference.prefs.edit().putBoolean("avatarPic", false).apply();
				}
				break;
			case CHOOSE_IMAGE_REQUEST:
				// Streams the picked content into pickedFile in 1 KB chunks, and
				// try-with-resources closes both streams. Cropping starts only after the whole
				// copy succeeds; a null Uri or an I/O error skips it.
				try (InputStream input = getContentResolver().openInputStream(Objects.requireNonNull(data.getData()));
						FileOutputStream out = new FileOutputStream(pickedFile)) {
					byte[] buffer = new byte[1024];
					int read;
					while ((read = input.read(buffer)) != -1) {
						out.write(buffer, 0, read);
					}
					startCrop();
				} catch (Exception e) { e.printStackTrace();
				}

			break;
			}
		}
	}
	/**
	 * Launches the crop screen with both temporary paths, and its result returns as request code
	 * 3. Any launch failure is only logged.
	 */
	public final void startCrop() {
		try {
			Intent intent = new Intent(getApplicationContext(), CropImage.class);
			intent.putExtra("image-path", croppedFile.getPath());
			intent.putExtra("image-path1", pickedFile.getPath());
			intent.putExtra("scale", true);
			// Equal aspect values of 6 and 6 request a square crop, which matches the square
			// 256×256 scaling used for display.
			intent.putExtra("aspectX", 6);
			intent.putExtra("aspectY", 6);
			startActivityForResult(intent, 3);
			overridePendingTransition(com.selnozo.pusoy.R.anim.righttoleft, 0);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	@Override
	public final void onCreate(android.os.Bundle savedInstanceState) {
		// The theme must be set before super.onCreate and setContentView so that the inflated
		// layout uses it.
		setTheme(R.style.AppFullScreenTheme);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.profile);
		getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		soundManager = SoundManager.getInstanceWithContext(getApplicationContext());
		android.os.Bundle extras = null;
		try {
			extras = getIntent().getExtras();
			if (extras != null) {
				// Each flag is overwritten only when its key is present. Otherwise the field
				// initialiser stays in effect.
				if (extras.containsKey("MyProfile")) {
					myProfile = extras.getBoolean("MyProfile");
				}
				if (extras.containsKey("watchMode")) {
					watchMode = extras.getBoolean("watchMode");
				}
				extras.containsKey("user");
			}
		} catch (Exception e1) { e1.printStackTrace(); }

		android.widget.TextView popuptitle = findViewById(R.id.popuptitle);
		usernameText = findViewById(R.id.profileusername);
		nameEditText = findViewById(R.id.profileeditnametextbox); 
		editNameButton = findViewById(R.id.editusername);
		saveNameButton = findViewById(R.id.saveeditusername);
		avatarImage = findViewById(R.id.userprofileimage);
		editAvatarButton = findViewById(R.id.editavatarbtn);
		android.widget.TextView coinMark = findViewById(R.id.youhavetext);
		coinAmountText = findViewById(R.id.youhavetotalcoinamount);
		android.widget.TextView gameStatistics = findViewById(R.id.playerstatistic),
				gameWonText = findViewById(R.id.gamewontext);
		gameWonCounter = findViewById(R.id.gamewoncounter);
		TextView gameLostText = findViewById(R.id.gamelosttext);
		gameLostCounter = findViewById(R.id.gamelostcounter);
		TextView gamePlayedText = findViewById(R.id.gameplayedtext);
		gamePlayedCounter = findViewById(R.id.gameplayedcounter);
		closeButton = findViewById(R.id.popupclose);

		if (myProfile) {
			editAvatarButton.setOnClickListener(this);
		} else {
			editAvatarButton.setVisibility(android.view.View.INVISIBLE);
		}
		closeButton.setOnClickListener(this);

		// Triggered by the keyboard's done action on the name box.
		nameEditText.setOnEditorActionListener((v, actionId, event) -> {
			// The rules match the save button. Returning
			// false lets the editor's default handling run as well.
			if(actionId==EditorInfo.IME_ACTION_DONE) {
				String input = nameEditText.getText().toString().replaceAll("( )+", " ");
				if (input.trim().equals(com.utils.Preference.getUserName()) || input.trim().equals(com.utils.Preference.getUserName())) {
					editNameButton.setVisibility(android.view.View.VISIBLE);
					saveNameButton.setVisibility(android.view.View.INVISIBLE);
					usernameText.setVisibility(android.view.View.VISIBLE);
					nameEditText.setVisibility(android.view.View.INVISIBLE);
				}else if (input.trim().equals("")) {
				} else {
					com.utils.Preference.prefs.edit().putString("USER_NAME", input.trim()).apply();
					Dashboard.syncUserData();
					usernameText.setText("" + com.utils.Preference.getUserName());
					editNameButton.setVisibility(View.VISIBLE);
					saveNameButton.setVisibility(View.INVISIBLE);
					usernameText.setVisibility(View.VISIBLE);
					nameEditText.setVisibility(View.INVISIBLE);
				}
			}
			return false;
		});
		editAvatarButton.setOnClickListener(this);
		editNameButton.setOnClickListener(this);
		saveNameButton.setOnClickListener(this);
		// Other players' names cannot be edited, so both name buttons are hidden.
		if (!myProfile) {
			editNameButton.setVisibility(android.view.View.INVISIBLE);
			saveNameButton.setVisibility(android.view.View.INVISIBLE);
		}
		if (myProfile) {
			try {
				if(extras != null) {
					if (extras.containsKey("FromWhere")) {
						fromWhere = extras.getBoolean("FromWhere");
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Even on the player's own profile, FromWhere true (or absent) hides the avatar and
			// name edit buttons.
			if (fromWhere) {
				editAvatarButton.setVisibility(android.view.View.INVISIBLE);
				editNameButton.setVisibility(android.view.View.INVISIBLE);
			}
		} else {
			editAvatarButton.setVisibility(android.view.View.INVISIBLE);
		}

		// The temporary image files go to the app's folder on external storage when it is mounted,
		// which needs no permission, otherwise to the app's files directory.
		if ("mounted".equals(android.os.Environment.getExternalStorageState())) {
			croppedFile = new File(getExternalFilesDir(null), "temp_photo.jpg");
			pickedFile = new File(getExternalFilesDir(null), "temp_photo1.jpg");
		} else {
			croppedFile = new File(getFilesDir(), "temp_photo.jpg");
			pickedFile = new File(getFilesDir(), "temp_photo1.jpg");
		}

		// Replaces the static handler with one tied to this instance.
		uiHandler = new android.os.Handler(new MessageDispatcher(3, this));
		try {
		    	if (myProfile) {
					// An empty stored path falls back to the built-in resource from getProfilePic.
					// Any decode or scale error keeps the layout's default image, and the coin
					// text is then not filled in until onResume.
					if (com.utils.Preference.getUserPicture().equals("")) {
						avatarImage.setImageResource(com.utils.Preference.getProfilePic());
					} else {
						Bitmap bm = BitmapFactory.decodeFile(com.utils.Preference.getUserPicture());
						bm = Bitmap.createScaledBitmap(bm, 256, 256, false);
						avatarImage.setImageBitmap(bm);
					}
					coinAmountText.setText("" + com.utils.Preference.formatCount(com.utils.Preference.getAppDataCoins()));
					com.utils.Preference.getAppDataCoins();
				}
		} catch (Exception ignore) {
		}
		gameWonCounter.setText("" + com.utils.Preference.prefs.getLong("GameWonCount", 0));
		// Losses are derived as plays minus wins. For example, 10 games played with 4 won shows 6
		// lost.
		gameLostCounter.setText("" + (com.utils.Preference.getGamePlayCount() - com.utils.Preference.prefs.getLong("GameWonCount", 0)));
		try {
			gamePlayedCounter.setText("" + com.utils.Preference.getGamePlayCount());
		} catch (ArithmeticException ee) {
		}
	}
	/**
	 * Closes the screen without calling super, using the same slide-out as the close button.
	 */
	@Override
	public final void onBackPressed() { 
		finish();
		overridePendingTransition(R.anim.none, R.anim.lefttoright); 
	}
	@Override
	public final void onDestroy() {
		super.onDestroy();
		try {
			// A popup still on screen is dismissed when the activity is torn down. Errors are
			// ignored.
			if (dialog != null) if (dialog.isShowing()) com.utils.Preference.dismissDialog(dialog);
		} catch (Exception e) {
		}
	}
	@Override
	public final void onResume() {
		// after the picture popup was shown, block clicks for three seconds
		if(dialogShown) {dialogShown=false;clickBlockedUntil=android.os.SystemClock.elapsedRealtime()+3000; }
		super.onResume();	
		// The name is refreshed only for the player's own profile, while the coin balance is
		// re-read on every resume.
		if(myProfile) usernameText.setText("" + com.utils.Preference.getUserName()); 
		coinAmountText.setText("" + com.utils.Preference.formatCount(com.utils.Preference.getAppDataCoins()));
	}

}
