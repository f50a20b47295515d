// Stand-in for the R8-merged `{ it.cause }` lambda (id 2) that walks an error's cause chain. A real media3 HTTP
// error on the chain comes out as its view under the renamed names (datasource.HttpError / TimeoutError), which
// carries the same cause, so the walk goes on through the real chain.
package sequences;

import kotlin.jvm.functions.Function1;

public final class CauseLimit implements Function1<Throwable, Throwable> {
    public final int $r8$classId;

    public CauseLimit(int classId) { this.$r8$classId = classId; }

    @Override
    public Throwable invoke(Throwable error) { return datasource.TimeoutError.view(error.getCause()); }
}
