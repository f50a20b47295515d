// Stand-in for kotlin.coroutines.jvm.internal.ContinuationImpl (minified name): m = invokeSuspend.
package y3;

public abstract class c_2 extends suspending.ContinuationImpl {
    @SuppressWarnings("rawtypes")
    protected c_2(kotlin.coroutines.Continuation completion) {
        super(completion);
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
}
