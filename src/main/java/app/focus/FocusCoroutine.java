/*
 * Runs the onFocus callback, but only for a zero elapsedMillis while the FocusClock's phase is
 * "focus". g builds a copy through h with the new continuation and runs m, which rethrows a failed
 * result first.
 */
package app.focus;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class FocusCoroutine extends y3.i_2 implements F3.e_2 {
    public final F3.a_2 onFocus;
    public final long elapsedMillis;
    public final FocusClock timer;

    public FocusCoroutine(long elapsedMillis, FocusClock timer, F3.a_2 onFocus, w3.c_2 continuation) {
        super(2, continuation);
        this.elapsedMillis = elapsedMillis;
        this.timer = timer;
        this.onFocus = onFocus;
    }

    @Override
    public final Object g(Object scope, Object continuation) {
        return ((FocusCoroutine) h(scope, (w3.c_2) continuation)).m(Unit.INSTANCE);
    }

    @Override
    public final w3.c_2 h(Object value, w3.c_2 continuation) {
        return new FocusCoroutine(elapsedMillis, timer, onFocus, continuation);
    }

    @Override
    public final Object m(Object result) {
        ResultKt.throwOnFailure(result);
        // areEqual accepts a null phase and then yields false, so a clock with no phase never
        // triggers onFocus. Any elapsedMillis other than 0, such as 1, also skips the callback.
        if (elapsedMillis == 0L && Intrinsics.areEqual(timer.phase, "focus")) {
            onFocus.a();
        }
        return Unit.INSTANCE;
    }
}
