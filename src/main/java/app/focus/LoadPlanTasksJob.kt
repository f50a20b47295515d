/*
 * Loads the music track list for one request and publishes it only if that request is still
 * current. Outbox tracks are read on the IO dispatcher first. When the codec reports available,
 * the sorted PlaybackManager local tracks replace them. Every publish requires planId to equal
 * musicRequestCount and requestVersion to equal the current user id.
 */
package app.focus

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun HomeViewModel.loadPlanTasks(planId: Int, requestVersion: Long) {
    setAutoPlay(true)
    try {
        val tracks = withContext(Dispatchers.IO) { repository.outbox.firstLocal() }
        if (repository.codecFlow.value.available) {
            loadMediaConfig()
            val sorted = PlaybackManager.instance.loadLocalTracks().sortedWith(OrderComparator(0))
            // Results of a superseded request or of another account are dropped.
            if (planId == musicRequestCount && requestVersion == repository.currentUserId()) {
                // A loaded track is swapped for the override stored under its id, and tracks
                // without an override pass through unchanged.
                setMusicTracks(sorted.map { trackOverrides.value[it.id] ?: it })
            }
        } else if (planId == musicRequestCount && requestVersion == repository.currentUserId()) {
            setMusicTracks(tracks)
        }
    } catch (error: Exception) {
        if (error is CancellationException) throw error
        if (planId == musicRequestCount && requestVersion == repository.currentUserId()) {
            setMusicTracks(withContext(Dispatchers.IO) { repository.outbox.firstLocal() })
            setStatusText("在线音乐暂不可用，已显示本地可播放音乐")
        }
    } finally {
        // Only the latest request clears the flag, so a superseded run cannot switch it off under
        // a newer one.
        if (planId == musicRequestCount) setAutoPlay(false)
    }
}
