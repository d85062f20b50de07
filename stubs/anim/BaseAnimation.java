// Stand-in for the Animator base class of a second renamed property-animation library; hands on to android.animation.
package anim;

public abstract class BaseAnimation {
    /** The Android animator that does the work, made from the current settings. */
    abstract android.animation.Animator build();
}
