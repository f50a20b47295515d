// Stand-in for androidx.media3.common.Player under its renamed name: a view of the real player.
package player;

import androidx.media3.common.PlaybackException;

public class Player {
    public final androidx.media3.common.Player real;

    public Player(androidx.media3.common.Player real) { this.real = real; }

    public final boolean isPlaying() { return real.isPlaying(); }

    public final PlaybackException playerError() { return real.getPlayerError(); }

    public final int playbackState() { return real.getPlaybackState(); }

    public final MediaItem currentItem() { return MediaItem.of(real.getCurrentMediaItem()); }
}
