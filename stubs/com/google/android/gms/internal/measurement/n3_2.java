// Compile-only stand-in for androidx.sqlite SimpleSQLiteQuery (DeferredTask case 7, dead).
package com.google.android.gms.internal.measurement;

public class n3_2 {
    public n3_2(String query) {
    }
}
