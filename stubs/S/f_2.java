// Stands in for androidx.compose.ui.Alignment.Horizontal (carried through only).
package S;

public final class f_2 extends stubs.Holder {
    public f_2(Object real) { super(real); }
}
