/*
 * Gives the audio service's player helpers shorter names and runs the checkpoint job inside a
 * coroutine scope.
 */
package core

import androidx.media3.exoplayer.ExoPlayer
import app.focus.AudioCheckpointJob
import app.focus.PlayerListener
import app.focus.RetryBackoffPolicy
import cn.taldenor.watch.AudioService
import kotlinx.coroutines.coroutineScope

/** The service's player listener: mirrors the player into the UI state and moves on after errors. */
typealias PlayerEventListener = PlayerListener

/** The service's load error policy: per-stream retries with backoff. */
typealias RetryPolicy = RetryBackoffPolicy

/** Runs the service's position checkpoint loop until the service's scope ends. */
suspend fun watchPlayer(player: ExoPlayer, service: AudioService) = coroutineScope {
    // coroutineScope returns only after every coroutine the job starts in this scope has ended,
    // and cancelling the caller cancels them all.
    AudioCheckpointJob(player, service).run(this)
}
