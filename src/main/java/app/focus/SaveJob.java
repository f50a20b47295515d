/*
 * A coroutine body that writes a focus session and its title to the owner's database. create
 * copies the bound manager, session and title into a new instance, and invoke runs that copy at
 * once. invokeSuspend saves the session in a single step without suspending, rethrowing any
 * failure passed in first.
 */
package app.focus;

import continuations.Continuation;
import kotlin.Unit;
import coroutines.CoroutineScope;
import functions.ContentFunction2;
import kotlin.ResultKt;
import suspending.SuspendLambda;

public final class SaveJob extends SuspendLambda implements ContentFunction2 {
    public final FocusManager owner;
    public final FocusClock session;
    public final String title;
    public SaveJob(FocusManager app, FocusClock session, String title, Continuation c) { super(2, c); this.owner = app; this.session = session; this.title = title; }
    @Override
    public final Object invoke(Object coroutineScope, Object continuation) { SaveJob job = (SaveJob) create((CoroutineScope) coroutineScope, (Continuation) continuation); Unit unit = Unit.INSTANCE; job.invokeSuspend(unit); return unit; }
    @Override
    public final Continuation create(Object obj, Continuation continuation) { FocusClock session = this.session; String title = this.title; return new SaveJob(owner, session, title, continuation); }
    @Override
    public final Object invokeSuspend(Object obj) { ResultKt.throwOnFailure(obj); this.owner.database.saveSession(this.session, this.title); return Unit.INSTANCE; }
}
