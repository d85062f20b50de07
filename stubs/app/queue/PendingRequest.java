// Compile-only stand-in for Material SnackbarManager.SnackbarRecord (MessageDispatcher default kind, dead).
package app.queue;

public class PendingRequest {
}
