// Stands in for androidx.compose.foundation.layout.BoxScope (carried through only).
package u;

public final class q_2 extends stubs.Holder {
    public q_2(Object real) { super(real); }
}
