// Stand-in for an R8-merged callback lambda (id 2): resumes the waiting continuation with the value it receives.
package callbacks;

import java.util.function.Consumer;
import kotlinx.coroutines.CancellableContinuation;
import listeners.ListenerSource;

public final class ResumeCallback implements Consumer<Object> {
    public final ListenerSource source;
    public final CancellableContinuation<Object> continuation;
    public final int $r8$classId;

    @SuppressWarnings({"rawtypes", "unchecked"})
    public ResumeCallback(ListenerSource source, CancellableContinuation continuation, int classId) {
        this.source = source;
        this.continuation = continuation;
        this.$r8$classId = classId;
    }

    @Override
    public void accept(Object value) {
        if (continuation.isActive()) continuation.resumeWith(value);
    }
}
