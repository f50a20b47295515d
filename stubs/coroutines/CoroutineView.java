// Stand-in adapter: a real coroutine object (a CoroutineScope and/or a Continuation; a launched coroutine is both)
// seen under the renamed names Q3.u_2 / coroutines.CoroutineScope and w3.c_2 / continuations.Continuation.
package coroutines;

import kotlin.coroutines.CoroutineContext;

public final class CoroutineView implements Q3.u_2, w3.c_2<Object>, stubs.Wrapped {
    public final Object real;

    private CoroutineView(Object real) { this.real = real; }

    /** The view of a real scope or continuation; null, and objects already under the renamed names, pass as is. */
    public static Object of(Object real) {
        if (real == null || real instanceof CoroutineView) return real;
        boolean scope = real instanceof kotlinx.coroutines.CoroutineScope, continuation = real instanceof kotlin.coroutines.Continuation;
        if (!scope && !continuation) return real;
        if ((!scope || real instanceof Q3.u_2) && (!continuation || real instanceof w3.c_2)) return real;
        return new CoroutineView(real);
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return real instanceof kotlinx.coroutines.CoroutineScope ? ((kotlinx.coroutines.CoroutineScope) real).getCoroutineContext() : getContext();
    }

    @Override
    public CoroutineContext getContext() {
        return real instanceof kotlin.coroutines.Continuation ? ((kotlin.coroutines.Continuation<?>) real).getContext() : getCoroutineContext();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void resumeWith(Object result) {
        ((kotlin.coroutines.Continuation<Object>) real).resumeWith(result);
    }

    @Override
    public Object unwrap() { return real; }

    @Override
    public String toString() { return real.toString(); }
}
