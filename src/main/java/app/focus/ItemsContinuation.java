/*
 * Carries state for PlaybackManager.reloadQueue. m stores the incoming result, sets label's sign
 * bit and calls reloadQueue with a null context and this object. The context, items, index and
 * durationMillis fields are not set in this file.
 */
package app.focus;

import android.content.Context;

import java.util.List;

public final class ItemsContinuation extends y3.c_2 {
    public Object result;
    public int label;
    public final PlaybackManager owner;
    public Context context;
    public List items;
    public int index;
    public long durationMillis;

    public ItemsContinuation(PlaybackManager owner, y3.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object m(Object result) {
        this.result = result;
        // flag the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return this.owner.reloadQueue(null, this);
    }
}
