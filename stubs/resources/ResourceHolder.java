// Compile-only stand-in for a lock and releasable resource holder (k_2 case 26, dead).
package resources;

public class ResourceHolder {
    public Object lock;
    public Object resource;
}
