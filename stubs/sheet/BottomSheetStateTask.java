// Compile-only stand-in for BottomSheetBehavior's settle runnable (DeferredTask case 27, dead).
package sheet;

public class BottomSheetStateTask {
    public boolean posted;
    public Object behavior;
    public int targetState;

    public void settle(int state) {
    }
}
