/*
 * Tears down the focus finish alarm from any place that holds a Context.
 */
package support

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import cn.taldenor.watch.FinishAlarm

object AppUtils {
    /**
     * Cancels the focus finish alarm. The PendingIntent is looked up with the same request code
     * (17) and component as FocusService sets it with; extras do not take part in the match.
     */
    @JvmStatic
    fun cancelFinishAlarm(context: Context) {
        // FLAG_NO_CREATE returns null when no matching PendingIntent exists, so when no alarm is
        // set the method returns without touching AlarmManager.
        val pending = PendingIntent.getBroadcast(context, 17, Intent(context, FinishAlarm::class.java), PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_NO_CREATE) ?: return
        context.getSystemService(AlarmManager::class.java)?.cancel(pending)
        // Cancelling the PendingIntent itself means a later lookup with FLAG_NO_CREATE finds
        // nothing.
        pending.cancel()
    }
}
