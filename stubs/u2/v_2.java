// Stand-in for androidx.media3.session.MediaController (minified name): a player that hands every call on to the
// real controller. l = isPlaying, h = pause, c() = getPlaybackState, p = seekToDefaultPosition, b = prepare,
// d = play; c.r() = isConnected. One view per controller, so identity compares hold.
package u2;

import androidx.media3.common.ForwardingPlayer;
import androidx.media3.session.MediaController;
import java.util.Map;
import java.util.WeakHashMap;

public final class v_2 extends ForwardingPlayer {
    private static final Map<MediaController, v_2> VIEWS = new WeakHashMap<>();

    public final MediaController controller;
    public final Impl c;

    private v_2(MediaController controller) {
        super(controller);
        this.controller = controller;
        this.c = new Impl(controller);
    }

    public static v_2 of(MediaController controller) {
        if (controller == null) return null;
        synchronized (VIEWS) {
            v_2 view = VIEWS.get(controller);
            if (view == null) {
                view = new v_2(controller);
                VIEWS.put(controller, view);
            }
            return view;
        }
    }

    public boolean l() { return isPlaying(); }

    public void h() { pause(); }

    public int c() { return getPlaybackState(); }

    public void p() { seekToDefaultPosition(); }

    public void b() { prepare(); }

    public void d() { play(); }

    /** Stand-in for the controller's private impl: r = isConnected. */
    public static final class Impl {
        public final MediaController controller;

        Impl(MediaController controller) { this.controller = controller; }

        public boolean r() { return controller.isConnected(); }
    }
}
