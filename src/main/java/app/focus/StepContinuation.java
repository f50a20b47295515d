/*
 * Carries state for FocusManager.dispatch. m stores the incoming result, sets label's sign bit and
 * calls dispatch with null, 0, 0, false and this object. The remaining fields are not set in this
 * file.
 */
package app.focus;

public final class StepContinuation extends y3.c_2 {
    public Object result;
    public boolean flag;
    public Object first;
    public final FocusManager owner;
    public int label;
    public Object second;
    public int count;
    public int index;
    public Object third;

    public StepContinuation(FocusManager owner, y3.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object m(Object result) {
        this.result = result;
        // flag the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return this.owner.dispatch(null, 0, 0, false, this);
    }
}
