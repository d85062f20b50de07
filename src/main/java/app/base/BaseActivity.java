package app.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

/**
 * Base of every screen. It keeps the window in sticky immersive full screen (flags 5894), which
 * FullscreenListener puts back whenever the bars come out and which every dialog copies.
 */
public class BaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(5894);
        decorView.setOnSystemUiVisibilityChangeListener(new FullscreenListener(decorView));
    }
}
