// Stand-in for the Play Games "leaderboard intent" call body (only built with a signed-in account).
package com.google.android.gms.internal.ads;

public class d_2 {
    public final String leaderboardId;

    public d_2(String leaderboardId) {
        this.leaderboardId = leaderboardId;
    }
}
