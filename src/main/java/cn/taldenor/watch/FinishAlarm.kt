/*
 * Hands each alarm broadcast to broadcastSuspend on the repository's coroutine scope, passing the
 * goAsync handle so the broadcast stays pending while that suspend work runs.
 */
package cn.taldenor.watch

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import core.broadcastSuspend
import kotlinx.coroutines.launch

class FinishAlarm : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val pending = goAsync()
        val container = (context.applicationContext as WatchApp).repo
        container.scope.launch {
            broadcastSuspend(container, intent, pending)
        }
    }
}
