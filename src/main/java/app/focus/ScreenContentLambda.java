/*
 * Content lambda that renders one action button from its stored title, enabled and selected flags,
 * and click callback.
 */
package app.focus;

import kotlin.Unit;

public final class ScreenContentLambda implements F3.e_2 {
    public final String title;
    public final boolean enabled;
    public final boolean selected;
    public final F3.a_2 onClick;
    public final int changedBits;
    public final int defaultBits;

    public ScreenContentLambda(String title, boolean enabled, boolean selected, F3.a_2 onClick, int changedBits, int defaultBits) {
        this.title = title;
        this.enabled = enabled;
        this.selected = selected;
        this.onClick = onClick;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        G.o_2 composer = (G.o_2) obj;
        ((Number) obj2).intValue();
        // The second argument is read but ignored. changedBits passes through G.b_2.w with its
        // lowest bit set, and defaultBits is passed unchanged.
        MusicScreensKt.actionButton(this.title, this.enabled, this.selected, this.onClick, composer, G.b_2.w(this.changedBits | 1), this.defaultBits);
        return Unit.INSTANCE;
    }
}
