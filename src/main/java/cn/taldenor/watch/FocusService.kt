/*
 * Keeps a study session in a foreground service whose ongoing notification is built from the
 * repository's sessionState. onCreate posts the notification and starts focusLoop. Each start
 * command reads the current state, cancels the previous delayed job and finish alarm, and then, in
 * "focus" mode, either starts at once or sets both a FinishAlarm broadcast and a delayed coroutine
 * for the remaining time. All coroutines share one scope, which onDestroy cancels.
 */
package cn.taldenor.watch

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.SystemClock
import app.focus.AnalyticsReporter
import core.focusDelayedStart
import core.focusLoop
import core.focusStart
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import notifycompat.NotifBuilder
import servicecompat.ForegroundCompat
import support.AppUtils

class FocusService : Service() {

    /**
     * SupervisorJob keeps one failing child from cancelling focusLoop or the other jobs.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * Holds only the most recent focusDelayedStart job, so a later start command or onDestroy can
     * cancel it.
     */
    private var pendingJob: Job? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        updateNotification()
        scope.launch { focusLoop(this@FocusService) }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // With no session state there is nothing to show, so the service stops and asks not to be
        // recreated.
        val state = container.sessionState.value ?: run {
            stopSelf(); return START_NOT_STICKY
        }
        AnalyticsReporter.reportEvent("focus_service", "STARTED", state.key)
        updateNotification()
        // Clearing the old job and alarm first means repeated start commands leave at most one
        // pending of each.
        pendingJob?.cancel()
        AppUtils.cancelFinishAlarm(this)
        if (state.mode == "focus") {
            val delay = state.remainingMs(SystemClock.elapsedRealtime())
            // Only a remainder of exactly zero starts now. For example, 90000 ms left sets the
            // alarm for elapsedRealtime() + 90000.
            if (delay == 0L) {
                scope.launch { focusStart(this@FocusService, state) }
            } else {
                val alarmManager = getSystemService(AlarmManager::class.java)!!
                val pending = PendingIntent.getBroadcast(
                    this, 17,
                    Intent(this, FinishAlarm::class.java).putExtra("key", state.key),
                    201326592
                )
                // From API 31, exact alarms need permission, so without it the inexact call is
                // used and may fire late.
                if (Build.VERSION.SDK_INT >= 31 && !alarmManager.canScheduleExactAlarms()) {
                    alarmManager.setAndAllowWhileIdle(
                        2, SystemClock.elapsedRealtime() + delay, pending
                    )
                } else {
                    alarmManager.setExactAndAllowWhileIdle(
                        2, SystemClock.elapsedRealtime() + delay, pending
                    )
                }
                // The coroutine waits the same delay the alarm was set for.
                pendingJob = scope.launch { focusDelayedStart(delay, this@FocusService, state) }
            }
        }
        // The intent is never read, so a restart with a null intent still works from the stored
        // sessionState.
        return START_STICKY
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        container.updateElapsed()
        super.onTaskRemoved(rootIntent)
    }

    override fun onTimeout(startId: Int, fgsType: Int) {
        container.updateElapsed()
        AnalyticsReporter.reportEvent("focus_service", "TIMEOUT")
        stopSelf()
    }

    override fun onDestroy() {
        AnalyticsReporter.reportEvent("focus_service", "DESTROYED")
        pendingJob?.cancel()
        scope.cancel()
        super.onDestroy()
    }

    private val container get() = (application as WatchApp).repo

    companion object {
        /**
         * Clears what a finished session leaves behind once the service is stopped: the finish
         * alarm and the ongoing notification.
         */
        fun stopInstance(context: Context) {
            // 71 is the same id that startForeground uses below API 34.
            AppUtils.cancelFinishAlarm(context)
            context.getSystemService(NotificationManager::class.java)?.cancel(71)
        }
    }

    private fun updateNotification() {
        val state = container.sessionState.value ?: return
        val notifManager = getSystemService(NotificationManager::class.java)!!
        // Runs on every update, and re-creating an existing channel leaves its settings in place.
        val channel = NotificationChannel("focus", "正在专注", NotificationManager.IMPORTANCE_LOW)
        channel.setSound(null, null)
        notifManager.createNotificationChannel(channel)
        val launchPending = PendingIntent.getActivity(
            this, 0, Intent(this, MainActivity::class.java), 201326592
        )
        val isFocus = state.mode == "focus"
        val builder = NotifBuilder(this, "focus")
        builder.notification.icon = 2131165252
        builder.contentTitle = NotifBuilder.limitLength("星河·腕上自习")
        builder.contentText = NotifBuilder.limitLength(
            if (isFocus) "正在专注 · 轻触返回" else "专注已暂停 · 轻触返回"
        )
        builder.setFlag(2, true)
        builder.setFlag(8, true)
        builder.contentIntent = launchPending
        builder.category = "stopwatch"
        builder.silent = true
        if (isFocus) {
            // Count down to the end of the focus period
            val now = System.currentTimeMillis()
            // remainingMs uses the boot-time clock, and adding wall-clock now turns it into a
            // deadline: 60000 ms left at time T gives T + 60000.
            val deadline = state.remainingMs(SystemClock.elapsedRealtime()) + now
            builder.notification.`when` = deadline
            builder.usesChronometer = true
            // Extras may be unset, and the countdown flag needs a Bundle.
            if (builder.extras == null) {
                builder.extras = Bundle()
            }
            builder.extras.putBoolean("android.chronometerCountDown", true)
        }

        if (Build.VERSION.SDK_INT >= 34) {
            ForegroundCompat.startTimed(this, builder.build())
        } else {
            startForeground(71, builder.build())
        }
    }
}
