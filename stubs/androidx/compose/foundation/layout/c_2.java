// Stands in for androidx.compose.foundation.layout.SizeKt: a = fillMaxWidth(), c = fillMaxSize(), b = heightIn(min, max).
package androidx.compose.foundation.layout;

import S.p_2;
import androidx.compose.ui.Modifier;
import stubs.Mh;

public final class c_2 {
    public static final p_2 a = p_2.of(SizeKt.fillMaxWidth(Modifier.Companion, 1f));
    public static final p_2 c = p_2.of(SizeKt.fillMaxSize(Modifier.Companion, 1f));

    private c_2() {}

    public static p_2 b(Object modifier, float min, float max) {
        return p_2.of(Mh.call("androidx.compose.foundation.layout.SizeKt", "heightIn-VpY3zN4", p_2.out(modifier), min, max));
    }
}
