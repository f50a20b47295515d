package app.focus

import kotlinx.coroutines.CoroutineScope

class StartupContinuation(
    private val viewModel: HomeViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Startup only reloads the home state.
        viewModel.reloadHome()
    }
}
