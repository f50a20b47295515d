/*
 * Drives a full focus round through the screen: start it, let the target time run out, see the
 * result and its synced state, then start a rest and let it finish.
 */
package app.focus

import cn.taldenor.watch.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp")
class FocusScreenTest : ScreenTestBase() {
    @Test
    fun aFocusThatRunsOutShowsTheResultAndARestFollows() {
        signIn("lin@focus-app.example", "focus-1001")
        tap("开始专注")
        assertEquals("timer", viewModel.getTab())
        // 1_500_000 ms is the 25-minute default target.
        TestHost.advance(app, 1_500_000)
        TestHost.pump(app, 2000)
        assertEquals("result", viewModel.getTab())
        assertShown("本次专注已完成")
        assertShown("已同步")

        tap("休息5分钟")
        assertEquals("rest", viewModel.getTab())
        // The prefix 04:5 matches any countdown from 04:59 down to 04:50, which shows the rest has
        // started counting.
        assertShown("04:5")
        assertEquals(1001L, app.repo.prefs.getLong("rest-owner", 0))
        // The stored end lies in the future on the elapsed-realtime clock.
        assertTrue(app.repo.prefs.getLong("rest-until", 0) > android.os.SystemClock.elapsedRealtime())
        TestHost.advance(app, 300_000)
        TestHost.pump(app, 2000)
        assertShown("休息结束")
    }
}
