/*
 * Forwards the Kotlin calls to AnalyticsReporter and fills in missing arguments; FocusAnalytics is
 * the same object.
 */
package app.focus

/**
 * AnalyticsReporter.reportEvent with the defaults and the argument names its Kotlin callers use
 * (FocusManager, DownloadManager as AppLog, SongDownloader as FocusAnalytics).
 */
object AppLog {
    /**
     * A null key is sent as "", the same as leaving key out.
     */
    @JvmStatic
    fun reportEvent(event: String, code: String = "", key: String? = "", count: Int = 0, durationMs: Long = 0L) =
        AnalyticsReporter.reportEvent(event, code, key ?: "", count, durationMs)

    @JvmStatic
    fun logEvent(event: String, code: String, item: String?, count: Int, durationMs: Long, flags: Int) =
        AnalyticsReporter.logEvent(event, code, item, count, durationMs, flags)
}

typealias FocusAnalytics = AppLog
