// Stand-in for the AnimatorSet dependency of a second renamed property-animation library (rule 0 = with, else after).
package anim;

public final class NodeDependency {
    public static final int WITH = 0;
    final AnimationNode node;
    final int rule;

    public NodeDependency(AnimationNode node, int rule) {
        this.node = node;
        this.rule = rule;
    }
}
