package app.focus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.ListIterator;

/**
 * Coroutine job that returns the distinct track ids stored for the operation's owner.
 */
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
        return ((CollectIdsJob) h((Q3.u_2) obj, (w3.c_2) obj2)).m(s3.o_2.a);
    }

    @Override
    public final w3.c_2 h(Object obj, w3.c_2 continuation) {
        return new CollectIdsJob(this.repo, this.operation, continuation);
    }

    @Override
    public final Object m(Object obj) {
        q1.d_2.I(obj);
        long userId = this.operation.userId;
        u3.b_2 tracks = this.repo.queryTracks(userId);
        ArrayList ids = new ArrayList<>(t3.n_2.P(tracks));
        ListIterator listIterator = tracks.listIterator(0);
        while (true) {
            Q.v_2 itr = (Q.v_2) listIterator;
            if (!itr.hasNext()) {
                break;
            }
            ids.add(((DownloadRow) itr.next()).sound.id);
        }
        // With no tracks, this preset set is returned as is.
        Object set = t3.v_2.i;
        int size = ids.size();
        if (size != 0) {
            // A single id becomes a singleton set. More than one id goes into a LinkedHashSet.
            if (size != 1) {
                // A LinkedHashSet keeps first-seen order and drops repeats. For example, ids [a,
                // b, a] become {a, b}.
                LinkedHashSet linkedHashSet = new LinkedHashSet<>(t3.x_2.X(ids.size()));
                set = linkedHashSet;
                t3.l_2.e0(ids, linkedHashSet);
            } else {
                set = Collections.singleton(ids.get(0));
                G3.j_2.d(set, "singleton(...)");
            }
        }
        return set;
    }
}
