// Compile-only stand-in for the Dexter module's generated R (SnackbarUtils, dead).
package com.karumi.dexter;

public final class R {
    public static final class layout {
        public static int design_layout_snackbar_include;
        public static int mtrl_layout_snackbar_include;
    }
}
