/*
 * Media controller listener. When the controller currently held by PlaybackManager disconnects, it
 * clears both static references, logs the event and publishes a copy of the player state with a
 * message and the "disconnected" marker.
 */
package app.focus;

import kotlin.jvm.internal.Intrinsics;

public final class AudioDisconnectListener implements androidx.media3.session.MediaController.Listener {
    @Override
    public final void onDisconnected(androidx.media3.session.MediaController controller) {
        Intrinsics.checkNotNullParameter(controller, "c");
        if (PlaybackManager.controller == controller) {
            PlaybackManager.controller = null;
            PlaybackManager.controllerHolder = null;
            AppLog.logEvent("audio_controller", "DISCONNECTED", null, 0, 0L, 28);
            T3.O_2 state = PlaybackManager.playerState;
            state.k(null, PlayerState.copy((PlayerState) state.getValue(), "音乐连接已断开，可重试或重新加载", "disconnected", true, 33));
        }
    }
}
