// Stand-in for a Play services API call builder: e = call body, d = method key, a() builds.
package l3;

public class p {
    public Object e;
    public int d;

    public p a() {
        return this;
    }
}
