// Compile-only stand-in for Material Snackbar callback (SnackbarUtils, dead).
package snackbar;

public class SnackbarCallback {
}
