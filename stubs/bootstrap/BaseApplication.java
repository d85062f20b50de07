// Stand-in for the outside application base class (a MultiDex-style Application); plain android.app.Application.
package bootstrap;

import android.app.Application;

public class BaseApplication extends Application {
}
