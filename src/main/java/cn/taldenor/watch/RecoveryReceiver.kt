/*
 * On any broadcast it receives, logs a recovery event and has the shared repository schedule sync
 * again.
 */
package cn.taldenor.watch

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.focus.AnalyticsReporter

/**
 * 监听系统开机或应用升级事件，重新调度同步。
 */
class RecoveryReceiver : BroadcastReceiver() {
    /**
     * The intent's action is never checked.
     */
    override fun onReceive(context: Context, intent: Intent) {
        // 上报系统恢复事件（包含开机广播或升级广播）
        AnalyticsReporter.reportEvent("system_recovery", "BOOT_OR_UPDATE")

        // 重新调度同步
        val app = context.applicationContext as WatchApp
        app.repo.scheduleSync()
    }
}
