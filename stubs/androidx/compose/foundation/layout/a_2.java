// Stands in for androidx.compose.foundation.layout.BoxScopeInstance: a = INSTANCE; a() = Modifier.align(Alignment.Center).
package androidx.compose.foundation.layout;

import S.p_2;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

public final class a_2 {
    public static final a_2 a = new a_2();

    private a_2() {}

    /**
     * Fixed receiver and alignment; BoxScope.align takes both.
     */
    public p_2 a() {
        return p_2.of(BoxScopeInstance.INSTANCE.align(Modifier.Companion, Alignment.Companion.getCenter()));
    }
}
