// Stand-in for a renamed property-animation library's PropertyValuesHolder; hands on to android.animation.
package animation;

public abstract class PropertyValuesHolder {
    final String propertyName;

    PropertyValuesHolder(String propertyName) {
        this.propertyName = propertyName;
    }

    abstract android.animation.PropertyValuesHolder toAndroid();
}
