/*
 * Handles a settings tap chosen by kind. Kinds 0, 2 and 3 open ReminderDialog with modes 0, 2 and
 * 1. Kind 1 flips the music-loop preference and updates the player's repeat mode. Any other kind
 * opens the exact-alarm settings on API 31 and above, and below that only shows a status text.
 */
package app.focus

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings

import cn.taldenor.watch.WatchApp

class SettingsClickAction(
    private val context: Context,
    private val viewModel: HomeViewModel,
    private val kind: Int
) : F3.a_2 {
    /**
     * Takes the same arguments with viewModel first and forwards them to the primary constructor.
     */
    constructor(viewModel: HomeViewModel, context: Context, kind: Int) : this(context, viewModel, kind)

    override fun invoke() {
        when (kind) {
            0 -> viewModel.launch(ReminderDialog(context, null, 0))
            1 -> {
                // The value is read before the write, so !enabled below is the newly stored
                // setting.
                val enabled = viewModel.repository.prefs.getBoolean("music-loop", false)
                (context.applicationContext as WatchApp).requireRepository().prefs.edit().putBoolean("music-loop", !enabled).apply()
                // Repeat modes: 1 = one, 2 = all, 0 = off.
                PlaybackManager.controller?.setRepeatMode(when {
                    // A current track flagged loop keeps repeat-one even when looping is being
                    // turned off. Without such a track, turning looping on gives 2 and turning it
                    // off gives 0.
                    PlaybackManager.queue.getOrNull(PlaybackManager.index)?.loop == true -> 1
                    !enabled -> 2
                    else -> 0
                })
                viewModel.setStatusText("循环设置已更新")
            }
            2 -> {
                viewModel.launch(ReminderDialog(context, null, 2))
            }
            3 -> {
                viewModel.launch(ReminderDialog(context, null, 1))
            }
            else -> if (Build.VERSION.SDK_INT >= 31) {
                try {
                    context.startActivity(Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, Uri.parse("package:${context.packageName}")))
                } catch (error: Exception) {
                    viewModel.setStatusText("请在系统设置中允许本应用精确提醒")
                }
            } else {
                viewModel.setStatusText("系统已支持结束提醒")
            }
        }
    }
}
