// Stand-in for an R8-merged media3 frame reader (not identified): the members MediaCodecHelper calls.
package reader;

import frame.Frame;

public interface FrameReader {
    Frame nextFrame(long timeUs, Frame first, Frame second, Frame third);

    Frame previousFrame(long timeUs, Frame first, Frame second, Frame third);
}
