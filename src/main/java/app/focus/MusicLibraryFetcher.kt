/*
 * Downloads the music library as a JSON array and turns it into Sound entries. fetch() reads at
 * most 512 K characters and looks at no more than the first 1000 items. It accepts only URLs
 * matching /music/source?id=<digits>, keeps the first entry for each id, and disconnects in
 * finally on every path.
 */
package app.focus

import org.json.JSONArray
import java.net.HttpURLConnection
import java.net.URL

internal class MusicLibraryFetcher {
    suspend fun fetch(): List<Sound> {
        val connection = URL("https://watch.example/music/library").openConnection() as HttpURLConnection
        try {
            connection.connectTimeout = 5_000
            connection.readTimeout = 15_000
            connection.setRequestProperty("Accept", "application/json")
            // Any status other than 200 throws IllegalStateException with this message.
            if (connection.responseCode != 200) error("音乐列表暂不可用")
            val text = connection.inputStream.bufferedReader().use { reader ->
                val builder = StringBuilder()
                val buffer = CharArray(4_096)
                while (builder.length < 512 * 1024) {
                    val read = reader.read(buffer)
                    if (read < 0) break
                    builder.appendRange(buffer, 0, read)
                }
                // A body that reaches 524288 characters is rejected with IllegalArgumentException,
                // even when it is exactly that long.
                require(builder.length < 512 * 1024)
                builder.toString()
            }
            val json = JSONArray(text)
            return buildList {
                repeat(json.length().coerceAtMost(1000)) { index ->
                    val item = json.getJSONObject(index)
                    val url = item.optString("url")
                    // The regex must match the whole string: "/music/source?id=42" gives id "42",
                    // while a full URL with a host, or "id=4a", is skipped.
                    val id = url.takeIf { "/music/source\\?id=[0-9]+".toRegex().matches(it) }?.substringAfter("id=")
                    if (id != null) add(Sound(item.optString("name", "音乐"), url, id = id))
                }
            }.distinctBy { it.id }
        } finally {
            connection.disconnect()
        }
    }
}
