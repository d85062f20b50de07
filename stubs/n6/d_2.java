// Compile-only stand-in for Firebase DefaultHeartBeatController (MultiTypeDispatcher, dead).
package n6;

import android.content.Context;

import java.util.Set;

public class d_2 {
    public d_2(Context context, String persistenceKey, Set consumers, o6.c_2 userAgent) {
    }
}
