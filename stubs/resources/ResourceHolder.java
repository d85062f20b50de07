// Compile-only stand-in for a lock and releasable resource holder (DeferredTask case 26, dead).
package resources;

public class ResourceHolder {
    public Object lock;
    public Object resource;
}
