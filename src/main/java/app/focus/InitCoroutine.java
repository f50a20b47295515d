/*
 * Coroutine body that saves the playback queue for one context. h makes a fresh copy bound to the
 * same context, g builds one through h and runs it with Unit, and m throws if the result carries a
 * failure before it calls PlaybackManager.saveQueue.
 */
package app.focus;

import android.content.Context;
import kotlin.ResultKt;
import kotlin.Unit;

public final class InitCoroutine extends y3.i_2 implements F3.e_2 {
    public final Context context;

    public InitCoroutine(Context context, w3.c_2 completion) {
        super(2, completion);
        this.context = context;
    }

    @Override
    public final w3.c_2 h(Object value, w3.c_2 completion) {
        return new InitCoroutine(this.context, completion);
    }

    @Override
    public final Object g(Object scope, Object completion) {
        InitCoroutine initCoroutine = (InitCoroutine) h((Q3.u_2) scope, (w3.c_2) completion);
        Unit unit = Unit.INSTANCE;
        initCoroutine.m(unit);
        return unit;
    }

    @Override
    public final Object m(Object result) {
        ResultKt.throwOnFailure(result);
        PlaybackManager instance = PlaybackManager.INSTANCE;
        PlaybackManager.saveQueue(this.context);
        return Unit.INSTANCE;
    }
}
