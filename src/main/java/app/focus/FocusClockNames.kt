package app.focus

/**
 * A new running session (nothing accumulated, no spans, phase "focus"), with the names FocusManager
 * passes; [offline] marks a session started from the cached server time.
 */
fun FocusClock(
    key: String,
    ownerId: Long,
    remoteId: String?,
    targetSeconds: Int,
    restMinutes: Int,
    choice: TaskChoice,
    boot: String,
    anchorUtcMillis: Long,
    anchorMonoMillis: Long,
    runningSince: Long?,
    checkpointMillis: Long,
    pid: Int,
    offline: Boolean = false,
): FocusClock = FocusClock(key, ownerId, remoteId, targetSeconds, restMinutes, choice, boot, anchorUtcMillis, anchorMonoMillis, runningSince, checkpointMillis, pid, if (offline) 0 else 0x20000)

/** The session with the named fields replaced; [mode] is the phase. */
fun FocusClock.copy(
    runningSince: Long? = this.runningSince,
    accumulatedMillis: Long = this.accumulatedMillis,
    spans: List<*> = this.spans,
    checkpointMillis: Long = this.checkpointMillis,
    mode: String = this.phase,
    endedAt: Long? = this.endedAt,
    fullRound: Boolean = this.fullRound,
    pid: Int = this.processPid,
): FocusClock = FocusClock.copy(this, runningSince, accumulatedMillis, spans, checkpointMillis, mode, endedAt, fullRound, pid, 0)
