/*
 * Exercises a focus session in the data layer. It covers pause and resume with the notification
 * text, the finished record and its sync, the diagnostics trail, restoration by a new
 * FocusManager, and the alarm finishing the session when time is up.
 */
package app.focus

import cn.taldenor.watch.TestHost
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FocusSessionTest : DataTestBase() {
    /**
     * The app's notification, found by its title prefix, or null when none is showing.
     */
    private fun notification() = TestHost.notifications(app).firstOrNull { it.startsWith("星河·腕上自习") }

    @Test
    fun startPauseResumeFinishAndSync() {
        signIn()
        val started = runBlocking { repo.startFocus(TaskChoice(), 1500, 300, false) }
        TestHost.pump(app)
        assertFalse(started.offline)
        assertNotNull(started.remoteId)
        assertEquals("星河·腕上自习 | 正在专注 · 轻触返回 (ongoing)", notification())

        TestHost.advance(app, 120_000)
        runBlocking { repo.pauseFocus() }
        TestHost.pump(app)
        assertEquals("paused", repo.session.value!!.mode)
        // Two minutes of focus; the range allows up to 5 s of pump time on top.
        assertTrue(repo.session.value!!.accumulatedMillis in 120_000L..125_000L)
        assertEquals("星河·腕上自习 | 专注已暂停 · 轻触返回 (ongoing)", notification())

        TestHost.advance(app, 60_000)
        runBlocking { repo.resumeFocus() }
        TestHost.advance(app, 30_000)
        // Focus counted so far is 120 s before the pause plus 30 s after the resume. The 60 s
        // spent paused are excluded, hence the range of 150 to 160 s below and two spans, one for
        // each stretch of running.
        runBlocking { repo.stopIfOwner(null) }
        TestHost.pump(app, 3000)
        assertNull(repo.session.value)
        assertNull(notification())
        val (record, status) = repo.database.lastFinished(1001L)!!.let { it.first as FocusClock to it.second }
        assertEquals(started.key, record.key)
        assertTrue(record.accumulatedMillis in 150_000L..160_000L)
        assertEquals(2, record.spans.size)
        assertEquals("synced", status)
        // Each step is one line of the diagnostics file, written on the reporter's worker.
        AnalyticsReporter.executor.submit {}.get()
        val events = java.io.File(app.noBackupFilesDir, "diagnostics/events.log").readLines().map(::JSONObject)
            .filter { it.optString("item") == started.key }.map { it.getString("event") }
        // Service and checkpoint events are dropped, which leaves the five user-visible steps in
        // their order.
        assertEquals(listOf("focus_start", "focus_pause", "focus_resume", "focus_finish", "focus_synced"), events.filter { it.removePrefix("focus_") !in setOf("service", "checkpoint") })
    }

    @Test
    fun runningSessionIsRestoredAfterRestart() {
        signIn()
        val started = runBlocking { repo.startFocus(TaskChoice(), 1500, 300, false) }
        TestHost.advance(app, 30_000)
        // A new process reads the active record back and keeps counting.
        val restored = FocusManager(app).session.value!!
        assertEquals(started.key, restored.key)
        assertEquals("focus", restored.mode)
        assertEquals(started.remoteId, restored.remoteId)
        // Remaining time started at 1_500_000 ms. After 30 s it must be below 1_470_000, so the
        // restored session kept counting.
        assertTrue(restored.remaining(android.os.SystemClock.elapsedRealtime()) < 1_470_000L)
    }

    @Test
    fun timeUpFinishesTheSessionThroughTheAlarm() {
        signIn()
        val started = runBlocking { repo.startFocus(TaskChoice(), 60, 300, false) }
        TestHost.pump(app)
        assertEquals("focus", repo.session.value!!.mode)
        TestHost.advance(app, 61_000)
        TestHost.pump(app, 2000)
        assertNull(repo.session.value)
        val record = repo.database.lastFinished(1001L)!!.first as FocusClock
        assertEquals(started.key, record.key)
        assertTrue(record.fullRound)
        // The result is exactly 60_000 ms after 61 s of app time, so the recorded time stops at
        // the 60-second target.
        assertEquals(60_000L, record.accumulatedMillis)
    }
}
