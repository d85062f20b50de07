// Compile-only stand-in for Material SnackbarManager (SnackbarUtils, dead).
package snackbar;

import android.os.Handler;

public class RequestQueue {
    public Object lock;
    public PendingRequest current;
    public PendingRequest next;
    public Handler handler;

    /**
     * Gives null here; Material's SnackbarManager returns its shared instance.
     */
    public static RequestQueue getInstance() {
        return null;
    }

    public boolean isCurrent(SnackbarToken token) {
        return false;
    }

    public void showRequest(PendingRequest request) {
    }

    public boolean cancelRequest(PendingRequest request, int event) {
        return false;
    }

    public void showNext() {
    }
}
