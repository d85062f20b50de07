// Compile-only stand-in for Material SnackbarManager.SnackbarRecord (SnackbarUtils, dead).
package snackbar;

import java.lang.ref.WeakReference;

public class PendingRequest {
    public int duration;
    public WeakReference<SnackbarToken> tokenRef;

    public PendingRequest(int duration, SnackbarToken token) {
    }
}
