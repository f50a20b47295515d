/*
 * Answers the media session's playback-resumption request synchronously, from the saved playback
 * state.
 */
package mediaui

import androidx.media3.session.MediaSession
import app.focus.PlaybackManager
import cn.taldenor.watch.AudioService
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture

/**
 * The session's callback. A resumption request (a media button or the system's resume control with
 * no queue loaded) plays the current user's saved queue from its saved item and position.
 */
class SessionCallback(private val service: AudioService) : MediaSession.Callback {
    override fun onPlaybackResumption(
        mediaSession: MediaSession,
        controller: MediaSession.ControllerInfo,
    ): ListenableFuture<MediaSession.MediaItemsWithStartPosition> =
        try {
            // The state is read on the calling thread. Any exception becomes a failed future
            // instead of escaping into the session, so the resumption is refused rather than
            // crashing.
            Futures.immediateFuture(PlaybackManager.getPlaybackState(service))
        } catch (e: Exception) {
            // Nothing saved, or saved for another user.
            Futures.immediateFailedFuture(e)
        }
}
