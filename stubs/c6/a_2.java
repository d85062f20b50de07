// Compile-only stand-in for a JSON data-encoder holder (MultiTypeDispatcher type 27, dead).
package c6;

public class a_2 {
    public static j4.b2_2 a;
}
