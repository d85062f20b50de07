// Compile-only stand-in for WorkManager ListenableWorker.Result (k_2 case 8, dead).
package worker;

public class WorkResult {
}
