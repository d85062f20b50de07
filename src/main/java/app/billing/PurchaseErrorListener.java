package app.billing;

import billing.PurchaseData;
import billing.PurchaseError;

/** Told the result of consuming a purchase. */
public interface PurchaseErrorListener {
    void onConsumeResult(PurchaseData purchase, PurchaseError error);
}
