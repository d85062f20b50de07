// Compile-only stand-in for a Firebase settings object (MultiTypeDispatcher, dead).
package j7;

public class f_2 {
}
