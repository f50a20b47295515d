/*
 * Hosts the main screen composable, passing it the activity and composing it within the caller's
 * composition.
 */
package cn.taldenor.watch

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.focus.MainAudioEffect

/** The activity's content: the main screen fed with its ambient flag and tick; the body is [MainAudioEffect]. */
@Composable
fun FocusScreen(activity: MainActivity) {
    MainAudioEffect(activity).invoke(currentComposer, 0)
}
