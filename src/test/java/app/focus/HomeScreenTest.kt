/*
 * Checks the home rows, opening settings and changing the focus length, and that the lists row
 * leads to login when no one is signed in.
 */
package app.focus

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp")
class HomeScreenTest : ScreenTestBase() {
    @Test
    fun homeShowsItsRowsAndARowOpensItsTab() {
        assertEquals("home", viewModel.getTab())
        for (row in listOf("扫码登录", "账号密码登录", "开始专注", "清单 / 代办", "音乐", "白噪音", "设置")) assertShown(row)
        tap("设置")
        assertEquals("settings", viewModel.getTab())
        assertShown("时长 · 25分钟")
        tap("时长 · 25分钟")
        tap("50分钟")
        // 50 minutes is stored as 3000 seconds.
        assertEquals(3000, viewModel.targetSeconds.intValue)
        assertShown("时长 · 50分钟")
    }

    @Test
    fun listsNeedAnAccount() {
        // Nobody signs in during this test, so the lists row opens the login tab.
        tap("清单 / 代办")
        assertEquals("login", viewModel.getTab())
        assertShown("连接晨帆账号")
    }
}
