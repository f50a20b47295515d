/*
 * All driving of the app goes through this singleton. setUp is called once per app; pump and
 * advance then move time, and the semantics helpers read and operate the Compose screen. pump is
 * the heartbeat of a run: every 20 ms step idles the main looper, lays out Compose roots, creates
 * or ends services the app asked for, releases enqueued work when online, and calls onPump. State
 * shared between calls lives here: service controllers keyed by class name, one network object,
 * and the proxy selector saved when the object loads, which setOnline(true) puts back.
 */
package cn.taldenor.watch

import android.app.Application
import android.app.NotificationManager
import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.media.MediaFormat
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import org.robolectric.Robolectric
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.util.DataSource
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.security.Security
import java.time.Duration

/**
 * The host's part of a run under Robolectric: what Android itself does for the app on a device. It starts the
 * server stand-in, installs the key-store stand-in, creates the services the app starts or binds, lets alarms
 * fire when due, runs WorkManager work, and reports the network as the app sees it. It holds no app logic.
 */
object TestHost {
    /**
     * Keyed by class name, so repeated starts of one service reuse its controller. startedServices
     * and tearDown remove entries as services end.
     */
    private val services = mutableMapOf<String, ServiceController<out Service>>()
    /**
     * The same network object is added when going online and removed when going offline, so
     * callbacks always see one Network.
     */
    private val network = ShadowNetwork.newInstance(1)
    /**
     * Captured when the object is first loaded, before any setOnline call, so going back online
     * restores the JVM's own selector.
     */
    private val defaultProxy = ProxySelector.getDefault()
    var online = true
        private set
    /** What the host does on each step besides the app's own work (the start command adds device stand-ins). */
    var onPump: ((Application) -> Unit)? = null

    fun setUp(app: Application) {
        server.StubServer.start()
        // The provider is added only if absent, since setUp can run again in the same JVM.
        if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(keystore.AndroidKeyStoreProvider())
        // Auto-schedule lets alarms fire as the looper clock passes their time, which is what
        // advance relies on.
        ShadowAlarmManager.setAutoSchedule(true)
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        // SynchronousExecutor runs released work on the calling thread, so runDueWork's jobs
        // complete inside the pump step.
        WorkManagerTestInitHelper.initializeTestWorkManager(
            app, Configuration.Builder().setExecutor(SynchronousExecutor()).setMinimumLoggingLevel(Log.ERROR).build()
        )
        // Controllers kept from an earlier app are dropped before this app's audio service is
        // made.
        services.clear()
        bindAudio(app)
        setOnline(app, true)
    }

    /** A bound same-app service is created when bound, as Android would: AudioService answers media3's bind. */
    private fun bindAudio(app: Application) {
        val audio = ComponentName(app, AudioService::class.java)
        // Creates the service, or reuses its controller, and asks it for the binder a media3
        // session bind gets. Registering that binder makes the app's bindService connect to this
        // very instance.
        val binder = service(AudioService::class.java, Intent().setComponent(audio)).get()
            .onBind(Intent("androidx.media3.session.MediaSessionService").setComponent(audio))
        shadowOf(app).setComponentNameAndServiceForBindService(audio, binder)
    }

    /** Ends the services the host made while this test's app still runs (media3 keeps a process-wide session registry). */
    fun tearDown(app: Application) {
        services.values.toList().forEach { it.destroy() }
        services.clear()
        // A short pump lets the callbacks posted by the destroyed services run before the app goes
        // away.
        pump(app, 200)
    }

    private fun service(cls: Class<out Service>, intent: Intent): ServiceController<out Service> =
        services.getOrPut(cls.name) { Robolectric.buildService(cls, intent).create() }

    /** Lets [millis] of app time pass on the main looper while background threads (network, database) run. */
    fun pump(app: Application, millis: Long = 1500) {
        // At 20 ms steps the default 1500 ms takes 75 steps. A length that is not a multiple
        // rounds up, so 30 ms runs two steps.
        val step = 20L
        var left = millis
        while (left > 0) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step))
            layOut()
            startedServices(app)
            runDueWork(app)
            onPump?.invoke(app)
            // A real sleep gives background threads wall time beside the looper's virtual time;
            // without it, network and database replies could miss the loop.
            Thread.sleep(step)
            left -= step
        }
        // A final idle runs whatever is due now without moving the clock, then lays out once more.
        shadowOf(Looper.getMainLooper()).idle()
        layOut()
    }

    /**
     * Runs the measure and layout that the app's screens have asked for, as a device's next frame would: the host
     * draws no frames, so a Compose layout request would otherwise wait (a list's rows past an update unplaced).
     */
    private fun layOut() {
        val windows = WindowManagerGlobal.getInstance()
        // Only the Compose roots in each window are measured and laid out; composeViews skips
        // plain views.
        windows.viewRootNames.forEach { name -> composeViews(windows.getRootView(name)).forEach { it.measureAndLayoutForTest() } }
    }

    /** Lets [millis] pass on the app's clock at once (alarms and delayed messages that fall due run). */
    fun advance(app: Application, millis: Long) {
        // The clock jumps the whole amount first, so every alarm and delayed message due in that
        // span runs. Only then does a 300 ms pump settle services, work and layout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
        pump(app, 300)
    }

    /**
     * Drains the start and stop requests the app queued since the last step. Each start runs
     * onStartCommand with a rising start id (1, 2, …). Each stop destroys the controller and
     * forgets it, and any service that stopped itself is destroyed too.
     */
    private fun startedServices(app: Application) {
        // Noted before the drains, so an audio service destroyed during them can be rebound at the
        // end.
        val audio = AudioService::class.java.name in services
        val shadow = shadowOf(app)
        // Start ids begin at 1 again on every step.
        var started = 1
        while (true) {
            val intent = shadow.nextStartedService ?: break
            // Only explicit intents work here; a started intent without a component throws.
            val cls = Class.forName(intent.component!!.className).asSubclass(Service::class.java)
            service(cls, intent).withIntent(intent).startCommand(0, started++)
        }
        while (true) {
            val intent = shadow.nextStoppedService ?: break
            services.remove(intent.component!!.className)?.destroy()
        }
        // Each service that stopped itself is destroyed as it is dropped from the map.
        services.entries.removeIf { (_, c) -> shadowOf(c.get()).isStoppedBySelf.also { if (it) c.destroy() } }
        // A stopped audio service is made anew for the next bind.
        if (audio && AudioService::class.java.name !in services) bindAudio(app)
    }

    private fun runDueWork(app: Application) {
        // Offline, all enqueued work waits, including work with no network constraint.
        if (!online) return
        val driver = WorkManagerTestInitHelper.getTestDriver(app) ?: return
        // Every enqueued job is marked as having its constraints and initial delay met, so delayed
        // or periodic work runs on the next step rather than at its scheduled time.
        WorkManager.getInstance(app).getWorkInfos(WorkQuery.fromStates(WorkInfo.State.ENQUEUED)).get().forEach {
            driver.setAllConstraintsMet(it.id)
            driver.setInitialDelayMet(it.id)
        }
    }

    /** Drops or restores the network as the app sees it (connectivity state and its network callbacks). */
    fun setOnline(app: Application, on: Boolean) {
        online = on
        // Offline, the app's connections fail as they would without a network: they go to a proxy that refuses them.
        ProxySelector.setDefault(if (on) defaultProxy else object : ProxySelector() {
            // Every connection is routed to a loopback proxy on port 9.
            override fun select(uri: URI) = listOf(Proxy(Proxy.Type.HTTP, InetSocketAddress("127.0.0.1", 9)))
            override fun connectFailed(uri: URI, address: SocketAddress, e: IOException) {}
        })
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val shadow = shadowOf(cm)
        // Online, a validated Wi-Fi network with internet capability becomes the active default.
        // Registered callbacks get onAvailable and then onCapabilitiesChanged, in the order a
        // device reports a new network.
        if (on) {
            val caps = ShadowNetworkCapabilities.newInstance()
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            shadow.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
            shadow.addNetwork(network, cm.activeNetworkInfo)
            shadow.setNetworkCapabilities(network, caps)
            shadow.setDefaultNetworkActive(true)
            // The callbacks are copied to a list first, so a callback that unregisters during the
            // loop does not disturb it.
            shadow.networkCallbacks.toList().forEach { it.onAvailable(network); it.onCapabilitiesChanged(network, caps) }
        } else {
            // Offline, there is no active network info and the network is removed, so connectivity
            // checks find none; callbacks get onLost.
            shadow.setActiveNetworkInfo(null)
            shadow.removeNetwork(network)
            shadow.setDefaultNetworkActive(false)
            shadow.networkCallbacks.toList().forEach { it.onLost(network) }
        }
    }

    /** The device's media extractor finds an audio track in the file at [path] (the host's extractor reads none). */
    fun audioTrackIn(path: String) =
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(path), MediaFormat.createAudioFormat("audio/mpeg", 44100, 2), ByteArray(0))

    /**
     * One line per posted notification, as "title | text", with " (ongoing)" added when the
     * ongoing flag is set. A missing text leaves "title | ".
     */
    fun notifications(app: Application): List<String> =
        shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.map {
            val ongoing = it.flags and android.app.Notification.FLAG_ONGOING_EVENT != 0
            "${it.extras.getCharSequence("android.title")} | ${it.extras.getCharSequence("android.text") ?: ""}" +
                if (ongoing) " (ongoing)" else ""
        }

    // ---- the screen, read through Compose semantics ----

    private fun composeViews(view: View): List<ViewRootForTest> = when {
        // Walks the view tree depth-first and stops at each Compose root, so views nested inside a
        // root are not searched again.
        view is ViewRootForTest -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { composeViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The unmerged tree keeps every node apart, so label reads text where it is set and tap climbs
     * to the clickable parent itself.
     */
    fun roots(view: View): List<SemanticsNode> = composeViews(view).map { it.semanticsOwner.unmergedRootSemanticsNode }

    fun nodes(view: View): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        // Parent before children, which gives screen order for screen and for every first-match
        // search.
        fun walk(n: SemanticsNode) { out += n; n.children.forEach(::walk) }
        roots(view).forEach(::walk)
        return out
    }

    fun label(n: SemanticsNode): String {
        val text = n.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }
        val edit = n.config.getOrNull(SemanticsProperties.EditableText)?.text
        val desc = n.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" ")
        // Joins, with spaces, the text, then the field contents in brackets, then the content
        // description. A field holding abc with no text or description gives "[abc]"; a node with
        // none of the three gives an empty string.
        return listOfNotNull(text, edit?.let { "[$it]" }, desc).joinToString(" ")
    }

    /** The texts on screen in order; a clickable node's texts are marked with * and a disabled one with (disabled). */
    fun screen(view: View): List<String> {
        val icons = iconButtons(view)
        return nodes(view).mapNotNull { n ->
            val text = label(n).ifBlank { null } ?: icons.indexOfFirst { it.id == n.id }.takeIf { it >= 0 }?.let { "(button ${it + 1})" }
                ?: return@mapNotNull null
            // A node is marked disabled if it or any ancestor is disabled.
            val disabled = generateSequence(n) { it.parent }.any { SemanticsProperties.Disabled in it.config }
            (if (clickable(n)) "* " else "  ") + text + if (disabled) " (disabled)" else ""
        }
    }

    /**
     * A node counts as clickable if it or any ancestor has OnClick, so the text inside a button is
     * marked as well.
     */
    private fun clickable(n: SemanticsNode) = generateSequence(n) { it.parent }.any { SemanticsActions.OnClick in it.config }

    /** Buttons that show only an icon, named "(button N)" in screen order so that tap reaches them. */
    private fun iconButtons(view: View): List<SemanticsNode> {
        // Blank means no label in the node or anywhere below it, so a button with any text in its
        // subtree is not an icon button.
        fun blank(n: SemanticsNode): Boolean = label(n).isBlank() && n.children.all(::blank)
        return nodes(view).filter { SemanticsActions.OnClick in it.config && blank(it) }
    }

    /** Clicks the node whose text contains [text] (or its nearest clickable ancestor). */
    fun tap(view: View, text: String): Boolean {
        // An exact label match beats a substring match, so a short text does not hit a longer row
        // that merely contains it.
        fun find() = nodes(view).filter(::clickable).let { all ->
            all.firstOrNull { label(it) == text } ?: all.firstOrNull { label(it).contains(text) }
        }
        // "(button N)" picks the Nth icon button. An N out of range fails at once, without
        // scrolling.
        var n = Regex("""\(button (\d+)\)""").matchEntire(text)
            ?.let { iconButtons(view).getOrNull(it.groupValues[1].toInt() - 1) ?: return false } ?: find()
        // A row further down the list is reached by scrolling, as a person would.
        repeat(12) {
            // repeat cannot break, so once a node is found the remaining passes just return. At
            // most 12 scrolls of 400 px (4800 px in all) are tried.
            if (n != null) return@repeat
            if (!scroll(view, 400f)) return false
            // Idling and laying out gives the rows scrolled into view their semantics nodes before
            // the next search.
            shadowOf(Looper.getMainLooper()).idle()
            layOut()
            n = find()
        }
        n ?: return false
        // The click goes to the nearest node up the chain that has OnClick, usually the button
        // wrapping the text.
        val target = generateSequence(n) { it.parent }.firstOrNull { SemanticsActions.OnClick in it.config } ?: return false
        // Gives the action's own result; a missing action gives false.
        return target.config[SemanticsActions.OnClick].action?.invoke() ?: false
    }

    /** Scrolls the screen's list by [pixels], as a swipe would (negative goes back up). */
    fun scroll(view: View, pixels: Float): Boolean {
        // Only the first scrollable node in tree order is used, which is the outermost list on
        // screen.
        val list = nodes(view).firstOrNull { SemanticsActions.ScrollBy in it.config } ?: return false
        // ScrollBy's own result is not read, so this returns true whenever a list exists, even at
        // its end.
        list.config[SemanticsActions.ScrollBy].action?.invoke(0f, pixels)
        return true
    }

    /** Enters [text] into the focused text field, or the first one. */
    fun type(view: View, text: String): Boolean {
        val fields = nodes(view).filter { SemanticsActions.SetText in it.config }
        // A focused field is preferred; otherwise the first field in screen order is used.
        val field = fields.firstOrNull { it.config.getOrNull(SemanticsProperties.Focused) == true } ?: fields.firstOrNull()
            ?: return false
        return field.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(text)) ?: false
    }
}
