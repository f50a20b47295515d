/*
 * Runs one of the home screen's numbered actions against HomeViewModel and its repository. The
 * actions are syncing the manifest, ending the active session into a result view, signing out and
 * resetting state, pausing, resuming, or starting a focus session. Each branch except the sync
 * ends by switching the tab. HomeInitSteps and its HomeTab subclass only carry a step number into
 * this function and never read their Continuation argument.
 */
package app.focus

import android.os.SystemClock
import kotlin.coroutines.Continuation

internal suspend fun HomeViewModel.homeInitSteps(step: Int) {
    when (step) {
        0 -> repository.outbox.syncManifest()
        1 -> {
            val active = repository.activeSession.value
            // With an active session, it becomes a review ended at the current time; with none,
            // the plan is set to null.
            val resumePlan = if (active == null) null else active.toReview(SystemClock.elapsedRealtime(), repository.bootId, false).end(SystemClock.elapsedRealtime())
            setActivePlan(resumePlan)
            repository.stopIfOwner(null)
            setTab("result")
        }
        2 -> {
            // Sign out and return every screen state to its defaults
            resetCount++
            syncJob?.cancel()
            trackOverrides.value = emptyMap()
            setTracks(emptyList())
            // Bumping timerToken makes a device-login response still in flight drop itself,
            // because deviceAuthStart compares it after its request.
            timerToken++
            cooldown.value = null
            countdownJob?.cancel()
            countdownJob = null
            // The message signOut returns is shown as the status only after every other field has
            // been reset.
            val message = repository.signOut()
            updateTask(FocusTask())
            downloadItems.value = emptyList()
            musicItems.value = emptyList()
            setQueue(emptyList())
            inputText.value = ""
            setVibrationEnabled(true)
            setSoundEnabled(true)
            // 1500 s is a 25-minute focus and 300 s a 5-minute rest.
            targetSeconds.intValue = 1500
            customSeconds.intValue = 1500
            restSeconds.intValue = 300
            setActivePlan(null)
            setTab("home")
            setStatusText(message)
        }
        3 -> {
            repository.pauseFocus()
            setTab("timer")
        }
        4 -> {
            repository.resumeFocus()
            setTab("timer")
        }
        5 -> {
            setActivePlan(null)
            repository.startFocus(task, targetSeconds.value, restSeconds.value, false)
            setTab("timer")
        }
        else -> {
            setActivePlan(null)
            repository.startFocus(task, targetSeconds.value, restSeconds.value, true)
            setTab("timer")
        }
    }
}

/** One home step as a job for runIfIdle or launch; the body is [homeInitSteps]. */
open class HomeInitSteps(
    private val step: Int,
    private val viewModel: HomeViewModel,
    c: Continuation<*>?,
) : suspend () -> Unit {
    override suspend fun invoke() = viewModel.homeInitSteps(step)
}

/** The menu's name for [HomeInitSteps]. */
class HomeTab(step: Int, viewModel: HomeViewModel, c: Continuation<*>?) : HomeInitSteps(step, viewModel, c)
