/*
 * Resumption state for SessionRefreshCollector.refresh. m stores the incoming result, sets the top
 * bit of resumeState and calls refresh again with this object. m never touches id.
 */
package app.focus;

public final class ResumeContinuation extends y3.c_2 {
    public long id;
    public Object result;
    public int resumeState;
    public final SessionRefreshCollector source;

    public ResumeContinuation(SessionRefreshCollector attempt, w3.c_2 continuation) {
        super(continuation);
        this.source = attempt;
    }

    @Override
    public final Object m(Object obj) {
        this.result = obj;
        this.resumeState |= Integer.MIN_VALUE;
        return this.source.refresh(this);
    }
}
