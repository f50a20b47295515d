/*
 * Draws a button labelled "下载 · " followed by the sound's title and wires it to a ClickAction for
 * that sound. Index 0 builds ClickAction kind 0 and any other index builds kind 1. The handler is
 * reused from the composer unless the view-model or sound checks, or the G.k_2.a comparison, call
 * for a new one. The label is rebuilt from the title on every draw.
 */
package app.focus;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadLabelItem implements F3.f_2 {
    public final int index;
    public final Sound task;
    public final HomeViewModel viewModel;

    public DownloadLabelItem(int i, Sound sound, HomeViewModel homeViewModel) {
        this.index = i;
        this.task = sound;
        this.viewModel = homeViewModel;
    }

    @Override
    public final Object f(Object obj, Object obj2, Object obj3) {
        switch (this.index) {
            case 0:
                w.a_2 itemScope = (w.a_2) obj;
                G.o_2 composer = (G.o_2) obj2;
                int changed = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                if ((changed & 17) == 16 && composer.x()) {
                    composer.N();
                } else {
                    Sound sound = this.task;
                    // Example: a title of "Rain" gives the label "下载 · Rain". A null title would
                    // give "下载 · null", following Java string concatenation.
                    String str = "下载 · " + sound.title;
                    composer.S(-1633490746);
                    HomeViewModel homeViewModel = this.viewModel;
                    // The second key is the Sound itself rather than a download row, so the
                    // handler is checked against the sound passed in at construction.
                    boolean invalid = composer.i(homeViewModel) | composer.g(sound);
                    Object remembered = composer.H();
                    if (invalid || remembered == G.k_2.a) {
                        remembered = new ClickAction(0, sound, homeViewModel);
                        composer.c0(remembered);
                    }
                    F3.a_2 onClick = (F3.a_2) remembered;
                    composer.p(false);
                    MusicScreensKt.actionButton(str, false, false, onClick, composer, 0, 6);
                }
                return Unit.INSTANCE;
            default:
                w.a_2 itemScope2 = (w.a_2) obj;
                G.o_2 composer2 = (G.o_2) obj2;
                int changed2 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(itemScope2, "$this$item");
                if ((changed2 & 17) == 16 && composer2.x()) {
                    composer2.N();
                } else {
                    Sound sound2 = this.task;
                    String str2 = "下载 · " + sound2.title;
                    composer2.S(-1633490746);
                    HomeViewModel homeViewModel2 = this.viewModel;
                    boolean invalid2 = composer2.i(homeViewModel2) | composer2.g(sound2);
                    Object remembered2 = composer2.H();
                    if (invalid2 || remembered2 == G.k_2.a) {
                        // This line is the only difference from the index 0 branch: ClickAction
                        // gets kind 1.
                        remembered2 = new ClickAction(1, sound2, homeViewModel2);
                        composer2.c0(remembered2);
                    }
                    F3.a_2 onClick2 = (F3.a_2) remembered2;
                    composer2.p(false);
                    MusicScreensKt.actionButton(str2, false, false, onClick2, composer2, 0, 6);
                }
                return Unit.INSTANCE;
        }
    }
}
