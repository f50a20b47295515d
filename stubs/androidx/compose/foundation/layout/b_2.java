// Stands in for R8-merged androidx.compose.foundation.layout.PaddingKt + OffsetKt: d = padding(all), b = Modifier.offset(x).
package androidx.compose.foundation.layout;

import S.p_2;
import androidx.compose.ui.Modifier;
import stubs.Mh;

public final class b_2 {
    private b_2() {}

    public static p_2 d(Object modifier, float all) {
        return p_2.of(Mh.call("androidx.compose.foundation.layout.PaddingKt", "padding-3ABfNKs", p_2.out(modifier), all));
    }

    /** offset(x = dp) on a fresh modifier, y left at its default (mask 2). */
    public static p_2 b(float x) {
        return p_2.of(Mh.call("androidx.compose.foundation.layout.OffsetKt", "offset-VpY3zN4$default", Modifier.Companion, x, 0f, 2, null));
    }
}
