package databinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of res/layout/scratchwon.xml that ScratchWon builds.
 * The constructor takes the views in the order of the ids (close, coincollectbtn, coinicon,
 * coinmessage, message, root, scratchcoinstore, scratchwonlogo, title); it keeps those ScratchWon reads.
 */
public final class ScratchwonBinding {
    public final ConstraintLayout root;
    public final ImageView close;
    public final Button coincollectbtn;
    public final TextView coinmessage;
    public final TextView message;
    public final ConstraintLayout rootLayout;
    public final TextView scratchcoinstore;

    public ScratchwonBinding(ConstraintLayout root, ImageView close, Button coincollectbtn, ImageView coinicon, TextView coinmessage,
              TextView message, ConstraintLayout rootLayout, TextView scratchcoinstore, ImageView scratchwonlogo, TextView title) {
        this.root = root;
        this.close = close;
        this.coincollectbtn = coincollectbtn;
        this.coinmessage = coinmessage;
        this.message = message;
        this.rootLayout = rootLayout;
        this.scratchcoinstore = scratchcoinstore;
    }
}
