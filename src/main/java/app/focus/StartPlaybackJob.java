/*
 * A coroutine body bound to an AudioService that saves the playback queue through
 * PlaybackManager.saveQueue. invoke creates a fresh instance through create and runs invokeSuspend
 * on it directly. The save happens in that single step, so no state is kept between resumptions,
 * and any failure passed in is rethrown first.
 */
package app.focus;

import cn.taldenor.watch.AudioService;
import continuations.Continuation;
import kotlin.Unit;
import coroutines.CoroutineScope;
import functions.ContentFunction2;
import kotlin.ResultKt;
import suspending.SuspendLambda;

public final class StartPlaybackJob extends SuspendLambda implements ContentFunction2 {
    public final AudioService service;
    public StartPlaybackJob(AudioService service, Continuation c) { super(2, c); this.service = service; }
    @Override
    public final Object invoke(Object coroutineScope, Object continuation) { StartPlaybackJob job = (StartPlaybackJob) create((CoroutineScope) coroutineScope, (Continuation) continuation); Unit unit = Unit.INSTANCE; job.invokeSuspend(unit); return unit; }
    @Override
    public final Continuation create(Object obj, Continuation continuation) { return new StartPlaybackJob(service, continuation); }
    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        PlaybackManager.saveQueue(service);
        return Unit.INSTANCE;
    }
}
