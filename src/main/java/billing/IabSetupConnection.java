/*
 * Binds the helper to the billing service and asks it whether in-app billing, API version 3, works
 * for this app's package. The answer reaches the listener as a PurchaseError, where code 0 means
 * success. The helper's state is shared through its fields: this class reads disposed and context,
 * and writes service and setupDone.
 */
package billing;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.android.vending.billing.IInAppBillingService;

import callback.SetupListener;

/**
 * The helper's binding to the billing service: once connected it checks that in-app billing v3 is
 * supported and reports the setup result to the listener.
 */
public final class IabSetupConnection implements ServiceConnection {
    public final IabHelper helper;
    public final SetupListener listener;

    public IabSetupConnection(IabHelper helper, SetupListener listener) {
        this.helper = helper;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // If the helper was disposed before the connection arrived, it gets no service and the
        // listener is not called.
        if (helper.disposed) {
            return;
        }
        helper.service = IInAppBillingService.Stub.asInterface(binder);
        try {
            int response = helper.service.isBillingSupported(3, helper.context.getPackageName(), "inapp");
            // Any nonzero answer ends setup with the service's own code, and setupDone stays
            // false.
            if (response != 0) {
                listener.onSetupFinished(new PurchaseError("In-app billing v3 is not supported", response));
                return;
            }
        } catch (RemoteException e) {
            listener.onSetupFinished(new PurchaseError("The billing service failed during setup", -1001));
            return;
        }
        helper.setupDone = true;
        listener.onSetupFinished(new PurchaseError("Billing set up", 0));
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        helper.service = null;
    }
}
