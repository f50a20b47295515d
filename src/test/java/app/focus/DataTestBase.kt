/*
 * Shared setup for data-layer tests. Each test takes the application, sets up the host around it
 * before the test and tears it down after, and signs in through the app's LoginFlow when it needs
 * an account.
 */
package app.focus

import org.robolectric.RuntimeEnvironment
import cn.taldenor.watch.TestHost
import cn.taldenor.watch.WatchApp
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before

/** The app in its host (server stand-in, key store, WorkManager) without a screen, for the data layer's jobs. */
abstract class DataTestBase {
    lateinit var app: WatchApp
    /**
     * A getter, so repo always reads the current test's application.
     */
    val repo: FocusManager get() = app.repo

    @Before
    fun startHost() {
        app = RuntimeEnvironment.getApplication() as WatchApp
        TestHost.setUp(app)
    }

    /** The media session lives in a library-wide registry, so the audio service is stopped before the next test's app starts. */
    @After
    fun stopHost() {
        TestHost.tearDown(app)
    }

    /** Password sign-in through the app's own login flow. */
    fun signIn(email: String = "lin@focus-app.example", password: String = "focus-1001") {
        runBlocking { LoginFlow(email, password, HomeViewModel(app), null).invoke() }
        // Lets 500 ms of app time run, so work started by the login finishes before the test reads
        // state.
        TestHost.pump(app, 500)
    }
}
