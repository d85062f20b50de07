// Stand-in for the AnimatorSet node of a second renamed property-animation library.
package anim;

import java.util.ArrayList;

public final class AnimationNode {
    final BaseAnimation animation;
    final ArrayList<NodeDependency> dependencies = new ArrayList<>();

    public AnimationNode(BaseAnimation animation) {
        this.animation = animation;
    }

    public void addDependency(NodeDependency dependency) {
        dependencies.add(dependency);
    }
}
