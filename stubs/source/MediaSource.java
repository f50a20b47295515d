// Stand-in for androidx.media3.exoplayer.source.MediaSource under its renamed name: the real interface.
package source;

public interface MediaSource extends androidx.media3.exoplayer.source.MediaSource {
}
