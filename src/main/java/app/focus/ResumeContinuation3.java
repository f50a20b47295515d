/*
 * Holds the lock, two FocusClock values, a result and a label for a suspended pauseFocus call,
 * which m re-enters with this object.
 */
package app.focus;

/** Continuation state of FocusManager.pauseFocus. */
public final class ResumeContinuation3 extends y3.c_2 {
    public Y3.a_2 lock;
    public Object result;
    public int label;
    public final FocusManager focusManager;
    public FocusClock clock;
    public FocusClock nextClock;

    public ResumeContinuation3(FocusManager focusManager, y3.c_2 completion) {
        super(completion);
        this.focusManager = focusManager;
    }

    @Override
    public final Object m(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and keeps its lower bits, before control goes back to
        // pauseFocus.
        this.label |= Integer.MIN_VALUE;
        return this.focusManager.pauseFocus(this);
    }
}
