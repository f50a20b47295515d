/*
 * Job body that marks a track as paused for the given owner and records how many bytes of its file
 * exist so far.
 */
package app.focus;

import kotlin.ResultKt;
import kotlin.Unit;

public final class PauseDownloadJob extends y3.i_2 implements F3.e_2 {
    public final CacheStore repo;
    public final long ownerId;
    public final String trackId;

    public PauseDownloadJob(long ownerId, CacheStore cacheStore, String trackId, w3.c_2 continuation) {
        super(2, continuation);
        this.repo = cacheStore;
        this.ownerId = ownerId;
        this.trackId = trackId;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        return ((PauseDownloadJob) h((Q3.u_2) obj, (w3.c_2) obj2)).m(Unit.INSTANCE);
    }

    @Override
    public final w3.c_2 h(Object obj, w3.c_2 continuation) {
        return new PauseDownloadJob(this.ownerId, this.repo, this.trackId, continuation);
    }

    @Override
    public final Object m(Object obj) {
        ResultKt.throwOnFailure(obj);
        Y3.d_2 lock = CacheStore.lock;
        CacheStore cacheStore = this.repo;
        // File.length returns 0 for a missing file, so a track paused before any data arrived is
        // stored with 0 bytes.
        cacheStore.updateStatus(this.ownerId, this.trackId, "paused", cacheStore.getAudioFile(this.ownerId, this.trackId, true).length());
        return Unit.INSTANCE;
    }
}
