package billing;

/**
 * The outcome of a billing operation: 0 is success, other codes are the billing service's own
 * response codes or the helper's negative ones (-1001 and below).
 */
public final class PurchaseError {
    public final int responseCode;
    public final String message;

    public PurchaseError(String message, int responseCode) {
        this.responseCode = responseCode;
        this.message = message;
    }

    @Override
    public String toString() {
        return message + " (" + IabHelper.getResponseDesc(responseCode) + ")";
    }
}
