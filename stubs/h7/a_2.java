// Compile-only stand-in for Firebase LibraryVersion (MultiTypeDispatcher, dead).
package h7;

public class a_2 {
}
