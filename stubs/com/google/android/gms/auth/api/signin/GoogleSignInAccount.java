// Stand-in for a Google sign-in account (A = expiry in seconds, C = granted scopes). None is ever
// stored here: nobody signs in on this host.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;

import java.util.HashSet;
import java.util.Set;

public class GoogleSignInAccount {
    public long A;
    public final Set<Scope> C = new HashSet<>();
}
