/*
 * Covers both ways of signing in, plus the account data that sign-in loads and sign-out clears.
 * Every step finds its control by visible text. After each step, TestHost.pump or advance lets the
 * main looper, network and database threads run, so server replies arrive before the checks.
 * currentUserId reads 0 both after a rejected password and after sign-out.
 */
package app.focus

import cn.taldenor.watch.TestHost
import java.net.URL
import java.net.URLEncoder
import javax.net.ssl.HttpsURLConnection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp")
class SignInTest : ScreenTestBase() {
    @Test
    fun passwordLogin() {
        tap("账号密码登录")
        tap("登录")
        // Checked straight after the tap with no pump, so the empty-form message must appear
        // without waiting for any background work.
        assertShown("请输入账号和密码")
        enter(0, "lin@focus-app.example")
        enter(1, "wrong")
        tap("登录")
        // 3000 ms of pumping gives the rejected login time to come back; the tab stays on the
        // password form and no user id is set.
        TestHost.pump(app, 3000)
        assertEquals("password-login", viewModel.getTab())
        assertShown("账号或密码错误")
        assertEquals(0L, viewModel.repository.currentUserId())
        enter(1, "focus-1001")
        tap("登录")
        TestHost.pump(app, 3000)
        assertEquals(1001L, viewModel.repository.currentUserId())
        assertEquals("home", viewModel.getTab())
        assertShown("离线开始 · 等待同步")
    }

    @Test
    fun deviceCodeLogin() {
        tap("扫码登录")
        TestHost.pump(app, 3000)
        assertEquals("qr-login", viewModel.getTab())
        // cooldown carries the grant the app fetched: a code that is shown on screen and the uri
        // of the page where it is approved.
        val grant = viewModel.cooldown.value
        assertNotNull(grant)
        assertShown(grant!!.code)
        // The code is approved on the server's authorize page, as a user would do on the phone.
        val form = "code=${grant.code}&email=" + URLEncoder.encode("lin@focus-app.example", "UTF-8") +
            "&password=focus-1001&action=approve"
        // The approval is posted from the test thread, outside the app, so the app only learns of
        // it through its own later work.
        val page = URL(grant.uri).openConnection() as HttpsURLConnection
        page.requestMethod = "POST"
        page.doOutput = true
        page.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        page.outputStream.use { it.write(form.toByteArray()) }
        assertEquals(200, page.responseCode)
        // Six seconds of app time pass at once so delayed work the app scheduled falls due; the
        // pump after it lets the resulting request finish.
        TestHost.advance(app, 6000)
        TestHost.pump(app, 3000)
        assertEquals(1001L, viewModel.repository.currentUserId())
        assertEquals("home", viewModel.getTab())
    }

    @Test
    fun accountSettingsLoadAfterSignInAndSignOutClearsThem() {
        signIn("chen@focus-app.example", "Chen pass 2")
        // 2700 seconds is the 45-minute length that settings shows below, so the account's
        // settings were applied to the view model at sign-in.
        assertEquals(2700, viewModel.focusSeconds.intValue)
        tap("设置")
        assertShown("陈同学")
        assertShown("时长 · 45分钟")
        // Moves the settings list down so the sign-out row can be reached.
        scroll(1000f)
        tap("退出登录")
        assertEquals("logout", viewModel.getTab())
        tap("确认退出")
        TestHost.pump(app, 2000)
        assertEquals(0L, viewModel.repository.currentUserId())
        assertEquals("home", viewModel.getTab())
        assertShown("扫码登录")
    }
}
