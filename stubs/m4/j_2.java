// Stand-in for the Play services task executors: a runs on the main thread.
package m4;

public class j_2 {
    public static final h2.b_2 a = new h2.b_2();
}
