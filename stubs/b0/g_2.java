// Stands in for androidx.compose.ui.graphics.drawscope.Stroke: ctor (width, default mask); cap given (Round) when mask bit 2 is clear.
package b0;

import stubs.Mh;

public final class g_2 extends stubs.Holder {
    public g_2(float width, int mask) {
        super(Mh.call(Mh.ctor("androidx.compose.ui.graphics.drawscope.Stroke", 7, "kotlin.jvm.internal.DefaultConstructorMarker"),
                width, 0f, (mask & 4) == 0 ? 1 : 0, 0, null, mask, null));
    }
}
