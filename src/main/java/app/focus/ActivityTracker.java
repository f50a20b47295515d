package app.focus;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Only pause and resume change shared state; the other callbacks just check their arguments.
 */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityCreated(Activity a, Bundle b) {
        G3.j_2.e(a, "a");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityDestroyed(Activity a) {
        G3.j_2.e(a, "a");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPaused(Activity a) {
        G3.j_2.e(a, "a");
        // Cleared on every pause, so moving between activities briefly reads false until the next
        // resume.
        AnalyticsReporter.foreground = false;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityResumed(Activity a) {
        G3.j_2.e(a, "a");
        // foreground is volatile, so the executor thread sees this write without extra locking.
        AnalyticsReporter.foreground = true;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivitySaveInstanceState(Activity a, Bundle b) {
        G3.j_2.e(a, "a");
        G3.j_2.e(b, "b");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStarted(Activity a) {
        G3.j_2.e(a, "a");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStopped(Activity a) {
        G3.j_2.e(a, "a");
    }
}
