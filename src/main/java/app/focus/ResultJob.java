/*
 * A coroutine body that opens the result tab for a stored session once no session is running. It
 * acts only when session is null and the view model shows timer, controls or end. It looks up the
 * record whose id is position, sets the first element of that record as the active plan, and
 * switches to the result tab.
 */
package app.focus;

import kotlin.collections.CollectionsKt;
import continuations.Continuation;
import kotlin.Pair;
import kotlin.Unit;
import coroutines.CoroutineScope;
import functions.ContentFunction2;
import java.util.List;
import kotlin.ResultKt;
import suspending.SuspendLambda;

public final class ResultJob extends SuspendLambda implements ContentFunction2 {
    public final FocusClock session;
    public final HomeViewModel controller;
    public final long position;
    public ResultJob(FocusClock session, HomeViewModel controller, long id, Continuation c) { super(2, c); this.session = session; this.controller = controller; this.position = id; }
    @Override
    public final Object invoke(Object coroutineScope, Object continuation) { ResultJob job = (ResultJob) create((CoroutineScope) coroutineScope, (Continuation) continuation); Unit unit = Unit.INSTANCE; job.invokeSuspend(unit); return unit; }
    @Override
    public final Continuation create(Object obj, Continuation continuation) { HomeViewModel controller = this.controller; long id = this.position; return new ResultJob(session, controller, id, continuation); }
    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        if (this.session == null) {
            List tabs = CollectionsKt.listOf(new String[]{"timer", "controls", "end"});
            if (tabs.contains(this.controller.getTab())) {
                // findResult can return null; the active plan is then set to null, but the result
                // tab still opens.
                Pair pair = this.controller.repository.database.findResult(this.position);
                this.controller.setActivePlan(pair != null ? (FocusClock) pair.getFirst() : null);
                this.controller.setTab("result");
            }
        }
        return Unit.INSTANCE;
    }
}
