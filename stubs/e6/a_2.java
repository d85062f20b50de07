// Compile-only stand-in for an encoder config singleton (MultiTypeDispatcher type 27, dead).
package e6;

public class a_2 {
    public static Object b;
}
