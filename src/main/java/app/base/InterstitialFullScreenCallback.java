/*
 * Follows a shown interstitial through its lifecycle, and every outcome clears the shared static
 * Dashboard.interstitialAd slot. After a dismissal or a failed show it starts loading a fresh
 * interstitial, then resumes the action named by the dashboard's gameHelper.adSource string. The
 * InterstitialLoadCallback passed in supplies the Dashboard used both for the reload and for
 * continuing the flow, and each reload creates a new pair of callbacks.
 */
package app.base;

import android.content.Intent;
import android.os.Message;
import android.util.Log;

import com.selnozo.pusoy.Dashboard;
import com.selnozo.pusoy.MiniGames;
import com.selnozo.pusoy.Winner;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class InterstitialFullScreenCallback extends FullScreenContentCallback {

    public final InterstitialLoadCallback loadCallback;

    public InterstitialFullScreenCallback(InterstitialLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Called when fullscreen content is dismissed.
        Log.d("TAG", "Interstitial Admob The ad was dismissed.");
        // Clearing the slot before reloading means nothing can show this used ad again, and the
        // next show waits for the new load to succeed.
        Dashboard.interstitialAd = null;
        // Preload the next interstitial.
        InterstitialAd.load(this.loadCallback.dashboard, "ca-app-pub-0000000000000000/0000000000",
                new AdRequest.Builder().build(), new InterstitialLoadCallback(this.loadCallback.dashboard));

        // An empty adSource ends here with only the reload. "Dashboard" replays the play button's
        // animation and calls checkChipsAndPlay, "Winner" messages that screen, and "MiniGamesBtn"
        // opens MiniGames. Any other value is ignored.
        if (!this.loadCallback.dashboard.gameHelper.adSource.equals("")) {
            if (this.loadCallback.dashboard.gameHelper.adSource.equals("Dashboard")) {
                this.loadCallback.dashboard.playNowButton.startAnimation(Dashboard.clickAnimation);
                this.loadCallback.dashboard.checkChipsAndPlay();
                return;
            }

            if (this.loadCallback.dashboard.gameHelper.adSource.equals("Winner")) {
                // Winner.handler is static and may be null; in that case the arg1 1001 message is
                // simply not sent.
                if (Winner.handler != null) {
                    Message message = new Message();
                    message.arg1 = 1001;
                    Winner.handler.sendMessage(message);
                }
            } else if (this.loadCallback.dashboard.gameHelper.adSource.equals("MiniGamesBtn")) {
                this.loadCallback.dashboard.startActivity(new Intent(this.loadCallback.dashboard.getApplicationContext(), MiniGames.class));
            }
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // Called when fullscreen content failed to show.
        Log.d("TAG", "Interstitial Admob The ad failed to show.");
        Dashboard.interstitialAd = null;
        // Preload and go on as after a dismissal.
        onAdDismissedFullScreenContent();
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // Called when fullscreen content is shown.
        Dashboard.interstitialAd = null;
        Log.d("TAG", "Interstitial Admob The ad was shown.");
    }
}
