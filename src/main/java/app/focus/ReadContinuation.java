/*
 * Keeps the suspended state of FocusManager.logout, holding a Credential across suspension;
 * invokeSuspend saves the resumed value, sets label's sign bit and re-enters logout with itself.
 */
package app.focus;

import suspending.ContinuationImpl;

public final class ReadContinuation extends ContinuationImpl {
    public Credential request;
    public Object input;
    public int label;
    public final FocusManager owner;
    public ReadContinuation(FocusManager app, ContinuationImpl c) { super(c); this.owner = app; }
    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.logout(this);
    }
}
