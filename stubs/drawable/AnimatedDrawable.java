// Compile-only stand-in for an animated Drawable (DeferredTask case 1, dead).
package drawable;

import android.graphics.drawable.Drawable;

public abstract class AnimatedDrawable extends Drawable {
    public void setAnimating(boolean animating) {
    }
}
