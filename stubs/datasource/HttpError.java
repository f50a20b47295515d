// Stand-in for androidx.media3.datasource.HttpDataSource.InvalidResponseCodeException under its renamed name: a view
// of a real one; statusCode = responseCode.
package datasource;

import androidx.media3.datasource.HttpDataSource;

public final class HttpError extends TimeoutError {
    public final int statusCode;

    HttpError(HttpDataSource.InvalidResponseCodeException real) {
        super(real);
        // The response message, headers and body of InvalidResponseCodeException are not carried.
        this.statusCode = real.responseCode;
    }
}
