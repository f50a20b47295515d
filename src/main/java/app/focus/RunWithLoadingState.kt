/*
 * Wraps a job in a busy flag. It sets busy and clears the status before the body, reports a
 * failure as status text, and clears busy on every exit, cancellation included.
 */
package app.focus

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

internal suspend fun HomeViewModel.runWithLoadingState(body: suspend () -> Unit) {
    busy.value = true
    // Clearing the status first keeps an earlier error from lingering while the new job runs.
    setStatusText("")
    try {
        body()
    } catch (error: CancellationException) {
        throw error
    } catch (error: Exception) {
        setStatusText(
            when (error) {
                is AppException -> error.message
                is IllegalStateException, is IllegalArgumentException -> error.message ?: "请重试"
                else -> "暂时无法完成，请稍后重试"
            }
        )
    } finally {
        // Being in finally, this runs even when a cancellation is rethrown, so busy never stays
        // stuck at true.
        busy.value = false
    }
}

/** runIfIdle's job; the body is [runWithLoadingState]. */
class RunWithLoadingState(
    private val body: suspend () -> Unit,
    private val viewModel: HomeViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.runWithLoadingState(body)
}
