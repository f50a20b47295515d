/*
 * Adds statusCode and reason as second names for the status and the displayed message.
 */
package app.focus

/**
 * What the API client throws: the HTTP status (0 when no answer arrived), the server's error code
 * and the message to show. It is the app's AppException, read under the names the Kotlin callers
 * use (AppException's code is the status, its detail the error code).
 */
class ApiException(val status: Int, val code: String, val displayMessage: String) : AppException(status, code, displayMessage) {
    val statusCode: Int get() = status
    val reason: String get() = displayMessage
}
