/*
 * Reports the elapsed-realtime clock once, then, only when running and repeating, again at each
 * whole-second boundary until cancelled.
 */
package app.focus

import android.os.SystemClock
import kotlinx.coroutines.delay

internal suspend fun countdownTicker(running: Boolean, repeatAfterFirst: Boolean, onTick: (Long) -> Unit) {
    onTick(SystemClock.elapsedRealtime())
    if (!running || !repeatAfterFirst) return
    while (true) {
        // Sleeps to the next multiple of 1000 ms: at 12 345 ms it waits 655 ms.
        delay(1_000L - SystemClock.elapsedRealtime() % 1_000L)
        onTick(SystemClock.elapsedRealtime())
    }
}
