// Compile-only stand-in for WorkManager ListenableWorker.Result (DeferredTask case 8, dead).
package worker;

public class WorkResult {
}
