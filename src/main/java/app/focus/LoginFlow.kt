/*
 * Signs in with email and password, then clears the view model's per-account state. login uses the
 * returned access token to fetch the profile and watch bootstrap, and builds a Credential from
 * them. The request counter and jobs are reset before the new account is saved and config reloads.
 * LoginFlow wraps login as a parameterless suspend job.
 */
package app.focus

import java.time.Instant
import kotlin.coroutines.Continuation
import org.json.JSONObject

internal suspend fun HomeViewModel.login(username: String, password: String) {
    // The username is checked after trimming, but the password only has to be non-empty and is
    // sent untrimmed.
    if (username.isBlank() || password.isEmpty()) throw IllegalArgumentException("请输入账号和密码")
    val payload = JSONObject().put("email", username.trim()).put("password", password).put("device_name", "示例手表 R02")
    val login = repository.api.request("/api/v1/auth/login", payload)
    val token = login.getString("access_token")
    val profile = repository.api.request("/api/v1/me", token = token)
    val bootstrap = repository.api.request("/api/v1/watch/bootstrap", token = token)
    // The expiry comes from the server clock: a server_time of 12:00:00Z with expires_in 3600
    // gives 13:00:00Z.
    val account = Credential(profile.getLong("id"), token, login.getString("device_id"), Instant.parse(bootstrap.getString("server_time")).plusSeconds(login.getLong("expires_in")).toString())
    // Bumping this makes any running loadPlanTasks drop its result, because its planId no longer
    // matches.
    musicRequestCount++
    musicJob?.cancel()
    trackOverrides.value = emptyMap()
    setPlanList(emptyList())
    repository.saveAccount(account)
    repository.cacheServerTiming(account, bootstrap)
    cooldown.value = null
    timerToken++
    countdownJob?.cancel()
    countdownJob = null
    setCurrentTask(repository.loadSelection())
    setReady(currentTask.task.isEmpty())
    setHasConfig(false)
    keyword.value = ""
    downloadItems.value = emptyList(); taskItems.value = emptyList(); setMusicTracks(emptyList())
    setActivePlan(null)
    setTab("home")
    loadConfig()
}

/** The password sign-in as a job for runIfIdle; the body is [login]. */
class LoginFlow(
    private val username: String,
    private val password: String,
    private val viewModel: HomeViewModel,
    c: Continuation<*>?,
) : suspend () -> Unit {
    override suspend fun invoke() = viewModel.login(username, password)
}
