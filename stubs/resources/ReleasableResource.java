// Compile-only stand-in for a releasable resource (k_2 case 26, dead).
package resources;

public interface ReleasableResource {
    void release();
}
