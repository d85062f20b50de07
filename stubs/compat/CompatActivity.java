// Stand-in for a renamed appcompat AppCompatActivity: a plain android.app.Activity.
package compat;

import android.app.Activity;

public class CompatActivity extends Activity {
}
