/*
 * Carries state for FocusManager.syncPending. m stores the incoming result, sets label's sign bit
 * and calls syncPending with 0 and this object. The other fields are not set in this file.
 */
package app.focus;

public final class TimerLoadContinuation extends y3.c_2 {
    public long timeMillis;
    public Y3.a_2 flow;
    public Credential account;
    public Object value;
    public FocusClock timer;
    public Object result;
    public final FocusManager owner;
    public int label;

    public TimerLoadContinuation(FocusManager owner, y3.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object m(Object result) {
        this.result = result;
        // flag the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return this.owner.syncPending(0L, this);
    }
}
