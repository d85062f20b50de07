// Stand-in for Google sign-in options: u = requested scopes, v = account, w = server auth code
// requested, x = force refresh-token code, z = server client id. D is the default sign-in, E the
// games sign-in; neither asks for extra scopes.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

public class GoogleSignInOptions {
    public static final GoogleSignInOptions D = new GoogleSignInOptions(new ArrayList<>(), null, false, false, null);
    public static final GoogleSignInOptions E = new GoogleSignInOptions(new ArrayList<>(), null, false, false, null);

    public final ArrayList<Scope> u;
    public final Account v;
    public final boolean w;
    public final boolean x;
    public final String z;

    public GoogleSignInOptions(ArrayList<Scope> scopes, Account account, boolean serverAuthCode, boolean forceCode, String serverClientId) {
        u = scopes;
        v = account;
        w = serverAuthCode;
        x = forceCode;
        z = serverClientId;
    }
}
