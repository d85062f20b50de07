// Compile-only stand-in for WorkManager Result.retry() (DeferredTask case 9, dead).
package worker;

public class RetryResult extends WorkResult {
}
