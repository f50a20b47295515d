/*
 * Toggles playback from a tap. With classId 0 and a set PlaybackManager.appContext, it pauses or
 * resumes a ready controller. With no usable controller, it cancels a connection in progress or
 * starts a new one. Every one of these paths writes PlaybackManager.autoPlay, and every path
 * except the connect path also writes a new PlayerState into PlaybackManager.playerState. classId
 * 1 throws, and any other value returns null.
 */
package app.focus;

import android.content.Context;
import kotlin.Unit;
import kotlin.collections.ArraysKt;

public final class PlaybackToggle implements F3.a_2 {
    public final int $r8$classId;

    public PlaybackToggle(int classId) {
        this.$r8$classId = classId;
    }

    @Override
    public final Object a() {
        switch(this.$r8$classId) {
            case 0:
                Context context = PlaybackManager.appContext;
                if (context != null) {
                    u2.v_2 controller = u2.v_2.of(PlaybackManager.controller);
                    T3.O_2 state = PlaybackManager.playerState;
                    boolean connecting = false;
                    if (controller != null && controller.c.r()) {
                        boolean playing = controller.l();
                        // autoPlay ends up false after a pause and true after a resume.
                        PlaybackManager.autoPlay = !playing;
                        if (playing) {
                            controller.h();
                            PlayerState paused = PlayerState.copy((PlayerState)state.getValue(), null, "paused", false, 53);
                            state.k(null, paused);
                        } else {
                            // The two checks run in sequence, so a controller that reports 4, and
                            // then 1 after p(), receives both p() and b() before d().
                            if (controller.c() == 4) {
                                controller.p();
                            }
                            if (controller.c() == 1) {
                                controller.b();
                            }
                            controller.d();
                            PlayerState buffering = PlayerState.copy((PlayerState)state.getValue(), "", "buffering", false, 35);
                            state.k(null, buffering);
                        }
                    } else {
                        PlayerState current = (PlayerState)state.getValue();
                        // If the phase is connecting, switching or buffering, the tap cancels:
                        // autoPlay becomes false and the state is set to paused. For any other
                        // phase, e.g. "paused", autoPlay becomes true and ConnectCoroutine is
                        // launched in PlaybackManager.scope.
                        if (ArraysKt.asList(new String[]{"connecting", "switching", "buffering"}).contains(current.phase)) {
                            connecting = true;
                        }
                        PlaybackManager.autoPlay = !connecting;
                        if (connecting) {
                            PlayerState paused = PlayerState.copy((PlayerState)state.getValue(), null, "paused", false, 53);
                            state.k(null, paused);
                        } else {
                            Q3.w_2.t(PlaybackManager.scope, null, null, new ConnectCoroutine(context, null), 3);
                        }
                    }
                }
                return Unit.INSTANCE;
            case 1:
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            default:
                G.y_2 localOwner = m1.a_2.a;
                return null;

        }
    }
}
