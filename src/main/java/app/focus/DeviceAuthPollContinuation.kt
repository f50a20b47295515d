/*
 * Polls the device-code login endpoint every five seconds until the user authorizes it, the code
 * expires or the server rejects it. Each loop is tied to the generation it started with. If the
 * view model's pollGeneration or polling flag changes, checked both before and after each request,
 * the loop quits, so a stale poll cannot log anyone in. On an authorized reply it builds and saves
 * an AccountSession, clears per-account state, reloads settings and navigates home.
 */
package app.focus

import android.os.SystemClock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import org.json.JSONObject

class DeviceAuthPollContinuation(
    private val generation: Int,
    private val viewModel: HomeViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Poll only while this generation of the device login is still the current one.
        while (viewModel.polling && generation == viewModel.pollGeneration) {
            // A null code means the login was abandoned, and the loop ends quietly.
            val authCode = viewModel.authCode.value ?: return
            // until is compared with elapsedRealtime, so the deadline is measured on that
            // monotonic clock.
            if (SystemClock.elapsedRealtime() >= authCode.until) {
                viewModel.showMessage("\u6388\u6743\u7801\u5df2\u8fc7\u671f\uff0c\u8bf7\u91cd\u65b0\u83b7\u53d6")
                return
            }
            delay(5000L)
            try {
                val api = viewModel.repository.api
                val body = JSONObject().put("device_code", authCode.secret)
                val json = api.request("/api/v1/watch/auth-token", body)
                // This is rechecked after the request because a new login may have started while
                // it was in flight.
                if (generation != viewModel.pollGeneration || !viewModel.polling) {
                    return
                }
                // Any status other than authorized sends the loop back to wait and poll again.
                if (json.optString("status") != "authorized") {
                    continue
                }
                viewModel.loginCount++
                viewModel.pollJob?.cancel(null)
                // Download progress and the track list are cleared before the new session is
                // saved, so nothing from the previous account lingers.
                viewModel.downloadProgress.value = emptyMap()
                viewModel.setTracks(emptyList())
                val repository = viewModel.repository
                val session = AccountSession(
                    json.getLong("user_id"),
                    json.getString("access_token"),
                    json.getString("device_id"),
                    json.getString("expires_at")
                )
                repository.saveSession(session)

                // The previous account's history, ranking, nickname and current track are reset,
                // and the config counts as not loaded until it is fetched for the new account.
                viewModel.authCode.value = null
                viewModel.history.value = emptyList()
                viewModel.ranking.value = emptyList()
                viewModel.nickname.value = ""
                viewModel.setCurrentTrack(null)
                viewModel.applySettings(viewModel.repository.loadSettings())
                // Music setup is needed when the music source has an empty task id.
                viewModel.setNeedsMusicSetup(viewModel.musicSource().taskId.length == 0)
                viewModel.setConfigLoaded(false)
                viewModel.navigate("home")
                viewModel.showMessage("")
                viewModel.onLoggedIn()
                return
            } catch (e: ApiException) {
                viewModel.showMessage(e.displayMessage)
                // These statuses end the login attempt; anything else is retried.
                if (listOf(401, 403, 410).contains(e.statusCode)) {
                    return
                }
                // Together with the loop's own delay, a retried error waits about ten seconds
                // before the next request.
                delay(5000L)
            }
        }
    }
}
