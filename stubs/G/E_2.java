// Stands in for androidx.compose.runtime.DisposableEffectScope (carried through only).
package G;

public final class E_2 extends stubs.Holder {
    public E_2(Object real) { super(real); }
}
