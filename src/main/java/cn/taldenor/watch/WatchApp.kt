/*
 * Sets up app-wide services at process start: diagnostics logging, activity tracking, and the
 * FocusManager that activities, workers and receivers reach through repo.
 */
package cn.taldenor.watch

import android.app.Application
import app.ActivityTracker
import app.focus.AnalyticsReporter
import app.focus.FocusManager
import java.io.File

class WatchApp : Application() {
    /**
     * Reading this before onCreate assigns it throws.
     */
    lateinit var repo: FocusManager

    override fun onCreate() {
        super.onCreate()

        // 配置诊断日志输出目录
        val dir = File(noBackupFilesDir, "diagnostics")
        dir.mkdirs()
        AnalyticsReporter.logDir = dir

        // 初始化上报组件
        val app = applicationContext as Application
        AnalyticsReporter.app = app

        // 注册全局 Activity 生命周期追踪
        app.registerActivityLifecycleCallbacks(ActivityTracker())

        // 创建全局管理实例
        repo = FocusManager(this)
    }
}
