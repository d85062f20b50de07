package app.state;

import com.utils.ScratchTextView;

/** Told, after each check, which fraction of a scratch card's text area is scratched clear. */
public interface OnRevealListener {
    void onRevealPercentChanged(ScratchTextView view, float percent);
}
