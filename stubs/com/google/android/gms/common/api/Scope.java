// Stand-in for the Play services OAuth scope (compared by its name).
package com.google.android.gms.common.api;

public class Scope {
    private final String name;

    public Scope(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Scope && ((Scope) o).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
