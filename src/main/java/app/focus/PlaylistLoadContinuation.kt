/*
 * Loads the track list on the IO dispatcher through TrackListLoader, publishes it to the view
 * model back on the caller's context, then asks the music repository to sync downloads.
 */
package app.focus

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PlaylistLoadContinuation(
    private val viewModel: HomeViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val tracks = withContext(Dispatchers.IO, TrackListLoader(viewModel))
        viewModel.setTracks(tracks)
        viewModel.repository.musicRepository.syncDownloads()
    }
}
