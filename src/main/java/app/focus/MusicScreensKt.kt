/*
 * Compose screens and helpers for the watch UI: shared chips, captions and colours, a password
 * login list, QR rendering, music player controls, the focus timer button and the main screen.
 * mainScreen collects repository, time-sync, download and MusicPlayer state, then runs effects
 * keyed on the lifecycle for sync, foreground status, QR login, session refresh and audio
 * reconnect. It hands the collected values to homeContent inside a custom MaterialTheme.
 * homeContent puts values into state holders read by the Java rows, and several top-level
 * functions simply forward to others. The focus timer reads SystemClock.elapsedRealtime through
 * rememberElapsedTime, which ticks once a second only while ticking is requested and the screen is
 * not ambient.
 */
@file:JvmName("MusicScreensKt")

package app.focus

import android.graphics.Bitmap
import android.graphics.Color as AndroidColor
import android.os.SystemClock
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.SkipNext
import androidx.compose.material.icons.filled.SkipPrevious
import androidx.compose.material.icons.filled.VolumeDown
import androidx.compose.material.icons.filled.VolumeUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.activity.compose.ManagedActivityResultLauncher
import android.content.Context
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.currentStateAsState
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.wear.compose.foundation.lazy.ScalingLazyColumn
import androidx.wear.compose.foundation.lazy.ScalingLazyListScope
import androidx.wear.compose.material.Button
import androidx.wear.compose.material.Chip
import androidx.wear.compose.material.ChipDefaults
import androidx.wear.compose.material.Colors
import androidx.wear.compose.material.Icon
import androidx.wear.compose.material.MaterialTheme
import androidx.wear.compose.material.Text
import androidx.wear.compose.material.contentColorFor
import cn.taldenor.watch.WatchApp
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import kotlin.math.ceil
import kotlinx.coroutines.delay

/**
 * Accent colour for status lines, titles and the theme's primary colour, also exported below as a
 * packed value.
 */
val labelTint: Color = Color(0xFFC4E8B3)

/**
 * Muted colour for captions and the exported muted text value.
 */
val hintColor: Color = Color(0xFFABB8AE)

@Composable
fun actionButton(text: String, enabled: Boolean = true, selected: Boolean = false, onClick: () -> Unit) {
    // A selected chip takes the theme's primary colours. Otherwise the chip sits on the surface
    // colour, and every content slot uses the colour contentColorFor picks for that surface, so
    // text and icon match.
    val colors =
        if (selected) {
            ChipDefaults.primaryChipColors()
        } else {
            val background = MaterialTheme.colors.surface
            val content = contentColorFor(background)
            ChipDefaults.chipColors(
                backgroundColor = background,
                contentColor = content,
                secondaryContentColor = content,
                iconColor = content,
            )
        }
    // Full width with a 48dp minimum height, so short labels still give a comfortable touch
    // target.
    Chip(
        label = { Text(text) },
        onClick = onClick,
        modifier = Modifier.fillMaxWidth().heightIn(min = 48.dp),
        colors = colors,
        enabled = enabled,
    )
}

/**
 * Fills all available space with solid black and has no content of its own.
 */
@Composable
fun contentPanel() = Canvas(Modifier.fillMaxSize()) { drawRect(Color.Black) }

@Composable
fun captionText(text: String) = Text(text, color = hintColor, fontSize = 15.sp, textAlign = TextAlign.Center)

@Composable
fun passwordLoginScreen(viewModel: HomeViewModel) {
    // Both fields are remembered here, outside the list, so the typed text survives the list's
    // items scrolling out of composition.
    val account = remember { mutableStateOf("") }
    val password = remember { mutableStateOf("") }
    DisposableEffect(Unit) {
        // The password is wiped when this screen leaves composition, so it is not kept in memory
        // afterwards; the account text is not cleared.
        onDispose { password.value = "" }
    }
    // The key keeps this list's scroll state separate from other menuItem lists.
    menuItem("password-login") {
        passwordLoginItems(viewModel, account, password)
    }
}

@Composable
fun qrCodeImage(content: String) {
    val bitmap =
        remember(content) {
            val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, 256, 256)
            val bitmap = Bitmap.createBitmap(256, 256, Bitmap.Config.ARGB_8888)
            for (y in 0 until 256) {
                for (x in 0 until 256) {
                    // One bitmap pixel per matrix cell: set cells become black and clear cells
                    // white. The bitmap is 256 pixels and is scaled into the 136dp image.
                    bitmap.setPixel(x, y, if (matrix[x, y]) AndroidColor.BLACK else AndroidColor.WHITE)
                }
            }
            bitmap
        }
    Image(
        bitmap = bitmap.asImageBitmap(),
        contentDescription = null,
        modifier = Modifier.size(136.dp).background(Color.White, RoundedCornerShape(8.dp)).padding(4.dp),
    )
}

@Composable
fun playerScreen(viewModel: HomeViewModel) {
    val state by MusicPlayer.state.collectAsState()
    val context = LocalContext.current
    Column(
        verticalArrangement = Arrangement.spacedBy(6.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Known phases map to fixed labels. Any other phase shows the player's message, or the
        // "select music" prompt when that message is empty.
        val status =
            when (state.phase) {
                "paused" -> "已暂停"
                "connecting" -> "正在连接…"
                "playing" -> "播放中"
                "buffering" -> "缓冲中…"
                "switching" -> "正在切换…"
                else -> state.message.ifEmpty { "选择音乐" }
            }
        Text(status, color = labelTint, fontSize = 15.sp)
        Text(
            state.title,
            fontSize = 13.sp,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Button(
                onClick = { viewModel.playPrevious(context) },
                modifier = Modifier.size(44.dp).semantics { role = Role.Button },
            ) { Icon(Icons.Filled.SkipPrevious, contentDescription = null) }
            // The middle button toggles playback directly on MusicPlayer. Its icon and its
            // selected semantics both follow whether the phase is exactly "playing".
            Button(
                onClick = { MusicPlayer.togglePlayback() },
                modifier = Modifier.size(44.dp).semantics { selected = state.phase == "playing" },
            ) {
                Icon(
                    if (state.phase == "playing") Icons.Filled.Pause else Icons.Filled.PlayArrow,
                    contentDescription = null,
                )
            }
            Button(
                onClick = { viewModel.playNext(context) },
                modifier = Modifier.size(44.dp).semantics { role = Role.Button },
            ) { Icon(Icons.Filled.SkipNext, contentDescription = null) }
        }
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Button(
                onClick = { MusicPlayer.volumeDown(context) },
                modifier = Modifier.size(44.dp).semantics { role = Role.Button },
            ) { Icon(Icons.Filled.VolumeDown, contentDescription = null) }
            Button(
                onClick = { MusicPlayer.volumeUp(context) },
                modifier = Modifier.size(44.dp).semantics { role = Role.Button },
            ) { Icon(Icons.Filled.VolumeUp, contentDescription = null) }
        }
        // The loop label is read straight from the preferences each time this composes, rather
        // than from an observed state.
        actionButton("列表循环：${if (viewModel.repository.prefs.getBoolean("music-loop", false)) "开" else "关"}") {
            viewModel.toggleLoop(context)
        }
        actionButton("关闭声音") { MusicPlayer.mute(context) }
        if (state.message.isNotEmpty()) captionText(state.message)
        // The reload action is shown only while the player reports that it needs a reload.
        if (state.needsReload) {
            actionButton("重新加载音乐") { viewModel.reloadMusic(context) }
        }
    }
}

@Composable
fun focusModeButton(
    session: FocusSession,
    isResumed: Boolean,
    isAmbient: Boolean,
    ambientTick: Long,
    showControls: Boolean,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
) {
    // The clock ticks only while the activity is resumed and the session is in the focus phase.
    // Otherwise the time refreshes only when one of its keys changes.
    val now = rememberElapsedTime(isResumed && session.phase == "focus", isAmbient, ambientTick)
    val remaining = session.remainingMillis(now)
    // This reruns whenever remaining or the phase changes, and calls onLongClick once the
    // countdown reaches zero or goes negative.
    LaunchedEffect(remaining, session.phase) {
        if (remaining <= 0L) onLongClick()
    }
    Box(
        Modifier
            .fillMaxSize()
            .clickable(onClickLabel = "打开专注控制", onClick = onClick)
            .semantics { role = Role.Button },
        contentAlignment = Alignment.Center,
    ) {
        focusTimerFace(session, now, isAmbient, showControls, ambientTick, remaining)
    }
}

@Composable
fun titleText(text: String) =
    Text(
        text,
        color = labelTint,
        fontSize = 17.sp,
        fontWeight = FontWeight.SemiBold,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 3,
    )

@Composable
fun menuItem(text: String, content: ScalingLazyListScope.() -> Unit) {
    // Wrapping the list in key(text) gives each distinct text its own composition identity.
    // Switching text therefore discards remembered list state such as scroll position instead of
    // reusing it.
    key(text) {
        ScalingLazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 40.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            content = content,
        )
    }
}

@Composable
fun mainScreen(
    isAmbient: Boolean,
    ambientTick: Long,
    viewModel: HomeViewModel?,
) {
    // Java passes null; the activity's view model is used then.
    val viewModel = viewModel ?: viewModel<HomeViewModel>()
    val lifecycleState by LocalLifecycleOwner.current.lifecycle.currentStateAsState()
    val resumed = lifecycleState.isAtLeast(Lifecycle.State.RESUMED)
    val session by viewModel.repository.focusSession.collectAsState()
    val repository = viewModel.repository
    val currentTask by repository.currentTask.collectAsState()
    val taskList by repository.taskList.collectAsState()
    val refreshCount by repository.refreshCount.collectAsState()
    val syncStatus by repository.timeSync.status.collectAsState()
    val musicState by MusicPlayer.state.collectAsState()
    val downloads = repository.downloads
    val activeDownload by downloads.active.collectAsState()
    val downloadItems by downloads.items.collectAsState()
    // The flag is only ever set to true here, when the player starts needing a reload; the
    // reconnect flow below clears it.
    val musicReloadPending = remember { mutableStateOf(false) }
    LaunchedEffect(musicState.needsReload) {
        if (musicState.needsReload) musicReloadPending.value = true
    }
    val context = LocalContext.current
    // Sync runs each time syncKey changes or the activity becomes resumed, and never while paused.
    LaunchedEffect(viewModel.syncKey(), resumed) {
        if (resumed) viewModel.sync(context)
    }
    // While resumed, a pending reload asks first (AudioReconnectEffect); confirm, cancel or dismiss clears the flag.
    DisposableEffect(musicReloadPending.value, resumed) {
        AudioReconnectEffect(resumed, context, G.X_2.of(musicReloadPending), viewModel).invoke(this) as DisposableEffectResult
    }
    // The permission result is ignored; the launcher is only passed down so the rows can request a
    // permission.
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {}
    // 0 stands for "no current task", so sessions with taskId 0 still pass the filter below.
    val activeTaskId = currentTask?.id ?: 0L
    // A session bound to another task is not shown.
    val visibleSession = session?.takeIf { it.taskId == activeTaskId || it.taskId == 0L }
    LaunchedEffect(resumed) { viewModel.setForeground(resumed) }
    // The QR login effect is torn down and rebuilt whenever the route or the resumed state
    // changes, and its disposal is passed through to onDispose.
    DisposableEffect(viewModel.currentRoute(), resumed) {
        val qrEffect = QrLoginEffect(viewModel, resumed).invoke(this) as DisposableEffectResult
        onDispose { qrEffect.dispose() }
    }
    // This is keyed on the raw session's id but passes the filtered session, so a session tied to
    // another task arrives as null.
    LaunchedEffect(session?.id) { viewModel.onSessionChanged(visibleSession) }
    // This reruns when the visible session changes or the repository bumps refreshCount, which
    // forces a refresh without a session change.
    LaunchedEffect(visibleSession?.id, refreshCount) {
        viewModel.refreshSession(visibleSession, activeTaskId)
    }
    // Back is intercepted only away from the home route; on home the system handles it.
    BackHandler(enabled = viewModel.currentRoute() != "home") { viewModel.navigateBack(visibleSession) }
    MaterialTheme(
        colors =
            Colors(
                primary = labelTint,
                background = Color.Black,
                surface = Color(0xFF17221C),
                onPrimary = Color(0xFF102B21),
                onBackground = Color.White,
                onSurface = Color.White,
            ),
    ) {
        homeContent(
            isAmbient,
            viewModel,
            visibleSession,
            resumed,
            ambientTick,
            syncStatus,
            activeTaskId,
            context,
            permissionLauncher,
            taskList,
            downloadItems,
            musicState,
            activeDownload,
        )
    }
}

/**
 * Any status not listed, including unknown values, falls through to the generic failure text.
 * Progress is shown as given, with no clamping.
 */
fun downloadStatusText(item: DownloadItem): String =
    when (item.status) {
        "downloading" -> "下载中 ${item.progress}%"
        "paused" -> "已暂停 ${item.progress}%"
        "deferred" -> "等待网络、电量或热状态恢复"
        "queued" -> "等待下载"
        "downloaded" -> "已下载"
        "corrupt" -> "文件损坏，请删除后重新下载"
        "unavailable" -> "音源已不可下载"
        else -> "下载失败，可重试或删除"
    }

fun formatDuration(millis: Long): String {
    // Partial seconds round up, so 61,001 ms becomes 62 s and shows "01:02". Negative input
    // becomes 0 and shows "00:00". Minutes are not wrapped at 60, so 3,600,000 ms shows "60:00".
    val totalSeconds = ceil(millis / 1000.0).toLong().coerceAtLeast(0)
    return "%02d:%02d".format(totalSeconds / 60, totalSeconds % 60)
}

@Composable
fun rememberElapsedTime(ticking: Boolean, ambient: Boolean, ambientTick: Long): Long {
    // The time starts at the moment of first composition and survives recompositions.
    val now = remember { mutableLongStateOf(SystemClock.elapsedRealtime()) }
    val app = LocalContext.current.applicationContext as WatchApp
    val clockOffset by app.repository.timeSync.offset.collectAsState()
    // Any key change, including an ambient tick or a new clock offset, restarts the effect and
    // refreshes the time at once. The offset is used only as a restart key, and its value does not
    // change the result.
    LaunchedEffect(ticking, ambient, ambientTick, clockOffset) {
        now.longValue = SystemClock.elapsedRealtime()
        // In ambient mode the loop never runs, so the time only moves when ambientTick changes.
        while (ticking && !ambient) {
            delay(1_000)
            now.longValue = SystemClock.elapsedRealtime()
        }
    }
    return now.longValue
}

// Colours as packed Color values, for the Java rows.
@JvmField val labelColor: Long = labelTint.value.toLong()
/**
 * These three fields hold the same packed value as labelColor.
 */
@JvmField val boardColor: Long = labelTint.value.toLong()
@JvmField val progressColor: Long = labelTint.value.toLong()
@JvmField val mutedTextColor: Long = hintColor.value.toLong()

const val defaultMode = 0
const val screenFlags = 0

/** The device state the rows read (level, availability). */
fun getPlayerState(state: State<VolumeStatus>): VolumeStatus = state.value

fun getTextValue(state: State<String>): String = state.value

@Composable
fun nightOverlay() = contentPanel()

@Composable
fun loginForm(viewModel: HomeViewModel) = passwordLoginScreen(viewModel)

@Composable
fun renderQrCode(content: String) = qrCodeImage(content)

/** The password tab's rows; the body is [WatchListContent]. */
fun ScalingLazyListScope.passwordLoginItems(
    viewModel: HomeViewModel,
    account: MutableState<String>,
    password: MutableState<String>,
) {
    WatchListContent(viewModel, G.X_2.of(account), G.X_2.of(password)).invoke(this)
}

/** The timer face; the body is [TimerCardContent]. */
@Composable
fun focusTimerFace(
    session: FocusSession,
    now: Long,
    isAmbient: Boolean,
    showControls: Boolean,
    ambientTick: Long,
    remaining: Long,
) {
    // The box fills the screen and exposes its size constraints to the timer content it hosts.
    BoxWithConstraints(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        TimerCardContent(session, now, isAmbient, showControls, ambientTick, remaining).invoke(this, currentComposer, 0)
    }
}

/** The screen of the current tab; the body is [SleepScreenContent]. */
@Composable
@Suppress("UNCHECKED_CAST")
fun homeContent(
    isAmbient: Boolean,
    viewModel: HomeViewModel,
    session: FocusSession?,
    resumed: Boolean,
    ambientTick: Long,
    deviceState: VolumeStatus,
    userId: Long,
    context: Context,
    permissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    syncMessage: String,
    savedMusic: List<Sound>,
    playerState: PlayerState,
    downloadMessage: String,
) {
    // The Java rows read these values through state objects.
    val deviceStateHolder = rememberUpdatedState(deviceState) as MutableState<VolumeStatus>
    // rememberUpdatedState keeps the same holder across recompositions and writes the latest
    // argument into it each time, so rows that keep the holder always read the newest value.
    val syncMessageHolder = rememberUpdatedState(syncMessage) as MutableState<String>
    val savedMusicHolder = rememberUpdatedState(savedMusic) as MutableState<List<Sound>>
    val playerStateHolder = rememberUpdatedState(playerState) as MutableState<PlayerState>
    val downloadMessageHolder = rememberUpdatedState(downloadMessage) as MutableState<String>
    SleepScreenContent(
        isAmbient,
        viewModel,
        session,
        resumed,
        ambientTick,
        G.X_2.of(deviceStateHolder),
        userId,
        context,
        e.h.of(permissionLauncher),
        G.X_2.of(syncMessageHolder),
        G.X_2.of(savedMusicHolder),
        G.X_2.of(playerStateHolder),
        G.X_2.of(downloadMessageHolder),
    ).invoke(currentComposer, 0)
}
