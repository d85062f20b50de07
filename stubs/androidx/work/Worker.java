// Compile-only stand-in for WorkManager Worker (DeferredTask cases 8, 9, dead).
package androidx.work;

import future.WorkFuture;
import worker.WorkResult;

public class Worker {
    public WorkFuture y;

    public WorkResult doWork() {
        return null;
    }

    public WorkFuture startWork() {
        return null;
    }
}
