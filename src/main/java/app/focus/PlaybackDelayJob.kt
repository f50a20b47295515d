package app.focus

class SessionRefreshCollector(
    private val focusManager: FocusManager
) {

    suspend fun run() {
        // Pending work is synced for whichever user is current at call time.
        val userId = focusManager.currentUserId()
        focusManager.syncPending(userId)
    }

    /** The same sync under the name its continuation frame (ResumeContinuation) re-enters. */
    suspend fun refresh() = run()
}

typealias PlaybackDelayJob = SessionRefreshCollector
