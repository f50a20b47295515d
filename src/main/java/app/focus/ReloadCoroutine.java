/*
 * Reloads the music downloads for the current user of a HomeViewModel's repository as a coroutine
 * body. g builds a fresh instance through h, which carries over only the model, and runs m on it
 * with Unit.
 */
package app.focus;

import kotlin.ResultKt;
import kotlin.Unit;

public final class ReloadCoroutine extends y3.i_2 implements F3.e_2 {
    public final HomeViewModel model;

    public ReloadCoroutine(HomeViewModel homeViewModel, w3.c_2 continuation) {
        super(2, continuation);
        this.model = homeViewModel;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        return ((ReloadCoroutine)h((Q3.u_2)obj, (w3.c_2)obj2)).m(Unit.INSTANCE);
    }

    @Override
    public final w3.c_2 h(Object obj, w3.c_2 continuation) {
        return new ReloadCoroutine(this.model, continuation);
    }

    @Override
    public final Object m(Object obj) {
        // A failed result is rethrown before any reload starts.
        ResultKt.throwOnFailure(obj);
        FocusManager watchRepository = this.model.repository;
        return watchRepository.getMusicDownloads().reload(watchRepository.currentUserId());
    }
}
