// Compile-only stand-in for Material Snackbar (RateAndSnackbarClickListener kind 2, dead).
package snackbar;

public class Snackbar {
    public void dismissWithEvent(int event) {
    }
}
