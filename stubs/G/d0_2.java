// Stands in for androidx.compose.runtime.SnapshotMutableLongStateImpl (minified name; body in snapshot.ProgressTracker).
package G;

import androidx.compose.runtime.MutableLongState;

public class d0_2 extends snapshot.ProgressTracker {
    /** Same record as head (the real field next). */
    public final Object j;

    public d0_2(MutableLongState real) { super(real); this.j = head; }
}
