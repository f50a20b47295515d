// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda (minified name): h = create, m = invokeSuspend.
package y3;

public abstract class i_2 extends suspending.SuspendLambda {
    @SuppressWarnings("rawtypes")
    protected i_2(int arity, kotlin.coroutines.Continuation completion) {
        super(arity, completion);
    }

    @SuppressWarnings("rawtypes")
    @Override
    public final continuations.Continuation create(Object value, continuations.Continuation completion) {
        return h(value, continuations.Continuation.of(completion));
    }

    @SuppressWarnings("rawtypes")
    public w3.c_2 h(Object value, w3.c_2 completion) {
        return (w3.c_2) super.create(value, completion);
    }

    /** invokeSuspend; the compiled bodies may declare checked exceptions, which pass on unchanged. */
    public abstract Object m(Object result) throws Exception;

    @Override
    protected final Object invokeSuspend(Object result) {
        try {
            return m(result);
        } catch (Exception e) {
            throw i_2.<RuntimeException>rethrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    static <E extends Throwable> E rethrow(Throwable e) throws E {
        throw (E) e;
    }
}
