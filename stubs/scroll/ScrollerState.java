// Compile-only stand-in for AutoScrollHelper's ClampedScroller (DeferredTask case 4, dead).
package scroll;

public class ScrollerState {
    public long startTime;
    public long stopTime;
    public long deltaTime;
    public int rampDownDuration;
    public float stopValue;
    public float targetVelocity;

    public float getValueAt(long time) {
        return 0;
    }
}
