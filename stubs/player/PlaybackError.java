// Stand-in for androidx.media3.common.PlaybackException under its renamed name: a view of a real one (same message,
// cause and error code); code() = getErrorCodeName().
package player;

import androidx.media3.common.PlaybackException;

public final class PlaybackError extends PlaybackException {
    public final PlaybackException real;

    private PlaybackError(PlaybackException real) {
        // This view takes a fresh timestampMs and never keeps the wrapped exception's subclass.
        super(real.getMessage(), real.getCause(), real.errorCode);
        this.real = real;
        setStackTrace(real.getStackTrace());
    }

    public static PlaybackError of(PlaybackException real) {
        if (real == null || real instanceof PlaybackError) return (PlaybackError) real;
        return new PlaybackError(real);
    }

    public String code() { return getErrorCodeName(); }
}
