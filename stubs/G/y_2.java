// Stands in for androidx.compose.runtime.ProvidableCompositionLocal (carried through only).
package G;

public final class y_2 extends stubs.Holder {
    public y_2(Object real) { super(real); }
}
