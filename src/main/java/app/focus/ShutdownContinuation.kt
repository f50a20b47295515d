/*
 * Calls reloadHome on the view model when invoked; the scope argument goes unused.
 */
package app.focus

import kotlinx.coroutines.CoroutineScope

class ShutdownContinuation(
    private val viewModel: HomeViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.reloadHome()
    }
}
