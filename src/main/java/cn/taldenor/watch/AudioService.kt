package cn.taldenor.watch

import actions.CustomActionTask
import android.app.ActivityManager
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.RemoteException
import android.text.TextUtils
import bandwidth.BandwidthMeterImpl
import bandwidth.ByteAllocator
import collect.RegularList
import collection.ArrayMap
import common.AudioAttrs
import common.LibraryInfo
import compat.ErrorCompat
import compat.PermissionGuard
import app.focus.AnalyticsReporter
import app.focus.PlaybackManager
import core.PlayerEventListener
import core.RetryPolicy
import core.watchPlayer
import datasource.CachedBitmapLoader
import datasource.DataSourceFactory
import datasource.RequestProperties
import extractor.ExtractorsFactory
import http.HttpSourceFactory
import image.ImageLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import legacy.LegacySessionHolder
import mediaui.DispatchRunnable
import mediaui.NotificationActionFactory
import mediaui.SessionCallback
import notifyprovider.NotificationProvider
import notifysetup.NotificationProviderBuilder
import player.LoadController
import player.LockStateTask
import player.PlayerBuilder
import player.PlayerImpl
import session.BrowserServiceStub
import session.ListenerEvent
import session.NotificationController
import session.NotificationUpdateCallback
import session.NotificationUpdateTask
import session.PlayerSession
import session.SessionServiceStub
import source.MediaSourceFactory
import source.PairedRunnable
import source.ValueSupplier
import support.AppUtils
import text.Cues
import util.Assertions
import util.Log
import util.Util

/**
 * Hosts one player and its session for playback. The session registry, the lazily built
 * notification objects and the binder are all guarded by lock.
 */
class AudioService : Service() {

    private var sessionManager: NotificationController? = null
    private var actionFactory: NotificationActionFactory? = null

    private val mainHandler = Handler(Looper.getMainLooper())
    private val lock = Any()
    private val sessions = ArrayMap<String, PlayerSession>()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private var pendingJob: Job? = null
    private var mediaCount = 0
    private var lastTimeMillis = 0L
    private var binder: SessionServiceStub? = null
    private var mediaSession: PlayerSession? = null

    /**
     * Registers a session by id. Adding the same instance again changes nothing, but a different
     * session with an id already in use fails the state check. Only the first registration hands
     * the session to the notification manager, on the main thread.
     */
    fun addSession(session: PlayerSession) {
        Assertions.checkNotNull(session, "session must not be null")
        val closed = session.impl.isReleased()
        Assertions.checkState("session is already released", !closed)
        val oldSession: PlayerSession?
        synchronized(lock) {
            oldSession = sessions.get(session.impl.id)
            Assertions.checkState(
                "Session ID should be unique",
                oldSession == null || oldSession === session
            )
            sessions.put(session.impl.id, session)
        }
        if (oldSession == null) {
            val sm = getSessionManager()
            val starter = Runnable { sm.startSession(this, session) }
            Util.postOrRun(mainHandler, starter)
        }
    }

    /**
     * Created lazily under lock. getSessionManager calls this while already holding lock, which
     * works because synchronized blocks are reentrant.
     */
    fun getNotificationHelper(): NotificationActionFactory {
        synchronized(lock) {
            var factory = actionFactory
            if (factory == null) {
                factory = NotificationActionFactory(this)
                actionFactory = factory
            }
            return factory
        }
    }

    /**
     * Needs baseContext, so calling this before the service is attached fails. The provider
     * builder is marked built right after use, so it cannot configure a second provider.
     */
    fun getSessionManager(): NotificationController {
        synchronized(lock) {
            var manager = sessionManager
            if (manager == null) {
                Assertions.checkState(baseContext, "Accessing service context before onCreate()")
                val providerBuilder = NotificationProviderBuilder(this.applicationContext)
                Assertions.checkState(!providerBuilder.built)
                val provider = NotificationProvider(providerBuilder)
                providerBuilder.built = true
                manager = NotificationController(this, provider, getNotificationHelper())
                sessionManager = manager
            }
            return manager
        }
    }

    /**
     * Returns a copy, so callers can iterate without holding lock while sessions are added or
     * removed.
     */
    fun getSessions(): ArrayList<PlayerSession> {
        synchronized(lock) { return ArrayList(sessions.values) }
    }

    fun hasSession(session: PlayerSession): Boolean {
        synchronized(lock) { return sessions.containsKey(session.impl.id) }
    }

    /**
     * Runs the Service superclass onCreate. onCreate calls this instead of calling super.onCreate
     * directly.
     */
    fun createBinder() {
        super.onCreate()
        synchronized(lock) { binder = SessionServiceStub(this) }
    }

    /**
     * Runs the superclass onDestroy. Each connected controller is told it is disconnected. A
     * RemoteException means that client's process is gone; it is ignored so the remaining
     * controllers are still notified.
     */
    fun releaseBinder() {
        super.onDestroy()
        synchronized(lock) {
            val service = binder
            if (service != null) {
                service.pendingControllers.clear()
                service.handler.removeCallbacksAndMessages(null)
                for (callback in service.connectedControllers) {
                    try {
                        callback.onDisconnected()
                    } catch (e: RemoteException) {
                    }
                }
                binder = null
            }
        }
    }

    /**
     * If the session is registered and active, the notification is rebuilt on the player's
     * application looper. Otherwise the service leaves the foreground and cancels notification
     * 1001. Both paths bump generation, and the update callback carries the bumped value.
     */
    fun updateForeground(session: PlayerSession, foregroundMode: Boolean) {
        val sessionManager = getSessionManager()
        if (sessionManager.service.hasSession(session) && sessionManager.isActive(session)) {
            val generation: Int = sessionManager.generation + 1
            sessionManager.generation = generation
            val controller = sessionManager.getHolder(session)
            controller.prepare()
            val controllerImpl = controller.impl
            val buttons =
                if (controllerImpl.isConnected()) controllerImpl.getButtonPreferences() else RegularList.EMPTY
            val updateCallback = NotificationUpdateCallback(sessionManager, generation, session)
            val foregroundNotificationUpdate = NotificationUpdateTask(
                sessionManager, session, buttons,
                updateCallback, foregroundMode, 0
            )
            Util.postOrRun(
                Handler((session.player as PlayerImpl).applicationLooper),
                foregroundNotificationUpdate
            )
        } else {
            // The int-flag overload of stopForeground exists only from API 24, so older releases
            // get the boolean form.
            if (Util.SDK_INT >= 24) {
                sessionManager.service.stopForeground(1)
            } else {
                sessionManager.service.stopForeground(true)
            }
            sessionManager.foregroundActive = false
            if (sessionManager.notification != null) {
                sessionManager.notificationCompat.platformManager.cancel(null, 1001)
                val generation2: Int = sessionManager.generation + 1
                sessionManager.generation = generation2
                sessionManager.notification = null
            }
        }
    }

    /**
     * Returns false only when the platform refuses a foreground start on API 31+; a follow-up
     * runnable is then posted to the main handler. Any other IllegalStateException propagates.
     */
    fun tryStartForeground(session: PlayerSession, startInForegroundRequired: Boolean): Boolean {
        return try {
            updateForeground(
                session,
                getSessionManager().shouldRunInForeground(startInForegroundRequired)
            )
            true
        } catch (e: IllegalStateException) {
            if (Util.SDK_INT >= 31 && ErrorCompat.isForegroundStartNotAllowed(e)) {
                Log.w("MSessionService", "Failed to start foreground", e)
                val foregroundStartRunnable = DispatchRunnable(15, this)
                mainHandler.post(foregroundStartRunnable)
                return false
            }
            throw e
        }
    }

    /**
     * Fails the state check if the session was never added or was already removed. Cleanup in the
     * notification manager runs on the main thread.
     */
    fun removeSession(session: PlayerSession) {
        Assertions.checkNotNull(session, "session must not be null")
        synchronized(lock) {
            Assertions.checkState(
                "session not found", sessions.containsKey(session.impl.id)
            )
            sessions.remove(session.impl.id)
        }
        val sm = getSessionManager()
        val remover = Runnable { sm.removeSession(session) }
        Util.postOrRun(mainHandler, remover)
    }

    /**
     * The session-service action returns the binder, which exists only between onCreate and
     * onDestroy. The browser action registers this service's own session and delegates to that
     * session's browser stub. Any other action, or a missing session, binds to nothing.
     */
    override fun onBind(intent: Intent?): IBinder? {
        if (intent != null) {
            val action = intent.action
            if (action != null) {
                if (action == "androidx.media3.session.MediaSessionService") {
                    synchronized(lock) {
                        val stub = binder
                        Assertions.checkNotNull(stub)
                        return stub
                    }
                }
                if (action == "android.media.browse.MediaBrowserService") {
                    if (TextUtils.isEmpty("android.media.session.MediaController")) {
                        throw IllegalArgumentException("packageName should be nonempty")
                    }
                    if (Build.VERSION.SDK_INT >= 28) {
                        PermissionGuard.check(-1, -1, "android.media.session.MediaController")
                    }
                    val rootHints = Bundle.EMPTY
                    val session = mediaSession
                    if (session != null) {
                        addSession(session)
                        val impl = session.impl
                        // The legacy browser stub is created once per session
                        val browserStub = synchronized(impl.lock) {
                            // Checked and set under impl.lock, so concurrent binds share one stub.
                            if (impl.browserServiceStub == null) {
                                val token = (impl.legacyStub.sessionCompat.compatImpl.token.inner
                                        as LegacySessionHolder).sessionToken
                                val stub = BrowserServiceStub(impl)
                                stub.initialize(token)
                                impl.browserServiceStub = stub
                            }
                            impl.browserServiceStub
                        }
                        return browserStub.onBind(Intent("android.media.browse.MediaBrowserService"))
                    }
                }
            }
        }
        return null
    }

    override fun onCreate() {
        createBinder()
        AnalyticsReporter.reportEvent("audio_service", "CREATE")

        // HTTP data source with clamped timeouts and a fixed Referer
        val appObj = application as WatchApp
        val httpFactory = HttpSourceFactory(4, 0.toByte())
        // Timeouts come from preferences but are clamped: connect to 3000..8000 ms (default 5000)
        // and read to 5000..15000 ms (default 15000). A stored read timeout of 30000 becomes
        // 15000.
        httpFactory.connectTimeoutMs = AppUtils.clamp(
            appObj.repo.prefs.getInt("media-connect-timeout", 5000), 3000, 8000
        )
        httpFactory.readTimeoutMs = AppUtils.clamp(
            appObj.repo.prefs.getInt("media-read-timeout", 15000), 5000, 15000
        )
        httpFactory.userAgent = "XingheWatch/R02"
        val defaultRequestProperties = mapOf("Referer" to "https://xinghe.example/")
        val requestProperties = httpFactory.requestProperties as RequestProperties
        // The cached snapshot is dropped along with the map contents, both under the properties'
        // own lock.
        synchronized(requestProperties) {
            requestProperties.snapshot = null
            (requestProperties.properties as HashMap<String, String>).clear()
            (requestProperties.properties as HashMap<String, String>).putAll(defaultRequestProperties)
        }

        // Adjust buffer size based on device memory class
        val normalMaxBuffer = if (getSystemService(ActivityManager::class.java)!!.memoryClass >= 128 &&
            appObj.repo.settings.state.value.let { it.level < 2 && !it.restricted && !it.limited }
        ) {
            // The 20000 ms ceiling needs a memoryClass of at least 128 MB and a settings state
            // with level below 2 that is neither restricted nor limited. Every other case gets
            // 10000 ms.
            20000
        } else {
            10000
        }

        // Configure the player
        val retryPolicy = RetryPolicy()
        val builder = PlayerBuilder(this)
        val sourceFactory = MediaSourceFactory(DataSourceFactory(this), ExtractorsFactory())
        val dataSourceFactory = DataSourceFactory(this, httpFactory)
        sourceFactory.dataSourceFactory = dataSourceFactory
        val loader = sourceFactory.loader
        // The loader's suppliers and factories are cleared only when its data source factory
        // actually changes.
        if (dataSourceFactory !== loader.dataSourceFactory) {
            loader.dataSourceFactory = dataSourceFactory
            loader.suppliers.clear()
            loader.factories.clear()
        }
        sourceFactory.setLoadErrorPolicy(retryPolicy)
        // The builder rejects configuration once built is set. built is set only just before the
        // player is constructed.
        Assertions.checkState(!builder.built)
        builder.mediaSourceFactorySupplier = ValueSupplier(3, sourceFactory)
        // Validates the buffer durations passed to the load control below
        LoadController.checkAtLeast(250, 0, "bufferForPlaybackMs", "0")
        LoadController.checkAtLeast(750, 0, "bufferForPlaybackAfterRebufferMs", "0")
        LoadController.checkAtLeast(2000, 250, "minBufferMs", "bufferForPlaybackMs")
        LoadController.checkAtLeast(2000, 750, "minBufferMs", "bufferForPlaybackAfterRebufferMs")
        // With these values the chain is 250 and 750 ≤ 2000 ≤ 10000 or 20000, so every check
        // passes. Changing any one number must keep that ordering.
        LoadController.checkAtLeast(normalMaxBuffer, 2000, "maxBufferMs", "minBufferMs")
        val allocator = ByteAllocator()
        // The argument values match the checks above: min 2000, max normalMaxBuffer, 250 for
        // playback and 750 after a rebuffer.
        val loadControl = LoadController(allocator, 2000, normalMaxBuffer, 250, 750, 4194304)
        Assertions.checkState(!builder.built)
        builder.loadControlSupplier = ValueSupplier(2, loadControl)
        Assertions.checkState(!builder.built)
        builder.built = true
        val exoPlayer = PlayerImpl(builder)

        // Keep the device and Wi-Fi awake during playback
        exoPlayer.verifyApplicationThread()
        val wifiLock = exoPlayer.wifiLockManager
        val wakeLock = exoPlayer.wakeLockManager
        // Each lock manager is enabled only once. The posted task applies the manager's current
        // stayAwake value on that manager's handler.
        if (!wakeLock.enabled) {
            wakeLock.enabled = true
            val stayAwake = wakeLock.stayAwake
            wakeLock.handler.post(LockStateTask(wakeLock, true, stayAwake, 0))
        }
        if (!wifiLock.enabled) {
            wifiLock.enabled = true
            val stayAwake = wifiLock.stayAwake
            wifiLock.handler.post(LockStateTask(wifiLock, true, stayAwake, 1))
        }
        exoPlayer.setAudioAttributes(AudioAttrs(2, 0, 1, 1, 0), true)
        exoPlayer.verifyApplicationThread()
        // Noisy-audio handling is not enabled on a player that is already released.
        if (!exoPlayer.released) {
            exoPlayer.noisyManager.setEnabled(true)
        }
        exoPlayer.listeners.add(PlayerEventListener(retryPolicy, this, exoPlayer))

        // Create the media session
        val tokenExtras = Bundle()
        val sessionExtras = Bundle()
        val emptyButtons = RegularList.EMPTY
        val callback = SessionCallback(this)
        val bitmapLoader = CachedBitmapLoader(ImageLoader(this))
        // onBind and onStartCommand fall back to this session. It is null before this point and
        // again after onDestroy.
        mediaSession = PlayerSession(
            this,
            exoPlayer,
            emptyButtons,
            emptyButtons,
            emptyButtons,
            callback,
            tokenExtras,
            sessionExtras,
            bitmapLoader
        )

        // Start the playback job
        scope.launch { watchPlayer(exoPlayer, this@AudioService) }
    }

    /**
     * The scope is cancelled first, so nothing launched in it touches the player while it is torn
     * down. The player is then released step by step, and the binder is released last.
     */
    override fun onDestroy() {
        AnalyticsReporter.reportEvent("audio_service", "DESTROY")
        pendingJob?.cancel(null)
        scope.cancel(null)

        // Release the player in place
        val session = mediaSession
        if (session != null) {
            val player = session.player as PlayerImpl
            val builder = StringBuilder("Release ")
                .append(Integer.toHexString(System.identityHashCode(player))).append(" [AndroidXMedia3/1.7.1] [")
                .append(Util.DEVICE_DEBUG_INFO).append("] [")
            val modules = synchronized(LibraryInfo::class.java) {
                LibraryInfo.modulesString
            }
            Log.i("ExoPlayerImpl", builder.append(modules).append("]").toString())

            player.verifyApplicationThread()
            player.noisyManager.setEnabled(false)
            player.wakeLockManager.setStayAwake(false)
            player.wifiLockManager.setStayAwake(false)

            // Ask the playback thread to release and wait for it
            val internalPlayer = player.internalPlayer
            // A playback thread that has already released, or has died, counts as released.
            // Otherwise it is sent the release message and waited on for up to releaseTimeoutMs.
            val released = synchronized(internalPlayer) {
                if (!internalPlayer.released && internalPlayer.playbackLooper.thread.isAlive) {
                    internalPlayer.handler.sendEmptyMessage(7)
                    internalPlayer.waitUninterruptibly(
                        ValueSupplier(4, internalPlayer),
                        internalPlayer.releaseTimeoutMs
                    )
                    internalPlayer.released
                } else {
                    true
                }
            }

            // Report an error if the playback thread did not release in time
            if (!released) {
                // Sent before listeners.release() so that listeners still receive the timeout
                // error.
                player.listeners.sendEvent(10, ListenerEvent(27))
            }

            player.listeners.release()
            player.infoHandler.handler.removeCallbacksAndMessages(null)

            // Detach the analytics collector from bandwidth events
            val bandwidthMeter = player.bandwidthMeter
            val analyticsCollector = player.analyticsCollector
            val bandwidthListeners = (bandwidthMeter as BandwidthMeterImpl).eventDispatcher.listeners
            for (holder in bandwidthListeners) {
                if (holder.listener === analyticsCollector) {
                    holder.released = true
                    bandwidthListeners.remove(holder)
                }
            }

            // Mask the playback state as idle
            val oldState = player.playbackInfo
            // A player sleeping for offload first gets its estimated position copied in, so the
            // idle state starts from that position.
            if (oldState.sleepingForOffload) {
                player.playbackInfo = oldState.copyWithEstimatedPosition()
            }
            // Masked to idle, with the buffered position set to the current position and a
            // buffered duration of zero, so nothing appears buffered after release.
            val idleState = PlayerImpl.maskState(player.playbackInfo, 1)
            player.playbackInfo = idleState
            val loadingState = idleState.copyWithLoadingPeriod(idleState.periodId)
            player.playbackInfo = loadingState
            loadingState.bufferedPositionUs = loadingState.positionUs
            player.playbackInfo.totalBufferedDurationUs = 0L

            // Post cleanup to the analytics handler
            val collector = player.analyticsCollector
            val collectorHandler = collector.handler
            Assertions.checkNotNull(collectorHandler)
            collectorHandler.post(DispatchRunnable(19, collector))

            // Release surface
            val surface = player.ownedSurface
            // Only a surface the player owns is released here.
            if (surface != null) {
                surface.release()
                player.ownedSurface = null
            }
            player.currentCues = Cues.EMPTY

            // Mark released
            player.released = true

            // Release the session itself
            try {
                // Failures while releasing the session are swallowed, so mediaSession is still
                // cleared and the binder still released.
                synchronized(PlayerSession.staticLock) {
                    PlayerSession.instances.remove(session.impl.id)
                }
                session.impl.release()
            } catch (e: Exception) {
                // Ignore
            }
        }
        mediaSession = null
        releaseBinder()
    }

    /**
     * Intent data selects a session by URI across all PlayerSession instances. Media button
     * intents fall back to this service's own session. Custom notification actions are handled
     * only when the URI matched a session.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent != null) {
            // Ensures the notification helper exists before any intent is handled.
            getNotificationHelper()
            val data = intent.data
            var session: PlayerSession? = if (data != null) {
                synchronized(PlayerSession.staticLock) {
                    PlayerSession.instances.values.firstOrNull { it.impl.uri == data }
                }
            } else {
                null
            }
            if ("android.intent.action.MEDIA_BUTTON" == intent.action) {
                if (session == null) {
                    if (TextUtils.isEmpty("android.media.session.MediaController")) {
                        throw IllegalArgumentException("packageName should be nonempty")
                    }
                    if (Build.VERSION.SDK_INT >= 28) {
                        PermissionGuard.check(-1, -1, "android.media.session.MediaController")
                    }
                    val rootHints = Bundle.EMPTY
                    session = mediaSession
                    if (session == null) {
                        return 1
                    }
                    addSession(session)
                }
                val sessionImpl = session.impl
                val mediaButtonRunnable = PairedRunnable(22, sessionImpl, intent)
                // The button is handled on the session's application thread, not here.
                sessionImpl.applicationHandler.post(mediaButtonRunnable)
                return 1
            }
            if (session != null && "androidx.media3.session.CUSTOM_NOTIFICATION_ACTION" == intent.action) {
                val actionValue: Any? =
                    intent.extras?.get("androidx.media3.session.EXTRAS_KEY_CUSTOM_NOTIFICATION_ACTION")
                // A missing or non-String action is ignored. Missing or non-Bundle extras become
                // an empty bundle.
                val action = actionValue as? String
                if (action != null) {
                    val extras: Any? =
                        intent.extras?.get("androidx.media3.session.EXTRAS_KEY_CUSTOM_NOTIFICATION_ACTION_EXTRAS")
                    val actionExtras = if (extras is Bundle) extras else Bundle.EMPTY
                    val sessionManager =
                        getSessionManager()
                    val controllerStack = sessionManager.getHolder(session)
                    // The action is dropped when the session has no controller holder.
                    if (controllerStack != null) {
                        val customCommandRunnable = CustomActionTask(
                            sessionManager, session, action, actionExtras, controllerStack
                        )
                        Util.postOrRun(
                            Handler((session.player as PlayerImpl).applicationLooper),
                            customCommandRunnable
                        )
                    }
                }
            }
        }
        // START_STICKY has the system recreate the service after it is killed, possibly with a
        // null intent, which skips all the handling above.
        return START_STICKY
    }

    /**
     * Removing the task keeps the service alive only while the player is playing.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        AnalyticsReporter.reportEvent("audio_service", "TASK_REMOVED")
        val session = mediaSession
        if (session != null && (session.player as PlayerImpl).isPlaying()) {
            return
        }
        stopSelf()
    }

    /**
     * Called by the platform when a foreground service reaches its time limit. The shared player
     * state is marked as needing a reload and its item is dropped before the service stops.
     */
    override fun onTimeout(startId: Int, fgsType: Int) {
        AnalyticsReporter.reportEvent("audio_service", "TIMEOUT")
        PlaybackManager.playerState.value = PlaybackManager.playerState.value.copy(
            needsReload = true,
            error = "\u7cfb\u7edf\u505c\u6b62\u4e86\u540e\u53f0\u97f3\u9891\uff0c\u8bf7\u8fd4\u56de\u540e\u91cd\u8bd5",
            item = null
        )
        stopSelf()
    }
}
