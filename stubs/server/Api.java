// Stand-in for the app's API server (not app code): https://focus-app.example, state kept in memory.
package server;

import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import server.StubServer.Failure;
import server.StubServer.Sound;

/**
 * Endpoints (errors are the HTTP status with {"code","message"}; a bad, revoked or expired bearer token is 401):
 * POST /api/v1/auth/login, GET /api/v1/me, GET|POST /api/v1/watch/bootstrap, POST /api/v1/watch/auth-start,
 * POST /api/v1/watch/auth-token, POST /api/v1/auth/logout, POST /api/v1/watch/begin, POST /api/v1/watch/finish,
 * POST /api/v1/focus (Idempotency-Key header), GET /api/v1/watch/media-config, GET /api/v1/watch/tasks,
 * GET /api/v1/watch/lists, GET|POST /api/v1/watch/music-manifest, and the page GET|POST /watch/authorize.
 */
final class Api {
    private static final DateTimeFormatter ISO = new DateTimeFormatterBuilder().appendInstant(3).toFormatter();
    private static final String CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    private static final class User {
        final long id;
        final String email, password, nickname;
        final int focusSeconds, restSeconds;
        final long tokenSeconds;
        final Set<String> manifest = new LinkedHashSet<>();
        long manifestRevision;
        long focusTotalSeconds;

        User(Map<String, Object> row) {
            id = (Long) row.get("id");
            email = (String) row.get("email");
            password = (String) row.get("password");
            nickname = (String) row.get("nickname");
            focusSeconds = ((Long) row.get("focus_seconds")).intValue();
            restSeconds = ((Long) row.get("rest_seconds")).intValue();
            tokenSeconds = (Long) row.get("token_seconds");
            for (Object id : (List<?>) row.get("manifest")) manifest.add((String) id);
        }
    }

    private static final class Token {
        final User user;
        final String deviceId;
        final Instant expires;
        boolean revoked;

        Token(User user, String deviceId, Instant expires) {
            this.user = user;
            this.deviceId = deviceId;
            this.expires = expires;
        }
    }

    private static final class DeviceCode {
        final String deviceCode, userCode;
        final Instant expires;
        User approvedBy;
        boolean denied, used;

        DeviceCode(String deviceCode, String userCode, Instant expires) {
            this.deviceCode = deviceCode;
            this.userCode = userCode;
            this.expires = expires;
        }
    }

    /** A session opened by begin; finish closes it once. */
    private static final class FocusSession {
        final String id, clientKey;
        final User user;
        final long planId, stageId;
        final String taskId, taskTitle;
        final long target;
        final Instant startedAt;
        Map<String, Object> finishReply;

        FocusSession(String id, String clientKey, User user, long planId, String taskId, String taskTitle, long stageId, long target, Instant startedAt) {
            this.id = id;
            this.clientKey = clientKey;
            this.user = user;
            this.planId = planId;
            this.taskId = taskId;
            this.taskTitle = taskTitle;
            this.stageId = stageId;
            this.target = target;
            this.startedAt = startedAt;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final int listPage, taskPage, deviceCodeSeconds, connectTimeout, readTimeout;
    private final Map<String, User> usersByEmail = new HashMap<>();
    private final List<Map<String, Object>> lists = new ArrayList<>();
    private final Map<Long, List<Map<String, Object>>> tasks = new HashMap<>();
    private final Map<String, Sound> sounds;
    private final Map<String, Token> tokens = new HashMap<>();
    private final Map<String, DeviceCode> deviceCodes = new HashMap<>();
    private final Map<String, FocusSession> sessionsById = new HashMap<>();
    private final Map<String, FocusSession> sessionsByKey = new HashMap<>();
    private final Map<String, Map<String, Object>> focusRecords = new LinkedHashMap<>();
    private long serial;

    @SuppressWarnings("unchecked")
    Api(Map<String, Object> data, Map<String, Sound> sounds) {
        this.sounds = sounds;
        Map<String, Object> pages = (Map<String, Object>) data.get("page_size");
        listPage = ((Long) pages.get("lists")).intValue();
        taskPage = ((Long) pages.get("tasks")).intValue();
        deviceCodeSeconds = ((Long) data.get("device_code_seconds")).intValue();
        Map<String, Object> media = (Map<String, Object>) data.get("media");
        connectTimeout = ((Long) media.get("connect_timeout_ms")).intValue();
        readTimeout = ((Long) media.get("read_timeout_ms")).intValue();
        for (Object row : (List<?>) data.get("users")) {
            User u = new User((Map<String, Object>) row);
            usersByEmail.put(u.email.toLowerCase(), u);
        }
        for (Object row : (List<?>) data.get("lists")) lists.add((Map<String, Object>) row);
        lists.sort((a, b) -> Long.compare((Long) a.get("id"), (Long) b.get("id")));
        for (Map.Entry<String, Object> e : ((Map<String, Object>) data.get("tasks")).entrySet()) {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Object row : (List<?>) e.getValue()) rows.add((Map<String, Object>) row);
            tasks.put(Long.parseLong(e.getKey()), rows);
        }
    }

    synchronized int handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath();
        boolean get = method.equals("GET"), post = method.equals("POST");
        Map<String, String> query = StubServer.query(ex);
        if (path.equals("/watch/authorize")) {
            if (get) return authorizePage(ex, query.getOrDefault("code", ""), null, 200);
            if (post) return authorize(ex, StubServer.form(StubServer.body(ex)));
        }
        if (post && path.equals("/api/v1/auth/login")) return login(ex, body(ex));
        if (get && path.equals("/api/v1/me")) {
            User u = auth(ex).user;
            return StubServer.json(ex, 200, Json.obj("id", u.id, "email", u.email, "nickname", u.nickname));
        }
        if ((get || post) && path.equals("/api/v1/watch/bootstrap")) return bootstrap(ex, auth(ex).user);
        if (post && path.equals("/api/v1/watch/auth-start")) return authStart(ex);
        if (post && path.equals("/api/v1/watch/auth-token")) return authToken(ex, body(ex));
        if (post && path.equals("/api/v1/auth/logout")) {
            Token t = auth(ex);
            t.revoked = true;
            return StubServer.json(ex, 200, Json.obj("revoked", true, "device_id", t.deviceId));
        }
        if (post && path.equals("/api/v1/watch/begin")) return begin(ex, auth(ex).user, body(ex));
        if (post && path.equals("/api/v1/watch/finish")) return finish(ex, auth(ex).user, body(ex));
        if (post && path.equals("/api/v1/focus")) return focus(ex, auth(ex).user, body(ex));
        if (get && path.equals("/api/v1/watch/media-config")) {
            auth(ex);
            List<Object> offline = new ArrayList<>();
            for (Sound s : sounds.values()) if (s.offlineAllowed) offline.add(s.toJson());
            return StubServer.json(ex, 200, Json.obj("offline_sources", offline,
                    "connect_timeout_ms", connectTimeout, "read_timeout_ms", readTimeout));
        }
        if (get && path.equals("/api/v1/watch/tasks")) return tasks(ex, auth(ex).user, query);
        if (get && path.equals("/api/v1/watch/lists")) return lists(ex, auth(ex).user, query);
        if (path.equals("/api/v1/watch/music-manifest")) {
            if (get) return manifest(ex, auth(ex).user);
            if (post) return manifestChange(ex, auth(ex).user, body(ex));
        }
        if (path.startsWith("/api/") || path.equals("/watch/authorize")) {
            boolean known = path.equals("/watch/authorize") || path.matches("/api/v1/(auth/(login|logout)|me|focus|watch/"
                    + "(bootstrap|auth-start|auth-token|begin|finish|media-config|tasks|lists|music-manifest))");
            if (known) throw new Failure(405, "METHOD_NOT_ALLOWED", method + " is not allowed here");
        }
        throw new Failure(404, "NOT_FOUND", "no such endpoint");
    }

    // ---- accounts and tokens ----

    private int login(HttpExchange ex, Map<String, Object> body) throws IOException {
        String email = text(body, "email", true).trim();
        String password = text(body, "password", true);
        User u = usersByEmail.get(email.toLowerCase());
        if (u == null || !u.password.equals(password)) throw new Failure(401, "INVALID_CREDENTIALS", "账号或密码错误");
        String deviceId = newDeviceId();
        String token = issue(u, deviceId);
        return StubServer.json(ex, 200, Json.obj("access_token", token, "token_type", "Bearer",
                "expires_in", u.tokenSeconds, "device_id", deviceId, "user_id", u.id));
    }

    private String issue(User u, String deviceId) {
        String token = "tok_" + hex(24);
        tokens.put(token, new Token(u, deviceId, Instant.now().plusSeconds(u.tokenSeconds)));
        return token;
    }

    private Token auth(HttpExchange ex) {
        String header = ex.getRequestHeaders().getFirst("Authorization");
        if (header == null || !header.startsWith("Bearer ")) throw new Failure(401, "UNAUTHENTICATED", "请先登录");
        Token t = tokens.get(header.substring(7).trim());
        if (t == null || t.revoked) throw new Failure(401, "TOKEN_INVALID", "登录已失效，请重新登录");
        if (!Instant.now().isBefore(t.expires)) throw new Failure(401, "TOKEN_EXPIRED", "登录已过期，请重新登录");
        return t;
    }

    private int bootstrap(HttpExchange ex, User u) throws IOException {
        long open = sessionsById.values().stream().filter(s -> s.user == u && s.finishReply == null).count();
        return StubServer.json(ex, 200, Json.obj("server_time", ISO.format(Instant.now()),
                "focus_seconds", u.focusSeconds, "rest_seconds", u.restSeconds,
                "user", Json.obj("id", u.id, "nickname", u.nickname),
                "focus_total_seconds", u.focusTotalSeconds, "open_sessions", open));
    }

    // ---- device login ----

    private int authStart(HttpExchange ex) throws IOException {
        StubServer.body(ex);
        StringBuilder userCode = new StringBuilder();
        do {
            userCode.setLength(0);
            for (int i = 0; i < 8; i++) userCode.append(CODE_CHARS.charAt(random.nextInt(CODE_CHARS.length())));
        } while (findUserCode(userCode.toString()) != null);
        DeviceCode code = new DeviceCode("dc_" + hex(20), userCode.toString(), Instant.now().plusSeconds(deviceCodeSeconds));
        deviceCodes.put(code.deviceCode, code);
        String uri = StubServer.API_ORIGIN + "/watch/authorize";
        return StubServer.json(ex, 200, Json.obj("device_code", code.deviceCode, "user_code", code.userCode,
                "verification_uri", uri, "verification_uri_complete", uri + "?code=" + code.userCode,
                "expires_in", deviceCodeSeconds, "interval", 5));
    }

    private int authToken(HttpExchange ex, Map<String, Object> body) throws IOException {
        DeviceCode code = deviceCodes.get(text(body, "device_code", true));
        if (code == null) throw new Failure(410, "DEVICE_CODE_INVALID", "授权码无效，请重新获取");
        if (code.used) throw new Failure(410, "DEVICE_CODE_USED", "授权码已使用，请重新获取");
        if (code.denied) throw new Failure(403, "ACCESS_DENIED", "授权已被拒绝");
        Instant now = Instant.now();
        if (!now.isBefore(code.expires)) throw new Failure(410, "DEVICE_CODE_EXPIRED", "授权码已过期，请重新获取");
        if (code.approvedBy == null) {
            return StubServer.json(ex, 200, Json.obj("status", "pending",
                    "expires_in", code.expires.getEpochSecond() - now.getEpochSecond()));
        }
        code.used = true;
        User u = code.approvedBy;
        String deviceId = newDeviceId();
        String token = issue(u, deviceId);
        return StubServer.json(ex, 200, Json.obj("status", "authorized", "user_id", u.id, "access_token", token,
                "device_id", deviceId, "expires_at", ISO.format(tokens.get(token).expires), "expires_in", u.tokenSeconds));
    }

    private DeviceCode findUserCode(String typed) {
        String wanted = typed.replaceAll("[\\s-]", "").toUpperCase();
        for (DeviceCode c : deviceCodes.values()) if (c.userCode.equals(wanted)) return c;
        return null;
    }

    /** The approve form: a user signs in with email and password (or a bearer token) and approves or denies the code. */
    private int authorize(HttpExchange ex, Map<String, String> form) throws IOException {
        String typed = form.getOrDefault("code", "");
        User u;
        if (ex.getRequestHeaders().getFirst("Authorization") != null) {
            u = auth(ex).user;
        } else {
            u = usersByEmail.get(form.getOrDefault("email", "").trim().toLowerCase());
            if (u == null || !u.password.equals(form.getOrDefault("password", ""))) {
                return authorizePage(ex, typed, "账号或密码错误", 401);
            }
        }
        DeviceCode code = findUserCode(typed);
        if (code == null || code.used || !Instant.now().isBefore(code.expires)) {
            return authorizePage(ex, typed, "授权码无效或已过期", code == null ? 404 : 410);
        }
        if (code.approvedBy != null || code.denied) return authorizePage(ex, typed, "此授权码已处理", 409);
        if ("deny".equals(form.get("action"))) {
            code.denied = true;
            return authorizePage(ex, typed, "已拒绝授权码 " + code.userCode, 200);
        }
        code.approvedBy = u;
        return authorizePage(ex, typed, "已授权：" + u.nickname + " 的手表将在几秒内登录（授权码 " + code.userCode + "）", 200);
    }

    private int authorizePage(HttpExchange ex, String code, String note, int status) throws IOException {
        String safe = code.replaceAll("[^A-Za-z0-9-]", "");
        String html = "<!doctype html><meta charset=utf-8><title>手表登录授权</title><h1>手表登录授权</h1>"
                + (note == null ? "" : "<p id=result>" + note + "</p>")
                + "<form method=post action=/watch/authorize>"
                + "<p>授权码 <input name=code value=\"" + safe + "\"></p>"
                + "<p>账号 <input name=email type=email></p><p>密码 <input name=password type=password></p>"
                + "<button name=action value=approve>允许</button> <button name=action value=deny>拒绝</button></form>\n";
        return StubServer.send(ex, status, "text/html; charset=utf-8", html);
    }

    // ---- focus sessions and records ----

    private int begin(HttpExchange ex, User u, Map<String, Object> body) throws IOException {
        String clientKey = text(body, "client_key", true);
        long planId = number(body, "plan_id");
        String taskId = text(body, "task_id", false);
        long target = number(body, "target_seconds");
        if (target < 60 || target > 14400) throw new Failure(422, "TARGET_OUT_OF_RANGE", "专注时长需在 1 到 240 分钟之间");
        FocusSession known = sessionsByKey.get(u.id + "|" + clientKey);
        if (known != null) {
            if (known.planId != planId || !known.taskId.equals(taskId) || known.target != target) {
                throw new Failure(409, "CLIENT_KEY_REUSED", "此专注已用于其他任务，请重新开始");
            }
            return StubServer.json(ex, 200, beginReply(known));
        }
        String title = "";
        long stage = 0;
        if (!taskId.isEmpty()) {
            Map<String, Object> task = task(u, planId, taskId);
            title = (String) task.get("title");
            stage = (Long) task.get("stage_id");
        }
        FocusSession s = new FocusSession("fs_" + (++serial), clientKey, u, planId, taskId, title, stage, target, Instant.now());
        sessionsById.put(s.id, s);
        sessionsByKey.put(u.id + "|" + clientKey, s);
        return StubServer.json(ex, 200, beginReply(s));
    }

    private static Map<String, Object> beginReply(FocusSession s) {
        return Json.obj("session_id", s.id, "client_key", s.clientKey, "completed", s.finishReply != null,
                "context", Json.obj("plan_id", s.planId, "task_id", s.taskId, "task_title", s.taskTitle, "stage_id", s.stageId),
                "target_seconds", s.target, "started_at", ISO.format(s.startedAt), "server_time", ISO.format(Instant.now()));
    }

    private int finish(HttpExchange ex, User u, Map<String, Object> body) throws IOException {
        FocusSession s = sessionsById.get(text(body, "session_id", true));
        if (s == null || s.user != u) throw new Failure(404, "SESSION_NOT_FOUND", "找不到这次专注");
        long seconds = number(body, "duration_seconds");
        if (seconds < 0) throw new Failure(422, "DURATION_INVALID", "专注时长无效");
        instant(body, "ended_at");
        if (s.finishReply != null) {
            if ((Long) s.finishReply.get("submitted_seconds") == seconds) return StubServer.json(ex, 200, s.finishReply);
            throw new Failure(409, "ALREADY_FINISHED", "这次专注已结算");
        }
        u.focusTotalSeconds += seconds;
        Object intervals = body.get("active_intervals");
        s.finishReply = Json.obj("synced", true, "session_id", s.id, "client_key", s.clientKey, "submitted_seconds", seconds,
                "round_complete", Boolean.TRUE.equals(body.get("round_complete")),
                "intervals", intervals instanceof List ? (long) ((List<?>) intervals).size() : 0L,
                "reward_pending", false, "focus_total_seconds", u.focusTotalSeconds);
        return StubServer.json(ex, 200, s.finishReply);
    }

    /** An offline record; the Idempotency-Key header makes a resend return the first answer without counting twice. */
    private int focus(HttpExchange ex, User u, Map<String, Object> body) throws IOException {
        String key = ex.getRequestHeaders().getFirst("Idempotency-Key");
        if (key == null || key.isBlank()) throw new Failure(400, "IDEMPOTENCY_KEY_REQUIRED", "缺少 Idempotency-Key");
        Map<String, Object> earlier = focusRecords.get(u.id + "|" + key);
        if (earlier != null) return StubServer.json(ex, 200, earlier);
        long seconds = number(body, "duration_seconds");
        if (seconds < 0) throw new Failure(422, "DURATION_INVALID", "专注时长无效");
        instant(body, "started_at");
        u.focusTotalSeconds += seconds;
        Map<String, Object> reply = Json.obj("id", "fr_" + (++serial), "session_id", body.get("session_id"),
                "mode", body.getOrDefault("mode", "focus"), "submitted_seconds", seconds, "minutes", seconds / 60,
                "focus_total_seconds", u.focusTotalSeconds, "auto_rewards", Json.obj("checked", true, "minutes", seconds / 60));
        focusRecords.put(u.id + "|" + key, reply);
        return StubServer.json(ex, 200, reply);
    }

    // ---- lists and tasks ----

    private boolean visible(User u, Map<String, Object> list) {
        Object only = list.get("users");
        return !(only instanceof List) || ((List<?>) only).contains(u.id);
    }

    /** Lists with id greater than ?after=, in id order, one page at a time. */
    private int lists(HttpExchange ex, User u, Map<String, String> query) throws IOException {
        long after = param(query, "after", 0);
        List<Object> items = new ArrayList<>();
        long nextAfter = after;
        boolean more = false;
        for (Map<String, Object> list : lists) {
            long id = (Long) list.get("id");
            if (id <= after || !visible(u, list)) continue;
            if (items.size() == listPage) {
                more = true;
                break;
            }
            items.add(Json.obj("id", id, "title", list.get("title"), "supported", !Boolean.FALSE.equals(list.get("supported")),
                    "reason", list.getOrDefault("reason", ""), "source", list.getOrDefault("source", "general")));
            nextAfter = id;
        }
        return StubServer.json(ex, 200, Json.obj("items", items, "next_after", nextAfter, "has_more", more));
    }

    private List<Map<String, Object>> plan(User u, long planId) {
        for (Map<String, Object> list : lists) {
            if ((Long) list.get("id") == planId && visible(u, list)) return tasks.getOrDefault(planId, List.of());
        }
        throw new Failure(404, "PLAN_NOT_FOUND", "找不到这个学习清单");
    }

    private Map<String, Object> task(User u, long planId, String taskId) {
        for (Map<String, Object> t : plan(u, planId)) if (t.get("id").equals(taskId)) return t;
        throw new Failure(404, "TASK_NOT_FOUND", "找不到这个任务");
    }

    private static Map<String, Object> taskJson(long planId, Map<String, Object> t) {
        return Json.obj("id", t.get("id"), "title", t.get("title"), "plan_id", planId, "stage_id", t.get("stage_id"),
                "module_id", t.getOrDefault("module_id", 0L), "topic_id", t.getOrDefault("topic_id", 0L));
    }

    /** ?plan_id=&task_id= gives that one task; ?plan_id=&offset= gives a page. */
    private int tasks(HttpExchange ex, User u, Map<String, String> query) throws IOException {
        if (!query.containsKey("plan_id")) throw new Failure(422, "PLAN_REQUIRED", "缺少 plan_id");
        long planId = param(query, "plan_id", 0);
        List<Object> items = new ArrayList<>();
        if (query.containsKey("task_id")) {
            items.add(taskJson(planId, task(u, planId, query.get("task_id"))));
            return StubServer.json(ex, 200, Json.obj("items", items));
        }
        List<Map<String, Object>> all = plan(u, planId);
        long offset = param(query, "offset", 0);
        if (offset < 0) throw new Failure(422, "OFFSET_INVALID", "offset 无效");
        int from = (int) Math.min(offset, all.size()), to = Math.min(from + taskPage, all.size());
        for (Map<String, Object> t : all.subList(from, to)) items.add(taskJson(planId, t));
        return StubServer.json(ex, 200, Json.obj("items", items, "next_offset", to, "has_more", to < all.size(), "total", all.size()));
    }

    // ---- music manifest ----

    private int manifest(HttpExchange ex, User u) throws IOException {
        List<Object> items = new ArrayList<>();
        for (String id : u.manifest) {
            Sound s = sounds.get(id);
            if (s != null) items.add(s.toJson());
        }
        return StubServer.json(ex, 200, Json.obj("items", items, "revision", u.manifestRevision));
    }

    private int manifestChange(HttpExchange ex, User u, Map<String, Object> body) throws IOException {
        String id = text(body, "id", true);
        String action = text(body, "action", true);
        Sound s = sounds.get(id);
        if (s == null) throw new Failure(404, "SOUND_NOT_FOUND", "找不到这首音乐");
        boolean changed;
        if (action.equals("add")) {
            if (!s.offlineAllowed) throw new Failure(422, "OFFLINE_NOT_ALLOWED", "此音源不允许离线保存");
            changed = u.manifest.add(id);
        } else if (action.equals("delete")) {
            changed = u.manifest.remove(id);
        } else {
            throw new Failure(422, "ACTION_INVALID", "action 只能是 add 或 delete");
        }
        if (changed) u.manifestRevision++;
        return manifest(ex, u);
    }

    // ---- request helpers ----

    private static Map<String, Object> body(HttpExchange ex) throws IOException {
        try {
            return Json.parseObject(StubServer.body(ex));
        } catch (IllegalArgumentException e) {
            throw new Failure(400, "BAD_JSON", e.getMessage());
        }
    }

    private static String text(Map<String, Object> body, String key, boolean required) {
        Object v = body.get(key);
        if (v instanceof String && !(required && ((String) v).isEmpty())) return (String) v;
        if (v == null && !required) return "";
        throw new Failure(422, "FIELD_INVALID", key + " 缺失或无效");
    }

    private static long number(Map<String, Object> body, String key) {
        Object v = body.get(key);
        if (v instanceof Long) return (Long) v;
        if (v instanceof Double && (Double) v == Math.rint((Double) v)) return ((Double) v).longValue();
        throw new Failure(422, "FIELD_INVALID", key + " 缺失或无效");
    }

    private static Instant instant(Map<String, Object> body, String key) {
        try {
            return Instant.parse(text(body, key, true));
        } catch (DateTimeParseException e) {
            throw new Failure(422, "FIELD_INVALID", key + " 不是有效时间");
        }
    }

    private static long param(Map<String, String> query, String key, long fallback) {
        String v = query.get(key);
        if (v == null || v.isEmpty()) return fallback;
        try {
            return Long.parseLong(v);
        } catch (NumberFormatException e) {
            throw new Failure(422, "PARAM_INVALID", key + " 无效");
        }
    }

    private String newDeviceId() {
        return "dev_" + (++serial) + "_" + hex(3);
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }
}
