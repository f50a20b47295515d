/*
 * Shows FocusScreen and keeps the shared playback timer in step with the lifecycle: resuming
 * stamps it with the clock, and stopping has the repository update elapsed time.
 */
package cn.taldenor.watch

import android.os.Bundle
import android.os.SystemClock
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf

class MainActivity : ComponentActivity() {
    val objState = mutableStateOf(false)
    val long = mutableLongStateOf(0L)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            FocusScreen(this)
        }
    }

    override fun onResume() {
        super.onResume()
        // 回到前台时刷新计时时间戳
        val app = application as WatchApp
        // elapsedRealtime counts from boot, including sleep, so wall-clock changes don't move this
        // stamp.
        app.repo.playback.timer.value = SystemClock.elapsedRealtime()
    }

    override fun onStop() {
        val app = application as WatchApp
        app.repo.updateElapsed()
        super.onStop()
    }

}
