package billing;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One purchase as the billing service reports it (INAPP_PURCHASE_DATA JSON).
 */
public final class PurchaseData {
    public final String sku;
    public final String token;

    public PurchaseData(String itemType, String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        sku = object.optString("productId");
        token = object.optString("purchaseToken");
    }
}
