// Stand-in for the Play Store's billing service (bound with action
// com.android.vending.billing.InAppBillingService.BIND, package com.android.vending). Billing is
// supported, SKU details are made for exactly the SKUs asked for, and no purchase is ever made:
// every buy answers "user cancelled" and there are no purchases. Only a test may call setPaid(true);
// then a buy returns an intent whose extras are the purchase result for the SKU, with a signature
// that does not verify.
package com.android.vending.billing;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class StandInBillingService extends IInAppBillingService.Stub {
    private final Context context;
    private volatile boolean paid;

    public StandInBillingService(Context context) {
        this.context = context;
    }

    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    @Override
    public int isBillingSupported(int apiVersion, String packageName, String type) {
        return 0;
    }

    @Override
    public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) {
        ArrayList<String> details = new ArrayList<>();
        try {
            for (String sku : skusBundle.getStringArrayList("ITEM_ID_LIST")) {
                details.add(new JSONObject().put("productId", sku).put("type", type)
                        .put("price", "$0.99").put("title", sku).toString());
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        Bundle result = new Bundle();
        result.putInt("RESPONSE_CODE", 0);
        result.putStringArrayList("DETAILS_LIST", details);
        return result;
    }

    @Override
    public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
        Bundle result = new Bundle();
        if (!paid) {
            result.putInt("RESPONSE_CODE", 1);
            return result;
        }
        String purchase;
        try {
            purchase = new JSONObject().put("packageName", packageName).put("productId", sku)
                    .put("purchaseTime", System.currentTimeMillis()).put("purchaseState", 0)
                    .put("developerPayload", developerPayload).put("purchaseToken", "token." + sku).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        Intent purchaseResult = new Intent("com.android.vending.billing.PURCHASE").setPackage("com.android.vending")
                .putExtra("RESPONSE_CODE", 0)
                .putExtra("INAPP_PURCHASE_DATA", purchase)
                .putExtra("INAPP_DATA_SIGNATURE", "");
        result.putInt("RESPONSE_CODE", 0);
        result.putParcelable("BUY_INTENT", PendingIntent.getActivity(context, sku.hashCode(), purchaseResult,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        return result;
    }

    @Override
    public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
        Bundle result = new Bundle();
        result.putInt("RESPONSE_CODE", 0);
        result.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<>());
        result.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<>());
        result.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", new ArrayList<>());
        return result;
    }

    @Override
    public int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
        // Nothing is owned unless a test made the service answer paid; 8 = item not owned.
        return paid ? 0 : 8;
    }
}
