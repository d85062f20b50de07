// Compile-only stand-in for Material BottomSheetBehavior (DeferredTask case 27, dead).
package com.google.android.material.bottomsheet;

import drag.DragHelper;

public class BottomSheetBehavior {
    public DragHelper M;
    public int L;

    public void E(int state) {
    }
}
