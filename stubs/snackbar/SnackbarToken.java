// Compile-only stand-in for Material SnackbarManager.Callback (SnackbarUtils, dead).
package snackbar;

public class SnackbarToken {
}
