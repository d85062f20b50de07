// Compile-only stand-in for a releasable resource (DeferredTask case 26, dead).
package resources;

public interface ReleasableResource {
    void release();
}
