// Stands in for androidx.compose.ui.layout.MeasurePolicy (carried through only).
package n0;

public final class F_2 extends stubs.Holder {
    public F_2(Object real) { super(real); }
}
