// Stands in for androidx.compose.foundation.layout.Arrangement: b = Top, c = Center.
package u;

import androidx.compose.foundation.layout.Arrangement;

public final class i_2 {
    public static final Arrangement.Vertical b = Arrangement.INSTANCE.getTop();
    public static final Arrangement.Vertical c = Arrangement.INSTANCE.getCenter();

    private i_2() {}
}
