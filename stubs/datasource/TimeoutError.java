// Stand-in for androidx.media3.datasource.HttpDataSource.HttpDataSourceException under its renamed name: a view of
// a real one (same message, cause, data spec, error code and type); connectStage = type (1 = TYPE_OPEN).
package datasource;

import androidx.media3.datasource.HttpDataSource;

public class TimeoutError extends HttpDataSource.HttpDataSourceException {
    public final HttpDataSource.HttpDataSourceException real;
    public final int connectStage;

    TimeoutError(HttpDataSource.HttpDataSourceException real) {
        super(real.getMessage(), real.dataSpec, real.reason, real.type);
        this.real = real;
        this.connectStage = real.type;
        if (real.getCause() != null) initCause(real.getCause());
        setStackTrace(real.getStackTrace());
    }

    /** The renamed view of a real media3 HTTP error; any other throwable (or null) is returned as is. */
    public static Throwable view(Throwable error) {
        if (error instanceof TimeoutError) return error;
        if (error instanceof HttpDataSource.InvalidResponseCodeException) return new HttpError((HttpDataSource.InvalidResponseCodeException) error);
        // The view is a new object, so it is never == the error passed in.
        if (error instanceof HttpDataSource.HttpDataSourceException) return new TimeoutError((HttpDataSource.HttpDataSourceException) error);
        return error;
    }
}
