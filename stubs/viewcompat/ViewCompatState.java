// Compile-only stand-in for ViewCompat's static view map (DeferredTask case 4, dead).
package viewcompat;

import java.util.WeakHashMap;

public class ViewCompatState {
    public static WeakHashMap viewTags;
}
