/*
 * Downloads one track into a partial file while holding a shared mutex, resuming where the server
 * allows, then validates the file and renames it into place, recording every outcome through
 * updateStatus. The returned Boolean is true when no retry is needed and false when the caller
 * should try again later. Guards run first: the account must match, the track must exist and the
 * state must be ready and not blocked. An already valid final file or a complete partial file
 * skips the network. Exceptions decide the final status: cancellation gives paused, I/O errors
 * give failed, and every other error gives failed_validation.
 */
package app.focus

import android.os.StatFs
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.sync.withLock
import java.io.IOException
import java.io.RandomAccessFile
import java.net.HttpURLConnection
import java.net.URL
import kotlin.coroutines.coroutineContext

/**
 * Implements a suspend function type, so an instance is run by invoking it with a scope; each call
 * re-reads prefs and files and keeps no state of its own between runs.
 */
class SongDownloader(
    private val version: Long,
    private val cacheStore: MusicDownloadRepository,
    private val songId: String
) : suspend (CoroutineScope) -> Boolean {

    // Returns false when the download should be attempted again later.
    override suspend fun invoke(scope: CoroutineScope): Boolean = MusicDownloadRepository.syncMutex.withLock {
        // A stale account returns true, so no retry is scheduled for it.
        if (version != cacheStore.getPrefs().currentUserId()) return@withLock true
        val item = cacheStore.findTrack(version, songId) ?: return@withLock true
        val sound = item.track
        
        if (!cacheStore.getPrefs().state.value.ready) {
            // Keeps the existing partial length as the recorded progress while deferring.
            cacheStore.updateStatus(version, songId, "deferred", cacheStore.getAudioFile(version, songId, true).length())
            return@withLock false
        }
        
        val codecState = cacheStore.getPrefs().state.value
        // Deferral happens once attempts reach 3 or when blocked is set.
        val canAttempt = codecState.attempts < 3 && !codecState.blocked
        if (!canAttempt) {
            cacheStore.updateStatus(version, songId, "deferred", cacheStore.getAudioFile(version, songId, true).length())
            return@withLock false
        }
        
        val partFile = cacheStore.getAudioFile(version, songId, true)
        val finalFile = cacheStore.getAudioFile(version, songId, false)
        finalFile.parentFile!!.mkdirs()
        
        if (cacheStore.verifyFileChecksum(finalFile, sound)) {
            cacheStore.updateStatus(version, songId, "downloaded", sound.bytes)
            return@withLock true
        }
        
        // A partial file left by a run that failed validation is dropped, so the download restarts
        // from byte 0.
        if (item.status == "failed_validation") {
            partFile.delete()
        }
        
        val currentPartLength = partFile.length()
        // For example, if the partial file and sound.bytes are both 5,000,000, a file that passes
        // both checks is renamed without any network call; otherwise it is deleted and resumeFrom
        // becomes 0.
        if (currentPartLength == sound.bytes) {
            if (cacheStore.verifyFileChecksum(partFile, sound) && cacheStore.hasAudioTrack(partFile)) {
                require(partFile.renameTo(finalFile))
                cacheStore.updateStatus(version, songId, "downloaded", sound.bytes)
                return@withLock true
            } else {
                partFile.delete()
            }
        }
        
        val resumeFrom = minOf(partFile.length(), sound.bytes)
        val url = URL(sound.url)
        val conn = url.openConnection() as HttpURLConnection
        conn.connectTimeout = 5000
        conn.readTimeout = 15000
        // With redirects disabled, a 3xx response falls into the failure branch and is marked
        // failed.
        conn.instanceFollowRedirects = false
        if (resumeFrom > 0) {
            conn.setRequestProperty("Range", "bytes=$resumeFrom-")
        }
        
        try {
            require(sound.downloadable && sound.checksum.isNotBlank())
            val responseCode = conn.responseCode
            if (responseCode != HttpURLConnection.HTTP_OK && responseCode != HttpURLConnection.HTTP_PARTIAL) {
                // A 401, 403, 404 or 410 response is marked unavailable and returns true, so no
                // retry; a 500 is marked failed and returns false.
                val status = if (responseCode in listOf(401, 403, 404, 410)) "unavailable" else "failed"
                cacheStore.updateStatus(version, songId, status, resumeFrom)
                FocusAnalytics.reportEvent("download_error", "HTTP_$responseCode", songId)
                return@withLock responseCode in listOf(401, 403, 404, 410)
            }
            
            // Partial data is kept only when the server resumes from the requested offset
            val append = responseCode == HttpURLConnection.HTTP_PARTIAL
            // A 200 response carries the whole body, so writing starts at 0 and setLength below
            // truncates old partial data.
            val initialPos = if (append) resumeFrom else 0L
            
            if (append) {
                val contentRange = conn.getHeaderField("Content-Range")
                // With resumeFrom at 1048576, the header must begin with "bytes 1048576-".
                if (contentRange == null || !contentRange.startsWith("bytes $resumeFrom-")) {
                    require(false) { "Invalid range" }
                }
            }
            
            // Needs the remaining bytes plus a 50 MiB margin: with 10 MiB expected and 4 MiB
            // already present, at least 56 MiB must be free.
            if (StatFs(cacheStore.watchApp.filesDir.path).availableBytes - (sound.expectedBytes - initialPos) < 50L * 1024 * 1024) {
                require(false) { "No space" }
            }
            
            var total = initialPos
            var lastUpdate = initialPos
            RandomAccessFile(partFile, "rw").use { raf ->
                raf.setLength(initialPos)
                raf.seek(initialPos)
                conn.inputStream.use { ins ->
                    val buf = ByteArray(32 * 1024)
                    while (true) {
                        // Checked on every 32 KiB chunk; a cancellation ends up in the handler
                        // below.
                        coroutineContext.ensureActive()
                        check(version == cacheStore.getPrefs().currentUserId()) { "Account changed" }
                        val loopState = cacheStore.getPrefs().state.value
                        if (loopState.attempts >= 3 || loopState.blocked) {
                            cacheStore.updateStatus(version, songId, "deferred", total)
                            return@withLock false
                        }
                        val n = ins.read(buf)
                        if (n < 0) break
                        total += n
                        // The size cap is checked before writing, so an oversized chunk never
                        // reaches the file.
                        if (total > sound.expectedBytes || total > 64L * 1024 * 1024) require(false) { "File too large" }
                        raf.write(buf, 0, n)
                        // Progress is saved about every 128 KiB instead of on each chunk.
                        if (total - lastUpdate >= 128L * 1024) {
                            cacheStore.updateStatus(version, songId, "downloading", total)
                            lastUpdate = total
                        }
                    }
                }
                // Flushes the data to disk before the checksum and the rename.
                raf.fd.sync()
            }
            
            require(total == sound.expectedBytes && cacheStore.verifyFileChecksum(partFile, sound)) { "Checksum mismatch" }
            require(cacheStore.hasAudioTrack(partFile)) { "Not audio" }
            
            coroutineContext.ensureActive()
            // Checks the account again after validation, so a switch during the download is not
            // committed.
            check(version == cacheStore.getPrefs().currentUserId())
            
            require(partFile.renameTo(finalFile)) { "Atomic file commit failed" }
            
            cacheStore.updateStatus(version, songId, "downloaded", total)
            FocusAnalytics.reportEvent("download", "COMPLETE", songId)
            return@withLock true
            
        } catch (e: CancellationException) {
            // The status is recorded as paused and the exception is rethrown, so the coroutine
            // still cancels.
            cacheStore.updateStatus(version, songId, "paused", partFile.length())
            throw e
        } catch (e: IOException) {
            cacheStore.updateStatus(version, songId, "failed", partFile.length())
            FocusAnalytics.reportEvent("download_error", "NETWORK_OR_STORAGE", songId)
            return@withLock false
        } catch (e: Exception) {
            // require and check failures land here, giving failed_validation and true; the next
            // run deletes the partial file.
            cacheStore.updateStatus(version, songId, "failed_validation", partFile.length())
            FocusAnalytics.reportEvent("download_error", "VALIDATION", songId)
            return@withLock true
        } finally {
            // Runs on every exit from the try, early returns included.
            conn.disconnect()
        }
    }
}
