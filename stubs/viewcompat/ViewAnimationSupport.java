// Compile-only stand-in for ViewCompat.postOnAnimation (DeferredTask case 4, dead).
package viewcompat;

import android.view.View;

public class ViewAnimationSupport {
    public static void postOnAnimation(View view, Runnable action) {
    }
}
