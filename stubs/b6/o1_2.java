// Compile-only stand-in for a value encoded to JSON (MultiTypeDispatcher type 27, dead).
package b6;

public class o1_2 {
}
