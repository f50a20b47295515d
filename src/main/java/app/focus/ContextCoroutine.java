/*
 * Saves the playback queue for a plain Context. g builds a copy through h with the new
 * continuation and runs m on it. m rethrows a failed result before calling
 * PlaybackManager.instance.saveQueue with the context.
 */
package app.focus;

import android.content.Context;
import kotlin.ResultKt;
import kotlin.Unit;

public final class ContextCoroutine extends y3.i_2 implements F3.e_2 {
    public final Context context;

    public ContextCoroutine(Context context, w3.c_2 continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final Object g(Object scope, Object continuation) {
        return ((ContextCoroutine) h(scope, (w3.c_2) continuation)).m(Unit.INSTANCE);
    }

    @Override
    public final w3.c_2 h(Object value, w3.c_2 continuation) {
        return new ContextCoroutine(context, continuation);
    }

    @Override
    public final Object m(Object result) {
        ResultKt.throwOnFailure(result);
        PlaybackManager.instance.saveQueue(context);
        return Unit.INSTANCE;
    }
}
