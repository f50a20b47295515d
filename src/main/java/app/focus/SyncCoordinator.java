/*
 * A static forwarder that passes the database and session on to SessionDatabase.syncSession
 * unchanged.
 */
package app.focus;

/** Saves a session record through its database (the same save as SessionDatabase.syncSession). */
public final class SyncCoordinator {
    private SyncCoordinator() {}

    public static void syncSession(SessionDatabase database, FocusClock session) {
        SessionDatabase.syncSession(database, session);
    }
}
