// Compile-only stand-in for datatransport logging type (MultiTypeDispatcher, dead).
package l2;

public class b_2 {
}
