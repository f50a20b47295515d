/*
 * Gives the view-model code its own names for FocusManager, WatchApp and the music store, and
 * holds the coroutine bodies the home screen launches. The aliases and extension getters keep no
 * state: each reads the member it names when it is used, and several names lead to the same member
 * (session, musicDownloads, loadSelection, account). ObservePollingSession and ObserveDownloads
 * carry repository flows into the view model. TokenRefreshLoop asks for a QR code when busy
 * changes. ItemAction, DownloadItemScan and OptionClick act on single rows.
 */
package app.focus

import android.app.Application
import android.content.Context
import androidx.compose.runtime.snapshotFlow
import cn.taldenor.watch.WatchApp
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.drop

// The view-model code names one type by several names; these are the same classes.
typealias FocusTask = TaskChoice
typealias ListItem = ListChoice
typealias SelectableList = ListChoice
typealias FolderTier = ListChoice
typealias Cooldown = AuthGrant
typealias AuthCodeHolder = AuthGrant
typealias AccountSession = Credential
typealias Account = Credential
typealias FocusSession = FocusClock
typealias ReminderDialog = LaunchBlock

// FocusManager's members under the names the view-model code uses.
internal fun FocusManager.savedTask() = loadSelection()
/**
 * loadSettings and savedTask both call loadSelection.
 */
internal fun FocusManager.loadSettings() = loadSelection()
internal val FocusManager.currentAccount get() = account
internal val FocusManager.apiClient get() = api
internal val FocusManager.activeSession get() = session
/**
 * currentPlaylist, activeSession and focusSession all return the same session.
 */
internal val FocusManager.currentPlaylist get() = session
internal val FocusManager.focusSession get() = session
/**
 * focusClock returns the session database, not the session. find on it gives the owner's last
 * finished record.
 */
internal val FocusManager.focusClock get() = database
internal fun SessionDatabase.find(owner: Long) = lastFinished(owner)
internal val FocusManager.outbox get() = musicDownloads
internal val FocusManager.musicRepository get() = musicDownloads
internal val FocusManager.downloads get() = musicDownloads
internal suspend fun MusicDownloadRepository.syncDownloads() = sync()
internal suspend fun FocusManager.saveSession(credential: Credential) = saveAccount(credential)
internal fun FocusManager.saveBootstrap(credential: Credential, bootstrap: org.json.JSONObject) =
    cacheServerTiming(credential, bootstrap)
internal suspend fun FocusManager.signOut() = logout()
fun WatchApp.requireRepository() = repo
val WatchApp.repository get() = repo
/**
 * currentTask returns the account, like currentAccount.
 */
internal val FocusManager.currentTask get() = account
internal val FocusManager.network get() = deviceState
internal val app.connectivity.DeviceState.status get() = state
/**
 * A new TimeSync is built on each read. It holds only the repository, so every read of its members
 * is live.
 */
internal val FocusManager.timeSync get() = TimeSync(this)

/** What the screens key their clocks on: the device state and the account/sync revision. */
internal class TimeSync(private val repository: FocusManager) {
    // Reads the device state on every access instead of keeping it.
    val status get() = repository.deviceState.state
    // offset is the repository's revision, which changes with account and sync updates.
    val offset get() = repository.revision
}
internal val FocusManager.taskList get() = message
internal val FocusManager.refreshCount get() = revision
internal val MusicDownloadRepository.active get() = syncMessage
internal val MusicDownloadRepository.items get() = syncStatus
val Credential.id get() = userId
val FocusClock.id: String get() = key
val FocusClock.taskId get() = ownerId

/** A picked task is written to both stores: the task cache and the saved selection. */
class TaskStore(private val repository: FocusManager) {
    fun saveTask(task: TaskChoice) = repository.cacheTask(task)
    fun setCurrent(task: TaskChoice) = repository.saveSelection(task)
}

/** Keeps the application context for code that has no context of its own. */
object AppContextHolder {
    /**
     * Reading this before init throws UninitializedPropertyAccessException. Calling init again
     * replaces the value.
     */
    lateinit var context: Context
        private set

    fun init(app: Application) {
        context = app
    }
}

/** Copies each non-empty sync message of the repository into the status line. */
class ObservePollingSession(private val viewModel: HomeViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // drop(1) skips the first value emitted, so only later messages reach the status line.
        // Empty messages leave the last text showing.
        viewModel.repository.message.drop(1).collect { if (it.isNotEmpty()) viewModel.setStatusText(it) }
    }
}

/**
 * Each change of the download store's revision re-reads, off the main thread, the current user's
 * download rows and kept tracks, so the downloads tabs and their title follow every change.
 */
class ObserveDownloads(private val viewModel: HomeViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.repository
        // collect handles one revision at a time, so the next one is read only after both loads
        // below finish.
        repository.musicDownloads.version.collect {
            // The user id is read on each change, so switching users takes effect at the next
            // revision. Rows are set before the tracks.
            viewModel.downloadItems.value = withContext(Dispatchers.IO) {
                repository.musicDownloads.queryDownloads(repository.currentUserId())
            }
            viewModel.setTracks(withContext(Dispatchers.IO, TrackListLoader(viewModel)))
        }
    }
}

/**
 * While the QR tab is shown and no device code is held, a new code is asked for once the work that
 * kept the first request from running has finished.
 */
class TokenRefreshLoop(private val viewModel: HomeViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // snapshotFlow emits only when busy actually changes, so a move from true to false
        // triggers one check. EffectDisposer clearing timerActive stops these checks.
        snapshotFlow { viewModel.busy.value }.collect { busy ->
            if (!busy && viewModel.timerActive && viewModel.cooldown.value == null) viewModel.checkCooldown()
        }
    }
}

/** Loads the music list; the body is [loadPlanTasks]. */
class LoadMusic(
    private val viewModel: HomeViewModel,
    private val request: Int,
    private val userId: Long,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Forwards request and userId unchanged.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadPlanTasks(request, userId)
}

/** Reads the current user's saved tracks on the IO dispatcher; the body is [ReloadCoroutine]. */
@Suppress("UNCHECKED_CAST")
fun TrackListLoader(viewModel: HomeViewModel) =
    ReloadCoroutine(viewModel, null) as suspend CoroutineScope.() -> List<Sound>

/**
 * A download action: with a sound it downloads it; with a download row, variant 0 pauses the
 * download and variant 1 deletes it.
 */
class ItemAction private constructor(
    private val viewModel: HomeViewModel,
    private val sound: Sound,
    private val kind: Int,
) : suspend () -> Unit {
    // Kind -1 falls to the else branch, which downloads the sound.
    constructor(viewModel: HomeViewModel, sound: Sound) : this(viewModel, sound, -1)
    // Only the row's sound is kept, and the continuation c is ignored. ItemAction(vm, row, null,
    // 1) removes row.sound.id. Any kind other than 0 or 1 downloads.
    constructor(viewModel: HomeViewModel, row: DownloadRow, c: Continuation<*>?, kind: Int) : this(viewModel, row.sound, kind)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke() {
        val downloads = viewModel.repository.musicDownloads
        when (kind) {
            // The pause runs on IO with the user id read at the moment of the tap.
            0 -> withContext(Dispatchers.IO, PauseDownloadJob(viewModel.repository.currentUserId(), downloads, sound.id, null) as suspend CoroutineScope.() -> Any?)
            1 -> downloads.removeDownload(sound.id)
            else -> downloads.download(sound)
        }
    }
}

/** A player action run from a dialog or a settings row; mode 3 reloads the play queue. */
class LaunchBlock(
    private val context: Context,
    c: Continuation<*>?,
    private val mode: Int,
) : suspend () -> Unit {
    override suspend fun invoke() {
        // Every mode except 3 does nothing.
        if (mode == 3) PlaybackManager.reloadQueue(context)
    }
}

/**
 * Restores downloads: without a row every previously saved track is downloaded again; with a
 * downloaded row its local file is played.
 */
class DownloadItemScan(
    private val viewModel: HomeViewModel,
    private val context: Context?,
    private val row: DownloadRow?,
    c: Continuation<*>?,
) : suspend () -> Unit {
    /**
     * Without a row or context, invoke takes the restore branch.
     */
    constructor(viewModel: HomeViewModel, c: Continuation<*>?) : this(viewModel, null, null, c)

    override suspend fun invoke() {
        val downloads = viewModel.repository.musicDownloads
        // Playing needs both a row and a context. If either is missing, all tracks are downloaded
        // again.
        if (row != null && context != null) {
            // The row's track plays from its verified local file (a download address is not streamed).
            val local = withContext(Dispatchers.IO) { downloads.firstLocal() }.filter { it.id == row.sound.id }
            if (local.isNotEmpty()) PlaybackManager.playQueue(context, local, 0)
        } else {
            // Iterates over the list as it is at this moment, and shows the downloads tab only
            // after every download call has returned.
            for (sound in downloads.syncStatus.value) downloads.download(sound)
            viewModel.showDownloads()
        }
    }
}

/**
 * A choice row: variant 0 sets the focus length (kept per user under "target-<id>") and goes back to
 * settings; variant 1 plays the music list from the given index; variant 2 (StatusCallback in the
 * noise tab) plays the built-in noise tracks from the given index.
 */
class OptionClick(
    private val viewModel: HomeViewModel,
    private val value: Int,
    private val kind: Int,
) : F3.a_2 {
    override fun invoke() {
        // value is seconds for kind 0 and a queue index for the other kinds.
        if (kind == 0) {
            viewModel.targetSeconds.intValue = value
            val repository = viewModel.repository
            // For user 42 the key is "target-42". apply writes in the background.
            repository.prefs.edit().putInt("target-${repository.currentUserId()}", value).apply()
            viewModel.setTab("settings")
        } else if (kind == 2) {
            // Kind 2 plays the built-in tracks, and any other kind plays musicTracks.
            viewModel.launchBody { viewModel.updateMusicQueue(viewModel.getDefaultTracks(), value) }
        } else {
            viewModel.launchBody { viewModel.updateMusicQueue(viewModel.musicTracks.value, value) }
        }
    }
}


/** The player's message (its error text) as the player screen names it. */
val PlayerState.message: String get() = error
