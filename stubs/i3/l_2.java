// Stand-in for the Google sign-in intent factory: the interactive sign-in intent and the logger a.
package i3;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public class l_2 {
    public static final p3.a_2 a = new p3.a_2("GoogleSignInCommon");

    public static Intent a(Context context, GoogleSignInOptions options) {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN").setPackage(context.getPackageName());
    }
}
