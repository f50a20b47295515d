// Stand-in for androidx.media3.common.Player.Listener under its renamed name: the real interface, whose callbacks
// are handed on to the renamed ones (onPlayerError -> onPlaybackError, onPlaybackSuppressionReasonChanged ->
// onSuppressed, onPlayWhenReadyChanged(playWhenReady, reason) -> onPlayPauseChanged(reason, playWhenReady)).
package player;

import androidx.media3.common.PlaybackException;

public interface Listener extends androidx.media3.common.Player.Listener {
    @Override
    default void onEvents(androidx.media3.common.Player player, androidx.media3.common.Player.Events events) {
        // A new Player wrapper is made on every call, unlike media3, which passes the same player
        // object each time.
        onEvents(new Player(player), new Events(events));
    }

    default void onEvents(Player player, Events events) {}

    @Override
    default void onMediaItemTransition(androidx.media3.common.MediaItem mediaItem, int reason) {
        onMediaItemTransition(MediaItem.of(mediaItem), reason);
    }

    default void onMediaItemTransition(MediaItem mediaItem, int reason) {}

    @Override
    default void onPlayerError(PlaybackException error) {
        onPlaybackError(PlaybackError.of(error));
    }

    default void onPlaybackError(PlaybackError error) {}

    @Override
    default void onPlaybackSuppressionReasonChanged(int reason) {
        onSuppressed(reason);
    }

    default void onSuppressed(int reason) {}

    @Override
    default void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        onPlayPauseChanged(reason, playWhenReady);
    }

    default void onPlayPauseChanged(int reason, boolean playing) {}
}
