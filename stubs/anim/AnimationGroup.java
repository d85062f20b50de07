// Stand-in for a second renamed property-animation library's AnimatorSet; hands on to android.animation.AnimatorSet.
package anim;

import com.google.android.gms.internal.measurement.m3_2;

import java.util.ArrayList;
import java.util.HashMap;

public final class AnimationGroup {
    /** Set by callers; the Android set orders the nodes itself. */
    public boolean needsSort;
    public final HashMap<BaseAnimation, AnimationNode> nodeMap = new HashMap<>();
    public final ArrayList<AnimationNode> nodes = new ArrayList<>();
    private android.animation.AnimatorSet prepared;

    /** Returns the builder: v is this group, u the node of animation. */
    public m3_2 play(BaseAnimation animation) {
        AnimationNode node = nodeMap.get(animation);
        if (node == null) {
            node = new AnimationNode(animation);
            nodeMap.put(animation, node);
            nodes.add(node);
        }
        m3_2 builder = new m3_2();
        builder.v = this;
        builder.u = node;
        return builder;
    }

    /** Builds the Android set from the nodes: a WITH dependency plays together, any other plays after. */
    public void prepare() {
        android.animation.AnimatorSet set = new android.animation.AnimatorSet();
        HashMap<AnimationNode, android.animation.Animator> built = new HashMap<>();
        for (AnimationNode node : nodes) {
            built.put(node, node.animation.build());
        }
        for (AnimationNode node : nodes) {
            android.animation.AnimatorSet.Builder step = set.play(built.get(node));
            for (NodeDependency dependency : node.dependencies) {
                if (dependency.rule == NodeDependency.WITH) {
                    step.with(built.get(dependency.node));
                } else {
                    step.after(built.get(dependency.node));
                }
            }
        }
        prepared = set;
    }

    public void start() {
        if (prepared == null) {
            prepare();
        }
        prepared.start();
    }
}
