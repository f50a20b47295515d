/*
 * Draws one of three small items from a single argument, with kind choosing both the item and how
 * arg is cast. The items are chip text from a String, a title chosen by a FocusClock's phase, and
 * a button whose click handler is a SystemActions of kind 3 built from a Context. Each branch
 * skips drawing under the same changed-mask test.
 */
package app.focus;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ItemRenderer implements F3.f_2 {
    public final int kind;
    public final Object arg;

    public ItemRenderer(int kind, Object arg) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final Object f(Object receiver, Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                u.K_2 chipScope = (u.K_2) receiver;
                G.o_2 composer = (G.o_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(chipScope, "$this$Chip");
                // Drawing is skipped when changed & 17 is 16 and x() is true. For example, changed
                // = 0 gives 0, so the text is drawn.
                if ((changed & 17) == 16 && composer.x()) {
                    composer.N();
                } else {
                    long fontSize = h0.c_2.z(16);
                    // arg must be a String here; it is drawn at size 16.
                    N2.A_2.b((String) this.arg, null, 0L, fontSize, null, 0L, null, 0L, 2, false, 2, 0, null, null, composer, 3072, 3120, 120822);
                }
                return unit;
            case 1:
                w.a_2 itemScope = (w.a_2) receiver;
                G.o_2 composer2 = (G.o_2) composerArg;
                int changed2 = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                if ((changed2 & 17) == 16 && composer2.x()) {
                    composer2.N();
                    return unit;
                }
                FocusClock focusClock = (FocusClock) this.arg;
                // A null clock, or any phase other than review, selects the second title.
                MusicScreensKt.titleText(Intrinsics.areEqual(focusClock != null ? focusClock.phase : null, "review") ? "\u8ba1\u65f6\u5f85\u6838\u5bf9" : "\u4e13\u6ce8\u63a7\u5236", composer2, 0);
                return unit;
            default:
                w.a_2 itemScope2 = (w.a_2) receiver;
                G.o_2 composer3 = (G.o_2) composerArg;
                int changed3 = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(itemScope2, "$this$item");
                if ((changed3 & 17) == 16 && composer3.x()) {
                    composer3.N();
                } else {
                    composer3.S(5004770);
                    Context context = (Context) this.arg;
                    // The Context is compared on each pass. A new SystemActions is therefore built
                    // whenever a different Context arrives, and not only when H returns the
                    // marker.
                    boolean contextChanged = composer3.i(context);
                    Object cached = composer3.H();
                    if (contextChanged || cached == G.k_2.a) {
                        cached = new SystemActions(context, 3);
                        composer3.c0(cached);
                    }
                    F3.a_2 onClick = (F3.a_2) cached;
                    composer3.p(false);
                    MusicScreensKt.actionButton("\u7cfb\u7edf\u540e\u53f0\u4e0e\u901a\u77e5\u8bbe\u7f6e", false, false, onClick, composer3, 6, 6);
                }
                return unit;
        }
    }
}
