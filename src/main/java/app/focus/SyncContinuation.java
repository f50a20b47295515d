/*
 * Saved state for a suspended SyncWorker.doWork call. m stores the resumed result, sets label's
 * top bit, and calls doWork again with this object.
 */
package app.focus;

import cn.taldenor.watch.SyncWorker;

public final class SyncContinuation extends y3.c_2 {
    public Object result;
    public int label;
    public final SyncWorker worker;

    public SyncContinuation(SyncWorker syncWorker, y3.c_2 completion) {
        super(completion);
        this.worker = syncWorker;
    }

    @Override
    public final Object m(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
