// Compile-only stand-in for a JSON encoder (MultiTypeDispatcher type 27, dead).
package j4;

import java.io.IOException;
import java.io.Writer;

public class b2_2 {
    public void f(Object value, Writer writer) throws IOException {
    }
}
