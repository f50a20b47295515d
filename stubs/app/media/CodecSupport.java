// Stand-in for media3's private MediaCodecUtil.MediaCodecListCompat (renamed): the members MediaCodecHelper implements.
package app.media;

import android.media.MediaCodecInfo;

public interface CodecSupport {
    int getCodecCount();

    MediaCodecInfo getCodecInfo(int index);

    boolean isAvailable();

    boolean supportsFeature(String feature, String mimeType, MediaCodecInfo.CodecCapabilities capabilities);

    boolean hasRequiredFeature(String feature, MediaCodecInfo.CodecCapabilities capabilities);
}
