// Stand-in for a renamed property-animation library's Property: a named float property, as android.util.Property.
package property;

import android.util.Property;

public abstract class AnimatedProperty extends Property<Object, Float> {
    protected AnimatedProperty(String name) {
        super(Float.class, name);
    }
}
