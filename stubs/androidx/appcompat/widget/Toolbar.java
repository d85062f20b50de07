// Compile-only stand-in for appcompat Toolbar (k_2 case 3, dead).
package androidx.appcompat.widget;

public class Toolbar {
    public ActionMenuView t;
}
