/*
 * Kotlin names for the player, the download store and Sound. The Sound factory reorders its
 * arguments to match the constructor (id after url, loop after id), so swapping these positions
 * would mix up fields. The first PlayerState.copy turns a null item into "". The second copy is
 * told apart from the first by its names message and needReloadAction. The PlaybackManager
 * extensions ignore their receiver and run fixed actions. MusicPrefs, TrackDownloads and
 * preferences wrap FocusManager afresh on every call.
 */
package app.focus

import android.content.Context
import cn.taldenor.watch.WatchApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

// The music code names one type by several names; these are the same classes.
typealias MusicDownloadRepository = CacheStore
typealias DownloadManager = PlaybackManager
typealias MusicPlayer = PlaybackManager
typealias QueueState = PlayerState
typealias ControllerListener = AudioDisconnectListener
typealias DownloadEntry = Sound
typealias DownloadItem = DownloadRow

/** The Kotlin form of Sound's constructor, with its defaults: not looping, not offline, no hash, size or licence. */
fun Sound(
    title: String,
    url: String?,
    id: String,
    loop: Boolean = false,
    offlineAllowed: Boolean = false,
    sha256: String = "",
    bytes: Long = 0L,
    license: String = "",
) = Sound(title, url, loop, id, offlineAllowed, sha256, bytes, license)

// Sound's fields under the names the download code uses.
val Sound.downloadable get() = offlineAllowed
val Sound.checksum: String get() = sha256
val Sound.expectedBytes get() = bytes
val DownloadRow.track: Sound get() = sound

/** The audio state with some fields replaced; a null item drops it. */
fun PlayerState.copy(
    title: String = this.title,
    playing: Boolean = this.playing,
    error: String = this.error,
    phase: String = this.phase,
    needsReload: Boolean = this.needsReload,
    item: String? = this.item,
) = PlayerState(title, playing, error, phase, needsReload, item ?: "")

/** The same copy under the queue code's names: message is the error, needReloadAction is needsReload. */
fun PlayerState.copy(
    message: String = error,
    phase: String = this.phase,
    needReloadAction: Boolean = needsReload,
) = PlayerState(title, playing, message, phase, needReloadAction, item)

// The player's other names for its actions.
fun PlaybackManager.clear(context: Context, clearQueue: Boolean) = stopPlayback(context, clearQueue)

fun PlaybackManager.togglePlayback() {
    // The receiver is unused, and PlaybackToggle(0) does the work.
    PlaybackToggle(0).invoke()
}

/**
 * SystemActions kinds 0, 1 and 2 are mute, volume down and volume up.
 */
fun PlaybackManager.mute(context: Context) {
    SystemActions(context, 0).invoke()
}

fun PlaybackManager.volumeDown(context: Context) {
    SystemActions(context, 1).invoke()
}

fun PlaybackManager.volumeUp(context: Context) {
    SystemActions(context, 2).invoke()
}

/** The online music library (https://watch.example/music/library), read on the IO dispatcher. */
suspend fun PlaybackManager.loadLocalTracks(): List<Sound> = withContext(Dispatchers.IO) {
    // Runs on IO, so a caller on the main thread does not block on the fetch.
    MusicLibraryFetcher().fetch()
}

/**
 * A tap on play with no usable controller: the saved queue is restored if none is loaded, then
 * played again from its item and position.
 */
class ConnectCoroutine(private val context: Context, c: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The queue is restored first, so the reload has something to play.
        PlaybackManager.restoreQueue(context)
        PlaybackManager.reloadQueue(context)
    }
}

// FocusManager's members under the names the music code uses.
fun FocusManager.userId() = currentUserId()
val FocusManager.context: Context get() = app

/** One track's download (SongDownloader); false asks for a later retry. */
class TrackDownloads(private val repository: CacheStore) {
    /**
     * coroutineScope returns only after SongDownloader and any children it starts have finished.
     */
    suspend fun download(owner: Long, id: String): Boolean = coroutineScope {
        SongDownloader(owner, repository, id).invoke(this)
    }
}

/**
 * A new wrapper is built on every read, over the same download store.
 */
val FocusManager.downloader get() = TrackDownloads(musicDownloads)

/** What the download code reads of the app: the signed-in account, its server and the device state. */
class MusicPrefs(private val repo: FocusManager) {
    fun currentUserId() = repo.currentUserId()
    // getUserId and currentUserId return the same id.
    fun getUserId() = repo.currentUserId()
    val currentAccount get() = repo.account
    val apiClient get() = repo.api
    val state get() = repo.deviceState.state
}

fun WatchApp.preferences() = MusicPrefs(repo)
