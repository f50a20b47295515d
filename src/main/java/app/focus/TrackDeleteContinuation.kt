/*
 * Deletes one downloaded track for an owner: both of its files, its database row and a logged
 * delete change, then bumps the repository version. All of this runs under the repository's shared
 * mutex. The database work also holds the repository's monitor inside a transaction, so the row
 * delete and the change log commit or roll back together.
 */
package app.focus

import android.database.sqlite.SQLiteDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock

class TrackDeleteContinuation(
    private val ownerId: Long,
    private val repository: MusicDownloadRepository,
    private val trackId: String
) : suspend (CoroutineScope) -> Long {

    override suspend fun invoke(scope: CoroutineScope): Long =
        MusicDownloadRepository.mutex.withLock {
            // The boolean picks between two files for the track, and both are removed before the
            // row goes.
            repository.trackFile(ownerId, trackId, false).delete()
            repository.trackFile(ownerId, trackId, true).delete()
            synchronized(repository) {
                val db: SQLiteDatabase = repository.dbHelper.writableDatabase
                db.beginTransaction()
                try {
                    db.delete("music", "owner=? AND id=?", arrayOf(ownerId.toString(), trackId))
                    repository.logChange(ownerId, trackId, "delete")
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
            }
            // Bump the version so observers reload; the previous version is returned.
            val version = repository.version
            val current = version.value
            // For example, version 4 becomes 5 and the block returns 4.
            version.value = current + 1L
            current
        }
}
