/*
 * Reacts to player callbacks for the audio service. Each event either refreshes the shared
 * PlaybackManager.state snapshot, logs an analytics event, or launches a coroutine on the
 * service's scope. onPlaybackError turns a failure into a code and a user message. After fewer
 * than three counted errors, and when a next queue entry exists, it schedules a QueueRefresher.
 * The service's mediaCount counts errors and resets after more than five seconds of continuous
 * playing. A media transition clears the RetryBackoffPolicy counts and cancels any pending retry
 * job.
 */
package app.focus;

import android.os.SystemClock;
import cn.taldenor.watch.AudioService;
import common.TimeFormatKt;
import coroutines.Job;
import coroutines.Launcher;
import datasource.HttpError;
import datasource.TimeoutError;
import flow.StateHolder;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import javax.net.ssl.SSLException;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.Dispatchers;
import playback.Playlist;
import player.Events;
import player.Listener;
import player.MediaItem;
import player.MediaMetadata;
import player.PlaybackError;
import player.Player;
import sequences.CauseLimit;

public final class PlayerListener implements Listener {
    public final RetryBackoffPolicy state;
    public final AudioService service;
    public final Playlist playlist;
    public PlayerListener(RetryBackoffPolicy state, AudioService service, Playlist queue) { this.state = state; this.service = service; this.playlist = queue; }
    @Override
    public final void onEvents(Player audioPlayer, Events events) {
        Intrinsics.checkNotNullParameter(audioPlayer, "p");
        if (audioPlayer.isPlaying()) {
            // lastTimeMillis marks when continuous playing began; 0 means not playing, and the
            // else branch resets it whenever playback stops.
            if (this.service.lastTimeMillis == 0L) this.service.lastTimeMillis = SystemClock.elapsedRealtime();
            // After more than 5000 ms of uninterrupted playing, the error counter returns to 0, so
            // a track that plays steadily wipes out earlier failures.
            if (SystemClock.elapsedRealtime() - this.service.lastTimeMillis > 5000L) this.service.mediaCount = 0;
        } else {
            this.service.lastTimeMillis = 0L;
        }

        // The phase is chosen in priority order: error, buffering (state 2), playing, ended (state
        // 4), paused (state 3), otherwise idle. For example, a player that has an error while
        // buffering reports error.
        String phase = audioPlayer.playerError() != null ? "error" :
                audioPlayer.playbackState() == 2 ? "buffering" :
                audioPlayer.isPlaying() ? "playing" :
                audioPlayer.playbackState() == 4 ? "ended" :
                audioPlayer.playbackState() == 3 ? "paused" : "idle";
        StateHolder audioState = PlaybackManager.state;
        PlayerState current = (PlayerState) audioState.getValue();
        MediaItem titleItem = audioPlayer.currentItem(); MediaMetadata metadata; CharSequence titleText; String title;
        // Falls back to the previous title when the item, its metadata or its title is null.
        if (titleItem == null || (metadata = titleItem.metadata) == null || (titleText = metadata.title) == null || (title = titleText.toString()) == null) title = current.title;
        boolean playing = audioPlayer.isPlaying();
        MediaItem currentItem = audioPlayer.currentItem(); String item;
        if (currentItem == null || (item = currentItem.mediaId) == null) item = current.item;
        // While playing, the stored error is cleared and needsReload is forced to false; when not
        // playing, both carry over from the previous state.
        String error = audioPlayer.isPlaying() ? "" : current.error; boolean needs = !audioPlayer.isPlaying() ? current.needsReload : false;
        audioState.updateState(null, new PlayerState(title, playing, error, phase, needs, item));
    }
    @Override
    public final void onMediaItemTransition(MediaItem mediaItem, int reason) {
        RetryBackoffPolicy policy = this.state;
        // The clear runs while holding the policy's monitor, so it is serialized with any other
        // code that synchronizes on that object.
        synchronized (policy) { policy.attemptCounts.clear(); }
        // Cancels any skip job that onPlaybackError left pending, because the queue has already
        // moved on.
        Job job = this.service.pendingJob; if (job != null) job.cancel(null);
        // PlaybackManager.index is updated only when the player's index falls within the manager's
        // items; an out-of-range value keeps the old index, while the position always restarts at
        // 0.
        int idx = playlist.currentIndex(); if (idx >= 0 && idx < PlaybackManager.items.size()) { PlaybackManager.index = idx; }
        PlaybackManager.position = 0L;
        String mediaId; if (mediaItem == null || (mediaId = mediaItem.mediaId) == null) mediaId = "";
        AnalyticsReporter.logEvent("audio_transition", TimeFormatKt.prefixed("REASON_", reason), mediaId, 0, 0L, 24);
        Launcher.launch(this.service.scope, Dispatchers.getIO(), null, new AudioServiceStartCoroutine(this.service, null), 2);
    }
    @Override
    public final void onPlaybackError(PlaybackError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        this.service.mediaCount++;
        // Collects the error together with its cause chain, with the generated sequence bounded by
        // CauseLimit(2).
        List<Throwable> causes = SequencesKt.toList(SequencesKt.generateSequence(error, new CauseLimit(2)));
        ArrayList httpErrors = new ArrayList<>();
        for (Throwable cause : causes) { if (cause instanceof HttpError) httpErrors.add(cause); }
        HttpError httpError = (HttpError) CollectionsKt.firstOrNull(httpErrors);
        // Only the first HttpError in the chain supplies the status code; with none, status stays
        // null.
        Integer status = httpError != null ? httpError.statusCode : null;
        ArrayList timeoutErrors = new ArrayList<>();
        for (Throwable cause : causes) { if (cause instanceof TimeoutError) timeoutErrors.add(cause); }
        TimeoutError timeoutError = (TimeoutError) CollectionsKt.firstOrNull(timeoutErrors);
        boolean tls = false, dns = false, timeout = false;
        for (Throwable cause : causes) {
            if (cause instanceof SSLException) tls = true;
            if (cause instanceof UnknownHostException) dns = true;
            if (cause instanceof SocketTimeoutException) timeout = true;
        }
        // Cases are tried in order: 403, then 404 or 410, TLS, DNS, socket timeout, then DECODING
        // or PARSING found in the player's code, otherwise the code itself. A timeout is reported
        // as CONNECT_TIMEOUT when the first TimeoutError's connectStage is 1. For example, a chain
        // with both an SSLException and a 404 HttpError yields HTTP_404.
        Pair code = status != null && status == 403 ? new Pair("HTTP_403", "音源暂无权限，请选择其他音乐") :
                (status != null && status == 404) || (status != null && status == 410) ? new Pair("HTTP_" + status, "音源已失效，请选择其他音乐") :
                tls ? new Pair("TLS", "音源安全连接失败，请选择其他音乐") :
                dns ? new Pair("DNS", "无法解析音源地址，请检查网络") :
                timeout ? new Pair(timeoutError != null && timeoutError.connectStage == 1 ? "CONNECT_TIMEOUT" : "READ_TIMEOUT", "音源连接超时，可重试或换一首") :
                StringsKt.contains(error.code(), "DECODING", false) ? new Pair("DECODER", "设备无法解码此音源，请换一首") :
                StringsKt.contains(error.code(), "PARSING", false) ? new Pair("FORMAT", "此音源格式不兼容，请换一首") :
                new Pair(error.code(), "音源暂不可播放，可重试或换一首");
        String errorCode = (String) code.getFirst(), string = (String) code.getSecond();
        MediaItem currentItem = playlist.currentItem(); String mediaId;
        if (currentItem == null || (mediaId = currentItem.mediaId) == null) mediaId = "";
        AnalyticsReporter.logEvent("audio_error", errorCode, mediaId, this.service.mediaCount, 0L, 16);
        // hasNext is true only when the next index lies within the timeline's window count, so it
        // is false on the last item.
        int nextIndex = playlist.currentIndex() + 1; boolean hasNext = nextIndex >= 0 && nextIndex < playlist.timeline().windowCount();
        StateHolder audioState = PlaybackManager.state;
        // Mask 33 leaves bits 2, 4, 8 and 16 clear, so playing becomes false and error, phase and
        // needsReload all take the passed values. needsReload is set once three errors have been
        // counted or no next item exists.
        audioState.updateState(null, PlayerState.copy((PlayerState) audioState.getValue(), string, "error", this.service.mediaCount >= 3 || !hasNext, 33));
        // Example: a second error with items left gives mediaCount 2, so a QueueRefresher is
        // launched with the failing item's id and the next index and is kept as pendingJob. A
        // third error reaches 3 and stops these retries.
        if (this.service.mediaCount < 3 && hasNext) {
            MediaItem retryItem = playlist.currentItem();
            String retryMediaId = retryItem != null ? retryItem.mediaId : null;
            this.service.pendingJob = Launcher.launch(this.service.scope, null, null, new QueueRefresher(playlist, retryMediaId, nextIndex, null), 3);
        }
    }
    @Override
    public final void onSuppressed(int reason) { AnalyticsReporter.logEvent("audio_suppressed", TimeFormatKt.prefixed("REASON_", reason), null, 0, 0L, 28); }
    @Override
    public final void onPlayPauseChanged(int reason, boolean playing) {
        long position = playlist.position();
        // A negative position from the playlist is clamped to 0 before it is stored.
        PlaybackManager.position = position < 0L ? 0L : position;
        AnalyticsReporter.logEvent("audio_intent", (playing ? "PLAY" : "PAUSE") + "_" + reason, null, 0, 0L, 28);
        // Every play or pause change launches AudioServiceStopCoroutine on the IO dispatcher after
        // logging the intent.
        Launcher.launch(this.service.scope, Dispatchers.getIO(), null, new AudioServiceStopCoroutine(this.service, null), 2);
    }
}
