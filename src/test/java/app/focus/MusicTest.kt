/*
 * Data-layer tests for music. They drive PlaybackManager and the download store directly and wait
 * on their state flows by pumping app time. The player object outlives a test, so playing tests
 * end with stopPlayback. Downloads are followed from queued to downloaded, through local playback
 * and deletion, the offline-rights and checksum checks, and the push and restore of the cloud
 * manifest.
 */
package app.focus

import android.content.ComponentName
import android.content.Intent
import android.view.KeyEvent
import cn.taldenor.watch.AudioService
import cn.taldenor.watch.TestHost
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowStatFs

/** The music tab, playback through AudioService, offline downloads and the cloud manifest. */
@RunWith(RobolectricTestRunner::class)
class MusicTest : DataTestBase() {
    /**
     * Read through repo each time, so it follows the current test's application.
     */
    private val downloads get() = repo.musicDownloads

    @Before
    fun device() {
        // The watch's storage (400 MB free), as the device reports it.
        ShadowStatFs.registerStats(app.filesDir, 100_000, 100_000, 100_000)
    }

    /** The media extractor of a device finds the audio track in a downloaded file. */
    private fun audioTrackIn(owner: Long, id: String) {
        TestHost.audioTrackIn(downloads.audioFile(owner, id, true).path)
    }

    /**
     * Pumps app time in 250 ms steps until done returns true or millis runs out; the default of 15
     * s allows 60 steps. On timeout it returns quietly, and the assertions that follow report the
     * failure.
     */
    private fun pumpUntil(millis: Long = 15_000, done: () -> Boolean) {
        var left = millis
        while (!done() && left > 0) {
            TestHost.pump(app, 250)
            left -= 250
        }
    }

    /** The music tab of a new screen, once its list has loaded. */
    private fun openMusicTab(): HomeViewModel {
        val vm = HomeViewModel(app)
        // showMusic starts the library load; the wait ends as soon as one track is listed.
        vm.showMusic()
        pumpUntil { vm.musicTracks.value.isNotEmpty() }
        return vm
    }

    private fun offlineSound(vm: HomeViewModel, id: String): Sound {
        // Loads the media config so that trackOverrides holds the offline form of each sound.
        // getValue throws NoSuchElementException when the id is absent.
        runBlocking { vm.loadMediaConfig() }
        return vm.trackOverrides.value.getValue(id)
    }

    @Test
    fun musicTabListsTheLibrary() {
        signIn()
        val vm = openMusicTab()
        // The order matters: aRefusedTrackShowsTheErrorAndMovesOn relies on 200 being the first
        // row and 203 the next.
        assertEquals(listOf("200", "203", "204"), vm.musicTracks.value.map { it.id })
        assertEquals("", vm.statusText.value)
    }

    @Test
    fun playsSkipsAndPausesThroughTheService() {
        signIn()
        val tracks = HomeViewModel(app).noiseSounds()
        // Launched in PlaybackManager's scope rather than awaited, while the test pumps app time
        // until the player reports playing. Index 0 starts the queue at rain.
        PlaybackManager.scope.launch { PlaybackManager.playQueue(app, tracks, 0) }
        pumpUntil { PlaybackManager.playerState.value.phase == "playing" }
        assertEquals("小雨", PlaybackManager.playerState.value.title)
        assertEquals("playing", PlaybackManager.playerState.value.phase)

        // Skipping by 1 from rain lands on sea. The wait checks its title and phase; the assertion
        // checks the item id.
        PlaybackManager.scope.launch { PlaybackManager.skipTrack(app, 1) }
        pumpUntil { PlaybackManager.playerState.value.let { it.title == "河流" && it.phase == "playing" } }
        assertEquals("sea", PlaybackManager.playerState.value.item)
        assertEquals("playing", PlaybackManager.playerState.value.phase)

        // Here togglePlayback turns playing into paused.
        PlaybackManager.togglePlayback()
        pumpUntil { PlaybackManager.playerState.value.phase == "paused" }
        assertEquals("paused", PlaybackManager.playerState.value.phase)
        TestHost.pump(app, 500)
        // Reload (the player screen's row) replays the current track of the queue.
        PlaybackManager.scope.launch { PlaybackManager.reloadQueue(app) }
        pumpUntil { PlaybackManager.playerState.value.let { it.item == "sea" && it.phase == "playing" } }
        assertEquals("河流", PlaybackManager.playerState.value.title)
        // The queue is saved for the user; a resumption (the session callback's answer) restores it.
        PlaybackManager.stopPlayback(app, true)
        // The saved queue survives stopPlayback, so getPlaybackState rebuilds all four items in
        // queue order.
        val resumed = PlaybackManager.getPlaybackState(app)
        assertEquals(listOf("rain", "sea", "thunder", "fire"), resumed.mediaItems.map { it.mediaId })
        // Stopped again so that the shared player is idle for the next test.
        PlaybackManager.stopPlayback(app, true)
    }

    @Test
    fun backgroundPlaybackShowsItsNotificationAndAnswersMediaButtons() {
        signIn()
        // Another sound than the other tests' first: the player object outlives a test, and a repeated tap is dropped.
        PlaybackManager.scope.launch { PlaybackManager.playQueue(app, HomeViewModel(app).noiseSounds(), 2) }
        pumpUntil { PlaybackManager.playerState.value.phase == "playing" }
        // Index 2 of rain, sea, thunder and fire is the third sound, whose title heads the
        // notification. If the check fails, the message lists every notification.
        assertTrue(TestHost.notifications(app).toString(), TestHost.notifications(app).any { it.startsWith("雷雨") })
        // A headset's pause key reaches the service as a media-button intent.
        app.startService(Intent(Intent.ACTION_MEDIA_BUTTON).setComponent(ComponentName(app, AudioService::class.java))
            .putExtra(Intent.EXTRA_KEY_EVENT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PAUSE)))
        // The service handles the key, and the player state moves to paused.
        pumpUntil { PlaybackManager.playerState.value.phase == "paused" }
        assertEquals("paused", PlaybackManager.playerState.value.phase)
        PlaybackManager.stopPlayback(app, true)
    }

    @Test
    fun theSoundStopsWhenAFocusEndsUnlessTurnedOff() {
        signIn()
        val noise = HomeViewModel(app).noiseSounds()
        for (stop in listOf(true, false)) {
            // commit writes synchronously, so the setting is in place before the focus ends. The
            // loop turns stopping on first, so the second pass plays again from idle.
            repo.prefs.edit().putBoolean("stop-audio-at-end", stop).commit()
            PlaybackManager.scope.launch { PlaybackManager.playQueue(app, noise, 0) }
            pumpUntil { PlaybackManager.playerState.value.phase == "playing" }
            runBlocking { repo.startFocus(TaskChoice(), 1500, 300, false) }
            // Finishing right after starting is enough, since the outcome depends only on the
            // setting.
            runBlocking { repo.finishFocus() }
            TestHost.pump(app, 500)
            assertEquals(if (stop) "idle" else "playing", PlaybackManager.playerState.value.phase)
            // With stopping on, the queue is emptied. With it off, all four noise sounds stay
            // queued and playing.
            assertEquals(if (stop) 0 else 4, PlaybackManager.queue.size)
        }
        PlaybackManager.stopPlayback(app, true)
    }

    @Test
    fun aRefusedTrackShowsTheErrorAndMovesOn() {
        signIn()
        // The library's first row is a withdrawn track (410); its row's click plays the list from it.
        OptionClick(openMusicTab(), 0, 1).invoke()
        // The player first reports the error for 200, then moves on by itself to the next row,
        // 203.
        pumpUntil { PlaybackManager.playerState.value.phase == "error" }
        assertEquals("音源已失效，请选择其他音乐", PlaybackManager.playerState.value.error)
        pumpUntil { PlaybackManager.playerState.value.let { it.item == "203" && it.phase == "playing" } }
        assertEquals("夜间小调", PlaybackManager.playerState.value.title)
        PlaybackManager.stopPlayback(app, true)
    }

    @Test
    fun aDownloadFinishesPlaysLocallyAndIsDeleted() {
        signIn()
        val sound = offlineSound(HomeViewModel(app), "202")
        audioTrackIn(1001L, "202")
        // download only queues the work and returns. The status turns to downloaded through
        // background work that the pumping lets run.
        runBlocking { downloads.download(sound) }
        assertEquals("queued", downloads.findDownload(1001L, "202")!!.status)
        pumpUntil { downloads.findDownload(1001L, "202")!!.status == "downloaded" }
        val row = downloads.findDownload(1001L, "202")!!
        assertEquals("downloaded", row.status)
        assertEquals(100, row.progress)
        assertTrue(downloads.audioFile(1001L, "202", false).isFile)
        // firstLocal lists the downloaded sound, and its url points at the local file rather than
        // the network.
        assertEquals(listOf("202"), downloads.firstLocal().map { it.id })
        assertTrue(downloads.firstLocal().single().url.startsWith("file:"))
        // The downloads tab's play row plays the local file.
        PlaybackManager.scope.launch { DownloadItemScan(HomeViewModel(app), app, row, null).invoke() }
        pumpUntil { PlaybackManager.playerState.value.let { it.item == "202" && it.phase == "playing" } }
        assertEquals("playing", PlaybackManager.playerState.value.phase)
        PlaybackManager.stopPlayback(app, true)

        // Removing the download deletes both the row and the file, and queues a delete operation
        // for the next manifest sync; the test reads that operation back from the operations
        // table.
        runBlocking { downloads.removeDownload("202") }
        assertNull(downloads.findDownload(1001L, "202"))
        assertFalse(downloads.audioFile(1001L, "202", false).exists())
        val ops = downloads.dbHelper.readableDatabase.rawQuery("SELECT action FROM operations WHERE owner=1001 AND id='202'", null)
            .use { it.moveToFirst(); it.getString(0) }
        assertEquals("delete", ops)
    }

    @Test
    fun aDownloadNeedsOfflineRightsAChecksumAndTheDownloadHost() {
        signIn()
        val real = offlineSound(HomeViewModel(app), "202")
        // The refusal message from download, or null if the sound was accepted.
        fun refusal(sound: Sound) = runCatching { runBlocking { downloads.download(sound) } }.exceptionOrNull()?.message
        val unlicensed = Sound(real.title, real.url, real.loop, real.id, true, real.sha256, real.bytes, "")
        // An uppercase checksum is refused with the same message as a missing license, so the
        // checksum must be given in lowercase hex.
        val upperHex = Sound(real.title, real.url, real.loop, real.id, true, real.sha256.uppercase(), real.bytes, real.license)
        val streamHost = Sound(real.title, "https://media.example/music/source?id=202", real.loop, real.id, true, real.sha256, real.bytes, real.license)
        assertEquals("此音源没有可核实的离线授权", refusal(unlicensed))
        assertEquals("此音源没有可核实的离线授权", refusal(upperHex))
        // A URL on another host is refused as an invalid address.
        assertEquals("下载地址无效", refusal(streamHost))
        // None of the refusals left a row behind.
        assertNull(downloads.findDownload(1001L, "202"))
    }

    @Test
    fun aChecksumMismatchFails() {
        signIn()
        val real = offlineSound(HomeViewModel(app), "202")
        // A checksum that cannot match the file. The bytes still download, but they fail
        // validation.
        val wrong = Sound(real.title, real.url, real.loop, real.id, true, "0".repeat(64), real.bytes, real.license)
        audioTrackIn(1001L, "202")
        runBlocking { downloads.download(wrong) }
        // Waits for any status that starts with failed; the lines after it check that the status
        // is failed_validation and that the file was removed.
        pumpUntil { downloads.findDownload(1001L, "202")!!.status.startsWith("failed") }
        assertEquals("failed_validation", downloads.findDownload(1001L, "202")!!.status)
        assertFalse(downloads.audioFile(1001L, "202", false).exists())
    }

    @Test
    fun theManifestIsPushedAndRestored() {
        signIn()
        val vm = HomeViewModel(app)
        val sound = offlineSound(vm, "202")
        audioTrackIn(1001L, "202")
        // 201 is registered as well, because it is restored from the cloud later in this test.
        audioTrackIn(1001L, "201")
        runBlocking { downloads.download(sound) }
        pumpUntil { downloads.findDownload(1001L, "202")!!.status == "downloaded" }

        runBlocking { downloads.sync() }
        // The queued "add" went up; the cloud's earlier tracks that are not on the watch are offered.
        assertEquals(0, downloads.dbHelper.readableDatabase.rawQuery("SELECT COUNT(*) FROM operations", null).use { it.moveToFirst(); it.getInt(0) })
        assertTrue(downloads.syncStatus.value.any { it.id == "201" })
        assertEquals("检测到之前保存的音乐，是否恢复下载？", downloads.syncMessage.value)

        // Accepting the offer downloads the cloud tracks the watch is missing, 201 among them.
        runBlocking { DownloadItemScan(vm, null).invoke() }
        pumpUntil { downloads.findDownload(1001L, "201")?.status == "downloaded" }
        assertNotNull(downloads.findDownload(1001L, "201"))
        assertEquals("downloaded", downloads.findDownload(1001L, "201")!!.status)
    }
}
