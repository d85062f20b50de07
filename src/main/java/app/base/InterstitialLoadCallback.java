/*
 * Receives the result of an interstitial load request. On success it stores the ad in the static
 * Dashboard.interstitialAd slot and attaches a full-screen callback that reloads once the ad is
 * used. On failure it logs the message and leaves the slot null.
 */
package app.base;

import android.util.Log;

import com.selnozo.pusoy.Dashboard;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {

    public final Dashboard dashboard;

    public InterstitialLoadCallback(Dashboard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.i(this.dashboard.className, loadAdError.getMessage());

        Dashboard.interstitialAd = null;
    }

    @Override
    public final void onAdLoaded(Object obj) {
        Dashboard.interstitialAd = (InterstitialAd) obj;
        Log.i(this.dashboard.className, "Interstitial Admob onAdLoaded");
        // Attaching the callback here, before any show can happen, guarantees a dismissal or
        // failed show triggers the next preload.
        Dashboard.interstitialAd.setFullScreenContentCallback(new InterstitialFullScreenCallback(this));
    }
}
