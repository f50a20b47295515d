// Stands in for the ComposeUiNode.Companion properties: b = Constructor, c = SetModifier, d = SetResolvedCompositionLocals, e = SetMeasurePolicy, f = SetCompositeKeyHash.
package p0;

import androidx.compose.ui.node.ComposeUiNode;

public final class d_2 {
    public static final v_2 b = new v_2(ComposeUiNode.Companion.getConstructor());
    public static final c_2 c = new c_2(ComposeUiNode.Companion.getSetModifier());
    public static final c_2 d = new c_2(ComposeUiNode.Companion.getSetResolvedCompositionLocals());
    public static final c_2 e = new c_2(ComposeUiNode.Companion.getSetMeasurePolicy());
    public static final c_2 f = new c_2(ComposeUiNode.Companion.getSetCompositeKeyHash());

    private d_2() {}
}
