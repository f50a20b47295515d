/*
 * Draws a focus progress indicator on a canvas. When complete is false it draws two ring strokes
 * with b0.d_2.s; when true it draws a row of 20 rectangles with b0.d_2.f0. TimerCardContent builds
 * it with the card's selected flag and a progress already clamped to the range 0 to 1.
 */
package app.focus;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ProgressRingDrawer implements F3.c_2 {
    public final boolean complete;
    public final float progress;
    @Override
    public final Object b(Object $this$Canvas) {
        b0.d_2 $this$drawFocusProgressRing = (b0.d_2) $this$Canvas;
        Intrinsics.checkNotNullParameter($this$drawFocusProgressRing, "$this$Canvas");
        boolean complete_state = complete;
        float progress_value = progress;

        if (!(complete_state)) {
            float ring_width = $this$drawFocusProgressRing.C(3);
            // full track ring, then the arc for the current progress
            b0.d_2.s($this$drawFocusProgressRing, Z.y_2.c(4280300329L), 360.0f, new b0.g_2(ring_width, 30));
            // The sweep is progress times 360, so a progress of 0.25 gives a 90 degree arc over
            // the full track.
            b0.d_2.s($this$drawFocusProgressRing, MusicScreensKt.progressColor, progress_value * 360, new b0.g_2(ring_width, 26));
        } else {
            // a row of 20 bars, highlighted up to the current progress
            float length = Float.intBitsToFloat((int) ($this$drawFocusProgressRing.d() >> 32)) * 0.68f;
            float bar_count = 20;
            float dash_gap = length / bar_count;
            for (int dash_index = 0; dash_index < 20; dash_index++) {
                float index_value = dash_index;
                // Bar i is highlighted while i < progress * 20, so a progress of 0.5 lights bars 0
                // to 9 and a progress of 0 lights none.
                long color = (index_value < progress_value * bar_count ? MusicScreensKt.progressColor : Z.y_2.c(4280300329L));
                // Adding half the leftover width centres the row. With width 200, length 136 and
                // gap 6.8, bar 3 sits at 3 * 6.8 + 32 = 52.4.
                float left = index_value * dash_gap + (Float.intBitsToFloat((int) ($this$drawFocusProgressRing.d() >> 32)) - length) / 2;
                float top = Float.intBitsToFloat((int) ($this$drawFocusProgressRing.d() & 0xffffffffL)) * 0.77f;
                long left_bits = Float.floatToRawIntBits(left);
                int top_bits = Float.floatToRawIntBits(top);
                float bar_height = $this$drawFocusProgressRing.C(5);
                long bar_width_bits = Float.floatToRawIntBits(dash_gap * 0.68f);
                // Offset and size are each packed as two float bit patterns, with x or width in
                // the high 32 bits and y or height in the low 32. Each bar is 0.68 of the gap
                // wide.
                b0.d_2.f0(
                    $this$drawFocusProgressRing, color, top_bits & 0xffffffffL | left_bits << 32,
                    Float.floatToRawIntBits(bar_height) & 0xffffffffL | bar_width_bits << 32,
                    0.0f, null, 120);
            }
        }
        return Unit.INSTANCE;
    }
    public ProgressRingDrawer(boolean complete, float progress) {
        this.complete = complete;
        this.progress = progress;
    }
}
