// Stand-in for the Play Games OAuth scopes.
package w3;

import com.google.android.gms.common.api.Scope;

public class e_2 {
    public static final Scope a = new Scope("https://www.googleapis.com/auth/games_lite");
    public static final Scope b = new Scope("https://www.googleapis.com/auth/games");
}
