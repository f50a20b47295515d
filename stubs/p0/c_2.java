// Stands in for a ComposeUiNode setter, Function2<ComposeUiNode, V, Unit> (carried through only).
package p0;

public final class c_2 extends stubs.Holder {
    public c_2(Object real) { super(real); }
}
