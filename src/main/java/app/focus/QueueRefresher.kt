/*
 * Retries a failed track one second after launch: if the player is still on the expected media
 * item, has an error and DownloadManager.autoPlay is set, it seeks to the default position of the
 * given index, prepares and plays. As a suspend (CoroutineScope) -> Unit it can be passed to
 * launch directly.
 */
package app.focus

import androidx.media3.exoplayer.ExoPlayer
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import playback.Playlist

class QueueRefresher(
    private val controller: ExoPlayer,
    private val expectedId: String?,
    private val index: Int,
) : suspend (CoroutineScope) -> Unit {
    // The form the player listener launches: the completion slot is unused.
    constructor(playlist: Playlist, expectedId: String?, index: Int, completion: Continuation<*>?) : this(playlist.player, expectedId, index)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        delay(1_000)
        if (controller.currentMediaItem?.mediaId == expectedId) {
            if (controller.playerError != null && DownloadManager.autoPlay) {
                controller.seekToDefaultPosition(index)
                controller.prepare()
                controller.play()
            }
        }
    }
}
