// Stand-in for a renamed property-animation library's AnimatorSet; hands on to android.animation.AnimatorSet.
package animation;

import java.util.ArrayList;
import java.util.IdentityHashMap;

public final class AnimatorSet {
    /** Pairs {animator, animator to start after it ends (or null)} in the order given. */
    private final ArrayList<ObjectAnimator2[]> order = new ArrayList<>();

    public Builder play(ObjectAnimator2 animator) {
        order.add(new ObjectAnimator2[]{animator, null});
        return new Builder(animator);
    }

    /** Builds the Android animators from the current fields and starts them in the given order. */
    public void start() {
        android.animation.AnimatorSet set = new android.animation.AnimatorSet();
        IdentityHashMap<ObjectAnimator2, android.animation.Animator> built = new IdentityHashMap<>();
        for (ObjectAnimator2[] pair : order) {
            android.animation.AnimatorSet.Builder step = set.play(built(built, pair[0]));
            if (pair[1] != null) {
                step.before(built(built, pair[1]));
            }
        }
        set.start();
    }

    private static android.animation.Animator built(IdentityHashMap<ObjectAnimator2, android.animation.Animator> built, ObjectAnimator2 animator) {
        android.animation.Animator android = built.get(animator);
        if (android == null) {
            android = animator.build();
            built.put(animator, android);
        }
        return android;
    }

    public final class Builder {
        private final ObjectAnimator2 current;

        Builder(ObjectAnimator2 current) {
            this.current = current;
        }

        /** next starts once the played animator has ended. */
        public Builder before(ObjectAnimator2 next) {
            order.add(new ObjectAnimator2[]{current, next});
            return this;
        }
    }
}
