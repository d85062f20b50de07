package app.billing;

import billing.PurchaseData;
import billing.PurchaseError;

/** Told the result of a purchase flow; purchase is null unless the result could be parsed. */
public interface PurchaseCompleteListener {
    void onPurchaseResult(PurchaseError error, PurchaseData purchase);
}
