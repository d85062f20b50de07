package app.billing;

import java.util.List;

import billing.PurchaseData;
import billing.PurchaseError;

/** Told the purchases the user owns, each with a verified signature. */
public interface PurchaseUpdateListener {
    void onInventoryResult(PurchaseError error, List<PurchaseData> owned);
}
