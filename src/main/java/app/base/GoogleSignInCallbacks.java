/*
 * Serves two task callbacks for the dashboard's Google sign-in. onSuccess starts a returned Intent
 * for result with request code 9004. z keeps the account when task.i() is true. Otherwise it
 * builds GoogleSignInOptions with the app's client id, creates a client, picks a sign-in Intent by
 * the client's mode and starts it with request code 5000. The dashboard's result handling must
 * therefore recognise both request codes.
 */
package app.base;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import app.state.UserDatabase;

import com.selnozo.pusoy.Dashboard;
import com.selnozo.pusoy.R;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.internal.firebase_auth_api.x4_2;

public final class GoogleSignInCallbacks implements m4.e_2, m4.c_2 {
    public final Dashboard dashboard;

    public GoogleSignInCallbacks(Dashboard activity) {
        dashboard = activity;
    }

    @Override
    public final void onSuccess(Object result) {
        // The result must be an Intent; anything else throws ClassCastException.
        Intent intent = (Intent) result;
        Log.e(dashboard.className, "onClick: leader board load on success listener ");
        dashboard.startActivityForResult(intent, 9004);
    }

    @Override
    public final void z(m4.h_2 task) {
        UserDatabase userDatabase = Dashboard.userDataSync;
        Dashboard mainActivity = dashboard;
        mainActivity.getClass();
        if (task.i()) {
            // Storing the account ends the callback without showing any sign-in screen.
            mainActivity.googleAccount = (GoogleSignInAccount) task.g();
            return;
        }
        h3.b_2 googleSignInBuilder = new h3.b_2(GoogleSignInOptions.D);
        String clientId = mainActivity.getString(R.string.client_id);
        googleSignInBuilder.d = true;
        x4_2.j(clientId);
        String existingClientId = googleSignInBuilder.e;
        // The check passes only when no client id was set earlier, or the same id was.
        x4_2.e("two different server client ids provided", existingClientId == null || existingClientId.equals(clientId));
        googleSignInBuilder.e = clientId;
        googleSignInBuilder.b(w3.e_2.b);
        googleSignInBuilder.b(w3.e_2.a);
        GoogleSignInOptions options = googleSignInBuilder.a();
        h3.a_2 signInClient = new h3.a_2(mainActivity, options);
        // Mode is shifted down by one for the switch. Mode 3 gives index 2 and the APPAUTH action,
        // and mode 4 gives index 3 and an Intent with no action set. Every other non-zero mode
        // gets the NO_IMPL action.
        int mode = signInClient.e();
        int modeIndex = mode - 1;
        Intent signInIntent;
        if (mode == 0) {
            throw null;
        }
        GoogleSignInOptions signInOptions = (GoogleSignInOptions) signInClient.d;
        Context context = signInClient.a;
        switch (modeIndex) {
            case 2:
                i3.l_2.a.a("getFallbackSignInIntent()", new Object[0]);
                signInIntent = i3.l_2.a(context, signInOptions);
                signInIntent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
                break;
            case 3:
                signInIntent = i3.l_2.a(context, signInOptions);
                break;
            default:
                i3.l_2.a.a("getNoImplementationSignInIntent()", new Object[0]);
                signInIntent = i3.l_2.a(context, signInOptions);
                signInIntent.setAction("com.google.android.gms.auth.NO_IMPL");
                break;
        }
        mainActivity.startActivityForResult(signInIntent, 5000);
    }
}
