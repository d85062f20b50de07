// Compile-only stand-in for Firebase DefaultUserAgentPublisher (MultiTypeDispatcher, dead).
package h7;

import java.util.Set;

public class b_2 {
    public b_2(Set versions, c_2 registrar) {
    }
}
