/*
 * Saved state for a suspended skipTrack call. m stores the resumed result, sets the top bit of
 * label, and calls skipTrack again with this object, passing null and 0.
 */
package app.focus;

import android.content.Context;

public final class InitContinuation extends y3.c_2 {
    public Context context;
    public int spilledInt0;
    public int spilledInt1;
    public Object result;
    public int label;
    public final PlaybackManager owner;

    public InitContinuation(PlaybackManager playbackManager, y3.c_2 completion) {
        super(completion);
        this.owner = playbackManager;
    }

    @Override
    public final Object m(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.skipTrack(null, 0, this);
    }
}
