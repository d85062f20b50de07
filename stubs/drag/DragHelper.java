// Compile-only stand-in for androidx.customview ViewDragHelper (DeferredTask cases 5, 27, dead).
package drag;

public class DragHelper {
    public void setDragState(int state) {
    }

    public boolean continueSettling() {
        return false;
    }
}
