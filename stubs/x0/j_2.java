// Stands in for androidx.compose.ui.semantics.SemanticsModifierKt: a = semantics(modifier, mergeDescendants = false, block).
package x0;

import androidx.compose.ui.semantics.SemanticsModifierKt;
import kotlin.jvm.functions.Function1;

public final class j_2 {
    private j_2() {}

    @SuppressWarnings("unchecked")
    public static S.p_2 a(Object modifier, Object block) {
        return S.p_2.of(SemanticsModifierKt.semantics(S.p_2.out(modifier), false, (Function1) stubs.Adapt.out(block)));
    }
}
