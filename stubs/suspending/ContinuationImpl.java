// Stand-in for kotlin.coroutines.jvm.internal.ContinuationImpl under its renamed name: extends the real class.
package suspending;

public abstract class ContinuationImpl extends kotlin.coroutines.jvm.internal.ContinuationImpl implements w3.c_2<Object> {
    /**
     * Only the one-argument constructor is offered, while the real class also has one taking a
     * context.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    protected ContinuationImpl(kotlin.coroutines.Continuation completion) {
        super(completion);
    }
}
