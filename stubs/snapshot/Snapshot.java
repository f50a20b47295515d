// Stands in for SnapshotMutableLongStateImpl.LongStateStateRecord (readable name; G.H0_2 is the minified one): a read value.
package snapshot;

/**
 * Unlike the real record, this is no StateRecord, and its value is fixed at construction.
 */
public class Snapshot {
    public final long value;

    public Snapshot(long value) { this.value = value; }
}
