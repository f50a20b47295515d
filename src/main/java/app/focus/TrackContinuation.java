/*
 * Keeps the state of a suspended CacheStore.download call, including the Sound item. m stores the
 * resumed value, sets the sign bit of label, and re-enters host.download(null, this).
 */
package app.focus;

public final class TrackContinuation extends y3.c_2 {
    public Sound item;
    public Object result;
    public int label;
    public final CacheStore host;

    public TrackContinuation(CacheStore cacheStore, y3.c_2 continuation) {
        super(continuation);
        this.host = cacheStore;
    }

    @Override
    public final Object m(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.host.download(null, this);
    }
}
