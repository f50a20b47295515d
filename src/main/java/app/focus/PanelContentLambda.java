/*
 * Content lambda that renders its text as a title when kind is 0 and as a caption for any other
 * kind. It passes its flags with the lowest bit set through G.b_2.w.
 */
package app.focus;

import kotlin.Unit;

public final class PanelContentLambda implements F3.e_2 {
    public final int kind;
    public final String title;
    public final int flags;

    public PanelContentLambda(int flags, int kind, String title) {
        this.kind = kind;
        this.title = title;
        this.flags = flags;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        G.o_2 composer = (G.o_2) obj;
        ((Number) obj2).intValue();
        switch (this.kind) {
            case 0:
                MusicScreensKt.titleText(this.title, composer, G.b_2.w(this.flags | 1));
                return Unit.INSTANCE;
            default:
                MusicScreensKt.captionText(this.title, composer, G.b_2.w(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
