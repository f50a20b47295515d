/*
 * Carries state for FocusManager.checkpointFocus between resumptions; m stores the incoming result
 * and calls checkpointFocus again with this object.
 */
package app.focus;

public final class ResumeContinuation4 extends y3.c_2 {
    public FocusClock firstStep;
    public FocusClock secondStep;
    public Y3.a_2 stateHolder;
    public final FocusManager this$0;
    public Object result;
    public int labelBits;

    public ResumeContinuation4(FocusManager focusManager, y3.c_2 completion) {
        super(completion);
        this.this$0 = focusManager;
    }

    @Override
    public final Object m(Object resultObj) {
        this.result = resultObj;
        // Sets the top bit of labelBits before re-entry and leaves the lower bits unchanged.
        this.labelBits |= Integer.MIN_VALUE;
        return this.this$0.checkpointFocus(this);
    }
}
