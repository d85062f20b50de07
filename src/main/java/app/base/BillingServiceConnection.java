/*
 * Hands the bound in-app billing service to the Store as soon as the connection comes up, then
 * starts a background query for product details of the store's packs. When the service
 * disconnects, the Store's service reference is reset to null.
 */
package app.base;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

import com.android.vending.billing.IInAppBillingService;
import com.selnozo.pusoy.Store;

import java.util.ArrayList;

public final class BillingServiceConnection implements ServiceConnection {
    public final Store store;

    public BillingServiceConnection(Store store) {
        this.store = store;
    }
    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {

        this.store.billingService = IInAppBillingService.Stub.asInterface(iBinder);

        ArrayList<String> skuList = new ArrayList<>();
        // Stops one short of the array end, so the last packSkus entry is left out of the query;
        // every id sent is lowercased.
        for (int index = 0; index < this.store.packSkus.length - 1; index++) {
            skuList.add(this.store.packSkus[index].toLowerCase());
        }
        Bundle querySkus = new Bundle();
        querySkus.putStringArrayList("ITEM_ID_LIST", skuList);
        // The query runs on its own thread so the binder call stays off the main thread that
        // delivers connection callbacks.
        new SkuDetailsLoader(this.store, querySkus).start();
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        this.store.billingService = null;
    }
}
