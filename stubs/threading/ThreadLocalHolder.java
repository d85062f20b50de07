// Compile-only stand-in for a ThreadLocal flag holder (k_2 default kind, dead).
package threading;

public class ThreadLocalHolder {
    public Object threadFlag;
}
