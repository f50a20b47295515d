/*
 * Wraps one session sync as a coroutine body. It captures a FocusManager and a FocusClock, and
 * when run it calls SessionDatabase.syncSession with the manager's database and that clock.
 */
package app.focus;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class StudySyncLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public final FocusManager state;
    public final FocusClock sync;

    public StudySyncLambda(FocusManager manager, FocusClock session, Continuation completion) {
        super(2, completion);
        this.state = manager;
        this.sync = session;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object completion) {
        // create builds a fresh instance with the same captured pair, so each call runs on its own
        // continuation; invokeSuspend is then started with Unit.
        StudySyncLambda lambda = (StudySyncLambda) create(scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation<?> completion) {
        return new StudySyncLambda(this.state, this.sync, completion);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure passed in as the result before any sync runs.
        ResultKt.throwOnFailure(result);
        SessionDatabase.syncSession(this.state.database, this.sync);
        return Unit.INSTANCE;
    }
}
