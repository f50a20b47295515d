/*
 * Runs one system action chosen by classId with the captured Context. 0 stops playback through
 * PlaybackManager, 1 and 2 step the media volume down and up, and any other value opens the app's
 * details page in system settings.
 */
package app.focus;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class SystemActions implements F3.a_2 {
    public final int $r8$classId;
    public final Context $context;

    public SystemActions(Context context, int classId) {
        this.$r8$classId = classId;
        this.$context = context;
    }

    @Override
    public final Object a() {
        Unit unit = Unit.INSTANCE;
        Context context = this.$context;
        switch (this.$r8$classId) {
            case 0: {
                PlaybackManager manager = PlaybackManager.instance;
                PlaybackManager.stopPlayback(context, true);
                return unit;
            }
            case 1: {
                PlaybackManager manager = PlaybackManager.instance;
                // adjustStreamVolume(3, -1, 1) passes STREAM_MUSIC, ADJUST_LOWER and FLAG_SHOW_UI,
                // so the system volume panel appears. Case 2 differs only in +1, which is
                // ADJUST_RAISE.
                Intrinsics.checkNotNullParameter(context, "context");
                ((AudioManager)context.getSystemService(AudioManager.class)).adjustStreamVolume(3, -1, 1);
                return unit;
            }
            case 2: {
                PlaybackManager manager = PlaybackManager.instance;
                Intrinsics.checkNotNullParameter(context, "context");
                ((AudioManager)context.getSystemService(AudioManager.class)).adjustStreamVolume(3, 1, 1);
                return unit;
            }
            default:
                // The package: URI built from getPackageName() targets this app's own settings
                // page.
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                        Uri.parse("package:" + context.getPackageName()));
                context.startActivity(intent);
                return unit;
        }
    }
}
