/*
 * Saved state for a suspended syncManifest call on the stored CacheStore. Resuming stores the
 * result, sets the sign bit of label and calls syncManifest again with this object.
 */
package app.focus;

import java.util.Iterator;

public final class ResumeContinuation2 extends y3.c_2 {
    public Y3.a_2 flow;
    public Object first;
    public Object second;
    public Iterator iterator;
    public String key;
    public long ownerId;
    public Object result;
    public int label;
    public final CacheStore repo;

    public ResumeContinuation2(CacheStore cacheStore, w3.c_2 continuation) {
        super(continuation);
        this.repo = cacheStore;
    }

    @Override
    public final Object m(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repo.syncManifest(this);
    }
}
