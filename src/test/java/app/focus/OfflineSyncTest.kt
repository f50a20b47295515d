/*
 * Checks that a focus round ended offline is stored as queued. Once the network comes back it is
 * synced with its submitted duration, without any further call from the test.
 */
package app.focus

import cn.taldenor.watch.TestHost
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OfflineSyncTest : DataTestBase() {
    /** Offline as a device is offline: the network callbacks report it lost and connections fail. */
    private fun setOnline(on: Boolean) = TestHost.setOnline(app, on)

    @Test
    fun offlineRecordIsSyncedWhenTheNetworkReturns() {
        signIn()
        setOnline(false)
        // With the network lost, startFocus marks the session offline.
        val started = runBlocking { repo.startFocus(TaskChoice(), 1500, 300, true) }
        assertTrue(started.offline)
        TestHost.advance(app, 90_000)
        runBlocking { repo.stopIfOwner(null) }
        TestHost.pump(app, 2000)
        // The finished record waits in the queue, as one entry for this user.
        assertEquals("queued", repo.database.lastFinished(1001L)!!.second)
        assertEquals(1, repo.database.countQueued(1001L))

        setOnline(true)
        var waited = 0
        // Pumps in 500 ms steps, for up to 15 s, until the queue empties.
        while (repo.database.countQueued(1001L) > 0 && waited < 15_000) { TestHost.pump(app, 500); waited += 500 }
        val (record, status) = repo.database.lastFinished(1001L)!!.let { it.first as FocusClock to it.second }
        assertEquals(started.key, record.key)
        assertEquals("synced", status)
        assertEquals(0, repo.database.countQueued(1001L))
        val receipt = repo.database.readableDatabase.rawQuery("SELECT receipt FROM sessions WHERE session_key=?", arrayOf(started.key))
            .use { it.moveToFirst(); JSONObject(it.getString(0)) }
        // 90 s of focus plus a few seconds of pump time, counted in whole seconds.
        assertTrue(receipt.getLong("submitted_seconds") in 90L..95L)
    }
}
