// Stand-in for an R8-merged media3 track type (not identified): only passed through.
package track;

public interface TrackInfo {
}
