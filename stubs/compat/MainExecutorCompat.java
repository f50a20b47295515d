// Stand-in for androidx.core.content.ContextCompat's main-executor helper under its renamed name.
package compat;

import android.content.Context;
import androidx.core.content.ContextCompat;
import java.util.concurrent.Executor;

public final class MainExecutorCompat {
    private MainExecutorCompat() {}

    public static Executor mainExecutor(Context context) { return ContextCompat.getMainExecutor(context); }
}
