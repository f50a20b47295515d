/*
 * Starts a device login by requesting a code from the server. It publishes the code and its expiry
 * in cooldown as an AuthGrant, then launches a poll coroutine tagged with the same generation
 * number. timerToken is the shared generation counter: each call bumps it, and a response whose
 * number no longer matches is dropped.
 */
package app.focus

import android.os.SystemClock
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.coroutineContext
import org.json.JSONObject

internal suspend fun HomeViewModel.deviceAuthStart() {
    // Bumping timerToken before the request lets a later call, or a sign-out that also bumps it,
    // invalidate this one.
    val requestId = timerToken + 1
    timerToken = requestId
    val started = repository.apiClient.request("/api/v1/watch/auth-start", JSONObject())
    if (requestId != timerToken) return            // 已过期：下一个请求接管，本响应作废
    val configuredOrigin = "https://focus-app.example"
    val verificationUri = if (configuredOrigin.startsWith("http://")) "https://focus-app.example/watch/authorize"
    else started.getString("verification_uri")
    // Expiry is on the elapsed-realtime clock: expires_in 600 at 50 000 ms gives 650 000 ms.
    cooldown.value = AuthGrant(
        SystemClock.elapsedRealtime() + started.getInt("expires_in") * 1000L,
        started.getString("device_code"),
        started.getString("user_code"),
        verificationUri
    )
    countdownJob?.cancel()                         // 新授权单取代旧单，先取消旧的轮询
    // The poll is handed requestId as its generation and is kept in countdownJob so the next start
    // or a sign-out can cancel it.
    countdownJob = Q3.d0_2(viewModelScope.launch { deviceAuthPollContinuation(requestId) })
}

/** Runs the poll loop of one device-login generation; the body is [DeviceAuthPollContinuation]. */
internal suspend fun HomeViewModel.deviceAuthPollContinuation(generation: Int) =
    DeviceAuthPollContinuation(generation, this)(CoroutineScope(coroutineContext))

/** Asks for a new device code and starts polling; the body is [deviceAuthStart]. */
class RefreshCooldown(private val viewModel: HomeViewModel) : suspend () -> Unit {
    override suspend fun invoke() = viewModel.deviceAuthStart()
}
