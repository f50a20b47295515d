package cn.taldenor.watch

import android.app.ActivityManager
import android.content.Intent
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.util.Util
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService
import app.focus.AnalyticsReporter
import app.focus.PlaybackManager
import app.focus.copy
import core.PlayerEventListener
import core.RetryPolicy
import core.watchPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import mediaui.SessionCallback
import playback.Playlist

/**
 * Hosts one player and its session for playback. The session service base class keeps the binder,
 * the media notification (id 1001), media buttons and notification actions.
 */
class AudioService : MediaSessionService() {

    @JvmField
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    @JvmField
    var pendingJob: coroutines.Job? = null
    @JvmField
    var mediaCount = 0
    @JvmField
    var lastTimeMillis = 0L
    private var mediaSession: MediaSession? = null

    // Every controller, the app's own and the system's, gets this service's one session.
    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaSession? = mediaSession

    override fun onCreate() {
        super.onCreate()
        AnalyticsReporter.reportEvent("audio_service", "CREATE")

        // HTTP data source with clamped timeouts and a fixed Referer
        val appObj = application as WatchApp
        val httpFactory = DefaultHttpDataSource.Factory()
        // Timeouts come from preferences but are clamped: connect to 3000..8000 ms (default 5000)
        // and read to 5000..15000 ms (default 15000). A stored read timeout of 30000 becomes
        // 15000.
        httpFactory.setConnectTimeoutMs(Util.constrainValue(
            appObj.repo.prefs.getInt("media-connect-timeout", 5000), 3000, 8000
        ))
        httpFactory.setReadTimeoutMs(Util.constrainValue(
            appObj.repo.prefs.getInt("media-read-timeout", 15000), 5000, 15000
        ))
        httpFactory.setUserAgent("XingheWatch/R02")
        val defaultRequestProperties = mapOf("Referer" to "https://xinghe.example/")
        httpFactory.setDefaultRequestProperties(defaultRequestProperties)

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
        val sourceFactory = DefaultMediaSourceFactory(DefaultDataSource.Factory(this, httpFactory))
        sourceFactory.setLoadErrorHandlingPolicy(retryPolicy)
        // Validates the buffer durations passed to the load control below
        // With these values the chain is 250 and 750 ≤ 2000 ≤ 10000 or 20000, so every check
        // passes. Changing any one number must keep that ordering.
        // The argument values match the checks above: min 2000, max normalMaxBuffer, 250 for
        // playback and 750 after a rebuffer.
        val loadControl = DefaultLoadControl.Builder()
            .setBufferDurationsMs(2000, normalMaxBuffer, 250, 750)
            .setTargetBufferBytes(4194304)
            .build()
        val exoPlayer = ExoPlayer.Builder(this)
            .setMediaSourceFactory(sourceFactory)
            .setLoadControl(loadControl)
            // Keep the device and Wi-Fi awake during playback
            .setWakeMode(C.WAKE_MODE_NETWORK)
            .setAudioAttributes(
                AudioAttributes.Builder().setContentType(C.AUDIO_CONTENT_TYPE_MUSIC).setUsage(C.USAGE_MEDIA).build(),
                true
            )
            .setHandleAudioBecomingNoisy(true)
            .build()
        exoPlayer.addListener(PlayerEventListener(retryPolicy, this, Playlist(exoPlayer)))

        // Create the media session
        val callback = SessionCallback(this)
        mediaSession = MediaSession.Builder(this, exoPlayer).setCallback(callback).build()

        // Start the playback job
        scope.launch { watchPlayer(exoPlayer, this@AudioService) }
    }

    /**
     * The scope is cancelled first, so nothing launched in it touches the player while it is torn
     * down. The player and the session are then released.
     */
    override fun onDestroy() {
        AnalyticsReporter.reportEvent("audio_service", "DESTROY")
        pendingJob?.cancel(null)
        scope.cancel(null)
        mediaSession?.run {
            player.release()
            release()
        }
        mediaSession = null
        super.onDestroy()
    }

    /**
     * Removing the task keeps the service alive only while the player is playing.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        AnalyticsReporter.reportEvent("audio_service", "TASK_REMOVED")
        val session = mediaSession
        if (session != null && session.player.isPlaying) {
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