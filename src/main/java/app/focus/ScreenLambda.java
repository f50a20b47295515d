/*
 * Content lambda that renders one menu item from its tag and content callback. It passes
 * changedBits with the lowest bit set through G.b_2.w.
 */
package app.focus;

import kotlin.Unit;

public final class ScreenLambda implements F3.e_2 {
    public final String tag;
    public final F3.c_2 content;
    public final int changedBits;

    public ScreenLambda(String tag, F3.c_2 content, int changedBits) {
        this.tag = tag;
        this.content = content;
        this.changedBits = changedBits;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        G.o_2 composer = (G.o_2) obj;
        ((Number) obj2).intValue();
        MusicScreensKt.menuItem(this.tag, this.content, composer, G.b_2.w(this.changedBits | 1));
        return Unit.INSTANCE;
    }
}
