/*
 * Job body that reads every queued operation for the session's user. It returns them as a list of
 * Triples of id, action and revision, which is empty when the user has none.
 */
package app.focus;

import android.database.Cursor;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;

public final class LoadOperationsJob extends y3.i_2 implements F3.e_2 {
    public final CacheStore repo;
    public final Credential owner;

    public LoadOperationsJob(CacheStore cacheStore, Credential accountSession, w3.c_2 continuation) {
        super(2, continuation);
        this.repo = cacheStore;
        this.owner = accountSession;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        return ((LoadOperationsJob) h((Q3.u_2) obj, (w3.c_2) obj2)).m(Unit.INSTANCE);
    }

    @Override
    public final w3.c_2 h(Object obj, w3.c_2 continuation) {
        return new LoadOperationsJob(this.repo, this.owner, continuation);
    }

    @Override
    public final Object m(Object obj) {
        ResultKt.throwOnFailure(obj);
        Cursor rawQuery = this.repo.dbHelper.getReadableDatabase().rawQuery("SELECT id,action,revision FROM operations WHERE owner=?", new String[]{String.valueOf(this.owner.userId)});
        List operations;
        try {
            List builder = CollectionsKt.createListBuilder();
            while (rawQuery.moveToNext()) {
                // Columns are read by position in SELECT order: id, action, then revision as a
                // boxed Long.
                builder.add(new Triple(rawQuery.getString(0), rawQuery.getString(1), new Long(rawQuery.getLong(2))));
            }
            operations = CollectionsKt.build(builder);
        } catch (Throwable th) {
            try {
                throw th;
            } catch (Throwable th2) {
                // If reading fails, the cursor is closed with the failure attached and the failure
                // is rethrown; on success the cursor is closed after the loop.
                CloseableKt.closeFinally(rawQuery, th);
                throw th2;
            }
        }
        rawQuery.close();
        return operations;
    }
}
