// Compile-only stand-in for protobuf-lite GeneratedMessageLite (MultiTypeDispatcher, dead).
package g7;

import java.io.IOException;

public class s_2 {
    public int h() {
        return 0;
    }

    public void j(com.google.protobuf.j_2 output) throws IOException {
    }
}
