/*
 * Checked exception carrying a numeric code and a detail string; getMessage returns the stored
 * message field.
 */
package app.focus;

public class AppException extends Exception {
    public final int code;
    public final String detail;
    public final String message;

    public AppException(int code, String detail, String message) {
        super(message);
        this.code = code;
        this.detail = detail;
        this.message = message;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }
}
