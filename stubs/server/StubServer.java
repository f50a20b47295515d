// Stand-in for the app's servers (not app code): one HTTPS server on 127.0.0.1:443 for the four hosts the app names.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Hosts, by the request's Host header:
 * focus-app.example (the API and the device-authorize page, see {@link Api}),
 * watch.example (GET /music/library), media.example (GET /music/source?id=N, /static/AUDIO/NAME),
 * downloads.example (GET /offline/ID.mp3, with Range). Data and audio come from data.json and audio/.
 */
public final class StubServer {
    static final String API_ORIGIN = "https://focus-app.example";
    static final String DOWNLOAD_ORIGIN = "https://downloads.example";
    private static final String STARTED = "stub.server.started";

    /** One track of data.json with its file's bytes and SHA-256, computed at start. */
    static final class Sound {
        final String id, title, license, file;
        final boolean noise, offlineAllowed, withdrawn;
        final byte[] data;
        final String sha256;

        Sound(Map<String, Object> row, Path audioDir) throws Exception {
            id = (String) row.get("id");
            title = (String) row.get("title");
            file = (String) row.get("file");
            license = (String) row.getOrDefault("license", "");
            noise = Boolean.TRUE.equals(row.get("noise"));
            offlineAllowed = Boolean.TRUE.equals(row.get("offline_allowed"));
            // A withdrawn track is still listed, but its source answers 410 Gone.
            withdrawn = Boolean.TRUE.equals(row.get("withdrawn"));
            data = withdrawn ? new byte[0] : Files.readAllBytes(audioDir.resolve(file));
            sha256 = HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(data));
        }

        String streamPath() { return noise ? "/static/AUDIO/" + file : "/music/source?id=" + id; }

        String downloadUrl() { return DOWNLOAD_ORIGIN + "/offline/" + id + ".mp3"; }

        /** The keys of the app's Sound.toJson; the url is the download address when offline use is allowed. */
        Map<String, Object> toJson() {
            return Json.obj("id", id, "title", title, "url", offlineAllowed ? downloadUrl() : streamPath(),
                    "loop", noise, "offline_allowed", offlineAllowed, "sha256", sha256,
                    "bytes", (long) data.length, "license", license);
        }
    }

    /** Thrown by handlers; becomes an HTTP status with a JSON body {"code","message"}. */
    static final class Failure extends RuntimeException {
        final int status;
        final String code;

        Failure(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    private final Map<String, Sound> sounds = new LinkedHashMap<>();
    private final Api api;
    private final boolean log;

    private StubServer(Path dir, boolean log) throws Exception {
        this.log = log;
        Map<String, Object> data = Json.parseObject(Files.readString(dir.resolve("data.json")));
        for (Object row : (List<?>) data.get("sounds")) {
            @SuppressWarnings("unchecked") Sound s = new Sound((Map<String, Object>) row, dir.resolve("audio"));
            sounds.put(s.id, s);
        }
        api = new Api(data, sounds);
    }

    public static void main(String[] args) throws Exception {
        start(true);
        System.out.println("stub server listening on https://127.0.0.1:443 (focus-app.example, watch.example, media.example, downloads.example)");
        Thread.currentThread().join();
    }

    /**
     * Starts the server once per JVM; later calls (from any class loader, e.g. Robolectric's) return at once.
     * The folder holding data.json is -Dstub.server.dir, else stubs/server under the working directory.
     */
    public static void start() {
        try {
            start(Boolean.getBoolean("stub.server.log"));
        } catch (Exception e) {
            throw new IllegalStateException("stub server failed to start", e);
        }
    }

    private static void start(boolean log) throws Exception {
        synchronized (System.getProperties()) {
            if (System.getProperty(STARTED) != null) return;
            Path dir = Paths.get(System.getProperty("stub.server.dir", "stubs/server")).toAbsolutePath();
            StubServer stub = new StubServer(dir, log);
            KeyStore keys = KeyStore.getInstance("JKS");
            try (InputStream in = new FileInputStream(dir.resolve("server.jks").toFile())) {
                keys.load(in, "changeit".toCharArray());
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, "changeit".toCharArray());
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(kmf.getKeyManagers(), null, null);
            HttpsServer https;
            try {
                https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
            } catch (BindException e) {
                // Another JVM (e.g. the one started from the README) already serves these hosts.
                System.err.println("stub server: 127.0.0.1:443 is taken; using the server already listening there");
                System.setProperty(STARTED, "elsewhere");
                return;
            }
            https.setHttpsConfigurator(new HttpsConfigurator(tls));
            https.setExecutor(Executors.newFixedThreadPool(4, r -> {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            }));
            https.createContext("/", stub::dispatch);
            // The JDK's dispatcher thread takes the daemon flag of the thread that starts it, so a test JVM can still exit.
            Thread starter = new Thread(https::start, "stub-server-start");
            starter.setDaemon(true);
            starter.start();
            starter.join();
            System.setProperty(STARTED, "127.0.0.1:443");
        }
    }

    private void dispatch(HttpExchange ex) {
        String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).toLowerCase().replaceFirst(":\\d+$", "");
        int status = 500;
        try (ex) {
            try {
                switch (host) {
                    case "focus-app.example": status = api.handle(ex); break;
                    case "watch.example": status = library(ex); break;
                    case "media.example": status = media(ex); break;
                    case "downloads.example": status = downloads(ex); break;
                    default: throw new Failure(421, "UNKNOWN_HOST", "this server does not serve " + host);
                }
            } catch (Failure f) {
                status = f.status;
                json(ex, f.status, Json.obj("code", f.code, "message", f.getMessage()));
            } catch (RuntimeException e) {
                json(ex, 500, Json.obj("code", "SERVER_ERROR", "message", String.valueOf(e)));
            }
        } catch (IOException e) {
            // The client went away; nothing to answer.
        }
        if (log) System.err.println(status + " " + ex.getRequestMethod() + " https://" + host + ex.getRequestURI());
    }

    // watch.example: the music library, one entry per streamed track. Tracks that allow offline use are offered
    // by media-config with their downloads.example address, which the app does not stream, so they are not listed.
    private int library(HttpExchange ex) throws IOException {
        if (!ex.getRequestURI().getPath().equals("/music/library")) throw new Failure(404, "NOT_FOUND", "no such page");
        requireGet(ex);
        List<Object> items = new ArrayList<>();
        for (Sound s : sounds.values()) if (!s.noise && !s.offlineAllowed) items.add(Json.obj("id", s.id, "name", s.title, "url", s.streamPath()));
        return json(ex, 200, items);
    }

    // media.example: streamed audio.
    private int media(HttpExchange ex) throws IOException {
        requireGet(ex);
        String path = ex.getRequestURI().getPath();
        Sound found = null;
        if (path.equals("/music/source")) {
            Sound s = sounds.get(query(ex).get("id"));
            if (s != null && !s.noise) found = s;
        } else if (path.startsWith("/static/AUDIO/")) {
            for (Sound s : sounds.values()) if (s.noise && path.equals(s.streamPath())) found = s;
        }
        if (found == null) throw new Failure(404, "NOT_FOUND", "no such audio");
        if (found.withdrawn) throw new Failure(410, "GONE", "withdrawn");
        return file(ex, found);
    }

    // downloads.example: offline copies of the tracks that allow offline use.
    private int downloads(HttpExchange ex) throws IOException {
        requireGet(ex);
        Matcher m = Pattern.compile("/offline/([^/]+)\\.mp3").matcher(ex.getRequestURI().getPath());
        Sound s = m.matches() ? sounds.get(m.group(1)) : null;
        if (s == null || !s.offlineAllowed) throw new Failure(404, "NOT_FOUND", "no such download");
        return file(ex, s);
    }

    /** Sends a track's bytes, honouring a single "Range: bytes=a-b", "bytes=a-" or "bytes=-n". */
    private static int file(HttpExchange ex, Sound s) throws IOException {
        long length = s.data.length;
        long from = 0, to = length - 1;
        int status = 200;
        String range = ex.getRequestHeaders().getFirst("Range");
        Matcher m = range == null ? null : Pattern.compile("bytes=(\\d*)-(\\d*)").matcher(range.trim());
        if (m != null && m.matches() && !(m.group(1).isEmpty() && m.group(2).isEmpty())) {
            if (m.group(1).isEmpty()) {
                from = Math.max(0, length - Long.parseLong(m.group(2)));
            } else {
                from = Long.parseLong(m.group(1));
                if (!m.group(2).isEmpty()) to = Math.min(to, Long.parseLong(m.group(2)));
            }
            if (from >= length || from > to) {
                ex.getResponseHeaders().set("Content-Range", "bytes */" + length);
                ex.sendResponseHeaders(416, -1);
                return 416;
            }
            status = 206;
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + length);
        }
        ex.getResponseHeaders().set("Content-Type", "audio/mpeg");
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        ex.getResponseHeaders().set("ETag", "\"" + s.sha256 + "\"");
        if (ex.getRequestMethod().equals("HEAD")) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(to - from + 1));
            ex.sendResponseHeaders(status, -1);
            return status;
        }
        ex.sendResponseHeaders(status, to - from + 1);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(s.data, (int) from, (int) (to - from + 1));
        }
        return status;
    }

    private static void requireGet(HttpExchange ex) {
        String method = ex.getRequestMethod();
        if (!method.equals("GET") && !method.equals("HEAD")) throw new Failure(405, "METHOD_NOT_ALLOWED", method + " is not allowed here");
    }

    static Map<String, String> query(HttpExchange ex) {
        return form(ex.getRequestURI().getRawQuery());
    }

    /** Decodes an application/x-www-form-urlencoded string (a query or a form body). */
    static Map<String, String> form(String raw) {
        Map<String, String> out = new HashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            out.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return out;
    }

    static String body(HttpExchange ex) throws IOException {
        try (InputStream in = ex.getRequestBody()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    static int json(HttpExchange ex, int status, Object value) throws IOException {
        return send(ex, status, "application/json; charset=utf-8", Json.write(value));
    }

    static int send(HttpExchange ex, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
        return status;
    }
}
