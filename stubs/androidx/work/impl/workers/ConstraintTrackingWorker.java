// Compile-only stand-in for WorkManager ConstraintTrackingWorker (DeferredTask case 9, dead).
package androidx.work.impl.workers;

import android.content.Context;

import androidx.work.Worker;

import future.WorkFuture;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executor;

public class ConstraintTrackingWorker {
    public static String D;
    public Object y;
    public Object z;
    public boolean A;
    public WorkFuture B;
    public Worker C;

    public static class Data {
        public Map a;
    }

    public static class Factory {
        public Worker a(Context context, String className, Object parameters) {
            return null;
        }
    }

    public Data getInputData() {
        return null;
    }

    /**
     * This stub gives null, while WorkManager's worker returns the application context.
     */
    public Context getApplicationContext() {
        return null;
    }

    public Factory getWorkerFactory() {
        return null;
    }

    public UUID getId() {
        return null;
    }

    public Object getTaskExecutor() {
        return null;
    }

    public Executor getBackgroundExecutor() {
        return null;
    }

    public void a() {
    }
}
