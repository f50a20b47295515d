// Stand-in for the player (ExoPlayer) as PlayerListener reads it, under its renamed name: a view of the real player.
package playback;

import androidx.media3.exoplayer.ExoPlayer;
import player.MediaItem;

public final class Playlist {
    public final ExoPlayer player;

    public Playlist(ExoPlayer player) { this.player = player; }

    public int currentIndex() { return player.getCurrentMediaItemIndex(); }

    public Timeline timeline() { return new Timeline(player.getCurrentTimeline()); }

    public MediaItem currentItem() { return MediaItem.of(player.getCurrentMediaItem()); }

    public long position() { return player.getCurrentPosition(); }

    /** Stand-in for androidx.media3.common.Timeline: windowCount = getWindowCount. */
    public static final class Timeline {
        public final androidx.media3.common.Timeline real;

        public Timeline(androidx.media3.common.Timeline real) { this.real = real; }

        public int windowCount() { return real.getWindowCount(); }
    }
}
