// Compile-only stand-in for WorkManager's (settable) ListenableFuture (DeferredTask cases 8, 9, dead).
package future;

import java.util.concurrent.Executor;

public class WorkFuture {
    public void addListener(Runnable listener, Executor executor) {
    }

    public void i(Object value) {
    }

    public void j(Throwable error) {
    }
}
