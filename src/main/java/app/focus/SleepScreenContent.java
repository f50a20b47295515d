/*
 * Draws the sleep screen body when g is called with a composer and an int. It emits a full-size
 * box with a background, an optional night overlay, and then content chosen by
 * HomeViewModel.getTab(). "password-login" shows the login form, "timer" the focus-mode button or
 * a restoring message, "rest" a countdown column, and any other tab the menu. The fields hold
 * values captured by the caller. The click handlers built from them are stored in the composer and
 * rebuilt only when the composer's checks on those values return true or nothing is stored yet.
 */
package app.focus;

import android.content.Context;
import android.content.res.Configuration;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class SleepScreenContent implements F3.e_2 {
    public final HomeViewModel $state;
    public final boolean $showHeader;
    public final FocusClock $session;
    public final boolean $paused;
    public final long $elapsedMillis;
    public final G.X_2 $volumeState;
    public final long $startTime;
    public final Context $context;
    public final e.h $launcher;
    public final G.X_2 $pageState;
    public final G.X_2 $trackDurationMs;
    public final G.X_2 $currentPositionMs;
    public final G.X_2 $errorKind;

    public SleepScreenContent(
        boolean showHeader,
        HomeViewModel homeViewModel,
        FocusClock focusSession,
        boolean paused, long elapsedMillis,
        G.X_2 volumeState,
        long startTime,
        Context context,
        e.h launcher,
        G.X_2 pageState,
        G.X_2 trackDurationMs,
        G.X_2 currentPositionMs,
        G.X_2 errorKind
    ) {
        this.$state = homeViewModel;
        this.$showHeader = showHeader;
        this.$session = focusSession;
        this.$paused = paused;
        this.$elapsedMillis = elapsedMillis;
        this.$volumeState = volumeState;
        this.$startTime = startTime;
        this.$context = context;
        this.$launcher = launcher;
        this.$pageState = pageState;
        this.$trackDurationMs = trackDurationMs;
        this.$currentPositionMs = currentPositionMs;
        this.$errorKind = errorKind;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        int intValue;
        G.o_2 composer = (G.o_2) obj;
        intValue = ((Number) obj2).intValue();
        // When the low two bits of the int equal 2 and composer.x() returns true, only
        // composer.N() runs and nothing below is emitted; any other combination draws the full
        // screen.
        if ((intValue & 3) == 2 && composer.x())
            composer.N();
        else {
            S.p_2 fill = androidx.compose.foundation.layout.c_2.c;
            S.p_2 background = androidx.compose.foundation.a_2.a(fill, Z.n_2.b, Z.y_2.a);
            n0.F_2 measurePolicy = u.m_2.d(S.c_2.i, false);
            int compositeHash = composer.P;
            G.j0_2 locals = composer.m();
            S.p_2 modifier = S.a_2.c(composer, background);
            p0.e_2.g.getClass();
            p0.v_2 nodeFactory = p0.d_2.b;

            // The node sequence is: V(), then l(nodeFactory) when O_3 is set or f0() otherwise,
            // then the setters for measure policy, locals, composite hash and modifier. It is
            // closed by the p(true) at the end, and the rest branch repeats the same sequence for
            // its column.
            composer.V();
            if (composer.O_3) {composer.l(nodeFactory);} else {composer.f0();}
            p0.c_2 setMeasurePolicy = p0.d_2.e;
            G.b_2.u(setMeasurePolicy, composer, measurePolicy);
            p0.c_2 setLocals = p0.d_2.d;
            G.b_2.u(setLocals, composer, locals);
            p0.c_2 setCompositeHash = p0.d_2.f;
            // The hash setter runs only when O_3 is set or the value from H() differs from
            // compositeHash, so an unchanged hash is not written again.
            if (composer.O_3 || !Intrinsics.areEqual(composer.H(), compositeHash)) {
                A.k0_2.o(compositeHash, composer, compositeHash, setCompositeHash);
            }
            p0.c_2 setModifier = p0.d_2.c;
            G.b_2.u(setModifier, composer, modifier);
            androidx.compose.foundation.layout.a_2 boxScope = androidx.compose.foundation.layout.a_2.a;
            composer.S(-1078500660);
            HomeViewModel state = this.$state;
            boolean showHeader = this.$showHeader;
            G.X_2 volumeState = this.$volumeState;
            // The overlay needs the header hidden, a volume level below 2, neither muted nor busy,
            // and the "watch-theme" preference (default "pure") equal to "night". Example: level
            // 1, not muted, not busy, with theme night gives the overlay; level 2 or the default
            // theme does not.
            if (!showHeader) {
                VolumeStatus value = (VolumeStatus) volumeState.getValue();
                if (value.level < 2 && !value.muted && !value.busy && Intrinsics.areEqual(state.repository.prefs.getString("watch-theme", "pure"), "night")) {
                    MusicScreensKt.nightOverlay(composer, 0);
                }
            }
            // Closes the S(-1078500660) opened before the overlay check; each S(key) in this
            // method is matched by one p(false) on the same path.
            composer.p(false);
            String s = state.getTab();
            G.S_2 empty = G.k_2.a;
            FocusClock session = this.$session;
            boolean paused = this.$paused;
            long elapsedMillis = this.$elapsedMillis;
            // getTab() must not return null here, because switching on a null String throws
            // NullPointerException.
            switch (s) {
                case "password-login":
                    composer.S(-1078471053);
                    MusicScreensKt.loginForm(state, composer, 0);
                    composer.p(false);
                    break;
                case "timer": {
                    composer.S(-1078495410);
                    if (session != null) {
                        composer.S(-1078494965);
                        boolean square = !((Configuration) composer.k(AndroidCompositionLocals_androidKt.getLocalConfiguration())).isScreenRound();
                        composer.S(5004770);
                        boolean changed = composer.i(state);
                        Object first = composer.H();
                        // A new HomeViewModelAction is built and stored with c0 only when
                        // composer.i(state) returns true or the slot holds the empty marker
                        // G.k_2.a; otherwise the stored one is reused. The two lookups give the
                        // timer button separate actions of kinds 0 and 1.
                        if (changed || first == empty) {
                            first = new HomeViewModelAction(0, state);
                            composer.c0(first);
                        }
                        F3.a_2 firstAction = (F3.a_2) first;
                        composer.p(false);
                        composer.S(5004770);
                        boolean changedAgain = composer.i(state);
                        Object second = composer.H();
                        if (changedAgain || second == empty) {
                            second = new HomeViewModelAction(1, state);
                            composer.c0(second);
                        }
                        F3.a_2 secondAction = (F3.a_2) second;
                        composer.p(false);
                        MusicScreensKt.focusModeButton(session, paused, showHeader, elapsedMillis, square, firstAction, secondAction, composer, 0);
                        composer.p(false);
                    } else {
                        // With no session yet, the box shows "正在恢复…", placed by boxScope.a(),
                        // instead of the button.
                        composer.S(-1078490512);
                        N2.A_2.b("正在恢复…", boxScope.a(), 0L, 0L, null, 0L, null, 0L, 0, false,
                                0, 0, null, null, composer, 6, 0, 131068);
                        composer.p(false);
                    }
                    composer.p(false);
                    break;
                }
                case "rest": {
                    composer.S(926617097);
                    long elapsed = MusicScreensKt.rememberElapsedTime(paused, showHeader, elapsedMillis, composer, 0);
                    G.d0_2 restState = state.listState;
                    // The remaining value is the c field read from listState minus the elapsed
                    // value, clamped at zero. Example: c 300000 and elapsed 320000 give -20000,
                    // clamped to 0, so the label reads "休息结束" and the time shows
                    // formatDuration(0). With elapsed 240000, the label reads "休息" over 60000.
                    long remaining = ((G.H0_2) Q.n_2.t(restState.j, restState)).c - elapsed;
                    if (remaining < 0L) {
                        remaining = 0L;
                    }
                    composer.S(5004770);
                    boolean changed = composer.i(state);
                    Object remembered = composer.H();
                    // HomeViewModelAction kind 2 is built with the same stored-value check as the
                    // timer actions and passed as onClick to the modifier that fills the column.
                    if (changed || remembered == empty) {
                        remembered = new HomeViewModelAction(2, state);
                        composer.c0(remembered);
                    }
                    F3.a_2 onClick = (F3.a_2) remembered;
                    composer.p(false);
                    S.p_2 clickable = androidx.compose.foundation.a_2.d(fill, null, onClick, 7);
                    u.t_2 columnPolicy = u.s_2.a(u.i_2.c, S.c_2.u, composer, 54);
                    int columnHash = composer.P;
                    G.j0_2 columnLocals = composer.m();
                    S.p_2 columnModifier = S.a_2.c(composer, clickable);
                    composer.V();
                    if (composer.O_3) {
                        composer.l(nodeFactory);
                    } else {
                        composer.f0();
                    }
                    G.b_2.u(setMeasurePolicy, composer, columnPolicy);
                    G.b_2.u(setLocals, composer, columnLocals);
                    if (composer.O_3 || !Intrinsics.areEqual(composer.H(), columnHash)) {
                        A.k0_2.o(columnHash, composer, columnHash, setCompositeHash);
                    }
                    G.b_2.u(setModifier, composer, columnModifier);
                    String str = remaining > 0L ? "休息" : "休息结束";
                    N2.A_2.b(str, null, MusicScreensKt.boardColor, h0.c_2.z(14), null, 0L, null, 0L, 0, false, 0, 0, null, null, composer,
                            3456, 0, 131058);
                    N2.A_2.b(MusicScreensKt.formatDuration(remaining), null, 0L, h0.c_2.z(48), E0.k_2.l, 0L, null, 0L, 0, false, 0, 0, null, null,
                            composer, 199680, 0, 131030);
                    // p(true) closes the column node opened with V() above, and p(false) closes
                    // this branch's S(926617097).
                    composer.p(true);
                    composer.p(false);
                    break;
                }
                default: {
                    composer.S(-1078456234);
                    String tab = state.getTab();
                    composer.S(-1224400529);
                    // The checks are joined with | rather than ||, so every composer.i, g and f
                    // call runs on each pass whatever the earlier ones returned. SessionActions is
                    // rebuilt whenever any of the ten checks returns true or nothing is stored
                    // yet, and menuItem receives it as onSelect.
                    boolean changed = composer.i(state) | composer.g(volumeState);
                    long startTime = this.$startTime;
                    changed = changed | composer.f(startTime) | composer.i(session);
                    Context context = this.$context;
                    changed = changed | composer.i(context);
                    e.h launcher = this.$launcher;
                    changed = changed | composer.i(launcher);
                    G.X_2 pageState = this.$pageState;
                    changed = changed | composer.g(pageState);
                    G.X_2 trackDurationMs = this.$trackDurationMs;
                    changed = changed | composer.g(trackDurationMs);
                    G.X_2 currentPositionMs = this.$currentPositionMs;
                    changed = changed | composer.g(currentPositionMs);
                    G.X_2 errorKind = this.$errorKind;
                    changed = changed | composer.g(errorKind);
                    Object remembered = composer.H();
                    if (changed || remembered == empty) {
                        SessionActions actions = new SessionActions(state, startTime, session, volumeState, context, launcher, pageState, trackDurationMs, currentPositionMs, errorKind);
                        composer.c0(actions);
                        remembered = actions;
                    }
                    F3.c_2 onSelect = (F3.c_2) remembered;
                    composer.p(false);
                    MusicScreensKt.menuItem(tab, onSelect, composer, 0);
                    composer.p(false);
                }
            }
            // Closes the outer box node opened with V() at the top.
            composer.p(true);
        }
        return Unit.INSTANCE;
    }
}
