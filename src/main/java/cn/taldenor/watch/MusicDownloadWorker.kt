/*
 * Downloads one item in the background through the repository's downloader, using an owner and an
 * id from the work input; a missing id fails at once.
 */
package cn.taldenor.watch

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.focus.downloader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 后台下载音乐的 Worker，失败时最多重试 3 次
class MusicDownloadWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        val repo = (applicationContext as WatchApp).repo
        // An absent owner defaults to 0.
        val owner = inputData.getLong("owner", 0L)
        val id = inputData.getString("id") ?: return Result.failure()
        val downloader = repo.downloader
        // The download runs on the IO dispatcher instead of the worker's default dispatcher.
        val downloaded = withContext(Dispatchers.IO) {
            downloader.download(owner, id)
        }
        if (downloaded) {
            return Result.success()
        }
        // runAttemptCount starts at 0, so failures on attempts 0, 1 and 2 retry and the fourth
        // failure gives up.
        if (runAttemptCount < 3) {
            return Result.retry()
        }
        return Result.failure()
    }

    /** doWork under the name its continuation frame (DownloadContinuation) re-enters. */
    suspend fun c() = doWork()
}
