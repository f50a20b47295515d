/*
 * Resets a FocusClock through SessionDatabase.resetTimer on the repository's database. g builds a
 * copy through h with the new continuation and runs m, which rethrows a failed result before the
 * reset. RecordRemoveCoroutine does the same reset and also removes an account key.
 */
package app.focus;

import kotlin.ResultKt;
import kotlin.Unit;

public final class TimerResetCoroutine extends y3.i_2 implements F3.e_2 {
    public final FocusManager repository;
    public final FocusClock timer;

    public TimerResetCoroutine(FocusManager repository, FocusClock timer, w3.c_2 continuation) {
        super(2, continuation);
        this.repository = repository;
        this.timer = timer;
    }

    @Override
    public final Object g(Object scope, Object continuation) {
        return ((TimerResetCoroutine) h(scope, (w3.c_2) continuation)).m(Unit.INSTANCE);
    }

    @Override
    public final w3.c_2 h(Object value, w3.c_2 continuation) {
        return new TimerResetCoroutine(repository, timer, continuation);
    }

    @Override
    public final Object m(Object result) {
        ResultKt.throwOnFailure(result);
        SessionDatabase.resetTimer(repository.database, timer);
        return Unit.INSTANCE;
    }
}
