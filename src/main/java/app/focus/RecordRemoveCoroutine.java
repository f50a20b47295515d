/*
 * Resets a FocusClock in the session database and removes an account's "begin-" key from prefs. m
 * rethrows a failed result, then calls SessionDatabase.resetTimer, then removes the key if an
 * account was given.
 */
package app.focus;

import kotlin.ResultKt;
import kotlin.Unit;

public final class RecordRemoveCoroutine extends y3.i_2 implements F3.e_2 {
    public final Credential account;
    public final FocusManager repository;
    public final FocusClock timer;

    public RecordRemoveCoroutine(FocusManager repository, FocusClock timer, Credential account, w3.c_2 continuation) {
        super(2, continuation);
        this.repository = repository;
        this.timer = timer;
        this.account = account;
    }

    @Override
    public final Object g(Object scope, Object continuation) {
        return ((RecordRemoveCoroutine) h(scope, (w3.c_2) continuation)).m(Unit.INSTANCE);
    }

    @Override
    public final w3.c_2 h(Object value, w3.c_2 continuation) {
        return new RecordRemoveCoroutine(repository, timer, account, continuation);
    }

    @Override
    public final Object m(Object result) {
        ResultKt.throwOnFailure(result);
        FocusManager manager = repository;
        SessionDatabase.resetTimer(manager.database, timer);
        Credential account_session = account;
        // A null account only resets the timer. Otherwise the key is "begin-" plus userId, so a
        // userId of 42 removes "begin-42", and commit writes the removal before m returns.
        if (account_session != null) {
            manager.prefs.edit().remove("begin-" + account_session.userId).commit();
        }
        return Unit.INSTANCE;
    }
}
