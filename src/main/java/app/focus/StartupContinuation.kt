/*
 * Calls reloadHome on the view model when invoked; the secondary constructor accepts a
 * Continuation and discards it, keeping only the view model.
 */
package app.focus

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class StartupContinuation(
    private val viewModel: HomeViewModel
) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: HomeViewModel, c: Continuation<*>?) : this(viewModel)


    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.reloadHome()
    }
}
