/*
 * Fetches the watch bootstrap payload for a captured session and applies it to the view model. It
 * saves the payload, publishes the nickname and timer lengths, picks a target duration, caches the
 * config per user in prefs, may start a music sync, and schedules a sync. The token and user id
 * are read once before the request. Every write is skipped when the repository's current account
 * token no longer matches, so a logout or account switch during the request leaves the new session
 * untouched. On ApiException it falls back to the focus and rest lengths that an earlier
 * successful run cached.
 */
package app.focus

import kotlinx.coroutines.CoroutineScope

class BootstrapSyncContinuation(
    private val viewModel: HomeViewModel,
    private val authSession: AccountSession
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // These are captured before the request so that later checks compare against the session
        // that started it.
        val token = authSession.token
        val userId = authSession.userId
        try {
            val json = viewModel.repository.api.request("/api/v1/watch/bootstrap", token = token)
            val repository = viewModel.repository
            // The session may have changed while the request was running.
            if (repository.account.value?.token != token) {
                return
            }
            repository.saveBootstrap(authSession, json)
            val nickname = json.getJSONObject("user").getString("nickname")
            viewModel.nickname.value = nickname
            viewModel.focusSeconds.intValue = json.getInt("focus_seconds")
            viewModel.restSeconds.intValue = json.getInt("rest_seconds")
            // A stored target for this user wins; when there is none, the target defaults to the
            // server's focus length.
            viewModel.targetSeconds.intValue =
                repository.prefs.getInt("target-$userId", viewModel.focusSeconds.intValue)
            // Only the server focus length, 1500 or 3000 is kept; for example, a saved 1200 with
            // focus 1800 resets the target to 1800.
            val allowedTargets = listOf(viewModel.focusSeconds.intValue, 1500, 3000)
            if (!allowedTargets.contains(viewModel.targetSeconds.intValue)) {
                viewModel.targetSeconds.intValue = viewModel.focusSeconds.intValue
            }
            // These keys are what the ApiException branch reads back when the request fails.
            repository.prefs.edit()
                .putInt("config-$userId", viewModel.focusSeconds.intValue)
                .putInt("rest-$userId", viewModel.restSeconds.intValue)
                .apply()
            viewModel.setConfigLoaded(true)
            // The music library sync starts only when no playlist is loaded yet and the music
            // source has a non-empty task id.
            if (repository.currentPlaylist.value == null && viewModel.musicSource().taskId.length > 0) {
                viewModel.syncMusicLibrary(authSession)
            }
            viewModel.repository.scheduleSync()
        } catch (e: ApiException) {
            // Fall back to the locally cached timer configuration.
            if (viewModel.repository.account.value?.token == token) {
                val repository = viewModel.repository
                // A default of 0 means no config was cached for this user, so the timer stays
                // unconfigured, but the error message is still shown.
                val focusSeconds = repository.prefs.getInt("config-$userId", 0)
                if (focusSeconds > 0) {
                    viewModel.focusSeconds.intValue = focusSeconds
                    // Rest falls back to 300 seconds if no rest length was saved.
                    val restSeconds = repository.prefs.getInt("rest-$userId", 300)
                    viewModel.restSeconds.intValue = restSeconds
                    viewModel.setConfigLoaded(true)
                }
                viewModel.showMessage(e.displayMessage)
            }
        }
    }
}
