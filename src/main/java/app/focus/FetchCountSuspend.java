/*
 * Suspendable two-argument block that asks the repository's api for the count belonging to id. g
 * first makes a fresh copy through h, bound to the given continuation. It then runs m on that copy
 * with Unit, so each call works on its own instance carrying the same view model and id.
 */
package app.focus;

import kotlin.ResultKt;
import kotlin.Unit;

public final class FetchCountSuspend extends y3.i_2 implements F3.e_2 {
    public final HomeViewModel viewModel;
    public final long id;

    public FetchCountSuspend(HomeViewModel homeViewModel, long id, w3.c_2 continuation) {
        super(2, continuation);
        this.viewModel = homeViewModel;
        this.id = id;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        return ((FetchCountSuspend) h((Q3.u_2) obj, (w3.c_2) obj2)).m(Unit.INSTANCE);
    }

    @Override
    public final w3.c_2 h(Object obj, w3.c_2 continuation) {
        return new FetchCountSuspend(this.viewModel, this.id, continuation);
    }

    @Override
    public final Object m(Object obj) {
        ResultKt.throwOnFailure(obj);
        // throwOnFailure rethrows when obj carries a failure, so the fetch runs only on a
        // successful start. The result of fetchCount is returned unchanged.
        return this.viewModel.repository.api.fetchCount(this.id);
    }
}
