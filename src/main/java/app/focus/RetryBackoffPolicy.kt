/*
 * Decides how long ExoPlayer waits before retrying a failed load, or returns C.TIME_UNSET to stop
 * retrying. It scans the exception's cause chain and gives up at once on the listed HTTP codes and
 * on SSL or parsing failures. Otherwise it counts attempts per stream key, stops after three, and
 * reports each retry with a reason before returning a doubling delay.
 */
package app.focus

import androidx.media3.common.C
import androidx.media3.common.ParserException
import androidx.media3.datasource.HttpDataSource
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException

class RetryBackoffPolicy : DefaultLoadErrorHandlingPolicy(3) {

    // Attempts per stream, keeping only the 32 most recently added streams
    @JvmField
    val attemptCounts = mutableMapOf<String, Int>()

    /**
     * Synchronized because every call reads and writes the shared attemptCounts map.
     */
    @Synchronized
    override fun getRetryDelayMsFor(
        loadErrorInfo: LoadErrorHandlingPolicy.LoadErrorInfo
    ): Long {
        val exception = loadErrorInfo.exception
        // The exception itself comes first, so a nested HTTP error is still found.
        val causes = generateSequence<Throwable>(exception) { it.cause }
            .toList()

        val httpCode = causes
            .filterIsInstance<HttpDataSource.InvalidResponseCodeException>()
            .firstOrNull()?.responseCode

        // A null code, meaning no HTTP error in the chain, is not in the list.
        if (httpCode in listOf(401, 403, 404, 410, 416, 400)) {
            return C.TIME_UNSET
        }

        if (causes.any { it is SSLException || it is ParserException }) {
            return C.TIME_UNSET
        }

        val streamKey = loadErrorInfo.loadEventInfo.dataSpec.uri
            .toString()
            .toCacheKey()

        // Only retryable failures reach here, so a stream's third counted failure gives attempt 3.
        val attempt = (attemptCounts[streamKey] ?: 0) + 1
        attemptCounts[streamKey] = attempt

        // mutableMapOf keeps insertion order, so the oldest-inserted keys are dropped, and
        // re-counting a key does not move it.
        while (attemptCounts.size > 32) {
            attemptCounts.remove(attemptCounts.keys.first())
        }

        // Either the per-stream count or the player's own error count can end retries.
        if (attempt > 3 || loadErrorInfo.errorCount > 3) {
            return C.TIME_UNSET
        }

        // The causes are checked in order, so DNS wins over a timeout, and any HTTP code seen here
        // is one outside the list, such as 500 giving HTTP_500.
        val reason = when {
            causes.any { it is UnknownHostException } -> "DNS"
            causes.any { it is SocketTimeoutException } -> "TIMEOUT"
            httpCode != null -> "HTTP_$httpCode"
            else -> "NETWORK_IO"
        }

        AnalyticsReporter.reportEvent(
            "audio_retry",
            reason,
            streamKey,
            attempt,
            loadErrorInfo.loadEventInfo.elapsedRealtimeMs
        )

        // Exponential backoff: 1s, 2s, 4s
        return 1_000L shl (attempt - 1)
    }
}

// A stream's short, stable key: the same digest that names downloaded files.
private fun String.toCacheKey(): String = StableKey.of(this)
