/*
 * Runs a coin store screen with six packs, sending each tap through a one-second debounce and a
 * network check. A tap then either restores ad-removal flags from local preferences or starts the
 * in-app billing purchase flow. onCreate fills the view arrays and creates billingConnection
 * before startBillingSetup, which needs it to bind. onActivityResult turns the billing activity's
 * returned intent into a PurchaseError and optional PurchaseData for the helper's purchase
 * listener. finish and onBackPressed unbind and release billing state, then null the fields so a
 * later pass skips that work.
 */
package com.selnozo.pusoy;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.vending.billing.IInAppBillingService;
import com.utils.Preference;

import format.ErrorFormatter;

import app.base.BaseActivity;
import app.base.PurchaseDialogClickListener;
import app.base.StoreClickListener;
import app.base.MessageDispatcher;
import app.base.PurchaseResultListener;
import app.base.BillingServiceConnection;
import app.base.DialogClickListener;
import app.base.PrefsHelper;

import billing.IabHelper;
import billing.IabSetupConnection;
import billing.PurchaseData;
import billing.PurchaseError;

import callback.SetupListener;

import security.SignatureVerifier;

import app.state.GameHelper;
import app.state.SoundManager;

import java.util.Objects;

import org.json.JSONException;

public class Store extends BaseActivity implements View.OnClickListener {

    /**
     * The six pack arrays are parallel: index i in packCoins, packPriceLabels, packPriceValues,
     * packSkus, packButtons and packPriceViews describes one pack. Index 4 is the remove-ads pack with
     * zero coins. Index 5 is Restore, whose empty SKU is never passed to the purchase flow.
     * Reordering one array without the others pairs a button with the wrong SKU.
     */
    public final long[] packCoins = {2500000, 1000000, 500000, 100000, 0, 0};
    public final String[] packPriceLabels = {"$9.99", "$4.99", "$2.99", "$0.99", "$2.99", "Restore"};
    public final double[] packPriceValues = {9.99, 4.99, 2.99, 0.99, 2.99, 0};
    public final String[] packSkus = {"selnozo.pusoydos4", "selnozo.pusoydos3", "selnozo.pusoydos2", "selnozo.pusoydos1", "selnozo.pusoydosremoveads", ""};
    /**
     * Overwritten with packCoins[i] on any tap at indices 0 to 4, even offline, because it is set
     * before the network check. Restore at index 5 leaves it unchanged. Example: tapping index 1
     * sets it to 1000000, and tapping index 4 sets it to 0.
     */
    public long selectedCoins = 100;

    /**
     * Shared singleton whose prepareBundle runs once in onCreate and again before each purchase
     * launch in onClick.
     */
    public final GameHelper gameHelper = GameHelper.getInstance();
    public final ImageView[] packButtons = new ImageView[6];
    public final TextView[] packPriceViews = new TextView[6];
    public Bundle skuDetails = new Bundle();
    public IabHelper billingHelper;
    public BillingServiceConnection billingConnection;
    /**
     * Cleared along with billingHelper and billingConnection in finish and onBackPressed.
     */
    public IInAppBillingService billingService;

    /**
     * onCreate looks up packPriceViews[i] from packPriceIds[i], so this order must match the pack
     * order above.
     */
    public final int[] packPriceIds = new int[]{
            R.id.coinstorepackbuy1,
            R.id.coinstorepackbuy2,
            R.id.coinstorepackbuy3,
            R.id.coinstorepackbuy4,
            R.id.coinstorepackbuy5,
            R.id.coinstorepackbuy6
    };
    /**
     * onActivityResult reports to whatever billingHelper.purchaseListener holds and casts it to
     * PurchaseResultListener. A listener of any other type there would throw ClassCastException.
     * purchaseFinishedListener is the one onClick hands to launchPurchaseFlow.
     */
    public final PurchaseResultListener inventoryListener = new PurchaseResultListener(this);
    public final PurchaseResultListener purchaseListener = new PurchaseResultListener(this);
    public final PurchaseResultListener purchaseFinishedListener = new PurchaseResultListener(this);
    public Dialog dialog;
    /**
     * Elapsed-realtime milliseconds of the last accepted tap. Starting at zero lets the first tap
     * through in practice.
     */
    public long lastClickTime = 0;
    /**
     * Holds the return value of the bindService call in startBillingSetup; teardown unbinds
     * billingConnection only when it is true.
     */
    public boolean isBound = false;

    public ImageView closeButton;
    public SoundManager soundManager;

    /**
     * Makes two binds: one with this activity's billingConnection, whose result goes to isBound,
     * and one with the helper's own setup connection. billingConnection must be non-null first,
     * which onCreate ensures. A second call after the helper is set up throws
     * IllegalStateException.
     */
    public final void startBillingSetup() {
        Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        serviceIntent.setPackage("com.android.vending");
        isBound = bindService(serviceIntent, billingConnection, BIND_AUTO_CREATE);
        // The key string resource goes to IabHelper; purchase signatures are later checked against
        // billingHelper.publicKey.
        String storeKey = getResources().getString(R.string.inapp_key);
        billingHelper = new IabHelper(this, storeKey);
        billingHelper.checkNotDisposed();
        billingHelper.debugLog = true;

        // The helper binds its own connection; the listener is told directly if billing is missing
        IabHelper helper = billingHelper;
        SetupListener setupListener = new SetupListener(12, this);
        helper.checkNotDisposed();
        // Guards against running setup twice on the same helper.
        if (helper.setupDone) {
            throw new IllegalStateException("IAB helper is already set up.");
        }
        helper.logDebug("Starting in-app billing setup.");
        helper.setupConnection = new IabSetupConnection(helper, setupListener);
        Intent bindIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        bindIntent.setPackage("com.android.vending");
        // The helper binds only if at least one service answers the bind intent. Otherwise the
        // setup listener gets a PurchaseError with code 3 at once, and setupConnection is created
        // but never bound.
        if (helper.context.getPackageManager().queryIntentServices(bindIntent, 0) != null
                && !helper.context.getPackageManager().queryIntentServices(bindIntent, 0).isEmpty()) {
            helper.context.bindService(bindIntent, helper.setupConnection, BIND_AUTO_CREATE);
        } else {
            setupListener.onSetupFinished(new PurchaseError("Billing service unavailable on device.", 3));
        }
    }

    /**
     * Returns true as soon as any network reports CONNECTED. It returns false if there is no
     * ConnectivityManager, the array is null, or no entry is connected.
     */
    public final boolean isNetworkConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo[] networkInfoArray = connectivityManager.getAllNetworkInfo();
            if (networkInfoArray != null) {
                for (int i = 0; i < networkInfoArray.length; i++) {
                    if (networkInfoArray[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results carrying the helper's expected request code are consumed here. Every branch
        // inside sets handled except the RuntimeException path, so other request codes fall
        // through to the superclass.
        boolean handled = false;
        if (requestCode == billingHelper.expectedRequestCode) {
            billingHelper.checkNotDisposed();
            billingHelper.checkSetupDone("handleActivityResult");
            billingHelper.flagEndAsync();
            // A null intent ends with code -1002 and no purchase.
            if (data == null) {
                IabHelper.logError("Null data in IAB activity result.");
                PurchaseError error = new PurchaseError("Null data in IAB result", -1002);
                if (billingHelper.purchaseListener != null) {
                    ((PurchaseResultListener) billingHelper.purchaseListener).onPurchaseResult(error, null);
                }
                handled = true;
            } else {
                // Normalizes the response extra. A missing value counts as 0 (OK), and an Integer
                // is used as is. A Long is narrowed with an int cast, so Long 7 becomes 7. Any
                // other type throws RuntimeException out of onActivityResult.
                Object responseCodeObject = data.getExtras().get("RESPONSE_CODE");
                int responseCode;
                if (responseCodeObject == null) {
                    IabHelper.logError("Intent with no response code, assuming OK (known issue)");
                    responseCode = 0;
                } else if (responseCodeObject instanceof Integer) {
                    responseCode = (Integer) responseCodeObject;
                } else if (responseCodeObject instanceof Long) {
                    responseCode = (int) ((Long) responseCodeObject).longValue();
                } else {
                    IabHelper.logError("Unexpected type for intent response code.");
                    IabHelper.logError(responseCodeObject.getClass().getName());
                    String exMsg = "Unexpected type for intent response code: ";
                    exMsg = exMsg.concat(responseCodeObject.getClass().getName());
                    throw new RuntimeException(exMsg);
                }
                String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
                String dataSignature = data.getStringExtra("INAPP_DATA_SIGNATURE");
                // resultCode -1 and 0 are Activity.RESULT_OK and RESULT_CANCELED. OK with response
                // 0 goes on to parse and verify. OK with another response forwards that response
                // code. Canceled maps to -1005 whatever the response, and any other result code
                // maps to -1006.
                if (resultCode == -1 && responseCode == 0) {
                    billingHelper.logDebug("Successful resultcode from purchase activity.");
                    billingHelper.logDebug("Purchase data: " + purchaseData);
                    billingHelper.logDebug("Data signature: " + dataSignature);

                    billingHelper.logDebug("Extras: " + data.getExtras());
                    billingHelper.logDebug("Expected item type: " + billingHelper.itemType);
                    // Both the purchase JSON and its signature are needed; if either is missing
                    // the result is code -1008.
                    if (purchaseData != null && dataSignature != null) {
                        PurchaseData purchase;
                        try {
                            purchase = new PurchaseData(billingHelper.itemType, purchaseData);
                            boolean verified = false;
                            String sku = purchase.sku;

                            // On a failed check the parsed purchase is still passed along with
                            // code -1003, so the listener can see which sku failed.
                            if (SignatureVerifier.verify(billingHelper.publicKey, purchaseData, dataSignature)) {
                                billingHelper.logDebug("Purchase signature successfully verified.");
                                verified = true;
                            } else {
                                IabHelper.logError("Purchase signature verification FAILED for sku " + sku);
                            }

                            if (verified) {
                                PurchaseError success = new PurchaseError("Success", 0);
                                if (billingHelper.purchaseListener != null) {
                                    ((PurchaseResultListener) billingHelper.purchaseListener).onPurchaseResult(success, purchase);
                                }
                            } else {
                                PurchaseError error = new PurchaseError("Signature verification failed for sku " + sku, -1003);
                                if (billingHelper.purchaseListener != null) {
                                    ((PurchaseResultListener) billingHelper.purchaseListener).onPurchaseResult(error, purchase);
                                }
                            }

                            handled = true;
                        } catch (JSONException e) {
                            IabHelper.logError("Failed to parse purchase data.");
                            e.printStackTrace();
                            PurchaseError error = new PurchaseError("Failed to parse purchase data.", -1002);
                            if (billingHelper.purchaseListener != null) {
                                ((PurchaseResultListener) billingHelper.purchaseListener).onPurchaseResult(error, null);
                            }
                            handled = true;
                        }
                    } else {
                        IabHelper.logError("BUG: either purchaseData or dataSignature is null.");
                        Bundle extras = data.getExtras();
                        // Throws NullPointerException if the intent has no extras, before the
                        // error reaches the listener.
                        Objects.requireNonNull(extras).toString();
                        billingHelper.logDebug("Extras: " + extras);
                        PurchaseError error = new PurchaseError("IAB returned null purchaseData or dataSignature", -1008);
                        if (billingHelper.purchaseListener != null) {
                            ((PurchaseResultListener) billingHelper.purchaseListener).onPurchaseResult(error, null);
                        }
                        handled = true;
                    }

                } else if (resultCode == -1) {
                    billingHelper.logDebug("Result code was OK but in-app billing response was not OK: " + IabHelper.getResponseDesc(responseCode));
                    if (billingHelper.purchaseListener != null) {
                        // The billing response code is passed through unchanged as the error code,
                        // so a response of 7 arrives as PurchaseError code 7.
                        PurchaseError error = new PurchaseError("Problem purchashing item.", responseCode);
                        ((PurchaseResultListener) billingHelper.purchaseListener).onPurchaseResult(error, null);
                    }
                    handled = true;
                } else if (resultCode == 0) {
                    billingHelper.logDebug("Purchase canceled - Response: " + IabHelper.getResponseDesc(responseCode));
                    PurchaseError error = new PurchaseError("User canceled.", -1005);
                    if (billingHelper.purchaseListener != null) {
                        ((PurchaseResultListener) billingHelper.purchaseListener).onPurchaseResult(error, null);
                    }
                    handled = true;
                } else {
                    IabHelper.logError("Purchase failed. Result code: " + Integer.toString(resultCode) + ". Response: " + IabHelper.getResponseDesc(responseCode));
                    PurchaseError error = new PurchaseError("Unknown purchase response.", -1006);
                    if (billingHelper.purchaseListener != null) {
                        ((PurchaseResultListener) billingHelper.purchaseListener).onPurchaseResult(error, null);
                    }
                    handled = true;
                }
            }
        }

        // Lets requests this screen did not start reach the base activity.
        if (!handled) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View view) {
        // Ignore taps that come within a second of the previous one
        long currentClickTime = SystemClock.elapsedRealtime();
        // Example: a tap at 5000 ms is accepted, one at 5600 ms is ignored (600 < 1000), and one
        // at 6100 ms is accepted. Ignored taps don't move lastClickTime, so they never stretch the
        // window.
        if (currentClickTime - lastClickTime < 1000) {
            return;
        }

        lastClickTime = SystemClock.elapsedRealtime();

        // Both the pack image and its price label at the same index start the same action.
        for (int i = 0; i < packPriceViews.length; i++) {
            if (view == packPriceViews[i] || view == packButtons[i]) {
                soundManager.playButtonPress();
                String sku = packSkus[i];
                if (i <= 4) {
                    selectedCoins = packCoins[i];
                }
                if (isNetworkConnected()) {
                    // The remove-ads pack can't be bought again once "removeAdPackPurchased" is
                    // true; the Restore branch below sets that flag.
                    if (i == 4) {
                        boolean onPurchased = Preference.prefs.getBoolean("removeAdPackPurchased", false);
                        if (onPurchased) {
                            showAlertDialog("You Have Already Purchase This Package\nPlease Press Restore Button", "Already Purchase");
                            return;
                        }
                    }
                    // Restore never contacts the billing service. It reads the "restored"
                    // preference and, if that is true, sets three ad-related flags locally.
                    if (i == 5) {
                        boolean restored = Preference.prefs.getBoolean("restored", false);
                        if (restored) {
                            PrefsHelper.saveBoolean(Preference.prefs, "gamostargetrestorebtnclicked", true);
                            PrefsHelper.saveBoolean(Preference.prefs, "removeAdPurchased", true);
                            PrefsHelper.saveBoolean(Preference.prefs, "removeAdPackPurchased", true);
                            showAlertDialog("Remove Ads Successfully", "Restore");
                        } else {
                            showAlertDialog("You Have Not Purchased Any Pack", "Restore");
                        }
                    } else {
                        // Reached for indices 0 to 3 and for index 4 when not yet purchased. If
                        // billingHelper is null, for example after setup threw, the tap does
                        // nothing, and launch exceptions are printed and swallowed.
                        gameHelper.prepareBundle();
                        try {
                            if (billingHelper != null) {
                                billingHelper.launchPurchaseFlow(this, sku, purchaseFinishedListener);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    showAlertDialog("No Network is Available. Please Check Your Network Connections.", "No Internet Available");
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The theme is set before the content view is inflated so the layout picks up the
        // full-screen style.
        setTheme(R.style.AppFullScreenTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.coinstore);
        try {
            gameHelper.prepareBundle();
        } catch (Exception e) {
            e.printStackTrace();
        }

        Preference.prefs.getBoolean("removeAdPurchased", false);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        try {
            onTrimMemory(TRIM_MEMORY_RUNNING_LOW);
        } catch (Exception e) {
            e.printStackTrace();
        }

        soundManager = SoundManager.getInstanceWithContext(getApplicationContext());

        TextView popupTitle = findViewById(R.id.popuptitle);
        closeButton = findViewById(R.id.popupclose);

        TextView pack1Text = findViewById(R.id.coinstorepacktitle1);
        TextView pack2Text = findViewById(R.id.coinstorepacktitle2);
        TextView pack3Text = findViewById(R.id.coinstorepacktitle3);
        TextView pack4Text = findViewById(R.id.coinstorepacktitle4);
        TextView pack5Text = findViewById(R.id.coinstorepacktitle5);
        TextView pack6Text = findViewById(R.id.coinstorepacktitle6);

        // Pack images are looked up by composed names "coinstorepacks1" to "coinstorepacks6", and
        // price views come from packPriceIds. If a lookup returns null, setOnClickListener throws
        // NullPointerException.
        for (int i = 0; i < packButtons.length; i++) {
            packButtons[i] = findViewById(getResources().getIdentifier("coinstorepacks" + (i + 1), "id", getPackageName()));
            packPriceViews[i] = findViewById(this.packPriceIds[i]);
            packButtons[i].setOnClickListener(this);
            packPriceViews[i].setOnClickListener(this);
        }

        closeButton.setOnClickListener(new StoreClickListener(this, 1));
        Handler handler = new Handler(new MessageDispatcher(4, this));

        try {
            // billingHelper is null on a new instance, so setup runs here. An exception from setup
            // is printed and the screen stays open.
            if (billingHelper == null) {
                billingConnection = new BillingServiceConnection(this);
                startBillingSetup();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Wraps the message with an "Error: " prefix and skips showing the dialog while the activity
     * is finishing.
     */
    public final void showPurchaseError(String errorMessage) {
        String message = ErrorFormatter.format("Error: ", errorMessage);
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
        alertBuilder.setTitle("Purchased Failed");
        alertBuilder.setMessage(message);
        alertBuilder.setPositiveButton("OK", new DialogClickListener(0, this));

        if (!isFinishing()) {
            alertBuilder.create().show();
        }
    }

    /**
     * Takes the description first and the title second. The local dialog shadows the field, which
     * this method never sets. The dialog is not cancelable, so back presses and outside touches
     * don't dismiss it; the Ok button's listener receives it.
     */
    public final void showAlertDialog(String description, String title) {
        Dialog dialog = new Dialog(this, R.style.Theme_Transparent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.alertpopup);
        dialog.setCancelable(false);
        // Throws NullPointerException if the dialog has no window.
        Objects.requireNonNull(dialog.getWindow()).getAttributes().windowAnimations = R.style.PauseDialogAnimation;
        TextView titleView = dialog.findViewById(R.id.popuptitle);
        TextView descriptionView = dialog.findViewById(R.id.popupdescription);
        Button confirmButton = dialog.findViewById(R.id.popupbutton1);

        titleView.setText(title);
        descriptionView.setText(description);
        confirmButton.setText("Ok");
        confirmButton.setOnClickListener(new PurchaseDialogClickListener(this, dialog, 2));
        if (!isFinishing()) {
            // Show without focus first so the dialog keeps the activity's system UI flags
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            dialog.show();
            dialog.getWindow().getDecorView().setSystemUiVisibility(this.getWindow().getDecorView().getSystemUiVisibility());
            // Focus is given back only after show and after the activity's UI visibility is
            // copied, so the Ok button can take input.
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
    }

    @Override
    public final void finish() {
        super.finish();
        // Unbinding happens when the connection exists and the bind succeeded, whether or not the
        // service has connected yet. Clearing the fields afterwards means a second pass skips the
        // unbind, since unbinding twice throws IllegalArgumentException.
        if (billingConnection != null && isBound) {
            unbindService(billingConnection);
        }
        // release runs on each pass where the helper is still set; the nulling below stops a
        // second release.
        if (billingHelper != null) {
            billingHelper.release();
        }

        billingHelper = null;
        billingConnection = null;
        billingService = null;
    }

    @Override
    public final void onBackPressed() {
        try {
            if (billingConnection != null && isBound) {
                unbindService(billingConnection);
            }
            if (billingHelper != null) {
                billingHelper.release();
            }

            billingHelper = null;
            billingConnection = null;
            billingService = null;
        } catch (Exception e) {
            e.printStackTrace();
        }

        finish();
        // Called after finish so the exit uses the left-to-right slide animation.
        overridePendingTransition(R.anim.none, R.anim.lefttoright);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            // Resource id 0 clears the close button's image; failures are printed, not rethrown.
            closeButton.setImageResource(0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            onTrimMemory(TRIM_MEMORY_COMPLETE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    /**
     * If super.onStop throws, it is called once more in the catch block, and a second throw
     * propagates. It then asks for a UI-hidden trim and a garbage collection.
     */
    @Override
    public final void onStop() {
        try {
            super.onStop();
        } catch (Exception e) {
            e.printStackTrace();
            super.onStop();
        }
        try {
            onTrimMemory(TRIM_MEMORY_UI_HIDDEN);
        } catch (Exception e) {
            e.printStackTrace();
        }

        System.gc();
    }
}
