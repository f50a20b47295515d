/*
 * Draws one action button for a download row, with index choosing both the label and the
 * ActionCallback kind. Index 0 gives 暂停下载 with kind 0. Index 1 gives 继续 / 重试 with kind 1. Any
 * other value gives 删除下载 with kind 2. The click handler is taken from composer.H(). A new one is
 * stored through composer.c0() only when the key checks or the G.k_2.a comparison ask for it.
 */
package app.focus;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadControlItem implements F3.f_2 {
    public final int index;
    public final HomeViewModel viewModel;
    public final DownloadRow state;

    public DownloadControlItem(HomeViewModel homeViewModel, DownloadRow downloadRow, int i) {
        this.index = i;
        this.viewModel = homeViewModel;
        this.state = downloadRow;
    }

    @Override
    public final Object f(Object obj, Object obj2, Object obj3) {
        switch (this.index) {
            case 0:
                w.a_2 itemScope = (w.a_2) obj;
                G.o_2 composer = (G.o_2) obj2;
                int changed = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                // Same skip test as the other item bodies: only changed values whose masked result
                // is exactly 16 can leave the button undrawn.
                if ((changed & 17) == 16 && composer.x()) {
                    composer.N();
                } else {
                    composer.S(-1633490746);
                    HomeViewModel homeViewModel = this.viewModel;
                    // The non-short-circuit | makes sure both composer.i and composer.g run on
                    // every draw, even when the first returns true.
                    boolean invalid = composer.i(homeViewModel) | composer.g(this.state);
                    Object remembered = composer.H();
                    // A new ActionCallback is built only when invalid is true or the stored object
                    // equals G.k_2.a. Otherwise the object returned by H() is used as the click
                    // handler.
                    if (invalid || remembered == G.k_2.a) {
                        // Kind 0 makes ActionCallback launch ItemAction with kind 0 on the view
                        // model.
                        remembered = new ActionCallback(homeViewModel, this.state, 0);
                        composer.c0(remembered);
                    }
                    F3.a_2 onClick = (F3.a_2) remembered;
                    composer.p(false);
                    MusicScreensKt.actionButton("暂停下载", false, false, onClick, composer, 6, 6);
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
                    composer2.S(-1633490746);
                    HomeViewModel homeViewModel2 = this.viewModel;
                    boolean invalid2 = composer2.i(homeViewModel2) | composer2.g(this.state);
                    Object remembered2 = composer2.H();
                    if (invalid2 || remembered2 == G.k_2.a) {
                        // Kind 1 makes ActionCallback pass the row's sound to playTrack instead of
                        // launching ItemAction.
                        remembered2 = new ActionCallback(homeViewModel2, this.state, 1);
                        composer2.c0(remembered2);
                    }
                    F3.a_2 onClick2 = (F3.a_2) remembered2;
                    composer2.p(false);
                    MusicScreensKt.actionButton("继续 / 重试", false, false, onClick2, composer2, 6, 6);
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
                    composer3.S(-1633490746);
                    HomeViewModel homeViewModel3 = this.viewModel;
                    boolean invalid3 = composer3.i(homeViewModel3) | composer3.g(this.state);
                    Object remembered3 = composer3.H();
                    if (invalid3 || remembered3 == G.k_2.a) {
                        // Kind 2 falls into ActionCallback's default branch, which launches
                        // ItemAction with kind 1.
                        remembered3 = new ActionCallback(homeViewModel3, this.state, 2);
                        composer3.c0(remembered3);
                    }
                    F3.a_2 onClick3 = (F3.a_2) remembered3;
                    composer3.p(false);
                    MusicScreensKt.actionButton("删除下载", false, false, onClick3, composer3, 6, 6);
                }
                return Unit.INSTANCE;
        }
    }
}
