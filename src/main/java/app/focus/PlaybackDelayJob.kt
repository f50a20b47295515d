package app.focus

class PlaybackDelayJob(
    private val focusManager: FocusManager
) {

    suspend fun run() {
        // Pending work is synced for whichever user is current at call time.
        val userId = focusManager.currentUserId()
        focusManager.syncPending(userId)
    }
}
