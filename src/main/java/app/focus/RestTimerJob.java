/*
 * A coroutine body that, when restoring is true, rebuilds the home screen state. It stamps the
 * media tick, resumes a focus session owned by the current user together with its tab, restores a
 * rest deadline saved on the same boot for the same user, and then reloads config. When restoring
 * is false it does nothing and returns Unit.
 */
package app.focus;

import android.content.SharedPreferences;
import android.os.SystemClock;
import continuations.Continuation;
import kotlin.Unit;
import coroutines.CoroutineScope;
import flow.StateHolder;
import functions.ContentFunction2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import suspending.SuspendLambda;

public final class RestTimerJob extends SuspendLambda implements ContentFunction2 {
    public final boolean restoring;
    public final HomeViewModel controller;
    public RestTimerJob(HomeViewModel controller, Continuation c, boolean restoring) { super(2, c); this.restoring = restoring; this.controller = controller; }
    @Override
    public final Object invoke(Object coroutineScope, Object continuation) { RestTimerJob job = (RestTimerJob) create((CoroutineScope) coroutineScope, (Continuation) continuation); Unit unit = Unit.INSTANCE; job.invokeSuspend(unit); return unit; }
    @Override
    public final Continuation create(Object obj, Continuation continuation) { boolean restoring = this.restoring; return new RestTimerJob(controller, continuation, restoring); }
    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        if (restoring) {
            HomeViewModel controller = this.controller;
            FocusManager app = controller.repository;
            // Sets the media lastTick holder to the current elapsedRealtime.
            StateHolder lastTick = (StateHolder) app.media.lastTick; lastTick.updateState(null, Long.valueOf(SystemClock.elapsedRealtime()));
            StateHolder sessionState = app.session;
            FocusClock session = (FocusClock) sessionState.getValue();
            if (session != null) {
                long userId = app.currentUserId();
                // A session is resumed only if its owner is the current user or 0. The review
                // phase opens controls and any other phase opens timer; a focus phase with 0 ms
                // left also runs HomeTab action 1 when idle.
                if (session.ownerId == userId || session.ownerId == 0L) { if (sessionState.getValue() != null) app.startFocusService(); String phase = session.phase; controller.setTab(Intrinsics.areEqual(phase, "review") ? "controls" : "timer"); if (Intrinsics.areEqual(phase, "focus") && session.remainingMillis(SystemClock.elapsedRealtime()) == 0L) { controller.runIfIdle(new HomeTab(1, controller, null)); } }
            }
            SharedPreferences prefs = app.prefs;
            // The saved deadline is restored only when rest-boot equals this boot id and
            // rest-owner equals the current user, because elapsedRealtime restarts at each boot.
            // If rest-until is missing, the deadline becomes 0.
            if (Intrinsics.areEqual(prefs.getString("rest-boot", null), app.bootId) && prefs.getLong("rest-owner", -1L) == app.currentUserId()) { long until = prefs.getLong("rest-until", 0L); controller.progress.setMillis(until); }
            controller.loadConfig();
        }
        return Unit.INSTANCE;
    }
}
