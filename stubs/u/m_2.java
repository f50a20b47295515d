// Stands in for androidx.compose.foundation.layout.BoxKt: d = maybeCachedBoxMeasurePolicy.
package u;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Alignment;
import stubs.Adapt;

public final class m_2 {
    private m_2() {}

    public static n0.F_2 d(Object alignment, boolean propagateMinConstraints) {
        return new n0.F_2(BoxKt.maybeCachedBoxMeasurePolicy((Alignment) Adapt.out(alignment), propagateMinConstraints));
    }
}
