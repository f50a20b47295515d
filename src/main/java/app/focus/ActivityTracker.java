/*
 * Lifecycle listener whose only effect is to keep AnalyticsReporter.foreground in step with
 * whether an activity is resumed. Resume sets the flag true and pause sets it false; the other
 * five callbacks only null-check their activity. When one activity hands over to another, Android
 * pauses the old one before resuming the new one, so the flag briefly becomes false and ends true.
 */
package app.focus;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityCreated(Activity a, Bundle b) {
        Intrinsics.checkNotNullParameter(a, "a");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityDestroyed(Activity a) {
        Intrinsics.checkNotNullParameter(a, "a");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPaused(Activity a) {
        Intrinsics.checkNotNullParameter(a, "a");
        // The field is volatile, so threads other than the one running lifecycle callbacks see
        // this write without locking.
        AnalyticsReporter.foreground = false;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityResumed(Activity a) {
        Intrinsics.checkNotNullParameter(a, "a");
        AnalyticsReporter.foreground = true;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivitySaveInstanceState(Activity a, Bundle b) {
        // Only this callback rejects a null Bundle. onActivityCreated accepts one, because it
        // receives null on a first launch.
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(b, "b");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStarted(Activity a) {
        Intrinsics.checkNotNullParameter(a, "a");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStopped(Activity a) {
        Intrinsics.checkNotNullParameter(a, "a");
    }
}
