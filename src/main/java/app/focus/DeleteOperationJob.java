/*
 * Job body that deletes one queued operation for the session's user and returns how many rows were
 * removed, boxed as an Integer.
 */
package app.focus;

import android.database.sqlite.SQLiteDatabase;
import kotlin.ResultKt;
import kotlin.Unit;

public final class DeleteOperationJob extends y3.i_2 implements F3.e_2 {
    public final CacheStore repo;
    public final Credential operation;
    public final String operationId;
    public final long revision;

    public DeleteOperationJob(CacheStore cacheStore, Credential accountSession, String operationId, long revision, w3.c_2 continuation) {
        super(2, continuation);
        this.repo = cacheStore;
        this.operation = accountSession;
        this.operationId = operationId;
        this.revision = revision;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        return ((DeleteOperationJob) h((Q3.u_2) obj, (w3.c_2) obj2)).m(Unit.INSTANCE);
    }

    @Override
    public final w3.c_2 h(Object obj, w3.c_2 continuation) {
        return new DeleteOperationJob(this.repo, this.operation, this.operationId, this.revision, continuation);
    }

    @Override
    public final Object m(Object obj) {
        ResultKt.throwOnFailure(obj);
        SQLiteDatabase writableDatabase = this.repo.dbHelper.getWritableDatabase();
        long userId = this.operation.userId;
        String str = this.operationId;
        long revision = this.revision;
        // Owner, id and revision must all match. An operation whose stored revision differs from
        // the one passed here stays in place, and the result is 0. Each value is bound as a string
        // argument instead of being placed in the SQL text.
        return new Integer(writableDatabase.delete("operations", "owner=? AND id=? AND revision=?", new String[]{String.valueOf(userId), str, String.valueOf(revision)}));
    }
}
