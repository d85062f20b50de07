// Compile-only stand-in for appcompat ActionMenuView (k_2 case 3, dead).
package androidx.appcompat.widget;

public class ActionMenuView {
    public m_2 M;
}
