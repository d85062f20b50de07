/*
 * Fetches product details from the billing service on a worker thread. Each returned price is
 * copied into the Store's packPriceLabels at the index whose SKU matches, and a UI task is posted
 * to refresh that entry. It needs store.billingService to be set first, which
 * BillingServiceConnection does before starting this thread.
 */
package app.base;

import android.os.Bundle;

import com.selnozo.pusoy.Store;

import java.util.ArrayList;

import org.json.JSONObject;

public final class SkuDetailsLoader extends Thread {

    public final Store store;
    public final Bundle requestBundle;

    public SkuDetailsLoader(Store store, Bundle bundle) {
        this.store = store;
        this.requestBundle = bundle;
    }

    @Override
    public final void run() {
        Store store = this.store;
        try {
            // Queries in-app items with API version 3. A null service or a remote error throws, is
            // printed by the catch below, and leaves every label unchanged.
            store.skuDetails = store.billingService.getSkuDetails(3, store.getPackageName(), "inapp", this.requestBundle);
            // A nonzero response code ends the run without updating anything.
            if (this.store.skuDetails.getInt("RESPONSE_CODE") == 0) {
                ArrayList<String> responseList = this.store.skuDetails.getStringArrayList("DETAILS_LIST");

                for (int i = 0; i < responseList.size(); i++) {
                    JSONObject details = new JSONObject(responseList.get(i));

                    System.out.println("SKU DETAIL:::" + details.toString());
                    String price = details.getString("price");
                    String sku = details.getString("productId");
                    int index = 0;
                    // Matching ignores case, since the query sent lowercased ids, and stops at the
                    // first hit. A productId matching no entry, or only the last packSkus entry,
                    // is ignored.
                    while (index < this.store.packSkus.length - 1) {
                        if (sku.equalsIgnoreCase(this.store.packSkus[index])) {
                            this.store.packPriceLabels[index] = price;
                            // The label array is written on this worker thread; only the view
                            // refresh is posted to the UI thread.
                            this.store.runOnUiThread(new app.tasks.SkuPriceUpdate(this, index, 1));
                            break;
                        }
                        index++;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
