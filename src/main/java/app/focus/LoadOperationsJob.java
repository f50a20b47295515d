package app.focus;

import android.database.Cursor;

/**
 * Coroutine job that loads the owner's pending operations as (id, action, revision) triples.
 */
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
        return ((LoadOperationsJob) h((Q3.u_2) obj, (w3.c_2) obj2)).m(s3.o_2.a);
    }

    @Override
    public final w3.c_2 h(Object obj, w3.c_2 continuation) {
        return new LoadOperationsJob(this.repo, this.owner, continuation);
    }

    @Override
    public final Object m(Object obj) {
        q1.d_2.I(obj);
        // There is no ORDER BY, so the order of the returned operations is not fixed.
        Cursor rawQuery = this.repo.dbHelper.getReadableDatabase().rawQuery("SELECT id,action,revision FROM operations WHERE owner=?", new String[]{String.valueOf(this.owner.userId)});
        u3.b_2 operations;
        try {
            u3.b_2 builder = a.a_2.k();
            while (rawQuery.moveToNext()) {
                builder.add(new s3.m_2(rawQuery.getString(0), rawQuery.getString(1), new Long(rawQuery.getLong(2))));
            }
            operations = a.a_2.i(builder);
        } catch (Throwable th) {
            try {
                throw th;
            } catch (Throwable th2) {
                S2.u_2.g(rawQuery, th);
                throw th2;
            }
        }
        rawQuery.close();
        return operations;
    }
}
