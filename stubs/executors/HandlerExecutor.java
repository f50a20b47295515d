// Stand-in for androidx.core.os.ExecutorCompat.HandlerExecutor (private) under its renamed name.
package executors;

import android.os.Handler;
import androidx.core.os.ExecutorCompat;
import java.util.concurrent.Executor;

public final class HandlerExecutor implements Executor {
    public final int $r8$classId;
    public final Executor real;

    public HandlerExecutor(int classId, Handler handler) {
        this.$r8$classId = classId;
        this.real = ExecutorCompat.create(handler);
    }

    @Override
    public void execute(Runnable command) { real.execute(command); }
}
