// Stand-in for a second renamed property-animation library's PropertyValuesHolder; hands on to android.animation.PropertyValuesHolder.
package anim;

import property.AnimatedProperty;

public abstract class ValueHolder {
    /** Evaluator shared by the holders; none is set, so Android's float evaluator is used. */
    public static com.google.android.gms.internal.ads.p defaultEvaluator;
    final String propertyName;
    final AnimatedProperty property;
    float[] values;

    ValueHolder(String propertyName, AnimatedProperty property, float[] values) {
        this.propertyName = propertyName;
        this.property = property;
        this.values = values;
    }

    public void setFloatValues(float[] values) {
        this.values = values;
    }

    android.animation.PropertyValuesHolder toAndroid() {
        return property != null
                ? android.animation.PropertyValuesHolder.ofFloat(property, values)
                : android.animation.PropertyValuesHolder.ofFloat(propertyName, values);
    }
}
