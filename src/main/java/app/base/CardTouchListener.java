package app.base;

import android.view.MotionEvent;
import android.view.View;

/**
 * Type of the touch listener that Playing sets on its hand cards (Playing keeps one as cardTouchListener).
 * It consumes no touch, so each tap reaches the card's click listener.
 */
public final class CardTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return false;
    }
}
