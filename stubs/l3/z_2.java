// Stand-in for the Play services API client: b runs queued API calls (here only the silent sign-in).
package l3;

public class z_2 {
    public final Calls b = new Calls();

    public static class Calls {
        public void c(int kind, i3.i_2 call) {
            call.run();
        }
    }
}
