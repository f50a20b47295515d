// Stands in for androidx.compose.ui.graphics.drawscope.DrawScope: C = toPx(dp), d = size; s = drawArc, f0 = drawRect.
package b0;

import androidx.compose.ui.graphics.drawscope.DrawScope;
import stubs.Mh;

public final class d_2 extends stubs.Holder {
    public final DrawScope scope;

    public d_2(DrawScope real) { super(real); this.scope = real; }

    public float C(int dp) { return (Float) Mh.call("androidx.compose.ui.unit.Density", "toPx-0680j_4", scope, (float) dp); }

    public long d() { return (Long) Mh.call(DrawScope.class.getName(), "getSize-NH-jbRc", scope); }

    /** drawArc(color, startAngle = -90, sweepAngle, useCenter = false, style), the rest at defaults (mask 880). */
    public static void s(d_2 s, long color, float sweep, g_2 style) {
        Mh.call(DrawScope.class.getName(), "drawArc-yD3GUKo$default", s.scope, color, -90f, sweep, false, 0L, 0L, 1f, style.real, null, 0, 880, null);
    }

    public static void f0(d_2 s, long color, long topLeft, long size, float alpha, Object style, int mask) {
        Mh.call(DrawScope.class.getName(), "drawRect-n-J9OG0$default", s.scope, color, topLeft, size, alpha, stubs.Adapt.out(style), null, 0, mask, null);
    }
}
