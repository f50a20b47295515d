package app.focus

import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.delay

class QueueRefresher(
    private val controller: ExoPlayer,
    private val expectedId: String,
    private val index: Int,
) {
    suspend fun run() {
        // After one second, restarts the item only if it is still current, has failed, and
        // autoplay is on.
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
