/*
 * Checks what WatchApp's onCreate leaves in place: a diagnostics directory under noBackupFilesDir,
 * known to AnalyticsReporter along with the app, and a repository with no account or session. It
 * also checks that reported events go to events.log as one JSON object per line, and that invalid
 * ones are dropped.
 */
package cn.taldenor.watch

import org.robolectric.RuntimeEnvironment
import app.focus.AnalyticsReporter
import java.io.File
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WatchAppTest {
    private val app = RuntimeEnvironment.getApplication() as WatchApp
    private val dir = File(app.noBackupFilesDir, "diagnostics")

    @Test
    fun onCreateSetsUpDiagnosticsAndRepository() {
        assertTrue(dir.isDirectory)
        assertEquals(dir, AnalyticsReporter.logDir)
        assertSame(app, AnalyticsReporter.app)
        assertNull(app.repo.account.value)
        assertNull(app.repo.session.value)
    }

    @Test
    fun eventsAreWrittenOneLineEachAndInvalidOnesDropped() {
        AnalyticsReporter.reportEvent("focus_start", "ONLINE_OR_GUEST", "watch:a")
        AnalyticsReporter.reportEvent("Focus-Start", "ONLINE_OR_GUEST", "watch:b")
        AnalyticsReporter.reportEvent("sync_error", "not a code!", "watch:c")
        AnalyticsReporter.executor.submit {}.get()
        val lines = File(dir, "events.log").readLines().map(::JSONObject)
        // The log may hold lines from other runs, so only items tagged watch: are compared. Only
        // the first report may leave a line; the mixed-case event name and the code with spaces
        // and punctuation must not.
        val mine = lines.filter { it.getString("item").startsWith("watch:") }
        assertEquals(listOf("watch:a"), mine.map { it.getString("item") })
        assertEquals("focus_start", mine[0].getString("event"))
        assertEquals("ONLINE_OR_GUEST", mine[0].getString("code"))
        assertTrue(mine[0].has("foreground"))
    }
}
