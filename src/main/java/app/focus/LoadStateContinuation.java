/*
 * Resumption state for Repository.load. When resumed, m stores the incoming result, sets the top
 * bit of resumeState and calls load again with this object, so load continues from where it
 * suspended. null is passed as the first argument on every resume.
 */
package app.focus;

public final class LoadStateContinuation extends y3.c_2 {
    public Object result;
    public int resumeState;
    public final Repository repository;

    public LoadStateContinuation(Repository repository, w3.c_2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object m(Object obj) {
        this.result = obj;
        this.resumeState |= Integer.MIN_VALUE;
        return this.repository.load(null, this);
    }
}
