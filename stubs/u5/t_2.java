// Compile-only stand-in for Firebase ComponentContainer (MultiTypeDispatcher, dead).
package u5;

import java.util.Set;

public interface t_2 {
    Object a(Class type);

    Set b(Class type);

    o6.c_2 c(Class type);
}
