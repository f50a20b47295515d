/*
 * Checks the account lifecycle against the host's server. It covers failed and successful password
 * sign-in, the account file being encrypted and read back by a fresh FocusManager, sign-out
 * clearing both copies, and an expired token being refused by the server and blocking a focus
 * start.
 */
package app.focus

import cn.taldenor.watch.TestHost
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AccountTest : DataTestBase() {
    @Test
    fun passwordLoginIsKeptEncryptedAcrossRestartAndClearedBySignOut() {
        // A wrong password throws ApiException with status 401 and a non-empty message, and leaves
        // the user id at 0.
        val wrong = assertThrows(ApiException::class.java) { signIn(password = "wrong") }
        assertEquals(401, wrong.status)
        assertTrue(wrong.displayMessage.isNotEmpty())
        assertEquals(0L, repo.currentUserId())

        signIn()
        val account = repo.account.value!!
        assertEquals(1001L, account.userId)
        val stored = File(app.noBackupFilesDir, "account.bin").readBytes()
        // ISO_8859_1 maps every byte to one char, so the token's text would show up here if it had
        // been written in the clear.
        assertFalse(String(stored, Charsets.ISO_8859_1).contains(account.token))
        // A new process reads the same account back from the encrypted file.
        assertEquals(account, FocusManager(app).account.value)

        runBlocking { repo.logout() }
        assertNull(repo.account.value)
        // A fresh instance also sees null, so logout cleared the file as well as memory.
        assertNull(FocusManager(app).account.value)
    }

    @Test
    fun expiredCredentialIsRefusedByServerAndGatesOfflineStart() {
        // This user's tokens last 3 seconds.
        signIn("brief@focus-app.example", "brief-1003")
        val token = repo.account.value!!.token
        // Sleeps in real time past the 3-second lifetime before the server is asked.
        Thread.sleep(3500)
        val refused = assertThrows(ApiException::class.java) { runBlocking { repo.api.request("/api/v1/me", token = token) } }
        assertEquals(401, refused.status)
        TestHost.advance(app, 5000)
        // With the credential expired, startFocus throws IllegalStateException and leaves no
        // session behind.
        val gate = assertThrows(IllegalStateException::class.java) { runBlocking { repo.startFocus(TaskChoice(), 1500, 300, true) } }
        assertEquals("登录已到期，请联网重新登录", gate.message)
        assertNull(repo.session.value)
    }
}
