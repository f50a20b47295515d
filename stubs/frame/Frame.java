// Stand-in for an R8-merged media3 seek-frame type (not identified): only passed through.
package frame;

public interface Frame {
}
