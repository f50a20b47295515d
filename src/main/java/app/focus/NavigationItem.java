/*
 * Draws one navigation button, with index choosing label and target. Index 0 draws 返回 with
 * ActionCallback3 kind 29. Index 1 draws 返回休息 with kind 27. Any other value draws 查看完整任务名称 with
 * NavigateAction kind 0, which opens the "task-detail" tab. Each handler captures only the view
 * model, so a single composer.i check, plus the G.k_2.a comparison, decides whether the handler is
 * rebuilt.
 */
package app.focus;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class NavigationItem implements F3.f_2 {
    public final int index;
    public final HomeViewModel viewModel;

    public NavigationItem(int i, HomeViewModel homeViewModel) {
        this.index = i;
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
                    composer.S(5004770);
                    HomeViewModel homeViewModel = this.viewModel;
                    // Only the view model is checked here, unlike in the download-row buttons,
                    // because the handler captures nothing else.
                    boolean invalid = composer.i(homeViewModel);
                    Object remembered = composer.H();
                    if (invalid || remembered == G.k_2.a) {
                        // ActionCallback3 interprets kind 29, and its branch decides what this
                        // button does.
                        remembered = new ActionCallback3(29, homeViewModel);
                        composer.c0(remembered);
                    }
                    F3.a_2 onClick = (F3.a_2) remembered;
                    composer.p(false);
                    MusicScreensKt.actionButton("返回", false, false, onClick, composer, 6, 6);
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
                    composer2.S(5004770);
                    HomeViewModel homeViewModel2 = this.viewModel;
                    boolean invalid2 = composer2.i(homeViewModel2);
                    Object remembered2 = composer2.H();
                    if (invalid2 || remembered2 == G.k_2.a) {
                        // Kind 27 selects a different ActionCallback3 branch from the one used by
                        // the 返回 button.
                        remembered2 = new ActionCallback3(27, homeViewModel2);
                        composer2.c0(remembered2);
                    }
                    F3.a_2 onClick2 = (F3.a_2) remembered2;
                    composer2.p(false);
                    MusicScreensKt.actionButton("返回休息", false, false, onClick2, composer2, 6, 6);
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
                    composer3.S(5004770);
                    HomeViewModel homeViewModel3 = this.viewModel;
                    boolean invalid3 = composer3.i(homeViewModel3);
                    Object remembered3 = composer3.H();
                    if (invalid3 || remembered3 == G.k_2.a) {
                        // NavigateAction kind 0 calls setTab("task-detail"); any other kind would
                        // open "password-login" instead.
                        remembered3 = new NavigateAction(0, homeViewModel3);
                        composer3.c0(remembered3);
                    }
                    F3.a_2 onClick3 = (F3.a_2) remembered3;
                    composer3.p(false);
                    MusicScreensKt.actionButton("查看完整任务名称", false, false, onClick3, composer3, 6, 6);
                }
                return Unit.INSTANCE;
        }
    }
}
