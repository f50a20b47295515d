// Stands in for androidx.compose.runtime.CompositionLocalMap (carried through only).
package G;

public final class j0_2 extends stubs.Holder {
    public j0_2(Object real) { super(real); }
}
