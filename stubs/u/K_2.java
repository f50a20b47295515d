// Stands in for androidx.compose.foundation.layout.RowScope (carried through only).
package u;

public final class K_2 extends stubs.Holder {
    public K_2(Object real) { super(real); }
}
