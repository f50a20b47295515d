/*
 * A coroutine body that moves the home view model from the home tab to the timer tab when a focus
 * session exists. invoke builds a fresh copy through create and runs invokeSuspend on it straight
 * away, which does one step without suspending.
 */
package app.focus;

import continuations.Continuation;
import kotlin.Unit;
import coroutines.CoroutineScope;
import functions.ContentFunction2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import suspending.SuspendLambda;

public final class HomeTimerJob extends SuspendLambda implements ContentFunction2 {
    public final FocusClock session;
    public final HomeViewModel controller;
    public HomeTimerJob(FocusClock session, HomeViewModel controller, Continuation c) { super(2, c); this.session = session; this.controller = controller; }
    @Override
    public final Object invoke(Object coroutineScope, Object continuation) { HomeTimerJob job = (HomeTimerJob) create((CoroutineScope) coroutineScope, (Continuation) continuation); Unit unit = Unit.INSTANCE; job.invokeSuspend(unit); return unit; }
    @Override
    public final Continuation create(Object obj, Continuation continuation) { return new HomeTimerJob(session, controller, continuation); }
    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The tab changes only when a session is present and the current tab is exactly home; any
        // other tab is left as it is.
        FocusClock session = this.session; if (session != null && Intrinsics.areEqual(this.controller.getTab(), "home")) this.controller.setTab("timer");
        return Unit.INSTANCE;
    }
}
