// Stand-in for a shrinker-renamed library TypeEvaluator (type of anim.ValueHolder.defaultEvaluator).
package com.google.android.gms.internal.ads;

import android.animation.TypeEvaluator;

public interface p extends TypeEvaluator<Object> {
}
