/*
 * Signs in, then checks each settings row against its effect. The two toggle rows rewrite a stored
 * preference and their own label. Two rows start system settings activities. Sign-out goes to a
 * confirmation tab, then clears the account and shows the sign-in choices again.
 */
package app.focus

import android.provider.Settings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp")
class SettingsScreenTest : ScreenTestBase() {
    @Test
    fun settingsRowsSwitchTheirPrefsAndOpenTheSystemScreens() {
        signIn("lin@focus-app.example", "focus-1001")
        tap("设置")
        tap("结束时停止声音：开")
        // The default given to each read (true here, "pure" below) differs from the expected
        // value, so the assertion only passes if the tap really wrote the key.
        assertFalse(app.repo.prefs.getBoolean("stop-audio-at-end", true))
        assertShown("结束时停止声音：关")
        tap("界面：纯色省电")
        assertEquals("night", app.repo.prefs.getString("watch-theme", "pure"))
        assertShown("界面：暗色星空")

        tap("精确结束提醒")
        assertEquals(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, shadowOf(app).nextStartedActivity.action)
        tap("系统后台与通知设置")
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(app).nextStartedActivity.action)

        tap("退出登录")
        assertEquals("logout", viewModel.getTab())
        tap("确认退出")
        assertEquals(null, app.repo.account.value)
        assertShown("账号密码登录")
    }
}
