/*
 * Keeps the suspended state of FocusManager.finishFocus: the fields carry locals across suspension
 * points, and invokeSuspend stores the resumed value, sets label's sign bit and re-enters
 * finishFocus with itself.
 */
package app.focus;

import suspending.ContinuationImpl;

public final class LoadContinuation2 extends ContinuationImpl {
    public FocusClock cached, first;
    public String reason;
    public Object input;
    public int label;
    public final FocusManager owner;
    public LoadContinuation2(FocusManager app, ContinuationImpl c) { super(c); this.owner = app; }
    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.finishFocus(this);
    }
}
