/*
 * Holds the state of a suspended MusicDownloadWorker.c call. m stores the value it is resumed
 * with, sets the sign bit of label, and calls worker.c again with this same object.
 */
package app.focus;

import cn.taldenor.watch.MusicDownloadWorker;

public final class DownloadContinuation extends y3.c_2 {
    public Object result;
    public int label;
    public final MusicDownloadWorker worker;

    public DownloadContinuation(MusicDownloadWorker musicDownloadWorker, y3.c_2 continuation) {
        super(continuation);
        this.worker = musicDownloadWorker;
    }

    @Override
    public final Object m(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.worker.c(this);
    }
}
