/*
 * Runs the app interactively as a single Robolectric test. It sets up the host and starts
 * MainActivity, then reads one command per line from standard input until input ends or quit. Each
 * command acts on the current activity's decor view through TestHost, and the host then pumps and
 * prints any activity the app started. main runs the class through JUnitCore so it can start from
 * a plain JVM entry point, and exits with 1 if the run failed.
 */
package cn.taldenor.watch

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowStatFs
import java.io.File

/**
 * The start command: runs the app in its host (Robolectric) as Android would, and takes typed commands from
 * standard input (see README). Everything it prints is read from the app's own screen and notifications.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1400dp")
class AppHost {
    @Test
    fun run() {
        val app = RuntimeEnvironment.getApplication() as WatchApp
        TestHost.setUp(app)
        // The watch's storage and media extractor, as a device reports them: free space, and the audio track
        // in each music file the app downloads.
        ShadowStatFs.registerStats(app.filesDir, 100_000, 100_000, 100_000)
        // seen.add is false for a path already handled, so each downloaded file under music gets
        // its audio track registered once, not on every pump.
        val seen = mutableSetOf<String>()
        TestHost.onPump = {
            File(app.filesDir, "music").walk().filter { it.isFile && seen.add(it.path) }.forEach { TestHost.audioTrackIn(it.path) }
        }
        // A var because restart replaces the controller with a freshly set-up activity.
        var activity: ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java).setup()
        TestHost.pump(app)
        val input = System.`in`.bufferedReader()
        println("ready: screen | tap TEXT | scroll PIXELS | type TEXT | back | wait SECONDS | notifications | shot FILE.png | " +
            "offline | online | boot | restart | quit")
        while (true) {
            print("> ")
            System.out.flush()
            // End of input gives null and ends the loop just as quit does.
            val line = input.readLine()?.trim() ?: break
            val command = line.substringBefore(' ')
            // With no space the argument is empty and each command uses its default. A bare wait
            // advances 1000 ms and "wait 2.5" advances 2500 ms; a bare scroll moves 400 px.
            val arg = line.substringAfter(' ', "")
            // Read on every pass because restart swaps in a new activity.
            val view = activity.get().window.decorView
            when (command) {
                "" -> continue
                "screen" -> TestHost.screen(view).forEach(::println)
                "tap" -> if (!TestHost.tap(view, arg)) println("no clickable node with text: $arg")
                "scroll" -> if (!TestHost.scroll(view, arg.toFloatOrNull() ?: 400f)) println("no list to scroll")
                "type" -> if (!TestHost.type(view, arg)) println("no text field")
                "back" -> activity.get().onBackPressedDispatcher.onBackPressed()
                "wait" -> TestHost.advance(app, ((arg.toDoubleOrNull() ?: 1.0) * 1000).toLong())
                "notifications" -> TestHost.notifications(app).ifEmpty { listOf("(none)") }.forEach(::println)
                "shot" -> {
                    // The bitmap takes the view's laid-out size; real pixels come from the native
                    // graphics mode set on the class.
                    val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                    view.draw(Canvas(bitmap))
                    File(arg.ifBlank { "screen.png" }).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                    println("wrote ${arg.ifBlank { "screen.png" }}")
                }
                "offline" -> TestHost.setOnline(app, false)
                "online" -> TestHost.setOnline(app, true)
                "boot" -> app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.packageName))
                "restart" -> {
                    // The old activity goes through pause, stop and destroy before the new one is
                    // built.
                    activity.pause().stop().destroy()
                    activity = Robolectric.buildActivity(MainActivity::class.java).setup()
                }
                "quit" -> break
                else -> println("unknown command: $command")
            }
            // Runs after every command but a blank line, even one that only printed an error, so
            // the app's reaction is settled before the next prompt.
            TestHost.pump(app)
            // Screens of the system that the app opens (settings pages) are named, as a watch would show them.
            generateSequence { shadowOf(app).nextStartedActivity }.forEach { println("opened: ${it.action ?: it.component?.className} ${it.data ?: ""}") }
        }
    }
}

fun main() {
    // run is started as a JUnit test so that the Robolectric runner prepares the Android
    // environment first.
    val result = JUnitCore.runClasses(AppHost::class.java)
    result.failures.forEach { println(it.trace) }
    System.exit(if (result.wasSuccessful()) 0 else 1)
}
