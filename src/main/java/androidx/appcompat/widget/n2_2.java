package androidx.appcompat.widget;

import android.view.MotionEvent;
import android.view.View;

import com.selnozo.pusoy.Playing;

/**
 * Touch listener of Playing's hand cards. It consumes no touch, so each tap reaches the card's
 * click listener.
 */
public final class n2_2 implements View.OnTouchListener {
    public final int kind;
    public final Playing playing;

    public n2_2(int kind, Playing playing) {
        this.kind = kind;
        this.playing = playing;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return false;
    }
}
