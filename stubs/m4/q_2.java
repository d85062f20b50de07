// Stand-in for the Play services Task implementation: completes once with a result or an exception
// and then runs its listeners (c = on success, b = on failure, k = on completion, on the main thread).
package m4;

import android.app.Activity;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public class q_2 extends h_2 {
    private boolean done;
    private Object result;
    private Exception error;
    private final ArrayList<Runnable> waiting = new ArrayList<>();

    public void setResult(Object value) {
        complete(value, null);
    }

    public void setException(Exception e) {
        complete(null, e);
    }

    private void complete(Object value, Exception e) {
        ArrayList<Runnable> listeners;
        synchronized (this) {
            if (done) {
                throw new IllegalStateException("Task is already complete");
            }
            done = true;
            result = value;
            error = e;
            listeners = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable listener : listeners) {
            listener.run();
        }
    }

    private void whenDone(Runnable listener) {
        synchronized (this) {
            if (!done) {
                waiting.add(listener);
                return;
            }
        }
        listener.run();
    }

    @Override
    public synchronized boolean i() {
        return done && error == null;
    }

    /**
     * Before completion this returns null, unlike Play services, which throws
     * IllegalStateException; failures come wrapped in plain RuntimeException, not
     * RuntimeExecutionException.
     */
    @Override
    public synchronized Object g() {
        if (error != null) {
            throw new RuntimeException(error);
        }
        return result;
    }

    public synchronized Object l() throws Exception {
        if (error != null) {
            throw error;
        }
        return result;
    }

    public q_2 c(Executor executor, e_2 listener) {
        whenDone(() -> {
            if (error == null) {
                executor.execute(() -> listener.onSuccess(result));
            }
        });
        return this;
    }

    public q_2 b(Executor executor, d_2 listener) {
        whenDone(() -> {
            if (error != null) {
                executor.execute(() -> listener.q(error));
            }
        });
        return this;
    }

    /**
     * The activity is ignored here, while Play services removes the listener when that activity
     * stops.
     */
    public q_2 k(Activity activity, c_2 listener) {
        whenDone(() -> j_2.a.execute(() -> listener.z(this)));
        return this;
    }
}
