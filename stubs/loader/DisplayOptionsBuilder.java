// Stand-in for the renamed image loader's display-options builder; the app never displays an image through it.
package loader;

import android.graphics.Bitmap;

public class DisplayOptionsBuilder {
    public void setBitmapConfig(Bitmap.Config config) {
    }

    public DisplayOptionsBuilder build() {
        return this;
    }
}
