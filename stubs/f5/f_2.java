// Stand-in for the Play services result converter (result to task value; throws on failure).
package f5;

public interface f_2 {
    Object a(Object result) throws Exception;
}
