// Compile-only stand-in for Firebase GlobalLibraryVersionRegistrar (MultiTypeDispatcher, dead).
package h7;

public class c_2 {
    public static c_2 v;

    public c_2(int unused) {
    }
}
