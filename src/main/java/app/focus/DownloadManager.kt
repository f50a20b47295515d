/*
 * Keeps the app-wide audio queue and drives a media3 MediaController bound to AudioService.
 * playQueue and skipTrack first update the queue, the index and the observable player state. They
 * then await connectController, which runs connects one at a time behind a mutex with a 10 s
 * timeout, and they apply media items only if no newer call or stopPlayback has bumped generation
 * in the meantime. stopPlayback releases the controller and its future, can clear the queue, and
 * stops the service; reloadQueue uses it to tear down and then replay from the current position.
 * saveQueue writes the queue, index and position per user id to the "audio" preferences, and
 * restoreQueue reads them back, which getPlaybackState relies on.
 */
package app.focus

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import androidx.core.content.edit
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import androidx.media3.session.MediaController
import androidx.media3.session.MediaSession
import androidx.media3.session.SessionToken
import cn.taldenor.watch.AudioService
import cn.taldenor.watch.WatchApp
import com.google.common.util.concurrent.ListenableFuture
import java.io.File
import java.net.URI
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.guava.await
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import org.json.JSONArray
import parser.parseSound

object PlaybackManager {
    @SuppressLint("StaticFieldLeak")
    @JvmField
    var controller: MediaController? = null
    /**
     * Lets only one connectController call build or await a controller at a time.
     */
    private val mutex = Mutex()
    @JvmField
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    /**
     * Key and time of the last action passed to isDebounced.
     */
    private var lastAction = ""
    private var lastCallTime = 0L
    @JvmField
    val playerState = T3.O_2(QueueState())

    /** The UI's name for the player state. */
    @JvmField
    val state = playerState

    /** A live view of the queue, for the player listener. */
    @JvmField
    val items: List<DownloadEntry> = object : AbstractList<DownloadEntry>() {
        override val size get() = queue.size
        override fun get(index: Int) = queue[index]
    }

    @JvmField
    val instance = this

    /**
     * Replaced as a whole list, never changed in place, so a reader can take a consistent snapshot
     * by reading it once.
     */
    @JvmField
    @Volatile
    var queue: List<DownloadEntry> = emptyList()

    @JvmField
    @Volatile
    var index = 0

    /**
     * User id that owns the current queue; saveQueue and getPlaybackState refuse to act for any
     * other user.
     */
    @Volatile
    private var queueId = 0L

    @JvmField
    @Volatile
    var position = 0L

    /**
     * Start position handed from reloadQueue to the next playQueue, which reads it once and resets
     * it to 0.
     */
    private var pendingPosition = 0L

    /**
     * Raised by each play, skip and stop; async work compares it with a copy taken earlier and
     * drops its result if they differ.
     */
    @Volatile
    private var generation = 0

    @JvmField
    var autoPlay = true

    @SuppressLint("StaticFieldLeak")
    @JvmField
    var appContext: Context? = null

    @JvmField
    var controllerHolder: ListenableFuture<MediaController>? = null

    /**
     * Returns true when the same action key repeats within 350 ms of the previous call. Every call
     * records the key and time, so a quick second tap on "next:1" at 200 ms is dropped.
     */
    fun isDebounced(action: String): Boolean {
        val now = SystemClock.elapsedRealtime()
        val debounced = lastAction == action && now - lastCallTime < 350
        lastAction = action
        lastCallTime = now
        return debounced
    }

    suspend fun persistQueue() = withContext(Dispatchers.IO) {
        appContext?.let { saveQueue(it) }
    }

    fun buildMediaItems(context: Context): ArrayList<MediaItem> = queue.map { entry ->
        val url = if (entry.url.startsWith("/")) "https://media.example${entry.url}" else entry.url
        val uri = URI(url)
        // A file URI counts as local only when its canonical path, with ".." already resolved,
        // lies under filesDir/music/<userId>/.
        val local = uri.scheme == "file" && File(uri)
            .canonicalPath.startsWith("${File(context.filesDir, "music/${(context.applicationContext as WatchApp).repo.userId()}").canonicalPath}/")
        // Throws IllegalArgumentException for anything that is neither such a local file nor https
        // on media.example, which aborts the whole list build.
        require(local || (uri.scheme == "https" && uri.host == "media.example")) { "音源地址不在安全范围" }
        MediaItem.Builder()
            .setMediaId(entry.id)
            .setUri(url)
            .setMediaMetadata(MediaMetadata.Builder().setTitle(entry.title).build())
            .build()
    }.let { ArrayList(it) }

    @JvmStatic
    fun saveQueue(context: Context) {
        // Reads every shared field into a local once, so the generation check before the write
        // compares against one consistent snapshot.
        val snapshot = queue
        val snapshotId = queueId
        val snapshotGeneration = generation
        val snapshotIndex = index
        val snapshotPosition = position
        if (snapshotId != (context.applicationContext as WatchApp).repo.userId()) return
        val json = JSONArray()
        snapshot.forEach { entry ->
            if (entry.url.startsWith("/music/source?id=") || entry.url.startsWith("/static/AUDIO/") || entry.url.startsWith("file:")) {
                json.put(entry.toJson())
            }
        }
        // 快照之后队列代数或所属用户已变化时不写入
        if (snapshotGeneration != generation || snapshotId != queueId) return
        // commit = true writes synchronously, which is why callers run this on Dispatchers.IO.
        context.getSharedPreferences("audio", Context.MODE_PRIVATE).edit(commit = true) {
            putString("queue-$snapshotId", json.toString())
            putInt("index-$snapshotId", snapshotIndex)
            putLong("position-$snapshotId", snapshotPosition)
        }
    }

    fun restoreQueue(context: Context) {
        // A queue already in memory wins, so the stored one is loaded only once per empty queue.
        if (queue.isNotEmpty()) return
        appContext = context.applicationContext
        val userId = (context.applicationContext as WatchApp).repo.userId()
        queueId = userId
        val prefs = context.getSharedPreferences("audio", Context.MODE_PRIVATE)
        try {
            val json = JSONArray(prefs.getString("queue-$userId", "[]"))
            queue = List(json.length()) { parseSound(json.getJSONObject(it)) }
            // Clamps the stored index into the queue: 7 with three entries becomes 2, and an empty
            // queue gives 0.
            index = prefs.getInt("index-$userId", 0).coerceIn(0, (queue.size - 1).coerceAtLeast(0))
            position = prefs.getLong("position-$userId", 0)
            queue.getOrNull(index)?.let {
                playerState.value = QueueState(it.title, false, "", "paused", false, it.id)
            }
        } catch (e: Exception) {
            // Any parse failure leaves an empty queue instead of a partial one.
            queue = emptyList()
        }
    }

    fun getPlaybackState(context: Context): MediaSession.MediaItemsWithStartPosition {
        restoreQueue(context)
        // Throws unless a non-empty queue exists for the signed-in user.
        require(queueId == (context.applicationContext as WatchApp).repo.userId() && queue.isNotEmpty())
        return MediaSession.MediaItemsWithStartPosition(buildMediaItems(context), index, position)
    }

    @JvmStatic
    fun stopPlayback(context: Context, clearQueue: Boolean) {
        // Invalidates in-flight playQueue or skipTrack calls and any saveQueue snapshot taken
        // before this point.
        generation++
        autoPlay = false
        controller?.run { stop(); clearMediaItems() }
        controller?.release()
        controller = null
        // Releasing the future also cancels a connection still pending, and connectController then
        // sees its holder replaced.
        controllerHolder?.let { MediaController.releaseFuture(it) }
        controllerHolder = null
        if (clearQueue) {
            queue = emptyList()
            index = 0
            position = 0
            pendingPosition = 0
        }
        playerState.value = QueueState()
        context.stopService(Intent(context, AudioService::class.java))
    }

    suspend fun connectController(context: Context): MediaController {
        return mutex.withLock {
            // Returns straight out of connectController while holding the lock, reusing a
            // controller that is still connected.
            controller?.takeIf { it.isConnected }?.let { return it }
            controller?.release()
            controller = null
            val started = SystemClock.elapsedRealtime()
            // Reuses a future left pending by an earlier attempt rather than starting a second
            // connection.
            val holder = controllerHolder ?: MediaController.Builder(
                context.applicationContext,
                SessionToken(context, ComponentName(context, AudioService::class.java))
            ).setListener(ControllerListener()).buildAsync().also { controllerHolder = it }
            try {
                val connected = withTimeout(10_000) {
                    holder.await()
                }
                // 若 controllerHolder 已被 stopPlayback 清空或替换，释放本次得到的 controller 并取消
                if (controllerHolder != holder) {
                    connected.release()
                    throw CancellationException("Superseded connection")
                }
                controller = connected
                AppLog.reportEvent("audio_controller", "CONNECTED", durationMs = SystemClock.elapsedRealtime() - started)
                return connected
            } catch (e: Exception) {
                // A real cancellation passes through untouched, while a timeout, which is also a
                // CancellationException, is handled as a failed connect.
                if (e is CancellationException && e !is TimeoutCancellationException) throw e
                // Releases and clears the future only if nobody has replaced it meanwhile.
                if (controllerHolder == holder) {
                    controllerHolder = null
                    MediaController.releaseFuture(holder)
                }
                AppLog.reportEvent(
                    "audio_controller",
                    "CONNECT_FAILED",
                    durationMs = SystemClock.elapsedRealtime() - started
                )
                playerState.value = playerState.value.copy(
                    message = "音乐连接异常，是否重新加载？",
                    phase = "error",
                    needReloadAction = true
                )
                throw e
            }
        }
    }

    /** 按偏移循环切换队列中的曲目 */
    suspend fun skipTrack(context: Context, gen: Int) {
        if (queue.isEmpty() || isDebounced("next:$gen")) return
        autoPlay = true
        val currentGeneration = ++generation
        // Wraps the offset around the queue: from index 2 of 3 with gen 1 it gives (2+1+3)%3 = 0,
        // and from 0 with gen -1 it gives 2.
        index = (index + gen + queue.size) % queue.size
        val target = index
        playerState.value = QueueState(
            queue[target].title,
            false,
            "",
            "switching",
            false,
            queue[target].id
        )
        val playerController = connectController(context)
        // A stop or newer play during the connect makes this call stale, so it returns without
        // touching the player.
        if (currentGeneration != generation) return
        // A controller holding a different number of items gets the full list again; otherwise a
        // seek within the loaded items is enough.
        if (playerController.mediaItemCount != queue.size) {
            playerController.setMediaItems(buildMediaItems(context), target, 0)
        } else {
            playerController.seekToDefaultPosition(target)
        }
        playerController.prepare()
        if (autoPlay) playerController.play() else playerController.pause()
        withContext(Dispatchers.IO) { saveQueue(context) }
    }

    /** 替换播放队列并从指定位置开始播放 */
    suspend fun playQueue(context: Context, tracks: List<DownloadEntry>, index: Int) {
        require(tracks.isNotEmpty())
        appContext = context.applicationContext
        val selected = index.coerceAtMost(tracks.lastIndex)
        // A repeated tap on the same track is dropped, except when the last attempt ended in the
        // error phase, so a retry goes through.
        if (isDebounced("play:${tracks[selected].id}") && playerState.value.phase != "error") return
        autoPlay = true
        val currentGeneration = ++generation
        queue = tracks.toList()
        queueId = (context.applicationContext as WatchApp).repo.userId()
        this.index = index.coerceAtMost(tracks.lastIndex)
        playerState.value = QueueState(
            queue[this.index].title,
            false,
            "",
            "connecting",
            false,
            queue[this.index].id
        )
        // Built before connecting, so a disallowed URL fails before any controller work starts.
        val mediaItems = buildMediaItems(context)
        val itemIndex = this.index
        val playerController = connectController(context)
        if (currentGeneration != generation) return
        val position = pendingPosition
        pendingPosition = 0
        playerController.setMediaItems(mediaItems, itemIndex, position)
        playerController.shuffleModeEnabled = false
        // A per-track loop flag overrides the global "music-loop" preference, which repeats the
        // whole queue.
        playerController.repeatMode = when {
            queue[itemIndex].loop -> Player.REPEAT_MODE_ONE
            (context.applicationContext as WatchApp).repo.prefs.getBoolean("music-loop", false) -> Player.REPEAT_MODE_ALL
            else -> Player.REPEAT_MODE_OFF
        }
        playerController.prepare()
        if (autoPlay) playerController.play() else playerController.pause()
        withContext(Dispatchers.IO) { saveQueue(context) }
    }

    suspend fun reloadQueue(context: Context) {
        val track = queue.toList()
        val index = index
        // Takes the live position from a connected controller and falls back to the last stored
        // one.
        val position = controller?.run { if (isConnected) currentPosition else null } ?: position
        stopPlayback(context, clearQueue = false)
        delay(100)
        // Set after stopPlayback, because playQueue consumes it as the start position.
        pendingPosition = position
        if (track.isNotEmpty()) {
            // Clearing the debounce key stops playQueue from ignoring the restart as a repeated
            // tap.
            lastAction = ""
            playQueue(context, track, index)
        }
    }
}
