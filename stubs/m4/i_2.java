// Stand-in for the Play services TaskCompletionSource: a is the task it completes.
package m4;

public class i_2 {
    public final q_2 a = new q_2();
}
