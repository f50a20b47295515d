// Stands in for R8-merged androidx.compose.foundation.BackgroundKt + ClickableKt: a = background(color, shape), d = clickable(onClick).
package androidx.compose.foundation;

import S.p_2;
import androidx.compose.ui.Modifier;
import stubs.Adapt;
import stubs.Mh;

public final class a_2 {
    private a_2() {}

    public static p_2 a(Object modifier, long color, Object shape) {
        return p_2.of(Mh.call("androidx.compose.foundation.BackgroundKt", "background-bw27NRU", p_2.out(modifier), color, Adapt.out(shape)));
    }

    /** clickable(onClick = onClick) with enabled, onClickLabel and role left at their defaults (mask 7). */
    public static p_2 d(Object modifier, Object unused, F3.a_2 onClick, int mask) {
        return p_2.of(Mh.call("androidx.compose.foundation.ClickableKt", "clickable-XHw0xAI$default", p_2.out(modifier), false, null, null, onClick, mask, null));
    }
}
