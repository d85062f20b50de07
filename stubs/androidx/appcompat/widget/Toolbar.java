// Compile-only stand-in for appcompat Toolbar (DeferredTask case 3, dead).
package androidx.appcompat.widget;

public class Toolbar {
    public ActionMenuView t;
}
