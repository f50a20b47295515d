// Stands in for androidx.compose.foundation.layout.ColumnKt: a = columnMeasurePolicy.
package u;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import stubs.Adapt;

public final class s_2 {
    private s_2() {}

    public static t_2 a(Object arrangement, Object alignment, Object composer, int changed) {
        t_2 p = new t_2(ColumnKt.columnMeasurePolicy((Arrangement.Vertical) Adapt.out(arrangement), (Alignment.Horizontal) Adapt.out(alignment), (Composer) Adapt.out(composer), changed));
        Adapt.sync(composer);
        return p;
    }
}
