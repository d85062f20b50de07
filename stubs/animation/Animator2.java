// Stand-in for the Animator base class of a renamed property-animation library: keeps its listeners.
package animation;

import java.util.ArrayList;

public abstract class Animator2 {
    final ArrayList<AnimatorListener2> listeners = new ArrayList<>();

    /** A listener added while the animation runs still gets the events that follow. */
    public void addListener(AnimatorListener2 listener) {
        listeners.add(listener);
    }

    /** Copies of the list, so a listener may add or remove listeners from its callback. */
    ArrayList<AnimatorListener2> listenersNow() {
        return new ArrayList<>(listeners);
    }
}
