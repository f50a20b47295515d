/*
 * Wraps one call to SyncCoordinator.syncSession with the FocusManager's database and a FocusClock;
 * g builds a fresh copy through h and runs its m step with Unit.
 */
package app.focus;

import kotlin.ResultKt;
import kotlin.Unit;

public final class DataSyncSuspendLambda extends y3.i_2 implements F3.e_2 {
    public final FocusManager viewModel;
    public final FocusClock syncState;

    public DataSyncSuspendLambda(FocusManager viewModel, FocusClock syncState, w3.c_2 completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.syncState = syncState;
    }

    @Override
    public final Object g(Object obj, Object completion) {
        return ((DataSyncSuspendLambda) h((Q3.u_2) obj, (w3.c_2) completion)).m(Unit.INSTANCE);
    }

    @Override
    public final w3.c_2 h(Object value, w3.c_2 completion) {
        return new DataSyncSuspendLambda(this.viewModel, this.syncState, completion);
    }

    @Override
    public final Object m(Object result) {
        // A failed incoming result is rethrown here, before any sync starts.
        ResultKt.throwOnFailure(result);
        SyncCoordinator.syncSession(this.viewModel.database, this.syncState);
        return Unit.INSTANCE;
    }
}
