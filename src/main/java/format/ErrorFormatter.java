package format;

/** Builds the message of the store's error dialog. */
public final class ErrorFormatter {
    public static String format(String prefix, String message) {
        return prefix + message;
    }
}
