/*
 * Kotlin-named constructors and copy for FocusClock and TaskChoice. The final FocusClock argument
 * depends only on offline, and copy always passes 0 there. The service wrappers accept a nullable
 * manager and assert it with !!.
 */
package app.focus

import android.app.ActivityManager
import android.app.ApplicationExitInfo
import android.net.ConnectivityManager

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

/** A task choice with the default source ("general") and no module or topic. */
fun TaskChoice(planId: Long, task: String, title: String, stage: Long): TaskChoice = TaskChoice(planId, task, title, stage, 0)

// FocusManager calls these services straight on getSystemService's result, which is nullable; a
// missing service throws, and FocusManager catches that as it catches a failed call.
internal fun ActivityManager?.getHistoricalProcessExitReasons(packageName: String, pid: Int, maxNum: Int): List<ApplicationExitInfo> =
    this!!.getHistoricalProcessExitReasons(packageName, pid, maxNum)

/**
 * A null manager throws NullPointerException before any callback is registered.
 */
internal fun ConnectivityManager?.registerDefaultNetworkCallback(callback: ConnectivityManager.NetworkCallback) = this!!.registerDefaultNetworkCallback(callback)

/**
 * A null manager throws NullPointerException here as well.
 */
internal fun ConnectivityManager?.unregisterNetworkCallback(callback: ConnectivityManager.NetworkCallback) = this!!.unregisterNetworkCallback(callback)
