// Stand-in for the Play services main-thread executor (posts to the main looper).
package h2;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class b_2 implements Executor {
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
