// Compile-only stand-in for WorkManager Result.retry() (k_2 case 9, dead).
package worker;

public class RetryResult extends WorkResult {
}
