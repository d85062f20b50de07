/*
 * A lazily created single instance holding one shared counter.
 */
package app.state;

public final class SessionState {
    public static SessionState instance;

    public int count;

    public static SessionState getInstance() {
        if (instance == null) {
            instance = new SessionState();
        }
        return instance;
    }
}
