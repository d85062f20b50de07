// Stand-in for the renamed image loader's configuration builder; build() gives the memory cache it was set up with.
package loader;

import android.content.Context;

import cache.MemoryCache;

public class ImageLoaderConfigBuilder {
    private MemoryCache memoryCache;

    public ImageLoaderConfigBuilder(Context context) {
    }

    public void setDefaultDisplayImageOptions(DisplayOptionsBuilder options) {
    }

    public void setMemoryCache(MemoryCache cache) {
        memoryCache = cache;
    }

    public void initialize() {
    }

    public MemoryCache build() {
        return memoryCache;
    }
}
