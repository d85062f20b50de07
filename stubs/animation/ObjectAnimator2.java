// Stand-in for a renamed property-animation library's ObjectAnimator (public timing fields); hands on to android.animation.ObjectAnimator.
package animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;

public final class ObjectAnimator2 extends Animator2 {
    /** Timing, written freely after creation and read when the animator starts. */
    public long duration = 300L;
    public long startDelay;
    public int repeatCount;
    /** 1 restarts each repeat, 2 reverses it (the values of android.animation.ValueAnimator). */
    public int repeatMode = ObjectAnimator.RESTART;
    final Object target;
    final PropertyValuesHolder[] holders;

    private ObjectAnimator2(Object target, PropertyValuesHolder[] holders) {
        this.target = target;
        this.holders = holders;
    }

    public static ObjectAnimator2 ofPropertyValuesHolder(Object target, PropertyValuesHolder... holders) {
        return new ObjectAnimator2(target, holders);
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setStartDelay(long startDelay) {
        this.startDelay = startDelay;
    }

    /** Makes the Android animator from the fields as they stand now; its events reach this animator's listeners. */
    ObjectAnimator build() {
        android.animation.PropertyValuesHolder[] values = new android.animation.PropertyValuesHolder[holders.length];
        for (int i = 0; i < holders.length; i++) {
            values[i] = holders[i].toAndroid();
        }
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(target, values);
        animator.setDuration(duration);
        animator.setStartDelay(startDelay);
        animator.setRepeatCount(repeatCount);
        animator.setRepeatMode(repeatMode);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                for (AnimatorListener2 listener : listenersNow()) {
                    listener.onAnimationStart(ObjectAnimator2.this);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                for (AnimatorListener2 listener : listenersNow()) {
                    listener.onAnimationEnd(ObjectAnimator2.this);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                for (AnimatorListener2 listener : listenersNow()) {
                    listener.onAnimationCancel();
                }
            }
        });
        return animator;
    }
}
