package androidx.appcompat.widget;

import android.view.MotionEvent;
import android.view.View;

import com.selnozo.pusoy.Playing;

/**
 * Type of the touch listener that Playing sets on its hand cards (Playing keeps one as cardTouchListener).
 * It consumes no touch, so each tap reaches the card's click listener.
 */
public final class n2_2 implements View.OnTouchListener {

    public n2_2(int kind, Playing playing) {
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return false;
    }
}
