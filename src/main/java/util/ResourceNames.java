package util;

/** Names of resources numbered by index, as the layouts define them (e.g. avatarimage_0). */
public final class ResourceNames {
    public static String indexedName(String prefix, int index) {
        return prefix + index;
    }
}
