// Stand-in for the Play services task success listener.
package m4;

public interface e_2 {
    void onSuccess(Object result);
}
