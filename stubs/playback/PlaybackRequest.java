// Stand-in for androidx.media3.session.MediaSession as the media-button intent reads it, under its renamed name:
// impl.uri = the session's own (package-private) getUri().
package playback;

import android.net.Uri;
import androidx.media3.session.MediaSession;
import java.lang.reflect.Method;

public final class PlaybackRequest {
    public final MediaSession session;
    public final Impl impl;

    public PlaybackRequest(MediaSession session) {
        this.session = session;
        this.impl = new Impl(session);
    }

    /** Stand-in for MediaSessionImpl: uri = MediaSession.getUri(). */
    public static final class Impl {
        public final Uri uri;

        Impl(MediaSession session) {
            try {
                Method getUri = MediaSession.class.getDeclaredMethod("getUri");
                getUri.setAccessible(true);
                this.uri = (Uri) getUri.invoke(session);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
