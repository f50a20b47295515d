/*
 * Checkpoints audio playback once a minute while the scope stays active: when the player is
 * playing, it stores the position in PlaybackManager, reports a checkpoint event and saves the
 * queue.
 */
package app.focus

import androidx.media3.exoplayer.ExoPlayer
import cn.taldenor.watch.AudioService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

class AudioCheckpointJob(
    private val player: ExoPlayer,
    private val audioService: AudioService
) {

    suspend fun run(scope: CoroutineScope) {
        while (scope.isActive) {
            // The wait comes first, so nothing is saved at start, and cancelling during the wait
            // ends the loop.
            delay(60_000)

            if (player.isPlaying) {
                // Clamped so a negative player position is stored as 0.
                PlaybackManager.position =
                    player.currentPosition.coerceAtLeast(0)

                AnalyticsReporter.reportEvent(
                    "audio_checkpoint",
                    "PLAYING",
                    (player.currentMediaItem?.mediaId).orEmpty(),
                    0,
                    player.currentPosition
                )

                // The queue is saved on the IO dispatcher, and the next wait starts only after
                // saving finishes.
                withContext(Dispatchers.IO) {
                    PlaybackManager.saveQueue(
                        audioService
                    )
                }
            }
        }
    }
}
