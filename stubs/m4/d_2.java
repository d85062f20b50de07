// Stand-in for the Play services task failure listener.
package m4;

public interface d_2 {
    void q(Exception e);
}
