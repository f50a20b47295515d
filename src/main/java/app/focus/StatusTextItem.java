/*
 * Draws a button labelled with the task's title and wires it to an OptionClick carrying the view
 * model, messageRes and kind 2. A new OptionClick is made only when composer.i or composer.e
 * returns true, or when H() yields G.k_2.a. The task takes no part in that test, while its title
 * is read fresh on every draw.
 */
package app.focus;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class StatusTextItem implements F3.f_2 {
    public final Sound task;
    public final HomeViewModel viewModel;
    public final int messageRes;

    /**
     * The int comes first among the parameters but is stored as messageRes, after the other two
     * fields.
     */
    public StatusTextItem(int i, Sound sound, HomeViewModel homeViewModel) {
        this.task = sound;
        this.viewModel = homeViewModel;
        this.messageRes = i;
    }

    @Override
    public final Object f(Object obj, Object obj2, Object obj3) {
        w.a_2 itemScope = (w.a_2) obj;
        G.o_2 composer = (G.o_2) obj2;
        int changed = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(itemScope, "$this$item");
        if ((changed & 17) == 16 && composer.x()) {
            composer.N();
        } else {
            String str = this.task.title;
            composer.S(-1633490746);
            HomeViewModel homeViewModel = this.viewModel;
            // composer.e receives the int messageRes, while the view model goes through
            // composer.i. Both are always evaluated because of the non-short-circuit |.
            boolean invalid = composer.i(homeViewModel) | composer.e(this.messageRes);
            Object remembered = composer.H();
            if (invalid || remembered == G.k_2.a) {
                remembered = new OptionClick(homeViewModel, this.messageRes, 2);
                composer.c0(remembered);
            }
            F3.a_2 onClick = (F3.a_2) remembered;
            composer.p(false);
            MusicScreensKt.actionButton(str, false, false, onClick, composer, 0, 6);
        }
        return Unit.INSTANCE;
    }
}
