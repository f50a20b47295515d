// Stands in for SnapshotMutableLongStateImpl.LongStateStateRecord (minified name): c = the value read.
package G;

public class H0_2 extends snapshot.Snapshot {
    public final long c;

    public H0_2(long value) { super(value); this.c = value; }
}
