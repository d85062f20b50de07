// Stand-in for a second renamed property-animation library's float PropertyValuesHolder.
package anim;

import property.AnimatedProperty;

public final class FloatValueHolder extends ValueHolder {
    public FloatValueHolder(String propertyName, float[] values) {
        super(propertyName, null, values);
    }

    public FloatValueHolder(AnimatedProperty property, float[] values) {
        super(property.getName(), property, values);
    }
}
