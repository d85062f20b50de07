// Compile-only stand-in for appcompat ActionMenuView (DeferredTask case 3, dead).
package androidx.appcompat.widget;

public class ActionMenuView {
    public m_2 M;
}
