/*
 * Sends each request on the IO dispatcher and turns the reply into a JSONObject or an
 * ApiException. Both request overloads and post all end in send. request chooses GET or POST by
 * whether a body is given, while post always sends a body. The shared counter sent grows by one on
 * every send, and fetchCount measures it against a count the caller read earlier.
 */
package app.api

import app.focus.ApiException
import java.io.IOException
import java.net.URL
import java.util.concurrent.atomic.AtomicLong
import javax.net.ssl.HttpsURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject

/**
 * The app's HTTP client for its server. Every call goes to [origin] + path and answers a JSON
 * object. The token travels as a bearer header, the idempotency key as the Idempotency-Key header.
 * An HTTP error becomes an [ApiException] with the status and the server's {"code","message"}; a
 * failure with no answer (no network, timeout, TLS) becomes one with status 0, which every caller
 * treats as "retry later".
 */
class ApiClient(val origin: String = "https://focus-app.example") {
    private val sent = AtomicLong()

    /** GET without a body, POST with one. */
    suspend fun request(path: String, body: JSONObject? = null, token: String? = null, idempotencyKey: String? = null): JSONObject =
        send(if (body == null) "GET" else "POST", path, body, token, idempotencyKey)

    /** The same call with the token passed as [bearer]. */
    suspend fun request(path: String, body: JSONObject? = null, bearer: String?): JSONObject = request(path, body, token = bearer)

    /** Always a POST; a missing body is sent as {}. */
    suspend fun post(path: String, body: JSONObject? = null, token: String? = null, idempotencyKey: String? = null): JSONObject =
        send("POST", path, body ?: JSONObject(), token, idempotencyKey)

    /** How many requests this client has sent after its [id]th one. */
    fun fetchCount(id: Long): Long = (sent.get() - id).coerceAtLeast(0L)

    private suspend fun send(method: String, path: String, body: JSONObject?, token: String?, idempotencyKey: String?): JSONObject = withContext(Dispatchers.IO) {
        // The count rises before connecting, so attempts that fail are counted too.
        sent.incrementAndGet()
        val status: Int
        val text: String
        try {
            val connection = URL(origin + path).openConnection() as HttpsURLConnection
            try {
                connection.requestMethod = method
                // A timeout raises SocketTimeoutException, which is an IOException, so it ends as
                // status 0.
                connection.connectTimeout = 10_000
                connection.readTimeout = 15_000
                connection.setRequestProperty("Accept", "application/json")
                if (token != null) connection.setRequestProperty("Authorization", "Bearer $token")
                if (idempotencyKey != null) connection.setRequestProperty("Idempotency-Key", idempotencyKey)
                // A GET sends no body, so doOutput stays false; setting it true would turn a GET
                // into a POST.
                if (body != null) {
                    val bytes = body.toString().toByteArray(Charsets.UTF_8)
                    connection.doOutput = true
                    connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
                    connection.outputStream.use { it.write(bytes) }
                }
                // Reading responseCode sends the request and waits for the status line.
                status = connection.responseCode
                // Statuses below 400 read the normal stream, and the rest read the error stream.
                // An error stream can be null, and orEmpty turns that into "".
                text = (if (status < 400) connection.inputStream else connection.errorStream)?.use { it.readBytes().toString(Charsets.UTF_8) }.orEmpty()
            } finally {
                // Runs even when reading fails, so the connection is always released.
                connection.disconnect()
            }
        } catch (e: IOException) {
            throw ApiException(0, "NETWORK", "网络不可用，请稍后重试")
        }
        // A blank body, such as a 204 reply, becomes an empty object.
        val json = try {
            if (text.isBlank()) JSONObject() else JSONObject(text)
        } catch (e: JSONException) {
            // A body that cannot be parsed is fatal only on success. On an error status it is
            // dropped so that the defaults below apply.
            if (status < 400) throw ApiException(status, "BAD_RESPONSE", "服务器返回无法识别") else JSONObject()
        }
        if (status !in 200..299) {
            // A 503 with an empty body gives the code "HTTP_503" and the default message carrying
            // 503.
            throw ApiException(status, json.optString("code").ifEmpty { "HTTP_$status" }, json.optString("message").ifEmpty { "服务器错误（$status）" })
        }
        json
    }
}
