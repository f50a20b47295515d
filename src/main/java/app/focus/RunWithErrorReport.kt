/*
 * Runs a music action and turns any exception except cancellation into a status line chosen by
 * exception type.
 */
package app.focus

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

internal suspend fun HomeViewModel.runWithErrorReport(body: suspend () -> Unit) {
    try {
        body()
    } catch (error: CancellationException) {
        throw error
    } catch (error: Exception) {
        // An IllegalArgumentException's message is preferred, with a fallback when null; an
        // AppException's message is used directly; all else gets a fixed retry hint.
        setStatusText(
            when (error) {
                is IllegalArgumentException -> error.message ?: "无法完成音乐操作"
                is AppException -> error.message
                else -> "音乐连接异常，可重试或重新加载"
            }
        )
    }
}

/** launchBody's job; the body is [runWithErrorReport]. */
class RunWithErrorReport(
    private val body: suspend () -> Unit,
    private val viewModel: HomeViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.runWithErrorReport(body)
}
