/*
 * Keeps the suspended state of FocusManager.stopIfOwner, holding a result and a Mutex across
 * suspension; invokeSuspend saves the resumed value, sets label's sign bit and calls stopIfOwner
 * again with a null first argument.
 */
package app.focus;

import suspending.ContinuationImpl;
import sync.Mutex;

public final class SessionContinuation extends ContinuationImpl {
    public Object result;
    public Mutex mutex;
    public Object input;
    public int label;
    public final FocusManager owner;
    public SessionContinuation(FocusManager app, ContinuationImpl c) { super(c); this.owner = app; }
    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.stopIfOwner(null, this);
    }
}
