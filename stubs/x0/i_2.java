// Stands in for androidx.compose.ui.semantics.SemanticsPropertyReceiver (carried through only).
package x0;

public final class i_2 extends stubs.Holder {
    public i_2(Object real) { super(real); }
}
