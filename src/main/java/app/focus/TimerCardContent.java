/*
 * Lays out the timer card inside a BoxWithConstraints. It sizes the text from the available width
 * and computes focus progress from the FocusClock, and outside breaks it stores a
 * ProgressRingDrawer for the ring. It then emits a centred column holding the time text and, when
 * the clock's phase is not "focus", a small status label. During a break the text shows whole
 * minutes left and shifts by an offset derived from cycleMillis.
 */
package app.focus;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

public final class TimerCardContent implements F3.f_2 {
    public final long remainingMillis;
    public final boolean selected;
    public final boolean isBreak;
    public final long startMillis;
    public final FocusClock timer;
    public final long cycleMillis;

    public TimerCardContent(FocusClock timer, long startMillis, boolean isBreak, boolean selected, long cycleMillis, long remainingMillis) {
        this.timer = timer;
        this.startMillis = startMillis;
        this.isBreak = isBreak;
        this.selected = selected;
        this.cycleMillis = cycleMillis;
        this.remainingMillis = remainingMillis;
    }

    @Override
    public final Object f(Object target, Object composer, Object changed) {
        u.r_2 constraints = (u.r_2) target;
        G.o_2 composable = (G.o_2) composer;
        int selector = ((Number) changed).intValue();
        Intrinsics.checkNotNullParameter(constraints, "$this$BoxWithConstraints");
        // If bits 1 and 2 are clear, 4 or 2 is added depending on g(constraints). A selector of 16
        // with g false becomes 18, passes & 19 == 18 and may skip. With g true it becomes 20,
        // which gives 16 and always draws.
        if ((((selector & 6) == 0 ? selector | (composable.g(constraints) ? 4 : 2) : selector) & 19) == 18 && composable.x()) {
            composable.N();
            return Unit.INSTANCE;
        }
        long max = constraints.b;
        // An unbounded width becomes infinity, which the later clamp turns into a size of 60.
        float width = M0.a_2.d(max) ? constraints.a.X(M0.a_2.h(max)) : Float.POSITIVE_INFINITY;
        float width_fraction = width * 0.24f;
        float px_per_dp = ((M0.c_2) composable.k(q0.j0_2.h)).m();
        // Flooring the divisor at 1 keeps a value below 1, including 0, from inflating the size.
        if (px_per_dp < 1.0f) {
            px_per_dp = 1.0f;
        }
        // A width of 400 with a divisor of 2 gives 400 * 0.24 / 2 = 48, inside the range 30 to 60.
        float size_dp = RangesKt.coerceIn(width_fraction / px_per_dp, 30.0f, 60.0f);

        long deadline = startMillis;
        FocusClock timer_obj = timer;
        // Divides elapsed milliseconds by target milliseconds and clamps the result. 90000 elapsed
        // against a 1500 second target gives 0.06.
        float progress = RangesKt.coerceIn(((float) timer_obj.elapsedAt(deadline)) / (timer_obj.targetSeconds * 1000L), 0.0f, 1.0f);

        composable.S(-218922573);
        boolean break_state = isBreak;
        if (!(break_state)) {
            // progress ring, shown outside breaks only
            S.p_2 $this$progressRingModifier = androidx.compose.foundation.layout.b_2.d(androidx.compose.foundation.layout.c_2.c, 10);
            composable.S(-1633490746);
            boolean selected_state = selected;
            // The drawer is rebuilt when the selected flag or the progress changes, or when H()
            // returns G.k_2.a.
            boolean modified = composable.h(selected_state) | composable.d(progress);
            Object value = composable.H();
            if (modified || value == G.k_2.a) {
                value = new ProgressRingDrawer(selected_state, progress);
                composable.c0(value);
            }
            F3.c_2 ring_draw = (F3.c_2) value;

            composable.p(false);
            J2.b_2.b($this$progressRingModifier, ring_draw, composable, 6);
        }
        composable.p(false);
        // during a break the text shifts by -1, 0 or 1 each minute
        float break_idle_offset = break_state ? ((float) ((int) ((cycleMillis / 60000) % 3 - 1L))) : 0;
        S.p_2 breathing_inset = androidx.compose.foundation.layout.b_2.b(break_idle_offset);
        S.f_2 center = S.c_2.u;
        u.t_2 measure_policy = u.s_2.a(u.i_2.b, center, composable, 48);
        int hash = composable.P;
        G.j0_2 map = composable.m();
        S.p_2 combined = S.a_2.c(composable, breathing_inset);
        p0.e_2.g.getClass();
        p0.v_2 root_factory = p0.d_2.b;
        composable.V();
        if (composable.O_3) {
            composable.l(root_factory);
        } else {
            composable.f0();
        }
        G.b_2.u(p0.d_2.e, composable, measure_policy);
        G.b_2.u(p0.d_2.d, composable, map);
        p0.c_2 set_compose_id = p0.d_2.f;
        if (composable.O_3 || !Intrinsics.areEqual(composable.H(), hash)) {
            A.k0_2.o(hash, composable, hash, set_compose_id);
        }
        G.b_2.u(p0.d_2.c, composable, combined);
        long time_left = remainingMillis;
        // Minutes round up, so 61000 ms shows 2. Outside breaks the text comes from
        // formatDuration.
        String text = break_state ? ((int) Math.ceil(time_left / 60000.0)) + "分" : MusicScreensKt.formatDuration(time_left);

        long scaled_size = h0.c_2.H(4294967296L, size_dp);
        E0.k_2 default_style = E0.k_2.l;
        N2.A_2.b(text, null,
                (break_state ? Z.n_2.c : Z.y_2.c(4294243565L)),
                scaled_size, default_style, 0L, null, 0L, 0, false, 1, 0, null,
                null,
                composable, 196608,
                3072, 122834);

        composable.S(141857012);

        String sync_state = timer.phase;
        if (!(Intrinsics.areEqual(sync_state, "focus"))) {
            // Phase "paused" shows one label; any other phase except "focus", including null,
            // shows the other.
            String label = (Intrinsics.areEqual(sync_state, "paused") ? "已暂停" : "待核对");

            long scaled_small = h0.c_2.z(13);
            N2.A_2.b(label, null, MusicScreensKt.labelColor, scaled_small, null, 0L, null, 0L, 0, false, 0, 0, null, null, composable, 3456, 0, 131058);
        }
        composable.p(false);
        composable.p(true);
        return Unit.INSTANCE;
    }
}
