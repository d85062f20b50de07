/*
 * Inflates the scratch card layout and looks up each view the scratch card screen uses once, at
 * construction, so callers read them as fields instead of calling findViewById again.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.selnozo.pusoy.R;

/** View binding for res/layout/scratchcard.xml: the views ScratchCard reaches by id. */
public final class ScratchcardBinding {
    public final View root;
    public final View close;
    public final View scratchcardbtn1;
    public final View scratchcard1;
    public final TextView message;
    public final TextView scratchcoinstore;

    private ScratchcardBinding(View root) {
        this.root = root;
        close = root.findViewById(R.id.close);
        scratchcardbtn1 = root.findViewById(R.id.scratchcardbtn1);
        scratchcard1 = root.findViewById(R.id.scratchcard1);
        message = root.findViewById(R.id.message);
        scratchcoinstore = root.findViewById(R.id.scratchcoinstore);
    }

    public static ScratchcardBinding inflate(LayoutInflater inflater) {
        // With a null parent and attach set to false, the inflated root comes back unattached;
        // getRoot hands it to whoever places it.
        return new ScratchcardBinding(inflater.inflate(R.layout.scratchcard, null, false));
    }

    public View getRoot() {
        return root;
    }
}
