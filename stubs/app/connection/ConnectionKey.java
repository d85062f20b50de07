// Compile-only stand-in for GmsClientSupervisor's connection key (MessageDispatcher kind 5, dead).
package app.connection;

public class ConnectionKey {
    public String packageName;
}
