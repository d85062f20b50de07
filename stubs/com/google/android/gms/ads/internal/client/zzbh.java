// Compile-only stand-in for the Mobile Ads SDK ad listener binder interface (DeferredTask cases 21/22, dead).
package com.google.android.gms.ads.internal.client;

import android.os.RemoteException;

public interface zzbh {
    void zze(int errorCode) throws RemoteException;
}
