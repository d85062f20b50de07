// Compile-only stand-in for a ThreadLocal flag holder (DeferredTask default kind, dead).
package threading;

public class ThreadLocalHolder {
    public Object threadFlag;
}
