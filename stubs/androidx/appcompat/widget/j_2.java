// Compile-only stand-in for WorkManager's delegate-future runnable (DeferredTask case 9, dead).
package androidx.appcompat.widget;

public class j_2 implements Runnable {
    public j_2(Object worker, int kind, Object future) {
    }

    @Override
    public void run() {
    }
}
