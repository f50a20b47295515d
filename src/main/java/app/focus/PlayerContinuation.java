/*
 * Keeps the state of a suspended CacheStore.resolve call, with cachedKey and cachedOffset
 * alongside it. m stores the resumed value, sets the sign bit of label, and re-enters
 * host.resolve(null, this).
 */
package app.focus;

public final class PlayerContinuation extends y3.c_2 {
    public String cachedKey;
    public long cachedOffset;
    public Object result;
    public int label;
    public final CacheStore host;

    public PlayerContinuation(CacheStore cacheStore, y3.c_2 continuation) {
        super(continuation);
        this.host = cacheStore;
    }

    @Override
    public final Object m(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.host.resolve(null, this);
    }
}
