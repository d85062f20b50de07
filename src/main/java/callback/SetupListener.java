package callback;

import com.selnozo.pusoy.Store;

import billing.PurchaseError;

/**
 * Told the billing setup result: a failure is shown to the user; on success the owned purchases
 * are listed for Restore.
 */
public final class SetupListener {
    public final Store store;

    public SetupListener(int kind, Store store) {
        this.store = store;
    }

    public void onSetupFinished(PurchaseError result) {
        if (result.responseCode != 0) {
            store.showPurchaseError("Billing could not be set up: " + result);
            return;
        }
        if (store.billingHelper != null) {
            store.billingHelper.queryInventory(store.inventoryListener);
        }
    }
}
