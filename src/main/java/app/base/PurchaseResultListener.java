/*
 * Handles billing callbacks for the Store. A purchase result either credits the matching pack and
 * shows a success popup, or shows a failure popup. A consume result is logged only when it fails,
 * and an inventory result marks an owned remove-ads pack as restored. Pack data comes from the
 * Store's parallel arrays packSkus, packCoins and packPriceValues, all read at the same index.
 * Every matched purchase whose SKU differs from packSkus[4] is then consumed, and the result is
 * reported to store.purchaseListener.
 */
package app.base;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import app.billing.PurchaseCompleteListener;
import app.billing.PurchaseErrorListener;
import app.billing.PurchaseUpdateListener;
import billing.IabHelper;
import billing.PurchaseData;
import billing.PurchaseError;
import app.state.GameHelper;
import com.selnozo.pusoy.Dashboard;
import com.selnozo.pusoy.R;
import com.selnozo.pusoy.Store;
import com.utils.Preference;

import java.util.List;
import java.util.Objects;

public final class PurchaseResultListener implements PurchaseUpdateListener, PurchaseErrorListener, PurchaseCompleteListener{
    public final Store store;

    public PurchaseResultListener(Store store) {
        this.store = store;
    }

    public final void onPurchaseResult(PurchaseError error, PurchaseData data) {

        // Response code 0 means success; any other code goes to the failure popup in the else
        // branch.
        if (error.responseCode == 0 ? true : false) {

            // SKUs are matched ignoring case, and the last packSkus entry is never checked. If
            // several entries hold the same SKU, each one is credited and consumed.
            for (int index = 0; index < store.packSkus.length - 1; index++) {
                String sku = store.packSkus[index];
                if (data.sku.equalsIgnoreCase(sku)) {
                    long[] packCoins = store.packCoins;


                    try {
                        // Every pack except 2 and 3 also removes ads.
                        if (index != 2 && index != 3) {
                            Preference.prefs.edit().putBoolean("removeAdPurchased", true).apply();
                            // Index 4 also sets the restore-button flag.
                            if (index == 4) {
                                Preference.prefs.edit().putBoolean("gamostargetrestorebtnclicked", true).apply();
                            }
                        }

                        // The amount credited comes from store.selectedCoins, not from the matched
                        // index. When it equals packCoins[4], no coins are added and the popup
                        // reports removed ads instead. For example, a balance of 1000 with
                        // selectedCoins of 500 is stored as 1500. The sum is narrowed to int
                        // before it is saved.
                        if (store.selectedCoins != packCoins[4]) {
                            Preference.setAppDataCoins((int) (Preference.getAppDataCoins() + this.store.selectedCoins));
                        }

                        String ad_removed = "";
                        if (store.selectedCoins == packCoins[4]) {
                            ad_removed = "Ads removed successfully";
                        }

                        // proceed decides whether the popup is filled in and shown. An existing
                        // store.dialog is reused only while the Store is alive and the dialog is
                        // hidden. A missing one is built and kept on the Store for later
                        // purchases. Any exception while building it skips the popup but not the
                        // crediting and syncing that follow.
                        boolean proceed;
                        try {
                            if (store.dialog != null) {
                                if (store.isFinishing() || this.store.isDestroyed() || this.store.dialog.isShowing()) {
                                    proceed = false;
                                } else {
                                    proceed = true;
                                }
                            } else {
                                Dialog dialog1 = new Dialog(store, R.style.Theme_Transparent);
                                store.dialog = dialog1;
                                dialog1.requestWindowFeature(1);
                                store.dialog.setContentView(R.layout.alertpopup);
                                store.dialog.setCancelable(false);

                                Window window = store.dialog.getWindow();
                                Objects.requireNonNull(window);
                                window.getAttributes().windowAnimations = R.style.PauseDialogAnimation;

                                proceed = true;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            proceed = false;
                        }

                        if (proceed) {
                            TextView txt_title = (TextView) this.store.dialog.findViewById(R.id.popuptitle);
                            TextView txt_description = (TextView) this.store.dialog.findViewById(R.id.popupdescription);
                            Button btn_close = (Button) this.store.dialog.findViewById(R.id.popupbutton1);

                            // Only the last assignments take effect: the title ends as "Purchase
                            // playingchips", and the description is the credit message unless the
                            // ads-removed text replaces it.
                            txt_title.setText("Purchased Failed");
                            btn_close.setText("Ok");

                            txt_description.setText("Purchase playingchips " + "Credited in your account.");
                            if (!ad_removed.equals("")) {
                                txt_description.setText(ad_removed);
                            }
                            txt_title.setText("Purchase playingchips");

                            // Ok uses StoreClickListener action 0, which dismisses the shared
                            // store.dialog only while it is showing.
                            btn_close.setOnClickListener(new StoreClickListener(store, 0));

                            if (store.dialog != null && !store.dialog.isShowing()) {
                                Preference.showDialog(store.dialog);

                            }
                        }

                        // Index 4 records the remove-ads pack itself in its own flag, in addition
                        // to the general ad flag.
                        if (index == 4) {
                            Preference.prefs.edit().putBoolean("removeAdPurchased", true).apply();
                            Preference.prefs.edit().putBoolean("removeAdPackPurchased", true).apply();
                        }

                        // The sync runs after the balance and flags above are written, even when
                        // the popup was skipped.
                        Dashboard.syncUserData();

                        GameHelper.prepareBundle();
                        double price = store.packPriceValues[index];
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Every pack except the remove-ads one is consumed.
                    if (!sku.equals(store.packSkus[4])) {
                        // Consuming a purchase lets the same SKU be bought again. The remove-ads
                        // SKU stays owned, which is what onInventoryResult looks for to restore
                        // it.
                        store.billingHelper.consume(data, store.purchaseListener);
                    }
                }
            }
        }
        else
        {
            error.toString();
            // Every failure builds a new dialog instead of reusing store.dialog.
            Dialog dialog = new Dialog(store, R.style.Theme_Transparent);
            dialog.requestWindowFeature(1);
            dialog.setContentView(R.layout.alertpopup);
            dialog.setCancelable(false);

            Window window = dialog.getWindow();
            Objects.requireNonNull(window);
            window.getAttributes().windowAnimations = R.style.PauseDialogAnimation;

            TextView txt_title = (TextView) dialog.findViewById(R.id.popuptitle);
            TextView txt_description = (TextView) dialog.findViewById(R.id.popupdescription);
            Button btn_close = (Button) dialog.findViewById(R.id.popupbutton1);
            Button btn_traffic = (Button) dialog.findViewById(R.id.popupbutton2);

            txt_title.setText("Purchase playingchips");
            btn_close.setText("Ok");
            btn_traffic.setText("Free playingchips");
            // The second button is hidden, so in practice only Ok (action 1) can be pressed; the
            // later title assignment below wins.
            btn_traffic.setVisibility(View.GONE);

            txt_title.setText("Purchase Failed");
            txt_description.setText("There is Some Problem Purchasing This Pack");

            btn_traffic.setOnClickListener(new PurchaseDialogClickListener(store, dialog, 0));

            btn_close.setOnClickListener(new PurchaseDialogClickListener(store, dialog, 1));


            // The window flag is set around show() and cleared once the Store's system UI
            // visibility has been copied onto the dialog, so the dialog opens with the same
            // visibility flags as the Store.
            if (!store.isFinishing()) {
                dialog.getWindow().setFlags(8, 8);
                dialog.show();
                dialog.getWindow().getDecorView().setSystemUiVisibility(store.getWindow().getDecorView().getSystemUiVisibility());
                dialog.getWindow().clearFlags(8);
            }
        }



    }

    /** The chips were credited when the purchase came in, so a consume only logs its result. */
    public final void onConsumeResult(PurchaseData data, PurchaseError error) {
        if (error.responseCode != 0) {
            IabHelper.logError("Consume failed: " + error);
        }
    }

    /** An owned remove-ads pack is what Restore gives back; nothing is credited here. */
    public final void onInventoryResult(PurchaseError error, List<PurchaseData> owned) {
        // On failure the method returns before reading owned, so nothing is marked.
        if (error.responseCode != 0) {
            IabHelper.logError("Inventory query failed: " + error);
            return;
        }
        for (PurchaseData purchase : owned) {
            // Any owned purchase whose SKU matches packSkus[4], ignoring case, sets restored; this
            // method never clears the flag.
            if (purchase.sku.equalsIgnoreCase(store.packSkus[4])) {
                Preference.prefs.edit().putBoolean("restored", true).apply();
            }
        }
    }
}
