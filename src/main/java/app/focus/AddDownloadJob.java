/*
 * Job body that adds a track to the signed-in user's offline downloads. While holding the
 * CacheStore monitor it checks the login, the entry's offline licence, its checksum format and its
 * download address. It then opens one write transaction. In it, the storage quota applies to
 * tracks not yet stored, an entry whose checksum or size differs from the stored copy is refused,
 * a queued row is inserted if needed, and an "add" operation is recorded. Every rejection is an
 * IllegalArgumentException.
 */
package app.focus;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.StatFs;

import java.util.List;
import java.util.ListIterator;
import java.util.regex.Pattern;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import org.json.JSONObject;

public final class AddDownloadJob extends y3.i_2 implements F3.e_2 {
    public final CacheStore repo;
    public final Sound request;

    public AddDownloadJob(CacheStore cacheStore, Sound downloadEntry, w3.c_2 continuation) {
        super(2, continuation);
        this.repo = cacheStore;
        this.request = downloadEntry;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        // Builds a fresh job bound to the given continuation through h, then runs its body at once
        // with Unit.
        return ((AddDownloadJob) h((Q3.u_2) obj, (w3.c_2) obj2)).m(Unit.INSTANCE);
    }

    @Override
    public final w3.c_2 h(Object obj, w3.c_2 continuation) {
        return new AddDownloadJob(this.repo, this.request, continuation);
    }

    @Override
    public final Object m(Object obj) {
        try {
            ResultKt.throwOnFailure(obj);
            CacheStore cacheStore = this.repo;
            Y3.d_2 lock = CacheStore.lock;
            // The id is read before taking the lock and again inside it, so a change of signed-in
            // user in between is rejected rather than written under the old id; 0 or below counts
            // as not signed in.
            long userId = cacheStore.getPrefs().getUserId();
            Sound downloadEntry = this.request;
            synchronized (cacheStore) {
                if (userId <= 0 || userId != cacheStore.getPrefs().getUserId()) {
                    throw new IllegalArgumentException("请先登录");
                }
                // The entry must allow offline use and carry a non-blank licence. Its sha256 must
                // be exactly 64 lowercase hex digits, so uppercase digits or any other length
                // fail.
                if (!downloadEntry.offlineAllowed || StringsKt.isBlank(downloadEntry.license) || !Pattern.compile("[a-f0-9]{64}").matcher(downloadEntry.sha256).matches()) {
                    throw new IllegalArgumentException("此音源没有可核实的离线授权");
                }
                Uri parse = Uri.parse(downloadEntry.url);
                // Only an https address on the single accepted host passes; a relative string
                // gives null scheme and host, which also fails the comparison.
                if (!Intrinsics.areEqual(parse.getScheme(), "https") || !Intrinsics.areEqual(parse.getHost(), "downloads.example")) {
                    throw new IllegalArgumentException("下载地址无效");
                }
                SQLiteDatabase writableDatabase = cacheStore.dbHelper.getWritableDatabase();
                writableDatabase.beginTransaction();
                try {
                    // The quota applies only when this user does not already have the track, so
                    // re-adding a stored track goes straight to the version check below.
                    if (cacheStore.findTrack(userId, downloadEntry.id) == null) {
                        Cursor rawQuery = writableDatabase.rawQuery("SELECT metadata FROM music", null);
                        List tracks;
                        try {
                            List builder = CollectionsKt.createListBuilder();
                            while (rawQuery.moveToNext()) {
                                builder.add(Sound.fromJson(new JSONObject(rawQuery.getString(0))));
                            }
                            tracks = CollectionsKt.build(builder);
                        } catch (Throwable th) {
                            try {
                                throw th;
                            } catch (Throwable th2) {
                                CloseableKt.closeFinally(rawQuery, th);
                                throw th2;
                            }
                        }
                        rawQuery.close();
                        int count = tracks.size();
                        ListIterator listIterator = tracks.listIterator(0);
                        long totalBytes = 0;
                        while (true) {
                            if (!listIterator.hasNext()) {
                                break;
                            } else {
                                totalBytes += ((Sound) listIterator.next()).bytes;
                            }
                        }
                        long bytes = downloadEntry.bytes;
                        // Example: with 200 MB already stored, a 60 MB entry makes 260 MB, over
                        // the 268435456-byte cap, so it is rejected. A 64 MB entry is 67108864
                        // bytes and still passes, since only 67108865 and up fail.
                        long availableBytes = new StatFs(cacheStore.watchApp.getFilesDir().getPath()).getAvailableBytes();
                        // At most 35 tracks, 1 byte to 64 MB each, 256 MB in all, and 50 MB of free space left afterwards.
                        if (count >= 35 || 1 > bytes || bytes >= 67108865 || totalBytes + bytes > 268435456 || availableBytes - bytes < 52428800) {
                            throw new IllegalArgumentException("已达35首、256MB上限，或剩余空间不足50MB");
                        }
                    }
                    DownloadRow findTrack = cacheStore.findTrack(userId, downloadEntry.id);
                    if (findTrack != null) {
                        // An existing row must match the new entry's checksum and size exactly;
                        // otherwise the request is rejected and the stored copy is not
                        // overwritten.
                        if (!Intrinsics.areEqual(findTrack.sound.sha256, downloadEntry.sha256) || findTrack.sound.bytes != downloadEntry.bytes) {
                            throw new IllegalArgumentException("音源版本已变化，请先删除旧下载");
                        }
                    } else {
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("owner", Long.valueOf(userId));
                        contentValues.put("id", downloadEntry.id);
                        contentValues.put("metadata", downloadEntry.toJson().toString());
                        contentValues.put("status", "queued");
                        writableDatabase.insertOrThrow("music", null, contentValues);
                    }
                    // Runs for new and already present tracks alike, before the transaction is
                    // marked successful.
                    cacheStore.queueOperation(userId, downloadEntry.id, "add");
                    writableDatabase.setTransactionSuccessful();
                } catch (Throwable th3) {
                    // Ending without setTransactionSuccessful rolls back the insert made in this
                    // transaction.
                    writableDatabase.endTransaction();
                    throw th3;
                }
                writableDatabase.endTransaction();
                return Unit.INSTANCE;
            }
        } catch (Throwable undeclared) {
            // Rethrows the original throwable unchanged; sneakyThrow lets checked exceptions leave
            // m, which declares none.
            throw sneakyThrow(undeclared);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
