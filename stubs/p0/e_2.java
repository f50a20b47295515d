// Stands in for androidx.compose.ui.node.ComposeUiNode: g = its Companion.
package p0;

import androidx.compose.ui.node.ComposeUiNode;

public final class e_2 {
    public static final ComposeUiNode.Companion g = ComposeUiNode.Companion;

    private e_2() {}
}
