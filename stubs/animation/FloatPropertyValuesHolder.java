// Stand-in for a renamed property-animation library's float PropertyValuesHolder; hands on to android.animation.
package animation;

public final class FloatPropertyValuesHolder extends PropertyValuesHolder {
    final float[] values;

    public FloatPropertyValuesHolder(String propertyName, float[] values) {
        super(propertyName);
        this.values = values;
    }

    @Override
    android.animation.PropertyValuesHolder toAndroid() {
        return android.animation.PropertyValuesHolder.ofFloat(propertyName, values);
    }
}
