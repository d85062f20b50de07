package app.state;

import android.content.res.AssetManager;
import android.graphics.Typeface;

/** Holds the game font, loaded from the app's assets, in typeface. */
public final class GameFont {
    public static Typeface typeface;

    public GameFont(AssetManager assets) {
        typeface = Typeface.createFromAsset(assets, "fonts/DejaVuSans-Bold.ttf");
    }
}
