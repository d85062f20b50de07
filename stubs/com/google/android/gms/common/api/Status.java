// Stand-in for the Play services call status: u is the status code (0 or less = success).
package com.google.android.gms.common.api;

public class Status {
    public static final Status y = new Status(null, 0);
    public static final Status A = new Status(null, 8);

    public final String v;
    public final int u;

    public Status(String message, int code) {
        v = message;
        u = code;
    }
}
