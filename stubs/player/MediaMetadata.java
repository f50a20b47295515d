// Stand-in for androidx.media3.common.MediaMetadata under its renamed name: a view with title.
package player;

public final class MediaMetadata {
    public final androidx.media3.common.MediaMetadata real;
    public final CharSequence title;

    private MediaMetadata(androidx.media3.common.MediaMetadata real) {
        this.real = real;
        this.title = real.title;
    }

    public static MediaMetadata of(androidx.media3.common.MediaMetadata real) { return real == null ? null : new MediaMetadata(real); }
}
