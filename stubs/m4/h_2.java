// Stand-in for the Play services Task: i() = succeeded, g() = result.
package m4;

public abstract class h_2 {
    public abstract boolean i();

    public abstract Object g();
}
