// Stand-in for the renamed image loader singleton; nothing is ever loaded, so init keeps nothing.
package loader;

import cache.MemoryCache;

public class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public void init(MemoryCache configuration) {
    }
}
