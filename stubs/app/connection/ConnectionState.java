// Compile-only stand-in for GmsClientSupervisor's connection record (MessageDispatcher kind 5, dead).
package app.connection;

import android.content.ComponentName;
import android.content.ServiceConnection;

import java.util.Set;

public abstract class ConnectionState implements ServiceConnection {
    public Set services;
    public boolean bound;
    public Object key;
    public ClientSupervisor supervisor;
    public int state;
    public ComponentName componentName;
}
