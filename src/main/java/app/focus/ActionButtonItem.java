/*
 * Draws one line of text for a download row inside a list item, with index choosing the text.
 * Index 1 draws the row's track title. Any other index draws the caption built by
 * downloadStatusText, so indexes 0 and 2 produce the same output. Every call returns Unit.
 */
package app.focus;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ActionButtonItem implements F3.f_2 {
    public final int index;
    public final DownloadRow state;

    public ActionButtonItem(DownloadRow downloadRow, int i) {
        this.index = i;
        this.state = downloadRow;
    }

    @Override
    public final Object f(Object obj, Object obj2, Object obj3) {
        // index is a final field set in the constructor, so one instance takes the same branch on
        // every call.
        switch (this.index) {
            case 0:
                w.a_2 itemScope = (w.a_2) obj;
                G.o_2 composer = (G.o_2) obj2;
                int changed = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                // Example: with changed = 16, 16 & 17 is 16, and if composer.x() also returns
                // true, only composer.N() runs and no text is drawn. With changed = 17, the masked
                // value is 17, so the caption is drawn.
                if ((changed & 17) == 16 && composer.x()) {
                    composer.N();
                } else {
                    MusicScreensKt.captionText(MusicScreensKt.downloadStatusText(this.state), composer, 0);
                }
                return Unit.INSTANCE;
            case 1:
                w.a_2 itemScope2 = (w.a_2) obj;
                G.o_2 composer2 = (G.o_2) obj2;
                int changed2 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(itemScope2, "$this$item");
                if ((changed2 & 17) == 16 && composer2.x()) {
                    composer2.N();
                } else {
                    // The title is read from state each time this runs, not when the object is
                    // built.
                    MusicScreensKt.titleText(this.state.sound.title, composer2, 0);
                }
                return Unit.INSTANCE;
            default:
                w.a_2 itemScope3 = (w.a_2) obj;
                G.o_2 composer3 = (G.o_2) obj2;
                int changed3 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(itemScope3, "$this$item");
                if ((changed3 & 17) == 16 && composer3.x()) {
                    composer3.N();
                } else {
                    MusicScreensKt.captionText(MusicScreensKt.downloadStatusText(this.state), composer3, 0);
                }
                return Unit.INSTANCE;
        }
    }
}
