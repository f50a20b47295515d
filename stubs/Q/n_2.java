// Stands in for androidx.compose.runtime.snapshots.SnapshotKt: t = readable(record, state), read as a tracked getLongValue().
package Q;

import androidx.compose.runtime.LongState;
import stubs.Adapt;

public final class n_2 {
    private n_2() {}

    /**
     * The record argument is ignored, and each call returns a new record holding the state's
     * current value, unlike readable, which returns an existing record.
     */
    public static Object t(Object record, Object state) {
        return new G.H0_2(((LongState) Adapt.out(state)).getLongValue());
    }
}
