/*
 * Stores focus sessions in SQLite; under classId 0 it instead creates the tables for music
 * downloads and queued operations. Each session is one row keyed by session_key. Its payload is
 * saved as JSON by save and rebuilt by h0.c_2.J in the readers, and its status is one of the
 * values the queries group: "active", "queued", "attention", "synced" or "local". After a save
 * with "local" or a status change to "synced", trimHistory prunes that owner's finished rows. The
 * query and update methods lock the helper, directly or through the method they forward to, except
 * trimHistory when called on its own.
 */
package app.focus;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.time.format.DateTimeFormatter;

import java.util.List;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import org.json.JSONObject;

public final class SessionDatabase extends SQLiteOpenHelper {
    // 0 creates the music schema, anything else the session schema
    public final int $r8$classId;

    public SessionDatabase(Context context, String name, SQLiteDatabase.CursorFactory cursorFactory, int version, int classId) {
        super(context, name, cursorFactory, version);
        this.$r8$classId = classId;
    }

    /**
     * Writes the session with status "active". The static forwarders below all end here, so
     * resetTimer, persist and syncSession store "active" too.
     */
    public static void saveActive(SessionDatabase database, FocusClock session) {
        database.save(session, "active");
    }

    public synchronized void incrementAttempts(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        getWritableDatabase().execSQL("UPDATE sessions SET attempts=attempts+1 WHERE session_key=?", new String[]{key});
    }

    public synchronized Pair<FocusClock, String> lastFinished(long owner) {
        try {
            // Picks the finished row with the largest rowid. rowid grows as rows are inserted and
            // the update() in save keeps it, so a session saved many times ranks by when it was
            // first inserted.
            Cursor cursor = getReadableDatabase()
                    .rawQuery("SELECT payload,status FROM sessions WHERE owner=? AND status<>'active' ORDER BY rowid DESC LIMIT 1",
                    new String[]{String.valueOf(owner)});
            Pair<FocusClock, String> result;
            try {
                if (cursor.moveToFirst()) {
                    DateTimeFormatter formatter = FocusClock.FORMATTER;
                    FocusClock session = h0.c_2.J(new JSONObject(cursor.getString(0)));
                    String status = cursor.getString(1);
                    result = new Pair<>(session, status);
                } else {
                    result = null;
                }
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    CloseableKt.closeFinally(cursor, e);
                }
            }
            // Reached only when the try block finished; on an exception closeFinally has already
            // closed the cursor and rethrown, so the cursor is closed once on each path.
            cursor.close();
            return result;
        } catch (Throwable undeclared$) {
            // Every throwable, runtime or checked, reaches the caller as the same object; nothing
            // is wrapped.
            throw rethrow$(undeclared$);
        }
    }

    public synchronized void updateStatus(String key, String status, String receipt) {
        try {
            Intrinsics.checkNotNullParameter(key, "key");
            getWritableDatabase()
                    .execSQL("UPDATE sessions SET status=?,receipt=? WHERE session_key=?", new String[]{status, receipt, key});
            // Only a move to "synced" trims history. The owner is read back from the row because
            // the caller passes just the key, and an unknown key leaves the cursor empty, so
            // nothing is trimmed.
            if (status.equals("synced")) {
                Cursor cursor = getReadableDatabase()
                        .rawQuery("SELECT owner FROM sessions WHERE session_key=?", new String[]{key});
                try {
                    if (cursor.moveToFirst()) {
                        trimHistory(cursor.getLong(0));
                    }
                } catch (Throwable e) {
                    try {
                        throw e;
                    } finally {
                        CloseableKt.closeFinally(cursor, e);
                    }
                }
                cursor.close();
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public synchronized List queuedSessions(long owner) {
        try {
            // Returns at most 8 queued payloads, oldest rowid first; an owner with none gets an
            // empty list.
            Cursor cursor = getReadableDatabase()
                    .rawQuery("SELECT payload FROM sessions WHERE owner=? AND status='queued' ORDER BY rowid LIMIT 8",
                    new String[]{String.valueOf(owner)});
            List sessions;
            try {
                List builder = CollectionsKt.createListBuilder();
                while (cursor.moveToNext()) {
                    DateTimeFormatter formatter = FocusClock.FORMATTER;
                    builder.add(h0.c_2.J(new JSONObject(cursor.getString(0))));
                }
                sessions = CollectionsKt.build(builder);
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    CloseableKt.closeFinally(cursor, e);
                }
            }
            cursor.close();
            return sessions;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public synchronized int pendingCount(long owner) {
        try {
            // Counts both "queued" and "attention" rows; labelFor subtracts queuedCount from this
            // to get the attention count alone.
            Cursor cursor = getReadableDatabase()
                    .rawQuery("SELECT COUNT(*) FROM sessions WHERE owner=? AND status IN ('queued','attention')",
                    new String[]{String.valueOf(owner)});
            int count;
            try {
                // COUNT(*) always returns one row, so moveToFirst succeeds, and an owner with no
                // rows gives 0.
                cursor.moveToFirst();
                count = cursor.getInt(0);
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    CloseableKt.closeFinally(cursor, e);
                }
            }
            cursor.close();
            return count;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Keeps only the newest 32 synced or local sessions of an owner
    public void trimHistory(long owner) {
        // The subquery keeps the 32 largest rowids among the owner's synced and local rows and
        // deletes the rest of those two statuses; queued, attention and active rows are never
        // touched. Example: 40 synced rows lose the 8 with the smallest rowids. save, updateStatus
        // and deleteOldSynced call this while holding the helper's lock.
        getWritableDatabase()
                .execSQL("DELETE FROM sessions WHERE owner=? AND status IN ('synced','local') AND rowid NOT IN (SELECT rowid FROM sessions WHERE owner=? AND status IN ('synced','local') ORDER BY rowid DESC LIMIT 32)",
                new Long[]{Long.valueOf(owner), Long.valueOf(owner)});
    }

    public synchronized int queuedCount(long owner) {
        try {
            Cursor cursor = getReadableDatabase()
                    .rawQuery("SELECT COUNT(*) FROM sessions WHERE owner=? AND status='queued'",
                    new String[]{String.valueOf(owner)});
            int count;
            try {
                cursor.moveToFirst();
                count = cursor.getInt(0);
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    CloseableKt.closeFinally(cursor, e);
                }
            }
            cursor.close();
            return count;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public synchronized void save(FocusClock session, String status) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        // The update, the possible insert and the trim share one transaction, so they commit
        // together. setTransactionSuccessful comes last in the try block, and an exception before
        // it makes endTransaction roll everything back.
        writableDatabase.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            values.put("session_key", session.key);
            values.put("owner", Long.valueOf(session.ownerId));
            values.put("payload", session.toJson().toString());
            values.put("status", status);
            // Upsert by hand: update() returns the number of rows changed, and a new row is
            // inserted only when no row has this key, so the row keeps its rowid across saves.
            // insertOrThrow raises an exception instead of returning -1 on failure.
            if (getWritableDatabase().update("sessions", values, "session_key=?", new String[]{session.key}) == 0) {
                getWritableDatabase().insertOrThrow("sessions", null, values);
            }
            // Only "local" saves trim here; "synced" is trimmed by updateStatus.
            if (status.equals("local")) {
                trimHistory(session.ownerId);
            }
            writableDatabase.setTransactionSuccessful();
        } finally {
            writableDatabase.endTransaction();
        }
    }

    // The names the Kotlin code and the coroutine bodies use for the members above.
    public void save(FocusClock session) { save(session, "active"); }
    public static void resetTimer(SessionDatabase database, FocusClock session) { saveActive(database, session); }
    public static void persist(SessionDatabase database, FocusClock session) { saveActive(database, session); }
    public static void syncSession(SessionDatabase database, FocusClock session) { saveActive(database, session); }
    public void saveSession(FocusClock session, String status) { save(session, status); }
    public int countPending(long owner) { return pendingCount(owner); }
    public int countQueued(long owner) { return queuedCount(owner); }
    /**
     * The raw list from queuedSessions is cast through List<?> to List<FocusClock> without
     * checking its elements.
     */
    @SuppressWarnings("unchecked")
    public java.util.List<FocusClock> loadQueued(long owner) { return (java.util.List<FocusClock>) (java.util.List<?>) queuedSessions(owner); }
    public void markUploading(String key) { incrementAttempts(key); }
    public void update(String key, String status, String receipt) { updateStatus(key, status, receipt); }
    /**
     * Unlike the other forwarders, this one locks the helper itself, which trimHistory does not
     * do.
     */
    public synchronized void deleteOldSynced(long owner) { trimHistory(owner); }
    public Pair<FocusClock, String> findResult(long owner) { return lastFinished(owner); }
    /** An owner's records still to sync and to review, e.g. "待同步 2 · 待核对 1"; "已同步" when none wait. */
    public synchronized String labelFor(long owner) {
        // queuedCount and pendingCount run as two separate queries, and attention is the rows
        // counted by pendingCount but not by queuedCount. Example: 0 queued and 2 attention rows
        // give pendingCount 2, so attention is 2. The label is then "待同步 0 · 待核对 2", not "已同步".
        int queued = queuedCount(owner);
        int attention = pendingCount(owner) - queued;
        return queued == 0 && attention == 0 ? "已同步" : "待同步 " + queued + " · 待核对 " + attention;
    }

    @Override
    public final void onCreate(SQLiteDatabase sQLiteDatabase) {
        // classId 0 builds the music and operations tables, both keyed by (owner,id). Any other
        // value builds the sessions table, whose (owner,status) index matches the owner-and-status
        // filters of the queries above.
        switch (this.$r8$classId) {
            case 0:
                Intrinsics.checkNotNullParameter(sQLiteDatabase, "db");
                sQLiteDatabase.execSQL("CREATE TABLE music(owner INTEGER NOT NULL,id TEXT NOT NULL,metadata TEXT NOT NULL,status TEXT NOT NULL,done INTEGER NOT NULL DEFAULT 0,etag TEXT NOT NULL DEFAULT '',PRIMARY KEY(owner,id))");
                sQLiteDatabase.execSQL("CREATE TABLE operations(owner INTEGER NOT NULL,id TEXT NOT NULL,action TEXT NOT NULL,revision INTEGER NOT NULL,PRIMARY KEY(owner,id))");
                break;
            default:
                Intrinsics.checkNotNullParameter(sQLiteDatabase, "db");
                sQLiteDatabase.execSQL("CREATE TABLE sessions(session_key TEXT PRIMARY KEY,owner INTEGER NOT NULL,payload TEXT NOT NULL,status TEXT NOT NULL,attempts INTEGER NOT NULL DEFAULT 0,receipt TEXT)");
                sQLiteDatabase.execSQL("CREATE INDEX sessions_owner ON sessions(owner,status)");
        }
    }

    @Override
    public final void onUpgrade(SQLiteDatabase sQLiteDatabase, int i, int i2) {
        // Neither schema migrates: opening a file created under a lower version throws
        // IllegalStateException.
        switch (this.$r8$classId) {
            case 0:
                Intrinsics.checkNotNullParameter(sQLiteDatabase, "db");
                throw new IllegalStateException("Unsupported music schema");
            default:
                Intrinsics.checkNotNullParameter(sQLiteDatabase, "db");
                throw new IllegalStateException("Unsupported local schema upgrade");
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable is thrown as it is. The
        // RuntimeException return type only lets callers write throw rethrow$(...).
        throw (T) thrown;
    }
}
