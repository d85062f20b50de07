// Compile-only stand-in for an appcompat tinted view (DeferredTask case 2, dead).
package androidx.appcompat.widget;

public class a2_2 {
    public Object E;

    public void drawableStateChanged() {
    }
}
