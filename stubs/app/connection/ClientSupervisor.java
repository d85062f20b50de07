// Compile-only stand-in for Play services GmsClientSupervisor (MessageDispatcher kind 5, dead).
package app.connection;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.Handler;

import java.util.Map;

public class ClientSupervisor {
    public Map connections;
    public Context context;
    public Connector connector;
    public Handler handler;

    public static class Connector {
        /**
         * Does nothing here, while Play services' ConnectionTracker unbinds the connection.
         */
        public void unbindService(Context context, ServiceConnection connection) {
        }
    }
}
