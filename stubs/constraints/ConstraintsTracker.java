// Compile-only stand-in for WorkManager WorkConstraintsTracker (DeferredTask case 9, dead).
package constraints;

import android.content.Context;

import java.util.Collection;

public class ConstraintsTracker {
    public ConstraintsTracker(Context context, Object taskExecutor, Object callback) {
    }

    public void replace(Collection workSpecs) {
    }

    /**
     * Always false, though WorkManager's is true when unconstrained.
     */
    public boolean areAllConstraintsMet(String workSpecId) {
        return false;
    }
}
