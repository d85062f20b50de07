// Stand-in for a Play services pending result: x0 sets the result and hands it to the listeners.
package com.google.android.gms.common.api.internal;

import java.util.ArrayList;

import m3.x_2;

public class BasePendingResult {
    private Object result;
    private final ArrayList<x_2> listeners = new ArrayList<>();

    public final void x0(Object value) {
        ArrayList<x_2> waiting;
        synchronized (this) {
            result = value;
            waiting = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (x_2 listener : waiting) {
            listener.a(value);
        }
    }

    public final void addStatusListener(x_2 listener) {
        Object value;
        synchronized (this) {
            value = result;
            if (value == null) {
                listeners.add(listener);
                return;
            }
        }
        listener.a(value);
    }
}
