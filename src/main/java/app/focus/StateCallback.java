/*
 * One callback for four uses selected by classId, all acting on the same G.X_2 state. 0 returns a
 * StateEffectDisposer for a DisposableEffect, 1 writes a semantics description from the playing
 * flag, 2 stores a string cut to 254 characters, and any other value stores the string as given.
 */
package app.focus;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class StateCallback implements F3.c_2 {
    public final int $r8$classId;

    public final G.X_2 state;

    public StateCallback(G.X_2 state, int classId) {
        this.$r8$classId = classId;
        this.state = state;
    }

    @Override
    public final Object b(Object obj) {
        Unit unit = Unit.INSTANCE;
        G.X_2 state = this.state;
        switch (this.$r8$classId) {
            case 0:
                Intrinsics.checkNotNullParameter((G.E_2)obj, "$this$DisposableEffect");
                return new StateEffectDisposer(state, 1);
            case 1: {
                x0.i_2 semantics = (x0.i_2)obj;
                Intrinsics.checkNotNullParameter(semantics, "$this$semantics");
                x0.q_2.d(semantics, ((PlayerState)state.getValue()).playing ? "暂停声音" : "恢复声音");
                return unit;
            }
            case 2: {
                String s = (String)obj;
                Intrinsics.checkNotNullParameter(s, "it");
                // take keeps the first 254 characters: a 300-character input stores its first 254,
                // and a shorter one is stored unchanged.
                String trimmed = StringsKt.take(s, 254);
                int flags = MusicScreensKt.screenFlags;
                state.setValue(trimmed);
                return unit;
            }
            default: {
                String it = (String)obj;
                Intrinsics.checkNotNullParameter(it, "it");
                int flags = MusicScreensKt.screenFlags;
                state.setValue(it);
                return unit;
            }
        }
    }

}
