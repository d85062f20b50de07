// Stand-in for the Play services task completion listener.
package m4;

public interface c_2 {
    void z(h_2 task);
}
