// Stand-in for an R8-merged media3 seeker interface (not identified): the members MediaCodecHelper implements.
package frame;

public interface FrameSource {
    Frame seekNext(long timeUs, Frame first, Frame second, Frame third);

    Frame seekPrevious(long timeUs, Frame first, Frame second, Frame third);

    long getDurationUs(Frame first, Frame second, Frame third);
}
