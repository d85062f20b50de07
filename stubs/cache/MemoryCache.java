// Stand-in for the renamed image loader's memory cache; holds nothing.
package cache;

public class MemoryCache {
}
