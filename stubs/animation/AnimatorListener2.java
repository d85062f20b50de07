// Stand-in for the animator listener of a renamed property-animation library (cancel has no argument).
package animation;

public interface AnimatorListener2 {
    void onAnimationStart(Animator2 animation);

    void onAnimationEnd(Animator2 animation);

    void onAnimationCancel();
}
