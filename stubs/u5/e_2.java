// Compile-only stand-in for Firebase ComponentRegistrarProcessor (implemented by MultiTypeDispatcher, dead).
package u5;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

public interface e_2 {
    List b(ComponentRegistrar registrar);
}
