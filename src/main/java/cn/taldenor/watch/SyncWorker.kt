/*
 * Runs one offline sync pass for the owner in the work input, using the shared repository.
 */
package cn.taldenor.watch

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters

/**
 * 离线数据同步Worker：
 * 同步失败时交由 WorkManager 重试。
 */
class SyncWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        val repo = (applicationContext as WatchApp).repo
        // Falls back to 0 when no owner was supplied.
        val owner = inputData.getLong("owner", 0L)

        // 执行同步逻辑
        return if (repo.syncPending(owner)) {
            Result.success()
        } else {
            Result.retry()
        }
    }
}
