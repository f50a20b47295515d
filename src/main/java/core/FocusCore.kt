/*
 * Times a focus session from the focus service with a repeating checkpoint and two ways to finish
 * the session: an in-process delay and an alarm broadcast. Both ways finish through stopIfOwner
 * with a session key, so both run the same ownership check.
 */
package core

import android.content.BroadcastReceiver
import android.content.Intent
import app.focus.FocusClock
import app.focus.FocusManager
import cn.taldenor.watch.FocusService
import cn.taldenor.watch.WatchApp
import kotlinx.coroutines.delay

/** How often the running focus session is checkpointed while the service lives. */
private const val CHECKPOINT_MILLIS = 60_000L

/**
 * Checkpoints the running focus session every minute for as long as the service's scope lives, so
 * that after a crash or reboot the session is counted up to the last checkpoint.
 */
suspend fun focusLoop(service: FocusService) {
    val repo = (service.application as WatchApp).repo
    while (true) {
        // Waits before the first checkpoint, so the first one is written a minute after the loop
        // starts. The loop ends only when cancellation interrupts delay.
        delay(CHECKPOINT_MILLIS)
        repo.checkpointFocus()
    }
}

/** The focus time is up: finishes the session, if it is still the one the service was started for. */
suspend fun focusStart(service: FocusService, state: FocusClock) {
    (service.application as WatchApp).repo.stopIfOwner(state.key)
}

/** The in-process twin of the finish alarm: waits out the remaining time, then finishes the session. */
suspend fun focusDelayedStart(delayMs: Long, service: FocusService, state: FocusClock) {
    delay(delayMs)
    // If the coroutine is cancelled during the delay, this path never finishes the session.
    focusStart(service, state)
}

/** The finish alarm fired: finishes the session its "key" names, then ends the broadcast. */
suspend fun broadcastSuspend(container: FocusManager, intent: Intent, pending: BroadcastReceiver.PendingResult) {
    try {
        container.stopIfOwner(intent.getStringExtra("key"))
    } finally {
        // finish runs even when stopIfOwner throws, so the broadcast's pending result is always
        // released.
        pending.finish()
    }
}
