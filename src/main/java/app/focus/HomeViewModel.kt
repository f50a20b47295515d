/*
 * Holds the Compose state of the home screen and starts the coroutines that fill it. The init
 * block launches three observers that run until viewModelScope is cleared. Tab methods such as
 * showDownloads, showMusic, openLists and openTaskList first set currentTab, then launch a loader
 * that writes results back into these fields. Overlapping work is kept apart in three ways:
 * runIfIdle drops calls while busy is true, musicJob and countdownJob are cancelled or reused, and
 * replies are checked against the account token. The many one-line members near the end read or
 * forward to the same state under other names, so a write through either name reaches the same
 * field.
 */
package app.focus

import android.app.Application
import android.content.Context
import android.os.SystemClock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.taldenor.watch.WatchApp
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONArray
import parser.parseSound
import java.net.URLEncoder

class HomeViewModel(app: Application) : AndroidViewModel(app) {
    /**
     * The cast requires the Application to be a WatchApp; with any other Application class,
     * construction throws ClassCastException.
     */
    @JvmField
    val repository = (app as WatchApp).repo
    @JvmField
    val currentTab = mutableStateOf("home")
    @JvmField
    val lastTab = mutableStateOf("home")
    @JvmField
    val busy = mutableStateOf(false)
    @JvmField
    val statusText = mutableStateOf("")
    /**
     * Starts true only when currentUserId() returns 0; loadConfig later overwrites it.
     */
    @JvmField
    val hasConfig = mutableStateOf(repository.currentUserId() == 0L)
    /**
     * Starts true when the saved task has an empty taskId, meaning no task is picked; loadTask and
     * loadConfig update it afterwards.
     */
    @JvmField
    val ready = mutableStateOf(repository.savedTask().taskId.isEmpty())
    @JvmField
    val taskState = mutableStateOf(repository.savedTask())
    /**
     * Read from a per-user key, so user 42 reads "target-42"; when the key is absent the value is
     * 1500 seconds.
     */
    @JvmField
    val targetSeconds = G.c0_2(mutableIntStateOf(
        repository.prefs.getInt("target-${repository.currentUserId()}", 1500),
    ))
    /**
     * Defaults of 1500 s of focus and 300 s of rest, replaced from prefs when loadConfig runs
     * offline.
     */
    @JvmField
    val focusSeconds = G.c0_2(mutableIntStateOf(1500))
    @JvmField
    val restSeconds = G.c0_2(mutableIntStateOf(300))
    @JvmField
    val keyword = mutableStateOf("")
    @JvmField
    val downloadItems = G.f0_2(mutableStateOf<List<DownloadRow>>(emptyList()))
    @JvmField
    val pickerVisible = mutableStateOf(false)
    @JvmField
    val selectedList = mutableStateOf(ListItem(0L, "日常清单", true, "", "general"))
    @JvmField
    val taskItems = G.f0_2(mutableStateOf<List<FocusTask>>(emptyList()))
    @JvmField
    val noiseEnabled = mutableStateOf(false)
    @JvmField
    val cooldown = mutableStateOf<Cooldown?>(null)
    @JvmField
    val musicTracks = mutableStateOf<List<Sound>>(emptyList())
    @JvmField
    val autoPlay = G.f0_2(mutableStateOf(false))
    @JvmField
    val planList = mutableStateOf<List<Sound>>(emptyList())
    /**
     * Keyed by sound id and filled by loadMediaConfig; noiseSounds and downloadedSounds both read
     * it.
     */
    @JvmField
    val trackOverrides = mutableStateOf<Map<String, Sound>>(emptyMap())
    /**
     * Gate for checkCooldown; the polling property reads and writes the same flag.
     */
    @JvmField
    var timerActive = false
    /**
     * Kept so that checkCooldown can tell whether a poll is still running and avoid starting a
     * second one.
     */
    @JvmField
    var countdownJob: Q3.d0_2? = null
    /**
     * Handed to each poll job when it is launched, so the job carries the value current at its
     * start; pollGeneration is the same field.
     */
    @JvmField
    var timerToken = 0
    @JvmField
    var musicJob: Job? = null
    /**
     * Raised by showMusic before each load; loginCount and resetCount also read and write it.
     */
    @JvmField
    var musicRequestCount = 0
    var startedAt = 0L
    var attempt = 0

    /**
     * Property initializers and init blocks run in source order, so activePlan and progress below
     * are assigned only after these three launches have been issued.
     */
    init {
        AppContextHolder.init(app)
        viewModelScope.launch(block = ObservePollingSession(this@HomeViewModel))
        viewModelScope.launch(block = ObserveDownloads(this@HomeViewModel))
        viewModelScope.launch(block = TokenRefreshLoop(this@HomeViewModel))
    }

    /**
     * Takes the first component of the entry found for the current user, or null when find returns
     * nothing.
     */
    @JvmField
    val activePlan = mutableStateOf(repository.focusClock.find(repository.currentUserId())?.first)
    @JvmField
    val progress = G.d0_2(mutableLongStateOf(0L))

    fun setPlanList(v: List<Sound>) { planList.value = v }
    fun setHasConfig(v: Boolean) { hasConfig.value = v }
    fun setMusicTracks(v: List<Sound>) { musicTracks.value = v }
    fun setAutoPlay(v: Boolean) { autoPlay.value = v }
    fun setStatusText(v: String) { statusText.value = v }
    fun setReady(v: Boolean) { ready.value = v }
    fun setCurrentTask(v: FocusTask) { taskState.value = v }
    fun setActivePlan(v: FocusSession?) { activePlan.value = v }
    fun setTab(v: String) { currentTab.value = v }

    fun isBusy() = busy.value
    fun currentTask() = taskState.value
    fun statusMessage() = statusText.value
    fun tabName() = currentTab.value

    /**
     * The tab switches before the fetch starts, and this path is not gated by busy.
     */
    fun showDownloads() {
        setTab("downloads")
        viewModelScope.launch(block = WatchListFetch(this@HomeViewModel))
    }

    fun showNoise() {
        setTab("noise")
        viewModelScope.launch(block = PlaylistLoadContinuation(this@HomeViewModel))
    }

    /**
     * The busy check happens on the calling thread before launching; while busy is true the block
     * is dropped, not queued.
     */
    fun runIfIdle(block: suspend () -> Unit) {
        if (busy.value) return
        viewModelScope.launch(block = RunWithLoadingState(block, this@HomeViewModel))
    }

    /**
     * Not gated by busy, so these bodies can run at the same time as work started through
     * runIfIdle.
     */
    fun launchBody(body: suspend () -> Unit) {
        viewModelScope.launch(block = RunWithErrorReport(body, this@HomeViewModel))
    }

    fun playTrack(track: Sound) {
        launchBody(ItemAction(this@HomeViewModel, track))
    }

    /**
     * Example with endsAt = 10_000: at elapsedRealtime 9_500 the poll branch runs, and an active
     * countdownJob is kept as it is. At 10_001, or with no cooldown at all, a refresh is
     * requested, but only when not busy.
     */
    fun checkCooldown() {
        if (!timerActive) return
        val c = cooldown.value
        if (c != null && c.endsAt >= SystemClock.elapsedRealtime()) {
            if (countdownJob?.isActive == true) return
            // The token is read before the cancel and launch, so the new job gets the generation
            // that is current at this call.
            val t = timerToken
            // Reached only when the old job is null or no longer active.
            countdownJob?.cancel()
            countdownJob = Q3.d0_2(viewModelScope.launch(block = DeviceAuthPollContinuation(t, this@HomeViewModel)))
            return
        }
        if (!busy.value) {
            runIfIdle(RefreshCooldown(this@HomeViewModel))
        }
    }

    /**
     * taskState is assigned first, so saveSelection and cacheTask both store the fresh default
     * FocusTask.
     */
    fun reset() {
        taskState.value = FocusTask()
        val task = currentTask()
        repository.saveSelection(task)
        repository.cacheTask(currentTask())
        ready.value = true
        statusText.value = ""
        currentTab.value = "home"
    }

    /**
     * The busy check comes before setTab, so the tab does not change while other work runs. A
     * missing account sends the user to the login tab instead.
     */
    fun openLists(refresh: Boolean) {
        if (busy.value) return
        if (repository.account.value == null) {
            setTab("login")
            return
        }
        setTab("lists")
        runIfIdle(LoadLists(this@HomeViewModel, refresh))
    }

    /**
     * The counter is raised and the user id is captured before the previous job is cancelled.
     * After two quick calls, only the job started with request 2 keeps running.
     */
    fun showMusic() {
        setTab("music")
        val request = ++musicRequestCount
        val userId = repository.currentUserId()
        musicJob?.cancel()
        musicJob = viewModelScope.launch(block = LoadMusic(this@HomeViewModel, request, userId))
    }

    /**
     * An unavailable list only shows its notice. With loadMore false the old items are cleared so
     * the first page replaces them; with true they are kept for appending.
     */
    fun openTaskList(list: ListItem, loadMore: Boolean) {
        if (busy.value) return
        if (!list.available) {
            setStatusText(list.notice)
            return
        }
        selectedList.value = list
        setTab("tasks")
        if (!loadMore) {
            taskItems.value = emptyList()
        }
        runIfIdle(LoadListTasks(this@HomeViewModel, list, loadMore))
    }

    /**
     * Contains only override sounds whose downloaded flag is set, sorted by name; it is empty
     * until loadMediaConfig has filled trackOverrides.
     */
    fun downloadedSounds(): List<Sound> =
        trackOverrides.value.values
            .filter { it.downloaded }
            .sortedBy { it.name }

    // Built-in noise sounds, replaced by the server's version when one is known.
    fun noiseSounds(): List<Sound> =
        listOf(
            Sound("小雨", "/static/AUDIO/rain.mp3", "rain", 0),
            Sound("河流", "/static/AUDIO/sea.mp3", "sea", 0),
            Sound("雷雨", "/static/AUDIO/thunder.mp3", "thunder", 0),
            Sound("炉火", "/static/AUDIO/fire.mp3", "fire", 0),
        ).map { trackOverrides.value[it.id] ?: it }

    /**
     * There are three paths. Without an account, both flags become true. When online, a bootstrap
     * sync is launched. When offline, the values come from cached prefs.
     */
    fun loadConfig() {
        val account = repository.account.value ?: run {
            hasConfig.value = true
            ready.value = true
            return
        }
        if (repository.network.status.value.online) {
            viewModelScope.launch(block = BootstrapSyncContinuation(this@HomeViewModel, account))
            return
        }
        val uid = account.userId
        // The same "config-<uid>" key feeds hasConfig and focusSeconds. With 1800 stored,
        // hasConfig is true and focusSeconds is 1800; with no key, they are false and 1500.
        hasConfig.value = repository.prefs.getInt("config-$uid", 0) > 0
        val cachedTask = currentTask()
        // Ready when no task is picked, or when the picked task is already cached.
        ready.value = cachedTask.taskId.isEmpty() ||
            repository.isTaskCached(cachedTask)
        focusSeconds.intValue = repository.prefs.getInt("config-$uid", 1500)
        restSeconds.intValue = repository.prefs.getInt("rest-$uid", 300)
        statusText.value = "离线模式 · 专注结束后等待同步"
    }

    /**
     * Returns without a request when there is no account or the device is offline. An ApiException
     * leaves the earlier timeouts and overrides unchanged.
     */
    suspend fun loadMediaConfig() {
        val account = repository.account.value
        if (account == null || !repository.network.status.value.online) return
        try {
            val data = repository.api.request("/api/v1/watch/media-config", token = account.token)
            // Ignore the reply if the account changed meanwhile.
            if (repository.account.value?.token == account.token) {
                // A reply without offline_sources yields an empty array, which empties
                // trackOverrides.
                val sources = data.optJSONArray("offline_sources") ?: JSONArray()
                // Values are clamped before storing: a connect timeout of 2000 becomes 3000 and
                // 20000 becomes 8000, and a read timeout of 4000 becomes 5000. commit() writes
                // synchronously on the calling thread.
                repository.prefs.edit()
                    .putInt(
                        "media-connect-timeout",
                        data.optInt("connect_timeout_ms", 5000).coerceIn(3000, 8000),
                    )
                    .putInt(
                        "media-read-timeout",
                        data.optInt("read_timeout_ms", 15000).coerceIn(5000, 15000),
                    )
                    .commit()
                // associateBy keeps the last source when two sources share an id.
                trackOverrides.value = (0 until sources.length())
                    .map { parseSound(sources.getJSONObject(it)) }
                    .associateBy { it.id }
            }
        } catch (_: ApiException) {
        }
    }

    /**
     * Snapshots the current task and clears ready before the request. The task id is URL-encoded
     * as UTF-8, so a space is sent as '+'.
     */
    suspend fun loadTask(account: Account) {
        val task = currentTask()
        setReady(false)
        try {
            val data = repository.api.request(
                "/api/v1/watch/tasks?plan_id=${task.planId}&task_id=" +
                    URLEncoder.encode(task.taskId, "UTF-8"),
                token = account.token,
            )
            // Ignore the reply if the account or the task changed meanwhile.
            if (repository.account.value?.token == account.token && currentTask() == task) {
                // Only the first returned item is used; an empty list is handled like an unreadable reply.
                val item = data.getJSONArray("items").optJSONObject(0)
                    ?: throw ApiException(200, "BAD_RESPONSE", "服务器返回无法识别")
                // planId and category come from the snapshot, and the other fields from the reply.
                // optLong gives 0 for a missing module_id or topic_id.
                setCurrentTask(
                    FocusTask(
                        task.planId,
                        item.getString("id"),
                        item.getString("title"),
                        item.getLong("stage_id"),
                        task.category,
                        item.optLong("module_id"),
                        item.optLong("topic_id"),
                    ),
                )
                repository.saveSelection(currentTask())
                repository.cacheTask(currentTask())
                setReady(true)
            }
        } catch (e: ApiException) {
            // An error is shown only if the same account and task are still current; otherwise it
            // is dropped silently.
            if (repository.account.value?.token == account.token && currentTask() == task) {
                setReady(false)
                setStatusText(e.reason)
            }
        }
    }

    /** Java reads the busy flag, the status text and the tab as plain values. */
    fun getBusy(): Boolean = busy.value
    fun getStatusText(): String = statusText.value
    fun getTab(): String = currentTab.value
    fun currentRoute(): String = currentTab.value
    val currentTask: TaskChoice get() = taskState.value
    val task: TaskChoice get() = taskState.value

    /** The lists of the lists tab (the download rows are [downloadItems]). */
    @JvmField
    val listItems = G.f0_2(mutableStateOf<List<ListChoice>>(emptyList()))
    /** The rest deadline (elapsedRealtime ms) under the name the rest screen reads. */
    @JvmField
    val listState: G.d0_2 = progress
    /** Cursor of the lists pages (next_after). */
    var lastSyncTime = 0L
    /** Cursor of the tasks pages (next_offset). */
    var retryCount = 0
    /** A picked task is kept as the cached task and as the selection, like in reset. */
    @JvmField
    val taskStore = TaskStore(repository)

    /**
     * Each of these forwards to the method named on its right, so the busy guards and other
     * behaviour are those of that method.
     */
    fun playMusic() = showMusic()
    fun refresh() = loadConfig()
    fun selectList(list: ListItem, loadMore: Boolean) = openTaskList(list, loadMore)
    fun deleteList(list: ListItem, loadMore: Boolean) = openTaskList(list, loadMore)
    fun launch(body: suspend () -> Unit) = launchBody(body)
    fun getDefaultTracks(): List<Sound> = noiseSounds()
    fun getEnabledTracks(): List<Sound> = downloadedSounds()
    fun setSource(v: List<Sound>) = setMusicTracks(v)
    fun setSingleTask(v: Boolean) = setReady(v)
    fun setSearchQuery(v: String) = setStatusText(v)
    suspend fun reloadHome() = loadMediaConfig()

    // The device-login and sign-out steps name these members differently.
    var polling: Boolean
        get() = timerActive
        set(v) { timerActive = v }
    var pollGeneration: Int
        get() = timerToken
        set(v) { timerToken = v }
    /**
     * loginCount and resetCount both map to musicRequestCount, so a write through either one
     * changes the number that showMusic passes to LoadMusic.
     */
    var loginCount: Int
        get() = musicRequestCount
        set(v) { musicRequestCount = v }
    var resetCount: Int
        get() = musicRequestCount
        set(v) { musicRequestCount = v }
    /**
     * pollJob and syncJob both return musicJob.
     */
    val pollJob: Job? get() = musicJob
    val syncJob: Job? get() = musicJob
    /**
     * These return the state objects themselves, so a write through them changes cooldown,
     * keyword, listItems, taskItems, trackOverrides or focusSeconds.
     */
    val authCode get() = cooldown
    val nickname get() = keyword
    val inputText get() = keyword
    val history get() = listItems
    val ranking get() = taskItems
    val musicItems get() = taskItems
    val downloadProgress get() = trackOverrides
    val customSeconds get() = focusSeconds
    fun showMessage(v: String) = setStatusText(v)
    fun navigate(v: String) = setTab(v)
    fun setConfigLoaded(v: Boolean) = setHasConfig(v)
    fun onLoggedIn() = loadConfig()
    fun applySettings(v: TaskChoice) = setCurrentTask(v)
    fun setNeedsMusicSetup(v: Boolean) = setReady(v)
    fun musicSource(): TaskChoice = currentTask()
    suspend fun syncMusicLibrary(account: Account) = loadTask(account)
    fun setCurrentTrack(v: FocusSession?) = setActivePlan(v)
    fun setTracks(v: List<Sound>) = setPlanList(v)
    fun updateTask(v: TaskChoice) = setCurrentTask(v)
    fun setQueue(v: List<Sound>) = setMusicTracks(v)
    fun setVibrationEnabled(v: Boolean) = setHasConfig(v)
    fun setSoundEnabled(v: Boolean) = setReady(v)

    /**
     * Static wrappers that take the view model as an argument and delegate to its instance
     * methods.
     */
    companion object {
        // The static forms the resume frames LoginContinuation and ViewModelContinuation call.
        @JvmStatic
        suspend fun loadMediaConfig(viewModel: HomeViewModel) = viewModel.loadMediaConfig()

        @JvmStatic
        suspend fun loadTaskItem(viewModel: HomeViewModel, account: Account?) {
            // Uses the given account, otherwise the current one; when neither exists it returns
            // without loading.
            viewModel.loadTask(account ?: viewModel.repository.account.value ?: return)
        }
    }

    // The player and screen hooks of mainScreen; each runs the body that exists for it.
    fun playPrevious(context: Context) = launchBody { PlaybackManager.skipTrack(context, -1) }
    /**
     * The offsets -1 and 1 step one track back or forward.
     */
    fun playNext(context: Context) = launchBody { PlaybackManager.skipTrack(context, 1) }
    fun toggleLoop(context: Context) = SettingsClickAction(context, this, 1).invoke()
    fun reloadMusic(context: Context) = launch(LaunchBlock(context, null, 3))
    /** Queued focus records are synced whenever the screen resumes or the account changes. */
    fun syncKey() = repository.currentUserId()
    fun sync(context: Context) = repository.scheduleSync()
    fun navigateBack(session: FocusSession?) { NavigationAction(0, this, session).a() }
    /**
     * Each of these three waits until its block has finished before returning.
     */
    suspend fun setForeground(resumed: Boolean) = runBlock(RestTimerJob(this, null, resumed))
    suspend fun onSessionChanged(session: FocusSession?) = runBlock(HomeTimerJob(session, this, null))
    suspend fun refreshSession(session: FocusSession?, userId: Long) = runBlock(ResultJob(session, this, userId, null))

    /** Runs one of the Java suspend blocks as a coroutine of the caller's scope, and waits for it. */
    @Suppress("UNCHECKED_CAST")
    private suspend fun runBlock(block: Any) {
        // coroutineScope suspends until the launched child completes and rethrows its failure to
        // the caller. The block must have the shape of a suspend CoroutineScope lambda, or the
        // cast fails.
        coroutineScope { launch(block = block as suspend CoroutineScope.() -> Unit) }
    }
}
