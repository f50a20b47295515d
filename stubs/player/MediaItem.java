// Stand-in for androidx.media3.common.MediaItem under its renamed name: a view with mediaId and metadata.
package player;

public final class MediaItem {
    public final androidx.media3.common.MediaItem real;
    public final String mediaId;
    public final MediaMetadata metadata;

    private MediaItem(androidx.media3.common.MediaItem real) {
        this.real = real;
        this.mediaId = real.mediaId;
        this.metadata = MediaMetadata.of(real.mediaMetadata);
    }

    public static MediaItem of(androidx.media3.common.MediaItem real) { return real == null ? null : new MediaItem(real); }
}
