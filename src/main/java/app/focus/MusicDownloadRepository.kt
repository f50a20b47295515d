/*
 * Keeps a per-user list of offline music tracks in a local SQLite database, runs their downloads
 * as unique WorkManager jobs, and reconciles the list with a cloud manifest. Calls that add,
 * cancel or update downloads bump the revision flow, while sync publishes tracks missing locally
 * through syncStatus and a prompt or status line through syncMessage. Row reads and progress
 * writes share this object's monitor, and sync runs under its own mutex. Jobs and continuations
 * reach the same behaviour through alias members.
 */
package app.focus

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.media.MediaExtractor
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import cn.taldenor.watch.MusicDownloadWorker
import cn.taldenor.watch.WatchApp
import java.io.File
import java.io.FileInputStream
import java.security.MessageDigest
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONObject

class CacheStore(@JvmField val watchApp: WatchApp) {
    // Schema 0 of the helper: the music and operations tables.
    @JvmField
    val dbHelper = SessionDatabase(watchApp, "offline-music.db", null, 1, 0)
    /**
     * Incremented after a download is added, a progress update or a cancel, so observers can
     * re-read the download list.
     */
    val revision = MutableStateFlow(0L)
    /**
     * Manifest tracks with offline use allowed whose ids have no local row, as found by the last
     * sync.
     */
    val syncStatus = MutableStateFlow<List<Sound>>(emptyList())
    val syncMessage = MutableStateFlow("")

    /**
     * Lets only one sync per instance run at a time; this is separate from the companion's
     * download lock.
     */
    private val mutex = Mutex()

    companion object {
        // One lock shared by every instance, because it lives in the companion.
        @JvmField
        val downloadLock = Mutex()

        // The download lock under its other names.
        val syncMutex get() = downloadLock
        val mutex get() = downloadLock
        @JvmField
        val lock = Y3.d_2(downloadLock)

        @JvmStatic
        fun verifyFileChecksum(store: CacheStore, file: File, sound: Sound) = store.isComplete(file, sound)
    }

    /**
     * Any failure to open or read the file yields false, and the extractor is released on every
     * path.
     */
    fun hasAudioTrack(file: File): Boolean {
        val extractor = MediaExtractor()
        return try {
            extractor.setDataSource(file.path)
            (0 until extractor.trackCount).any {
                extractor.getTrackFormat(it).getString("mime")?.startsWith("audio/") == true
            }
        } catch (error: Exception) {
            false
        } finally {
            extractor.release()
        }
    }

    // A download is complete when the size matches and the SHA-256 digest equals the expected one.
    fun isComplete(file: File, sound: Sound): Boolean {
        // The size check runs first, so a partial or wrong-sized file is rejected without hashing
        // it.
        if (!file.isFile || file.length() != sound.bytes) return false
        val digest = MessageDigest.getInstance("SHA-256")
        FileInputStream(file).use { stream ->
            val buffer = ByteArray(32768)
            while (true) {
                val read = stream.read(buffer)
                if (read < 0) break
                digest.update(buffer, 0, read)
            }
        }
        // Each digest byte becomes two lowercase hex digits (0x0a gives "0a"), and the comparison
        // with sound.sha256 is case-sensitive.
        return digest.digest().joinToString("") { "%02x".format(it) } == sound.sha256
    }

    private fun prefs() = (watchApp.applicationContext as WatchApp).preferences()

    /**
     * The partial and finished files for one track share a directory and key and differ only in
     * the part or audio extension.
     */
    fun audioFile(owner: Long, soundId: String, partial: Boolean) =
        File(watchApp.filesDir, "music/$owner/${StableKey.of(soundId)}.${if (partial) "part" else "audio"}")

    suspend fun removeDownload(id: String) {
        // The owner is read before deletion, and deleteAudio reads the current user again for
        // itself.
        val owner = prefs().currentUserId()
        deleteAudio(id)
        withContext(Dispatchers.IO) { recordRemoval(watchApp, owner, id) }
    }

    // The names the Java continuation frames re-enter: PlayerContinuation (resolve, keeping the id
    // and owner) and ResumeContinuation2 (syncManifest).
    suspend fun resolve(id: String) = removeDownload(id)
    suspend fun syncManifest() = sync()

    /**
     * The row is stored on the IO dispatcher before the job is enqueued, so the worker can look it
     * up by owner and id.
     */
    suspend fun download(sound: Sound) {
        withContext(Dispatchers.IO) { addDownload(watchApp, prefs().currentUserId(), sound) }
        enqueue(prefs().currentUserId(), sound)
        revision.value += 1
    }

    private fun enqueue(owner: Long, sound: Sound) {
        // The unique work name is derived from the owner and the key, and deleteAudio and
        // cancelAll rebuild the same name to cancel the job.
        val name = "music-$owner-${StableKey.of(sound.id)}"
        // With REPLACE, enqueuing the same track again replaces any job already pending or running
        // under that name.
        WorkManager.getInstance(watchApp).enqueueUniqueWork(
            name,
            ExistingWorkPolicy.REPLACE,
            OneTimeWorkRequest.Builder(MusicDownloadWorker::class.java)
                .setInputData(workDataOf("owner" to owner, "id" to sound.id))
                .setInitialDelay(1L, TimeUnit.SECONDS)
                .build(),
        )
    }

    fun cancelAll(owner: Long) {
        // Only queued or downloading rows have live jobs to cancel, and their database status is
        // left as it is.
        queryDownloads(owner).filter { it.status in setOf("queued", "downloading") }.forEach {
            WorkManager.getInstance(watchApp).cancelUniqueWork(
                "music-$owner-${StableKey.of(it.sound.id)}",
            )
        }
        syncStatus.value = emptyList()
        syncMessage.value = ""
        revision.value += 1
    }

    /**
     * This shares the object monitor with lockedDownloads, so a write never interleaves with a
     * read of the table.
     */
    @Synchronized
    fun updateProgress(
    owner: Long,
    id: String,
    status: String,
    bytes: Long,
) {
        dbHelper.writableDatabase.execSQL(
            "UPDATE music SET status=?,done=? WHERE owner=? AND id=?",
            arrayOf<Any>(status, bytes, owner, id),
        )
        revision.value += 1
    }

    fun queueOperation(owner: Long, id: String, action: String) {
        // With CONFLICT_REPLACE, a row that conflicts with an existing one replaces it.
        dbHelper.writableDatabase.insertWithOnConflict(
            "operations",
            null,
            ContentValues().apply {
                put("owner", owner)
                put("id", id)
                put("action", action)
                // This stamp is read back by sync and passed to removeOperation once the server
                // has accepted the action.
                put("revision", System.nanoTime())
            },
            SQLiteDatabase.CONFLICT_REPLACE,
        )
    }

    suspend fun deleteAudio(id: String) {
        val accountOwner = prefs().currentUserId()
        // Any pending or running job for the track is cancelled before its row and files are
        // removed.
        WorkManager.getInstance(watchApp).cancelUniqueWork("music-$accountOwner-${StableKey.of(id)}")
        withContext(Dispatchers.IO) { deleteDownload(watchApp, accountOwner, id) }
    }

    fun queryDownloads(owner: Long): List<DownloadItem> = lockedDownloads(owner)

    fun findDownload(owner: Long, id: String): DownloadItem? =
        queryDownloads(owner).firstOrNull { it.sound.id == id }

    // Pushes queued operations to the server, then offers to restore downloads that are missing locally.
    suspend fun sync() {
        // The early returns inside this block leave sync, and withLock still releases the mutex.
        mutex.withLock {
            val owner = prefs().currentAccount.value ?: return
            try {
                val remote = prefs().apiClient.request(
                    "/api/v1/watch/music-manifest",
                    token = owner.token,
                ) as JSONObject
                // After each suspension the token is checked again, so a switch of account stops
                // the sync before it pushes or publishes anything for the old one.
                if (prefs().currentAccount.value?.token != owner.token) return
                withContext(Dispatchers.IO) {
                    // Each entry is an id, an action and the revision stamped when it was queued.
                    queryOperations(watchApp, owner)
                }.forEach { (id, action, operationRevision) ->
                    if (prefs().currentAccount.value?.token != owner.token) return
                    // An AppException here stops the loop, and this and later operations stay
                    // queued for the next sync.
                    prefs().apiClient.request(
                        "/api/v1/watch/music-manifest", JSONObject()
                            .put("id", id).put("action", action),
                        owner.token,
                    )
                    withContext(Dispatchers.IO) {
                        removeOperation(
                            watchApp,
                            owner,
                            id,
                            operationRevision,
                        )
                    }
                }
                val items = remote.getJSONArray("items")
                val local = withContext(Dispatchers.IO) { queryIds(watchApp, owner) }
                if (prefs().currentAccount.value?.token != owner.token) return
                // The items come from the manifest fetched before the queued operations were
                // pushed.
                val missing = (0 until items.length()).map { Sound.fromJson(items.getJSONObject(it)) }
                    .filter {
                        it.id !in local && it.offlineAllowed
                    }
                syncStatus.value = missing
                syncMessage.value = if (syncStatus.value.isEmpty()) "下载清单已同步" else "检测到之前保存的音乐，是否恢复下载？"
            } catch (error: AppException) {
                if (prefs().currentAccount.value?.token != owner.token) return
                // A 404 says the cloud manifest is unavailable and local music is kept, while
                // other errors ask for a retry later. Exceptions that are not AppException are not
                // caught here.
                syncMessage.value = if (error.code == 404) {
                    "云端清单暂不可用；本地音乐仍保留"
                } else "云端清单暂未同步，稍后可重试"
            }
        }
    }

    @Synchronized
    private fun lockedDownloads(owner: Long): List<DownloadItem> =
        dbHelper.readableDatabase.rawQuery(
            "SELECT metadata,status,done FROM music WHERE owner=? ORDER BY rowid DESC",
            arrayOf(owner.toString()),
        ).use { cursor -> buildList { while (cursor.moveToNext()) {
                val sound = Sound.fromJson(JSONObject(cursor.getString(0)))
                add(
                    DownloadItem(
                        sound,
                        cursor.getString(1),
                        if (sound.bytes > 0) {
                            (cursor.getLong(2) * 100 / sound.bytes).toInt().coerceIn(0, 100)
                        } else {
                            0
                        },
                        cursor.getLong(2),
                    )
                )
            } } }

    // The members under the names the download jobs use.
    fun getPrefs() = prefs()

    fun findTrack(owner: Long, id: String) = findDownload(owner, id)

    fun queryTracks(owner: Long) = queryDownloads(owner)

    fun getAudioFile(owner: Long, id: String, partial: Boolean) = audioFile(owner, id, partial)

    fun trackFile(owner: Long, id: String, partial: Boolean) = audioFile(owner, id, partial)

    fun updateStatus(owner: Long, id: String, status: String, bytes: Long) = updateProgress(owner, id, status, bytes)

    fun verifyFileChecksum(file: File, sound: Sound) = isComplete(file, sound)

    fun logChange(owner: Long, id: String, action: String) = queueOperation(owner, id, action)

    val version get() = revision

    fun cancelDownloads(owner: Long) = cancelAll(owner)

    /** The current user's downloaded tracks whose files pass their checks, as local file tracks. */
    @Suppress("UNCHECKED_CAST")
    fun firstLocal(): List<Sound> = LoadDownloadedJob(this, null).m(Unit) as List<Sound>

    /** Every track the owner keeps in downloads, whatever its state. */
    fun reload(owner: Long): List<Sound> = queryDownloads(owner).map { it.sound }

    // The bodies of these are the download jobs.
    private fun addDownload(app: WatchApp, owner: Long, sound: Sound) {
        AddDownloadJob(this, sound, null).m(Unit)
    }

    /**
     * The delete continuation runs inside a coroutineScope, so this call returns only after the
     * work it starts in that scope has finished.
     */
    private suspend fun deleteDownload(app: WatchApp, owner: Long, id: String) = coroutineScope {
        TrackDeleteContinuation(owner, this@CacheStore, id).invoke(this)
    }

    // The removal is queued for the cloud manifest.
    private fun recordRemoval(app: WatchApp, owner: Long, id: String) = queueOperation(owner, id, "delete")

    @Suppress("UNCHECKED_CAST")
    private fun queryOperations(app: WatchApp, account: Credential) =
        LoadOperationsJob(this, account, null).m(Unit) as List<Triple<String, String, Long>>

    private fun removeOperation(app: WatchApp, account: Credential, id: String, revision: Long) =
        DeleteOperationJob(this, account, id, revision, null).m(Unit)

    @Suppress("UNCHECKED_CAST")
    private fun queryIds(app: WatchApp, account: Credential) = CollectIdsJob(this, account, null).m(Unit) as Set<String>
}
