// Stand-in for the Play Games "leaderboard intent" call body (only built with a signed-in account;
// the Games stand-in fails every call without reading it).
package com.google.android.gms.internal.ads;

public class d_2 {
    public d_2(String leaderboardId) {
    }
}
