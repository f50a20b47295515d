/*
 * Content lambda that renders the main screen from its stored flag, id and view model. It always
 * passes 1 through G.b_2.w as the changed bits.
 */
package app.focus;

import kotlin.Unit;

public final class ToggleLambda implements F3.e_2 {
    public final boolean enabled;
    public final long id;
    public final HomeViewModel viewModel;

    public ToggleLambda(boolean enabled, long id, HomeViewModel homeViewModel, int changedBits) {
        this.enabled = enabled;
        this.id = id;
        this.viewModel = homeViewModel;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        G.o_2 composer = (G.o_2) obj;
        ((Number) obj2).intValue();
        MusicScreensKt.mainScreen(this.enabled, this.id, this.viewModel, composer, G.b_2.w(1));
        return Unit.INSTANCE;
    }
}
