// Compile-only stand-in for appcompat ActionMenuPresenter (DeferredTask case 3, dead).
package androidx.appcompat.widget;

public class m_2 {
    public void l() {
    }
}
