/*
 * Wraps the bound billing service for three calls, each of which requires setupDone and a helper
 * not yet released. launchPurchaseFlow opens the Play purchase screen, consume spends one purchase
 * on the caller's thread, and queryInventory pages through owned purchases on a new thread and
 * posts the verified ones to the main thread. Only one purchase flow may run at a time, and the
 * success path leaves asyncInProgress set until flagEndAsync is called. release is one-way: each
 * of the three calls throws afterwards.
 */
package billing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.android.vending.billing.IInAppBillingService;

import org.json.JSONException;

import java.util.ArrayList;

import app.billing.PurchaseCompleteListener;
import app.billing.PurchaseErrorListener;
import app.billing.PurchaseUpdateListener;
import security.SignatureVerifier;

/**
 * In-app billing over the Play Store's IInAppBillingService (API version 3). Store binds
 * setupConnection and parses the purchase result itself; this class launches the purchase flow,
 * consumes and lists purchases, and releases the binding.
 */
public final class IabHelper {
    public static final String TAG = "IabHelper";

    public boolean debugLog = false;
    /**
     * Read by checkSetupDone before each billing call; release sets it back to false.
     */
    public boolean setupDone = false;
    /**
     * Set once by release and never cleared, so checkNotDisposed fails from then on.
     */
    public boolean disposed = false;
    /**
     * True from the start of launchPurchaseFlow until flagEndAsync; a second launch while it is
     * set throws instead of opening another purchase screen.
     */
    public boolean asyncInProgress = false;
    public Context context;
    public IInAppBillingService service;
    public IabSetupConnection setupConnection;
    /**
     * Request code handed to startIntentSenderForResult, so the activity can tell this purchase's
     * result from its other activity results.
     */
    public int expectedRequestCode = 10001;
    /**
     * Stored, together with itemType, only when the purchase screen actually starts, for whoever
     * handles the result; release clears the listener.
     */
    public PurchaseCompleteListener purchaseListener;
    public String itemType;
    /**
     * Key that queryInventory checks each owned purchase's signature against.
     */
    public final String publicKey;

    public IabHelper(Context ctx, String base64PublicKey) {
        context = ctx.getApplicationContext();
        publicKey = base64PublicKey;
    }

    public void checkNotDisposed() {
        if (disposed) {
            throw new IllegalStateException("The billing helper was released.");
        }
    }

    public void checkSetupDone(String operation) {
        if (!setupDone) {
            logError(operation + " before billing was set up.");
            throw new IllegalStateException("Billing is not set up for " + operation);
        }
    }

    /**
     * Must be called once a launched purchase's result is handled, or every later
     * launchPurchaseFlow throws.
     */
    public void flagEndAsync() {
        asyncInProgress = false;
    }

    public void logDebug(String msg) {
        if (debugLog) {
            Log.d(TAG, msg);
        }
    }

    public static void logError(String msg) {
        Log.e(TAG, msg);
    }

    public static String getResponseDesc(int code) {
        String[] billingCodes = {"OK", "User Canceled", "Service Unavailable", "Billing Unavailable",
                "Item Unavailable", "Developer Error", "Error", "Item Already Owned", "Item Not Owned"};
        String[] helperCodes = {"Remote exception", "Bad response", "Signature verification failed",
                "Send intent failed", "User cancelled", "Unknown purchase response", "Missing token",
                "Missing purchase data"};
        // Codes 0 to 8 are the service's own; for example, 7 gives Item Already Owned.
        if (code >= 0 && code < billingCodes.length) {
            return billingCodes[code];
        }
        // Helper codes run from -1001 down to -1008 and map by index -1001 - code; -1004 gives
        // index 3, Send intent failed.
        if (code <= -1001 && code > -1001 - helperCodes.length) {
            return helperCodes[-1001 - code];
        }
        return "Unknown code " + code;
    }

    /** A missing RESPONSE_CODE counts as OK; it may come as an Integer or a Long. */
    public static int getResponseCode(Bundle bundle) {
        Object code = bundle == null ? null : bundle.get("RESPONSE_CODE");
        if (code instanceof Number) {
            return ((Number) code).intValue();
        }
        // A present value that is not a number maps to 6, the generic Error code.
        return code == null ? 0 : 6;
    }

    /** Starts the Play purchase screen; its result comes back to the activity's onActivityResult. */
    public void launchPurchaseFlow(Activity activity, String sku, PurchaseCompleteListener listener) {
        checkNotDisposed();
        checkSetupDone("launchPurchaseFlow");
        if (asyncInProgress) {
            throw new IllegalStateException("A purchase is already under way.");
        }
        // Set before the remote call so that a second launch meanwhile is refused; each failure
        // path below clears it again.
        asyncInProgress = true;
        try {
            Bundle buyIntentBundle = service.getBuyIntent(3, context.getPackageName(), sku, "inapp", "");
            int response = getResponseCode(buyIntentBundle);
            // A non-zero code means there is no purchase screen; the listener gets that code and a
            // null purchase.
            if (response != 0) {
                flagEndAsync();
                listener.onPurchaseResult(new PurchaseError("No purchase screen for " + sku, response), null);
                return;
            }
            PendingIntent pendingIntent = buyIntentBundle.getParcelable("BUY_INTENT");
            purchaseListener = listener;
            itemType = "inapp";
            activity.startIntentSenderForResult(pendingIntent.getIntentSender(), expectedRequestCode, new Intent(), 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            flagEndAsync();
            listener.onPurchaseResult(new PurchaseError("The purchase screen for " + sku + " could not be opened", -1004), null);
        } catch (RemoteException e) {
            flagEndAsync();
            listener.onPurchaseResult(new PurchaseError("The billing service failed to start buying " + sku, -1001), null);
        }
    }

    public void consume(PurchaseData purchase, PurchaseErrorListener listener) {
        checkNotDisposed();
        checkSetupDone("consume");
        PurchaseError result;
        // A null or empty token fails with -1007 without calling the service.
        if (TextUtils.isEmpty(purchase.token)) {
            result = new PurchaseError("No purchase token for " + purchase.sku, -1007);
        } else {
            try {
                int response = service.consumePurchase(3, context.getPackageName(), purchase.token);
                // The service's response code is passed on as it is; 0 is OK.
                result = new PurchaseError("Consuming " + purchase.sku, response);
            } catch (RemoteException e) {
                result = new PurchaseError("The billing service failed to consume " + purchase.sku, -1001);
            }
        }
        listener.onConsumeResult(purchase, result);
    }

    /** Lists the owned purchases in the background; only those whose signature verifies are reported. */
    public void queryInventory(PurchaseUpdateListener listener) {
        checkNotDisposed();
        checkSetupDone("queryInventory");
        // Results are posted through the main looper, so the listener runs on the UI thread
        // whichever thread called.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // The service and package name are read here, before the thread starts, so the thread
        // never reads the fields that release sets to null.
        IInAppBillingService billing = service;
        String packageName = context.getPackageName();
        new Thread(() -> {
            ArrayList<PurchaseData> owned = new ArrayList<>();
            PurchaseError result = new PurchaseError("Owned purchases listed", 0);
            try {
                String continuationToken = null;
                do {
                    Bundle items = billing.getPurchases(3, packageName, "inapp", continuationToken);
                    int response = getResponseCode(items);
                    // A failing page stops the loop; purchases from earlier pages stay in owned
                    // and are still reported.
                    if (response != 0) {
                        result = new PurchaseError("Owned purchases could not be listed", response);
                        break;
                    }
                    ArrayList<String> dataList = items.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                    ArrayList<String> signatureList = items.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
                    for (int i = 0; dataList != null && i < dataList.size(); i++) {
                        String signature = signatureList != null && i < signatureList.size() ? signatureList.get(i) : null;
                        if (SignatureVerifier.verify(publicKey, dataList.get(i), signature)) {
                            owned.add(new PurchaseData("inapp", dataList.get(i)));
                        } else {
                            logError("An owned purchase failed the signature check.");
                        }
                    }
                    continuationToken = items.getString("INAPP_CONTINUATION_TOKEN");
                } while (!TextUtils.isEmpty(continuationToken));
            } catch (RemoteException e) {
                result = new PurchaseError("The billing service failed to list owned purchases", -1001);
            } catch (JSONException e) {
                // A JSONException while reading a purchase ends the listing with -1002.
                result = new PurchaseError("An owned purchase could not be read", -1002);
            }
            PurchaseError finalResult = result;
            // The list reaches the listener even with an error result, holding whatever was
            // verified before the error.
            mainHandler.post(() -> listener.onInventoryResult(finalResult, owned));
        }).start();
    }

    /** Unbinds the billing service; the helper cannot be used afterwards. */
    public void release() {
        setupDone = false;
        if (setupConnection != null && context != null) {
            try {
                context.unbindService(setupConnection);
            } catch (IllegalArgumentException notBound) {
                // Setup found no billing service, so nothing was bound.
            }
        }
        disposed = true;
        context = null;
        setupConnection = null;
        service = null;
        purchaseListener = null;
    }
}
