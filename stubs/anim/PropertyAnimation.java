// Stand-in for a second renamed property-animation library's ObjectAnimator; hands on to android.animation.ObjectAnimator.
package anim;

import android.animation.ObjectAnimator;

import property.AnimatedProperty;

public final class PropertyAnimation extends BaseAnimation {
    public final String propertyName;
    final Object target;
    /** Set through setValues; null until then. */
    public ValueHolder[] values;
    /** Left null: the property is named by propertyName. */
    public AnimatedProperty property;
    /** Cleared by callers so that new values are read at the next start; build() always reads them. */
    public boolean initialized;

    public PropertyAnimation(String propertyName, Object target) {
        this.propertyName = propertyName;
        this.target = target;
    }

    public void setValues(ValueHolder[] values) {
        this.values = values;
    }

    @Override
    android.animation.Animator build() {
        android.animation.PropertyValuesHolder[] holders = new android.animation.PropertyValuesHolder[values.length];
        for (int i = 0; i < values.length; i++) {
            holders[i] = values[i].toAndroid();
        }
        return ObjectAnimator.ofPropertyValuesHolder(target, holders);
    }
}
