// Stand-in for a renamed ConstraintLayout.LayoutParams (width, height, margins).
package widget;

import androidx.constraintlayout.widget.ConstraintLayout;

public class SizedLayoutParams extends ConstraintLayout.LayoutParams {
    public SizedLayoutParams(int width, int height) {
        super(width, height);
    }
}
