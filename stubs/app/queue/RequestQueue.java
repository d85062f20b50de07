// Compile-only stand-in for Material SnackbarManager (MessageDispatcher default kind, dead).
package app.queue;

public class RequestQueue {
    public Object lock;
    public PendingRequest current;
    public PendingRequest pending;

    public void completeRequest(PendingRequest request, int event) {
    }
}
