// Stands in for the ComposeUiNode factory, Function0<ComposeUiNode> (carried through only).
package p0;

public final class v_2 extends stubs.Holder {
    public v_2(Object real) { super(real); }
}
