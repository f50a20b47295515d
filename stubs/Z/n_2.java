// Stands in for androidx.compose.ui.graphics.Color.Companion: b = Black, c = White (packed colours).
package Z;

import androidx.compose.ui.graphics.Color;
import stubs.Mh;

public final class n_2 {
    public static final long b = (Long) Mh.call(Color.Companion.class.getName(), "getBlack-0d7_KjU", Color.Companion);
    public static final long c = (Long) Mh.call(Color.Companion.class.getName(), "getWhite-0d7_KjU", Color.Companion);

    private n_2() {}
}
