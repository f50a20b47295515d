/*
 * Saved state for a suspended connectController call on PlaybackManager. Resuming stores the
 * result, sets the sign bit of label and calls connectController again with null and this object.
 */
package app.focus;

public final class StartContinuation extends y3.c_2 {
    public Object first;
    public Object second;
    public long ownerId;
    public Object result;
    public int label;
    public final PlaybackManager service;

    public StartContinuation(PlaybackManager playbackManager, y3.c_2 continuation) {
        super(continuation);
        this.service = playbackManager;
    }

    @Override
    public final Object m(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.service.connectController(null, this);
    }
}
