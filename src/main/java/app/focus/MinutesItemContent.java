/*
 * Renders one selectable round length as a button: the label shows the whole minutes in seconds
 * plus a suffix when seconds equals the value from session.focusSeconds.g(), and the click handler
 * is an OptionClick of kind 0 for that length.
 */
package app.focus;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class MinutesItemContent implements Function3 {
    public final int seconds;
    public final HomeViewModel session;
    public MinutesItemContent(int seconds, HomeViewModel session) {
        this.seconds = seconds;
        this.session = session;
    }

    @Override
    public Object invoke(Object $this$item, Object composerObj, Object flagsObj) {
        w.a_2 item = (w.a_2) $this$item;
        G.o_2 composer = (G.o_2) composerObj;
        int flags = ((Number) flagsObj).intValue();
        Intrinsics.checkNotNullParameter(item, "$this$item");
        // Nothing changed and the composer may skip this item.
        if ((flags & 0x11) == 16 && composer.x()) {
            composer.N();
            return Unit.INSTANCE;
        }
        // Integer division drops leftover seconds: 1500 gives 25, 90 gives 1.
        int minutes = this.seconds / 60;
        String label = minutes + "\u5206\u949f" + (this.seconds == session.focusSeconds.g() ? " \u00b7 \u7f51\u9875\u914d\u7f6e" : "");
        composer.S(-1633490746);
        // The non-short-circuit | makes both calls on every pass, even when the first already
        // returns true.
        boolean changed = composer.i(session) | composer.e(this.seconds);
        Object remembered = composer.H();
        if (changed || remembered == G.k_2.a) {
            remembered = new OptionClick(session, this.seconds, 0);
            composer.c0(remembered);
        }
        Function0 function0 = (Function0) remembered;
        composer.p(false);
        MusicScreensKt.actionButton(label, false, false, function0, composer, 0, 6);
        return Unit.INSTANCE;
    }
}
