// Stand-in for the Play Games "submit score" call body (only built with a signed-in account).
package j1;

public class c_2 {
    public final String leaderboardId;
    public final long score;

    public c_2(String leaderboardId, long score) {
        this.leaderboardId = leaderboardId;
        this.score = score;
    }
}
