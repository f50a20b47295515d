/*
 * Renders one sound as a list button: the label is the sound's title, prefixed with a fixed phase
 * word when the player state's item equals this sound's id, and the click handler is an
 * OptionClick of kind 1 built from the item's index.
 */
package app.focus;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class SoundStatusItem implements Function3 {
    public final Sound sound;
    public final HomeViewModel session;
    public final int index;
    public final G.X_2 state;

    public SoundStatusItem(Sound sound, HomeViewModel session, int index, G.X_2 state) {
        this.sound = sound;
        this.session = session;
        this.index = index;
        this.state = state;
    }

    @Override
    public Object invoke(Object $this$item, Object composer_, Object flags_) {
        w.a_2 $this$item_ = (w.a_2) $this$item;
        G.o_2 composer = (G.o_2) composer_;
        int flags = ((Number) flags_).intValue();
        Intrinsics.checkNotNullParameter($this$item_, "$this$item");
        if ((flags & 0x11) == 16 && composer.x()) {
            composer.N();
            return Unit.INSTANCE;
        }

        int mode = MusicScreensKt.defaultMode;
        String phase = ((PlayerState) state.getValue()).item;
        String label = sound.title;
        // The selected sound gets its playback state in front of the title.
        if (Intrinsics.areEqual(phase, sound.id)) {
            // Only the selected sound reads phase here; it must be non-null, since a switch on a
            // null String throws NullPointerException.
            phase = ((PlayerState) state.getValue()).phase;
            switch (phase) {
                case "playing":   phase = "播放中"; break;
                case "buffering": phase = "缓冲中"; break;
                case "connecting":phase = "正在连接"; break;
                case "switching": phase = "正在切换"; break;
                case "paused":    phase = "已暂停"; break;
                case "error":     phase = "播放失败"; break;
                // Any phase not listed, including an empty one, falls back to the same default
                // word.
                default:          phase = "已选择"; break;
            }
            label = phase + " \u00b7 " + label;
        }

        composer.S(-1633490746);
        // Both calls run on every pass because | does not short-circuit; the handler depends on
        // index, not on the sound itself.
        boolean changed = composer.i(session) | composer.e(index);
        Object rememberedObj = composer.H();
        if (changed || rememberedObj == G.k_2.a) {
            rememberedObj = new OptionClick(session, index, 1);
            composer.c0(rememberedObj);
        }
        Function0 onClick = (Function0) rememberedObj;
        composer.p(false);
        MusicScreensKt.actionButton(label, false, false, onClick, composer, 0, 6);
        return Unit.INSTANCE;
    }
}
