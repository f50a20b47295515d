/*
 * Walks the paged list screens. A first page of lists is shown, and the load-more row fetches the
 * next page. Opening a list shows its tasks, which are paged the same way, and picking a task
 * returns home with it as the current task. A list of video courses shows a notice and keeps the
 * lists tab.
 */
package app.focus

import cn.taldenor.watch.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp")
class TaskListTest : ScreenTestBase() {
    @Test
    fun pagesListsAndTasksAndPicksATask() {
        signIn("lin@focus-app.example", "focus-1001")
        tap("清单 / 代办")
        TestHost.pump(app, 2000)
        assertEquals("lists", viewModel.getTab())
        assertShown("高考数学冲刺")
        // Checked as absent before the tap, so its later appearance can only come from the next
        // page.
        assertFalse(texts().any { it.contains("日语五十音") })
        tap("加载更多")
        TestHost.pump(app, 2000)
        assertShown("日语五十音")
        scroll(1000f)
        assertShown("加载更多")
        tap("编程入门")
        assertShown("视频课程请在手机上学习")
        tap("高考数学冲刺")
        TestHost.pump(app, 2000)
        assertEquals("tasks", viewModel.getTab())
        assertShown("函数与导数")
        assertFalse(texts().any { it.contains("圆锥曲线") })
        tap("加载更多")
        TestHost.pump(app, 2000)
        scroll(1000f)
        // tap scrolls further by itself if the row is still off screen.
        tap("圆锥曲线")
        assertEquals("home", viewModel.getTab())
        assertEquals("圆锥曲线", viewModel.currentTask.title)
        assertShown("圆锥曲线")
        assertShown("开始专注")
    }
}
