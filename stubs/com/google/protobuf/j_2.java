// Compile-only stand-in for protobuf CodedOutputStream (MultiTypeDispatcher, dead).
package com.google.protobuf;

public class j_2 {
    public int e;
    public int f;

    public j_2(byte[] buffer, int length) {
    }
}
