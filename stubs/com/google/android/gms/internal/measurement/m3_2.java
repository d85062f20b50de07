// Stand-in for a shrinker-merged library pair holder: as anim.AnimationGroup's builder, v = the group and u = the played node.
package com.google.android.gms.internal.measurement;

public final class m3_2 {
    public Object u;
    public Object v;
}
