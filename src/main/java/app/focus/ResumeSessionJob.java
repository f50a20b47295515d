/*
 * Coroutine body that writes one FocusClock to the owner's database through
 * SessionDatabase.persist. invoke builds a fresh instance with the given continuation via create
 * and runs invokeSuspend on it directly, returning Unit.
 */
package app.focus;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ResumeSessionJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FocusManager owner;
    public final FocusClock clock;
    public ResumeSessionJob(FocusManager owner, FocusClock clock, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
        this.clock = clock;
    }
    @Override
    public Object invoke(Object p1, Object p2) {
        // p1 is cast to Q3.u_2 though create ignores it; only the continuation is carried into the
        // new instance.
        ResumeSessionJob job = (ResumeSessionJob) create((Q3.u_2) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }
    @Override
    public Continuation create(Object obj, Continuation continuation) {
        return new ResumeSessionJob(this.owner, this.clock, continuation);
    }
    @Override
    public Object invokeSuspend(Object obj) {
        // Rethrows if the incoming result holds a failure, before anything is written.
        ResultKt.throwOnFailure(obj);
        SessionDatabase.persist(this.owner.database, this.clock);
        return Unit.INSTANCE;
    }
}
