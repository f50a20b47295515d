/*
 * Suspends until a callback registered on a ListenerSource resumes the coroutine. await() wraps
 * the continuation in a ResumeCallback and registers it on the main thread. From API 28 it uses
 * the context's main executor; before that it uses a Handler on the main looper, adapted through
 * ExecutorCompat.
 */
package app.focus

import android.content.Context
import android.os.Build
import android.os.Handler
import androidx.core.content.ContextCompat
import androidx.core.os.ExecutorCompat
import callbacks.ResumeCallback
import kotlinx.coroutines.suspendCancellableCoroutine
import listeners.ListenerSource
import java.util.concurrent.Executor

class NetworkCallbackAwaiter(
    private val connectivity: ListenerSource,
    private val context: Context,
) {
    suspend fun await(): Any? =
        suspendCancellableCoroutine { cont ->
            val callback =
                ResumeCallback(connectivity, cont, 2)
            val executor: Executor =
                if (Build.VERSION.SDK_INT >= 28) {
                    ContextCompat.getMainExecutor(context)
                } else {
                    val handler = Handler(context.mainLooper)
                    ExecutorCompat.create(handler)
                }
            connectivity.register(callback, executor)
        }
}
