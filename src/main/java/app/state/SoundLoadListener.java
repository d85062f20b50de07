/*
 * Receives SoundPool load-complete callbacks and ignores them, so sounds are loaded with no
 * follow-up step.
 */
package app.state;

import android.media.SoundPool;

public final class SoundLoadListener implements SoundPool.OnLoadCompleteListener {

    @Override
    public void onLoadComplete(SoundPool soundPool, int soundId, int status) {
        // Nothing to do
    }
}
