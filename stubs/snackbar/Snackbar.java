// Compile-only stand-in for Material Snackbar (DialogClickListener2 kind 2, dead).
package snackbar;

public class Snackbar {
    public void dismissWithEvent(int event) {
    }
}
