// Compile-only stand-in for SafeIterableMap's iterator (DeferredTask case 7, dead).
package collection;

import java.util.Iterator;

public abstract class ObserverIterator implements Iterator {
}
