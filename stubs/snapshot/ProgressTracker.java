// Stands in for androidx.compose.runtime.SnapshotMutableLongStateImpl (readable name; G.d0_2 is the minified one).
package snapshot;

import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.snapshots.StateObject;
import kotlin.jvm.functions.Function1;
import stubs.Wrapped;

public class ProgressTracker implements MutableLongState, Wrapped {
    public final MutableLongState real;
    /** The state's first record (the real class's next); records.Flows.current reads the state through it. */
    public final Object head;

    public ProgressTracker(MutableLongState real) {
        this.real = real instanceof ProgressTracker ? ((ProgressTracker) real).real : real;
        // Read once here, whereas the real class's first record changes when prependStateRecord
        // replaces it.
        this.head = this.real instanceof StateObject ? ((StateObject) this.real).getFirstStateRecord() : null;
    }

    public final void setMillis(long value) { real.setLongValue(value); }

    @Override public long getLongValue() { return real.getLongValue(); }
    @Override public void setLongValue(long value) { real.setLongValue(value); }
    @Override public void setValue(Long value) { real.setValue(value); }
    @Override public Long component1() { return real.component1(); }
    @Override public Function1<Long, kotlin.Unit> component2() { return real.component2(); }
    @Override public Object unwrap() { return real; }
    @Override public String toString() { return real.toString(); }
}
