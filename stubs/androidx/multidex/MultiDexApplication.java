// Stand-in for androidx MultiDexApplication: a plain android.app.Application.
package androidx.multidex;

import android.app.Application;

public class MultiDexApplication extends Application {
}
