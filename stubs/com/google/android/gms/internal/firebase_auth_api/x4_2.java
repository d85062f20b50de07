// Stand-in for the Play services preconditions: n = not null, j = not empty, e = state check.
package com.google.android.gms.internal.firebase_auth_api;

public class x4_2 {
    public static <T> T n(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }

    public static String j(String value) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }

    public static void e(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }
}
