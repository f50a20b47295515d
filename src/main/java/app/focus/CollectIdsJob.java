/*
 * Job body that returns the set of track ids stored for the session's user. The set keeps the
 * order in which queryTracks returned them and drops duplicates.
 */
package app.focus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CollectIdsJob extends y3.i_2 implements F3.e_2 {
    public final CacheStore repo;
    public final Credential operation;

    public CollectIdsJob(CacheStore cacheStore, Credential accountSession, w3.c_2 continuation) {
        super(2, continuation);
        this.repo = cacheStore;
        this.operation = accountSession;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        return ((CollectIdsJob) h((Q3.u_2) obj, (w3.c_2) obj2)).m(Unit.INSTANCE);
    }

    @Override
    public final w3.c_2 h(Object obj, w3.c_2 continuation) {
        return new CollectIdsJob(this.repo, this.operation, continuation);
    }

    @Override
    public final Object m(Object obj) {
        ResultKt.throwOnFailure(obj);
        long userId = this.operation.userId;
        List tracks = this.repo.queryTracks(userId);
        // Sized from the list's size; the 10 is only used for an iterable whose size is unknown.
        ArrayList ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tracks, 10));
        ListIterator listIterator = tracks.listIterator(0);
        while (true) {
            if (!listIterator.hasNext()) {
                break;
            }
            ids.add(((DownloadRow) listIterator.next()).sound.id);
        }
        // The result depends on the count: no ids give the shared empty set, one id gives an
        // immutable singleton, and more are copied into a LinkedHashSet. So ids [a, b, a] become
        // {a, b} in that order.
        Object set = SetsKt.emptySet();
        int size = ids.size();
        if (size != 0) {
            if (size != 1) {
                // mapCapacity enlarges the requested size so all ids fit without rehashing under
                // the default load factor.
                LinkedHashSet linkedHashSet = new LinkedHashSet<>(MapsKt.mapCapacity(ids.size()));
                set = linkedHashSet;
                CollectionsKt.toCollection(ids, linkedHashSet);
            } else {
                set = Collections.singleton(ids.get(0));
                Intrinsics.checkNotNullExpressionValue(set, "singleton(...)");
            }
        }
        return set;
    }
}
