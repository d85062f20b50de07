// Compile-only stand-in for datatransport PriorityMapping (MultiTypeDispatcher, dead).
package y2;

public class a_2 {
    public static Object b(int value) {
        return null;
    }
}
