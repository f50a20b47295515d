/*
 * Job body that lists the current user's downloaded tracks ready for offline play. Only rows whose
 * status is exactly "downloaded" are checked against their file. Those that pass are returned with
 * their address replaced by a file URI. Those that fail are marked "corrupt" and left out.
 */
package app.focus;

import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class LoadDownloadedJob extends y3.i_2 implements F3.e_2 {
    public final CacheStore repo;

    public LoadDownloadedJob(CacheStore cacheStore, w3.c_2 continuation) {
        super(2, continuation);
        this.repo = cacheStore;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        return ((LoadDownloadedJob) h((Q3.u_2) obj, (w3.c_2) obj2)).m(Unit.INSTANCE);
    }

    @Override
    public final w3.c_2 h(Object obj, w3.c_2 continuation) {
        return new LoadDownloadedJob(this.repo, continuation);
    }

    @Override
    public final Object m(Object obj) {
        ResultKt.throwOnFailure(obj);
        Y3.d_2 lock = CacheStore.lock;
        CacheStore cacheStore = this.repo;
        // Uses the user id held in preferences when the job runs, not one captured when it was
        // created.
        long userId = cacheStore.getPrefs().getUserId();
        List queryTracks = cacheStore.queryTracks(userId);
        ArrayList arrayList = new ArrayList();
        for (Object next : queryTracks) {
            if (((DownloadRow) next).status.equals("downloaded")) {
                arrayList.add(next);
            }
        }
        ArrayList arrayList2 = new ArrayList();
        Iterator iterator = arrayList.iterator();
        while (iterator.hasNext()) {
            DownloadRow downloadItem = (DownloadRow) iterator.next();
            File audioFile = cacheStore.getAudioFile(userId, downloadItem.sound.id, false);
            Sound sound = downloadItem.sound;
            Sound downloadEntry = null;
            // A track is returned only if verifyFileChecksum accepts its file for the stored
            // entry, and this check runs on every call.
            if (CacheStore.verifyFileChecksum(cacheStore, audioFile, sound)) {
                String uri = Uri.fromFile(audioFile).toString();
                Intrinsics.checkNotNullExpressionValue(uri, "toString(...)");
                // Same entry, but pointing at the verified local file.
                downloadEntry = new Sound(sound.title, uri, sound.loop, sound.id, sound.offlineAllowed, sound.sha256, sound.bytes, sound.license);
            } else {
                // The failing row is stored as "corrupt" with 0 as the last argument. Since only
                // "downloaded" rows are read above, it stays out of later results too.
                cacheStore.updateStatus(userId, sound.id, "corrupt", 0L);
            }
            if (downloadEntry != null) {
                arrayList2.add(downloadEntry);
            }
        }
        return arrayList2;
    }
}
