// Stand-in for the Play services Objects.equal helper.
package b6;

import java.util.Objects;

public class y0_2 {
    public static boolean h(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
