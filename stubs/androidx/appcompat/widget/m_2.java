// Compile-only stand-in for appcompat ActionMenuPresenter (k_2 case 3, dead).
package androidx.appcompat.widget;

public class m_2 {
    public void l() {
    }
}
