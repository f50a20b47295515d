// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda under its renamed name: extends the real class, so the
// real coroutine machinery (create + invokeSuspend) drives it.
package suspending;

import continuations.Continuation;

public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements w3.c_2<Object> {
    @SuppressWarnings({"rawtypes", "unchecked"})
    protected SuspendLambda(int arity, kotlin.coroutines.Continuation completion) {
        super(arity, completion);
    }

    /** The real entry point: hands on to create(Object, continuations.Continuation). */
    @SuppressWarnings("rawtypes")
    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        // Final here, unlike in the real class, so subclasses override the overload below instead.
        return create(value, (Continuation) Continuation.of(completion));
    }

    @SuppressWarnings("rawtypes")
    public Continuation create(Object value, Continuation completion) {
        // Not overridden: the real base throws "create(Any?;Continuation) has not been overridden".
        return (Continuation) super.create(value, (kotlin.coroutines.Continuation<?>) completion);
    }
}
