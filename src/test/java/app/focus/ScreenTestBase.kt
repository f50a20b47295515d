/*
 * Base class for screen tests. Each test builds MainActivity on a freshly set-up host and reads
 * the screen as text through TestHost. It taps, scrolls and types through semantics, pumping app
 * time after each action so the screen catches up. A failing helper puts the whole screen text
 * into its message.
 */
package app.focus

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModelProvider
import cn.taldenor.watch.MainActivity
import cn.taldenor.watch.TestHost
import cn.taldenor.watch.WatchApp
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController

/** Starts the app as the start command does and reads and taps its screen through Compose semantics. */
abstract class ScreenTestBase {
    lateinit var app: WatchApp
    lateinit var activity: ActivityController<MainActivity>
    val view: View get() = activity.get().window.decorView
    /**
     * ViewModelProvider returns the instance the activity already holds, so the test sees the
     * screen's own state.
     */
    val viewModel: HomeViewModel get() = ViewModelProvider(activity.get())[HomeViewModel::class.java]

    @Before
    fun start() {
        app = RuntimeEnvironment.getApplication() as WatchApp
        TestHost.setUp(app)
        // setup takes the activity through create, start and resume and makes it visible, so the
        // content is composed before the first pump.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup()
        TestHost.pump(app)
    }

    @After
    fun stop() = TestHost.tearDown(app)

    /**
     * Drops a leading "* " marker and any surrounding spaces, so texts can be matched with
     * contains.
     */
    fun texts(): List<String> = TestHost.screen(view).map { it.removePrefix("* ").trim() }

    fun assertShown(text: String) = assertTrue("\"$text\" not in ${texts()}", texts().any { it.contains(text) })

    /** Lets app time pass until [text] shows, then asserts it. */
    fun awaitShown(text: String) {
        // Polls up to 20 times at 250 ms each, 5 s of app time, before the final assertion.
        repeat(20) { if (texts().none { it.contains(text) }) TestHost.pump(app, 250) }
        assertShown(text)
    }

    fun tap(text: String) {
        assertTrue("no clickable \"$text\" in ${texts()}", TestHost.tap(view, text))
        TestHost.pump(app)
    }

    /** Scrolls the tab's list by [pixels], as a swipe would. */
    fun scroll(pixels: Float) {
        assertTrue("no list to scroll", TestHost.scroll(view, pixels))
        TestHost.pump(app, 300)
    }

    /** Enters [text] into the [index]th text field on screen. */
    fun enter(index: Int, text: String) {
        // index counts only the nodes that accept text, in the order TestHost.nodes returns them.
        // An index past the end throws.
        val field = TestHost.nodes(view).filter { SemanticsActions.SetText in it.config }[index]
        // A null action is skipped, which leaves the field unchanged.
        field.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(text))
        TestHost.pump(app, 300)
    }

    /** Signs in with a password, as the password tab's submit row does. */
    fun signIn(email: String, password: String) {
        // Unlike DataTestBase.signIn, the flow runs through the activity's view model, so the
        // screen reacts to the login.
        viewModel.runIfIdle(LoginFlow(email, password, viewModel, null))
        TestHost.pump(app, 3000)
    }
}
