/*
 * Saved state for a suspended playQueue call, including a Context and an ArrayList kept across the
 * pause. m stores the resumed result, sets label's top bit, and calls playQueue again with this
 * object.
 */
package app.focus;

import android.content.Context;

import java.util.ArrayList;

public final class LoadContinuation extends y3.c_2 {
    public Context context;
    public ArrayList list;
    public int spilledInt0;
    public int spilledInt1;
    public Object result;
    public int label;
    public final PlaybackManager owner;

    public LoadContinuation(PlaybackManager playbackManager, y3.c_2 completion) {
        super(completion);
        this.owner = playbackManager;
    }

    @Override
    public final Object m(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.playQueue(null, null, 0, this);
    }
}
