/*
 * Fills a WatchList scope with its rows in a fixed order: password login, email account, a control
 * bound to titleState, a list row, a control bound to listState, and a list item using the model
 * and both states. An optional status row and a choice item follow.
 */
package app.focus;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class WatchListContent implements F3.c_2 {
    public final HomeViewModel model;
    public final G.X_2 titleState;
    public final G.X_2 listState;

    public WatchListContent(HomeViewModel homeViewModel, G.X_2 titleState, G.X_2 listState) {
        this.model = homeViewModel;
        this.titleState = titleState;
        this.listState = listState;
    }

    @Override
    public final Object b(Object obj) {
        w.d_2 scope = (w.d_2)obj;
        Intrinsics.checkNotNullParameter(scope, "$this$WatchList");
        w.d_2.a(scope, ComposableLambdas.passwordLoginLambda);
        w.d_2.a(scope, ComposableLambdas.emailAccountLambda);
        w.d_2.a(scope, new O.d_2(140833073, new ControlRenderer(this.titleState, 0), true));
        w.d_2.a(scope, ComposableLambdas.listRow);
        w.d_2.a(scope, new O.d_2(1539786675, new ControlRenderer(this.listState, 1), true));
        w.d_2.a(scope, new O.d_2(91779828, new ListItemRenderer(this.model, this.listState, this.titleState, 0), true));
        // The status row is added only when getStatusText() is non-empty, so with empty text the
        // choice item directly follows the list item.
        if (this.model.getStatusText().length() > 0) {
            w.d_2.a(scope, new O.d_2(-1926265580, new MenuItemContent(0, this.model), true));
        }
        w.d_2.a(scope, new O.d_2(-1356227019, new ChoiceItemContent(this.model, this.listState), true));
        return Unit.INSTANCE;
    }
}
