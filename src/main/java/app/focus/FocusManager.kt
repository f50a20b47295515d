/*
 * Keeps the watch's focus sessions, the signed-in account and offline sync in step with each
 * other. The account is read from an AES-GCM file at construction, and the most recent active
 * session row is restored, with the system's report on how the previous process exited taken into
 * account. Changes to the session (start, pause, checkpoint, resume, finish) run under
 * sessionMutex and are saved to the database before they are published. A finished session that
 * has an owner becomes a queued row. scheduleSync then starts a network callback, a WorkManager
 * job and an immediate syncPending pass, and syncMutex serializes those passes.
 */
package app.focus

import android.app.ActivityManager
import android.app.ApplicationExitInfo
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.os.Build
import android.os.Process
import android.os.SystemClock
import android.provider.Settings
import android.util.AtomicFile
import androidx.work.BackoffPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.api.ApiClient
import app.connectivity.DeviceState
import app.credential.CredentialStore
import app.network.FocusNetworkCallback
import app.focus.AppLog as AnalyticsReporter
import cn.taldenor.watch.FocusService
import cn.taldenor.watch.SyncWorker
import cn.taldenor.watch.WatchApp
import java.io.File
import java.time.Instant
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Constructor properties run in declaration order: bootId must exist before session restores, and
 * init saves the restored session.
 */
class FocusManager(val app: WatchApp) {
    val deviceState = DeviceState(app)
    val musicDownloads = MusicDownloadRepository(app)
    @JvmField
    val database = SessionDatabase(app, "watch.db", null, 1, 1)
    /**
     * The credential file lives in noBackupFilesDir, so Android auto-backup does not copy it to
     * another device.
     */
    val credentialStore = CredentialStore(AtomicFile(File(app.noBackupFilesDir, "account.bin")), app.packageName + ".credential")
    @JvmField
    val api = ApiClient()
    /**
     * Any failure here gives a null account, which means signed out: a missing file, a bad length
     * byte, a failed GCM tag check or a missing JSON field.
     */
    val account = MutableStateFlow(synchronized(credentialStore) {
        try {
            // Stored as [iv length][iv][AES-GCM ciphertext]
            val bytes = credentialStore.file.readFully()
            val ivLength = bytes[0].toInt()
            // With a 12-byte IV the blob must exceed 29 bytes: 1 length byte, 12 IV bytes, a
            // 16-byte tag and at least one byte of ciphertext.
            require(ivLength in 12..16 && bytes.size > 17 + ivLength)
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            cipher.init(Cipher.DECRYPT_MODE, credentialStore.secretKey(), GCMParameterSpec(128, bytes.copyOfRange(1, ivLength + 1)))
            val json = JSONObject(String(cipher.doFinal(bytes.copyOfRange(ivLength + 1, bytes.size)), Charsets.UTF_8))
            Credential(json.getLong("user"), json.getString("token"), json.getString("device"), json.getString("expires"))
        } catch (e: Exception) {
            null
        }
    })
    @JvmField
    val prefs: SharedPreferences = app.getSharedPreferences("watch", Context.MODE_PRIVATE)
    /**
     * The SupervisorJob keeps one failed launch, such as a sync pass, from cancelling the other
     * children of this scope.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    @JvmField
    val bootId: String = try {
        Settings.Global.getInt(app.contentResolver, "boot_count").toString()
    } catch (e: Exception) {
        try {
            File("/proc/sys/kernel/random/boot_id").readText().trim()
        } catch (e: Exception) {
            "unavailable-process-${UUID.randomUUID()}"
        }
    }
    /**
     * Restores the newest row whose status is active, or leaves the session null when there is
     * none.
     */
    @JvmField val session = flow.StateHolder(run {
        val stored = synchronized(database) {
            database.readableDatabase.rawQuery("SELECT payload FROM sessions WHERE status='active' ORDER BY rowid DESC LIMIT 1", null).use { cursor ->
                if (cursor.moveToFirst()) FocusClock.fromJson(JSONObject(cursor.getString(0))) else null
            }
        }
        if (stored == null) {
            null
        } else {
            // The previous process counts as stopped by the user unless the system reports another exit reason
            var stoppedByUser = true
            // The exit reason is looked up only for a different, positive pid. For the same pid or
            // a pid of zero or less, the session is not treated as stopped by the user. Below
            // Android R the default of true remains.
            if (stored.pid > 0 && stored.pid != Process.myPid()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    try {
                        val info = app.getSystemService(ActivityManager::class.java).getHistoricalProcessExitReasons(app.packageName, stored.pid, 1).firstOrNull()
                        if (info != null && info.reason != ApplicationExitInfo.REASON_USER_REQUESTED && info.reason != ApplicationExitInfo.REASON_USER_STOPPED) {
                            stoppedByUser = false
                        }
                    } catch (e: RuntimeException) {
                    }
                }
            } else {
                stoppedByUser = false
            }
            // The restored clock takes the current pid, so the next restart can look up how this
            // process exited.
            stored.restore(SystemClock.elapsedRealtime(), bootId, stoppedByUser).copy(pid = Process.myPid())
        }
    })
    val revision = MutableStateFlow(0); var networkCallback: FocusNetworkCallback? = null; val sessionMutex = Mutex(); val syncMutex = Mutex()
    val message = MutableStateFlow("")
    /**
     * Writes the restored session straight back, so the row holds the new pid and the restored
     * state.
     */
    init { session.value?.let { database.save(it) } }

    /**
     * Switching to a different user first ends that user's session and clears their work,
     * downloads, synced rows and saved prefs. Signing in again as the same user skips that step.
     */
    suspend fun saveAccount(newAccount: Credential) {
        account.value?.takeIf { it.userId != newAccount.userId }?.also { old ->
            if (session.value?.ownerId == old.userId) stopIfOwner(null)
            WorkManager.getInstance(app).cancelUniqueWork("watch-outbox-${old.userId}")
            WorkManager.getInstance(app).cancelUniqueWork("watch-sync-${old.userId}")
            musicDownloads.cancelDownloads(old.userId); DownloadManager.clear(app, true); synchronized(database) { database.deleteOldSynced(old.userId) }
            prefs.edit().remove("selection-${old.userId}").remove("begin-${old.userId}").apply()
        }
        synchronized(credentialStore) {
            val bytes = JSONObject().put("user", newAccount.userId).put("token", newAccount.token).put("device", newAccount.deviceId).put("expires", newAccount.expiresAt).toString().toByteArray(Charsets.UTF_8)
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            // No IV is passed, so the cipher creates a fresh one. Its length and bytes go into the
            // header that the account reader parses.
            cipher.init(Cipher.ENCRYPT_MODE, credentialStore.secretKey())
            val header = byteArrayOf(cipher.iv.size.toByte()) + cipher.iv
            val blob = header + cipher.doFinal(bytes)
            val stream = credentialStore.file.startWrite()
            try {
                stream.write(blob)
                // AtomicFile only replaces the old file on finishWrite. failWrite leaves the
                // previous credential intact before the error is rethrown.
                credentialStore.file.finishWrite(stream)
            } catch (e: Exception) {
                credentialStore.file.failWrite(stream)
                throw e
            }
        }
        // The new account is published only after the file is written. scheduleSync then uploads
        // any rows already queued for this user.
        account.value = newAccount; message.value = ""; revision.value++; scheduleSync()
    }

    /**
     * Returns the created clock. Every check throws before anything is saved or any service is
     * started.
     */
    suspend fun startFocus(task: TaskChoice, targetSeconds: Int, restSeconds: Int, useCache: Boolean): FocusClock {
        return sessionMutex.withLock {
            // The target must be between 1 minute and 4 hours.
            require(targetSeconds in 60..14400)
            check(session.value == null) { "请先结束正在进行的专注" }
            val cached = account.value
            // At most 31 pending rows may exist before a new session can start.
            check(database.countPending(currentUserId()) < 32) { "待同步记录已达32条，请先同步" }
            var key = "watch:${UUID.randomUUID()}"; var now = System.currentTimeMillis(); var mono = SystemClock.elapsedRealtime()
            // Offline start is taken when there is a cached account and either the caller asks for
            // the cache or the device is offline. A guest always goes down the online/guest path,
            // and that path makes no API call.
            if (cached != null && (useCache || !deviceState.state.value.online)) {
                // Offline start: relies only on the cached server time and cached task data
                val trusted = trustedServerTime(cached)
                check(task.task.isEmpty() || isTaskCached(task)) { "任务尚未缓存，请联网核对；不会改为自由专注" }
                check(!listOf("yanan", "gaokao").contains(task.source)) { "此专属任务需联网冻结归属；可选择离线自由专注" }
                // The target must be 1500, 3000 or the cached focus length, which defaults to
                // 1500.
                check(listOf(1500, 3000, prefs.getInt("config-${cached.userId}", 1500)).contains(targetSeconds)) { "请使用已缓存的专注时长" }
                // Drops the saved online begin attempt, so a later online start does not reuse an
                // old key.
                prefs.edit().remove("begin-${cached.userId}").commit()
                // An offline clock has the session id "offline" and the trusted server time as its
                // start, and its base and running time both equal the current elapsedRealtime.
                val created = FocusClock(key, cached.userId, "offline", targetSeconds, restSeconds, task, bootId, trusted, mono, mono, checkpointMillis = mono, pid = Process.myPid(), offline = true)
                withContext(Dispatchers.IO) { database.save(created) }
                session.value = created; AnalyticsReporter.reportEvent("focus_start", "OFFLINE", key); startFocusService()
                return created
            }
            val chosen: TaskChoice
            val sessionId: String?
            val base: Long
            if (cached != null) {
                val beginKey = "begin-${cached.userId}"
                val saved = try { JSONObject(prefs.getString(beginKey, "{}")!!) } catch (e: Exception) { JSONObject() }
                // Reuse the key of an identical earlier begin attempt
                if (saved.optString("choice") == task.toJson().toString() && saved.optInt("target") == targetSeconds) key = saved.getString("key")
                // The begin attempt is committed synchronously before the network call, so it
                // survives if the process dies during the request.
                prefs.edit().putString(beginKey, JSONObject().put("key", key).put("choice", task.toJson().toString()).put("target", targetSeconds).toString()).commit()
                val payload = JSONObject().put("client_key", key).put("plan_id", task.planId).put("task_id", task.task).put("target_seconds", targetSeconds)
                val opening = api.post("/api/v1/watch/begin", payload, cached.token)
                // Gives up if the account changed while the request was in flight, so a session is
                // never created under a different user.
                check(account.value?.userId == cached.userId) { "账号已切换，请重试" }
                check(!opening.optBoolean("completed")) { "此专注已结算，请重新开始" }
                val context = opening.getJSONObject("context")
                chosen = TaskChoice(context.getLong("plan_id"), context.getString("task_id"), context.optString("task_title"), context.getLong("stage_id"))
                sessionId = opening.getString("session_id")
                now = Instant.parse(opening.getString("started_at")).toEpochMilli()
                // The server time is raised to at least started_at, so the elapsed offset below is
                // never negative.
                val serverChecked = Instant.parse(opening.getString("server_time")).toEpochMilli().coerceAtLeast(now)
                mono = SystemClock.elapsedRealtime()
                // Example: started_at is 10:00:00 and server_time is 10:00:05. Then base lies 5000
                // ms before mono, which counts the time already spent on the server.
                base = mono - (serverChecked - now)
            } else {
                // A guest session has owner 0. On finish it becomes a local row and is never
                // queued.
                chosen = TaskChoice(); sessionId = null; base = mono
            }
            val created = FocusClock(key, cached?.userId ?: 0L, sessionId, targetSeconds, restSeconds, chosen, bootId, now, base, mono, checkpointMillis = mono, pid = Process.myPid())
            withContext(Dispatchers.IO) { database.save(created) }
            session.value = created; AnalyticsReporter.reportEvent("focus_start", "ONLINE_OR_GUEST", key); startFocusService()
            created
        }
    }

    /**
     * Ignores replies for a user who is no longer signed in. It stores the server time together
     * with elapsedRealtime and bootId, which are the three values trustedServerTime needs.
     */
    fun cacheServerTiming(credential: Credential, obj: JSONObject) {
        if (account.value?.userId != credential.userId) return
        h@ prefs.edit().putLong("server-time-${credential.userId}", Instant.parse(obj.getString("server_time")).toEpochMilli()).putLong("server-mono-${credential.userId}", SystemClock.elapsedRealtime()).putString("server-boot-${credential.userId}", bootId).putInt("config-${credential.userId}", obj.getInt("focus_seconds")).putInt("rest-${credential.userId}", obj.getInt("rest_seconds")).commit()
    }

    fun cacheTask(t: TaskChoice) { prefs.edit().putString("task-cache-${currentUserId()}-${t.planId}-${t.task}", t.toJson().toString()).commit() }
    /**
     * The stored JSON must match exactly, so any changed field in the choice counts as not cached.
     */
    fun isTaskCached(t: TaskChoice) = prefs.getString("task-cache-${currentUserId()}-${t.planId}-${t.task}", null) == t.toJson().toString()

    /**
     * Moves only the checkpoint forward, and leaves review mode alone. It saves on the calling
     * thread and does not take sessionMutex.
     */
    fun updateElapsed() { val value = session.value?.takeUnless { it.mode == "review" } ?: return; val updated = value.copy(checkpointMillis = SystemClock.elapsedRealtime()); database.save(updated); session.value = updated }

    /**
     * Returns true when nothing more should be retried: no account, a different owner, a token
     * change, an auth rejection, or an empty queue. It returns false when a later attempt should
     * try again.
     */
    suspend fun syncPending(ownerId: Long): Boolean {
        return syncMutex.withLock {
            val current = account.value ?: return true
            if (current.userId != ownerId || ownerId == 0L) return true
            try {
                val reply = api.post("/api/v1/watch/bootstrap", token = current.token)
                // A token change during bootstrap means a logout or a new sign-in, so this pass
                // stops.
                if (account.value?.token != current.token) return true
                cacheServerTiming(current, reply)
            } catch (e: ApiException) {
                AnalyticsReporter.reportEvent("sync_authorization", e.code)
                // When bootstrap fails, only a 401 or 403 ends retrying. Any other status returns
                // false, so the sync is tried again.
                return listOf(401, 403).contains(e.status)
            }
            for (record in database.loadQueued(current.userId)) {
                val latest = account.value ?: return true
                if (latest.userId != current.userId) return true
                try {
                    database.markUploading(record.clientKey)
                    if (record.offline) {
                        val serverTime = prefs.getLong("server-time-${current.userId}", 0L)
                        // 604,800,000 ms is seven days, measured from the cached server time to
                        // the record's finish time, or to its start time when it has no finish.
                        if (serverTime - (record.finishedAt ?: record.startedAt) > 604_800_000L) {
                            database.update(record.clientKey, "attention", "OFFLINE_WINDOW_EXPIRED")
                            message.value = "离线记录超过补传窗口，已保留待核对"
                            continue
                        }
                        // The record's client key is passed as an extra argument to this upload.
                        val reply = api.post("/api/v1/focus", record.toV1Json(), current.token, record.clientKey)
                        // Rewards that were not checked leave the record unmarked, so it is not
                        // set to synced.
                        if (reply.has("auto_rewards") && !reply.getJSONObject("auto_rewards").optBoolean("checked")) {
                            message.value = "专注已保存，成长状态稍后重试"
                        } else {
                            database.update(record.clientKey, "synced", reply.toString())
                            AnalyticsReporter.reportEvent("focus_synced", "V1_OFFLINE", record.clientKey)
                            if (currentUserId() == current.userId) { message.value = "已同步"; revision.value++ }
                        }
                    } else {
                        val reply = api.post("/api/v1/watch/finish", record.toFinishJson(), current.token)
                        // The server must echo the key and the whole seconds. For example,
                        // 1,499,999 accumulated ms must come back as 1499. Any mismatch is raised
                        // as a 503, which the handler below treats as retryable.
                        if (!(reply.optBoolean("synced") && reply.optString("client_key") == record.clientKey && reply.optLong("submitted_seconds") == record.accumulatedMillis / 1000)) {
                            throw ApiException(503, "SYNC_UNCONFIRMED", "服务端尚未确认这条记录，稍后将重试")
                        }
                        if (reply.optBoolean("reward_pending")) {
                            if (currentUserId() == current.userId) { message.value = "专注已同步，成长状态稍后自动重试"; revision.value++ }
                        } else {
                            database.update(record.clientKey, "synced", reply.toString())
                            AnalyticsReporter.reportEvent("focus_synced", "WATCH", record.clientKey)
                            if (currentUserId() == current.userId) { message.value = "已同步"; revision.value++ }
                        }
                    }
                } catch (e: CancellationException) {
                    // kotlinx's CancellationException is this Java type, so rethrowing it here
                    // keeps the generic Exception handler from swallowing coroutine cancellation.
                    throw e
                } catch (e: ApiException) {
                    AnalyticsReporter.reportEvent("sync_error", e.code, record.clientKey)
                    if (currentUserId() == current.userId) { message.value = e.message; revision.value++ }
                    if (e.status == 401 || e.status == 403) { stopNetworkWatch(); return true }
                    // Only rejections that retrying cannot fix are parked for review; anything else is retried later
                    if (!listOf(409, 410, 422, 404).contains(e.status)) return false
                    database.update(record.clientKey, "attention", e.code)
                } catch (e: Exception) {
                    // An unexpected local error parks the record for review and moves on to the
                    // next one.
                    database.update(record.clientKey, "attention", "LOCAL_RECORD_REVIEW")
                    if (currentUserId() == current.userId) message.value = "记录已保留，请在设置中重试或联系帮助核对"
                }
            }
            // The network callback is kept only while queued rows remain for this user.
            val done = database.countQueued(current.userId) == 0
            if (done) stopNetworkWatch()
            done
        }
    }

    /**
     * A null key ends any session. Otherwise the session ends only if its key matches.
     */
    suspend fun stopIfOwner(key: String?) {
        sessionMutex.withLock {
            if (key == null || session.value?.key == key) finishFocus()
        }
    }

    /**
     * Takes no lock itself. Callers hold sessionMutex, and pauseFocus calls this directly because
     * that Mutex is not reentrant, so going through stopIfOwner there would suspend forever.
     */
    suspend fun finishFocus() {
        val current = session.value ?: return
        val finished = current.restore(SystemClock.elapsedRealtime(), bootId, false).stop(SystemClock.elapsedRealtime())
        // A row is queued only with an owner and at least 1000 ms. A guest session, or a session
        // of 800 ms, is stored as local.
        val status = if (finished.ownerId != 0L && finished.accumulatedMillis >= 1000L) "queued" else "local"
        withContext(Dispatchers.IO) { database.save(finished, status) }
        session.value = null; revision.value++
        AnalyticsReporter.reportEvent("focus_finish", status, current.key)
        app.stopService(Intent(app, FocusService::class.java))
        FocusService.stopInstance(app)
        if (prefs.getBoolean("stop-audio-at-end", true)) DownloadManager.clear(app, true)
        message.value = if (status == "queued") "记录待同步" else if (finished.ownerId == 0L) "本地体验结束，未上传学习记录" else "不足1秒，未生成专注记录"
        if (status == "queued") scheduleSync()
    }

    fun currentUserId(): Long = account.value?.userId ?: 0L

    /**
     * Local sign-out happens first. The server logout is tried last with the old token, and only
     * the returned message depends on whether it succeeds.
     */
    suspend fun logout(): String {
        val current = account.value ?: return "已退出"
        if (session.value?.ownerId == current.userId) stopIfOwner(null)
        WorkManager.getInstance(app).cancelUniqueWork("watch-sync-${current.userId}")
        WorkManager.getInstance(app).cancelUniqueWork("watch-outbox-${current.userId}")
        stopNetworkWatch()
        musicDownloads.cancelDownloads(current.userId)
        // Only synced rows are removed, so queued records stay until this account signs in again.
        synchronized(database) { database.deleteOldSynced(current.userId) }
        prefs.edit().remove("selection-${current.userId}").remove("begin-${current.userId}").apply()
        synchronized(credentialStore) { credentialStore.file.delete() }
        account.value = null; revision.value++
        DownloadManager.clear(app, true)
        return try {
            api.post("/api/v1/auth/logout", JSONObject(), current.token)
            "已退出；待同步记录仅在原账号登录后重传"
        } catch (e: Exception) {
            "本机已退出；网络恢复后可在网页撤销设备授权"
        }
    }

    suspend fun pauseFocus() {
        sessionMutex.withLock {
            // Only a running focus can be paused. A session that has already reached its target is
            // finished instead.
            val current = session.value?.takeIf { it.mode == "focus" } ?: return
            if (current.remaining(SystemClock.elapsedRealtime()) == 0L) { finishFocus(); return }
            // accumulate folds the running time into the total before the mode becomes paused.
            val paused = current.accumulate(SystemClock.elapsedRealtime()).copy(mode = "paused")
            withContext(Dispatchers.IO) { database.save(paused) }
            session.value = paused; AnalyticsReporter.reportEvent("focus_pause", key = current.key); startFocusService()
        }
    }

    /**
     * Saves the current elapsedRealtime as the checkpoint of a running focus, under sessionMutex.
     */
    suspend fun checkpointFocus() {
        sessionMutex.withLock {
            val current = session.value?.takeIf { it.mode == "focus" } ?: return
            val checkpoint = current.copy(checkpointMillis = SystemClock.elapsedRealtime())
            withContext(Dispatchers.IO) { database.save(checkpoint) }
            session.value = checkpoint; AnalyticsReporter.reportEvent("focus_checkpoint", "SERVICE", current.key)
        }
    }

    suspend fun resumeFocus() {
        sessionMutex.withLock {
            val current = session.value ?: return
            val restored = current.restore(SystemClock.elapsedRealtime(), bootId, false)
            // A restore that turns up review mode is saved and published as it is, and is not
            // resumed.
            if (restored.mode == "review") { database.save(restored); session.value = restored; return }
            val now = SystemClock.elapsedRealtime()
            // Example: with a 1500-second target, resuming needs under 1,500,000 accumulated ms
            // and fewer than 500 spans.
            require(restored.mode == "paused" && restored.spans.size < 500 && restored.accumulatedMillis < restored.targetSeconds * 1000L)
            val resumed = restored.copy(runningSince = now, checkpointMillis = now, mode = "focus")
            withContext(Dispatchers.IO) { database.save(resumed) }
            session.value = resumed; AnalyticsReporter.reportEvent("focus_resume", key = current.key); startFocusService()
        }
    }

    /**
     * Returns every attention row of the signed-in user to the queue and starts a sync. A guest is
     * skipped.
     */
    fun requeueAttention() { if (currentUserId() <= 0L) return; val ownerId = currentUserId(); synchronized(database) { database.writableDatabase.execSQL("UPDATE sessions SET status='queued' WHERE owner=? AND status='attention'", arrayOf(ownerId)) }; scheduleSync() }

    fun saveSelection(t: TaskChoice) { prefs.edit().putString("selection-${currentUserId()}", t.toJson().toString()).commit() }
    /**
     * Stored field names differ from the toJson keys used elsewhere. A missing selection parses as
     * {} and gives defaults with source "general", and a parse failure gives TaskChoice().
     */
    fun loadSelection(): TaskChoice = try { JSONObject(prefs.getString("selection-${currentUserId()}", "{}")!!).run { TaskChoice(optLong("plan"), optString("task"), optString("title"), optLong("stage"), optString("source", "general"), optLong("module"), optLong("topic")) } } catch (e: Exception) { TaskChoice() }

    /**
     * Synchronized on this, the same monitor scheduleSync uses when it registers, so registering
     * and unregistering never interleave.
     */
    @Synchronized fun stopNetworkWatch() { networkCallback?.let { try { app.getSystemService(ConnectivityManager::class.java).unregisterNetworkCallback(it) } catch (e: RuntimeException) { } }; networkCallback = null }

    fun scheduleSync() {
        // Does nothing for a guest or when no rows are queued.
        val ownerId = currentUserId().takeIf { it != 0L && database.countQueued(it) != 0 } ?: return
        // The callback is registered at most once. A registration that throws leaves
        // networkCallback null, so the next call tries again.
        synchronized(this) { if (networkCallback == null) FocusNetworkCallback(3, this).also { callback -> try { app.getSystemService(ConnectivityManager::class.java).registerDefaultNetworkCallback(callback); networkCallback = callback } catch (e: RuntimeException) { } } }
        val request = OneTimeWorkRequest.Builder(SyncWorker::class.java)
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30, TimeUnit.SECONDS)
            .setInputData(workDataOf("owner" to ownerId))
            .build()
        WorkManager.getInstance(app).cancelUniqueWork("watch-sync-$ownerId")
        // KEEP leaves an already enqueued outbox job in place and does not replace it. The
        // 30-second exponential backoff applies to this job's retries.
        WorkManager.getInstance(app).enqueueUniqueWork("watch-outbox-$ownerId", ExistingWorkPolicy.KEEP, request)
        // An immediate pass also runs in this process. syncMutex keeps it from overlapping a
        // worker's pass.
        scope.launch { syncPending(ownerId) }
    }

    /**
     * The boot must match, and the cache must be from 0 to 7 days old. Example: a server time
     * cached 2 hours ago gives that time plus 7,200,000 ms, which must still be before the
     * credential expires.
     */
    fun trustedServerTime(credential: Credential): Long { check(prefs.getString("server-boot-${credential.userId}", null) == bootId) { "重启后需先联网核对时间，再开始离线专注" }; val elapsed = (SystemClock.elapsedRealtime() - prefs.getLong("server-mono-${credential.userId}", -1L)).also { check(it in 0..MAX_SERVER_TIME_CACHE_MILLIS) { "缓存授权需联网刷新" } }; val trusted = prefs.getLong("server-time-${credential.userId}", 0L) + elapsed; check(trusted < Instant.parse(credential.expiresAt).toEpochMilli()) { "登录已到期，请联网重新登录" }; return trusted }
    /**
     * Start failures are only reported, because the session was already saved before this call.
     */
    fun startFocusService() { try { app.startForegroundService(Intent(app, FocusService::class.java)) } catch (e: RuntimeException) { AnalyticsReporter.reportEvent("focus_service", "START_RESTRICTED"); message.value = "系统限制后台提醒；专注记录仍已保存" } }

    // Members other files read under their own names.
    /** The running focus session, as the focus service reads it. */
    val sessionState get() = session
    /** The device-state flow (online, thermal level, restricted, limited). */
    val settings get() = deviceState
    /**
     * Returns the same flow as state.
     */
    val codecFlow get() = deviceState.state
    val state get() = deviceState.state
    @JvmField
    val preferences: SharedPreferences = prefs
    /** The session records, as the sync-status row reads them. */
    @JvmField
    val store: SessionDatabase = database
    /** When the app last came back to the foreground (elapsedRealtime); the screens re-key their clocks on it. */
    @JvmField
    val media = ForegroundTick()
    /**
     * Returns the same holder as media.
     */
    val playback get() = media

    /**
     * Holds the last foreground tick, starting at 0. timer returns the same holder as lastTick.
     */
    class ForegroundTick {
        @JvmField
        val lastTick = flow.StateHolder(0L)
        val timer get() = lastTick
    }

    /** startFocus under the name its continuation frame (StepContinuation) calls. */
    suspend fun dispatch(task: TaskChoice, targetSeconds: Int, restSeconds: Int, useCache: Boolean) = startFocus(task, targetSeconds, restSeconds, useCache)

    /**
     * 7 days in milliseconds, which is 604,800,000.
     */
    private companion object { const val MAX_SERVER_TIME_CACHE_MILLIS = 7L * 24 * 60 * 60 * 1000 }
}
