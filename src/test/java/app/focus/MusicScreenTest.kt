/*
 * Screen tests for music. One covers recovery when the audio service goes away under a playing
 * sound; the other follows a download into the offline list and back out of it.
 */
package app.focus

import android.content.DialogInterface
import android.content.Intent
import cn.taldenor.watch.AudioService
import cn.taldenor.watch.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowStatFs

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp")
class MusicScreenTest : ScreenTestBase() {
    @Test
    fun aDroppedConnectionAsksToReloadAndReloads() {
        signIn("lin@focus-app.example", "focus-1001")
        tap("白噪音")
        tap("小雨")
        awaitShown("播放中")
        // The system ends the audio service; the controller's connection drops.
        app.stopService(Intent(app, AudioService::class.java))
        TestHost.pump(app, 1000)
        // The dropped connection is reported through an AlertDialog, read here as the most recent
        // one shown.
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("音乐连接异常，是否重新加载？", shadowOf(dialog).message)
        // The positive button reloads, and the same sound, rain, plays again.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestHost.pump(app, 1000)
        awaitShown("播放中")
        assertEquals("rain", PlaybackManager.playerState.value.item)
    }

    @Test
    fun theDownloadsTabFollowsADownloadAndADelete() {
        signIn("lin@focus-app.example", "focus-1001")
        // The watch's free space, and the audio track its media extractor finds in the downloaded file.
        ShadowStatFs.registerStats(app.filesDir, 100_000, 100_000, 100_000)
        // Registers the path the download will be saved to as holding an audio track, so the
        // downloaded file is seen as audio.
        TestHost.audioTrackIn(app.repo.musicDownloads.audioFile(1001L, "202", true).path)
        tap("音乐")
        tap("可下载音频")
        tap("下载 · 午后和弦")
        awaitShown("已下载 · 午后和弦")
        tap("离线音乐管理")
        // The first number of the counter is the count of offline tracks: 1 here, and 0 after the
        // delete.
        assertShown("离线音乐 · 1/35")
        tap("删除下载")
        awaitShown("暂无离线音乐")
        assertFalse(texts().any { it.contains("午后和弦") })
        assertShown("离线音乐 · 0/35")
    }
}
