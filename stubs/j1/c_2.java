// Stand-in for the Play Games "submit score" call body (only built with a signed-in account; the
// Games stand-in fails every call without reading it).
package j1;

public class c_2 {
    public c_2(String leaderboardId, long score) {
    }
}
