/*
 * Checks analytics events and hands each accepted one to a single background worker, which writes
 * it through EventLogWriter. The shorter overloads fill item, count and duration with empty or
 * zero values. The flags variants first blank the chosen arguments. All of them end in the
 * five-argument reportEvent. Events whose name or code fail their patterns are dropped without any
 * signal.
 */
package app.focus;

import android.app.Application;

import java.io.File;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;
import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsReporter {
    public static File logDir;
    public static Application app;
    public static volatile boolean foreground;
    // Single worker; when 64 events are pending the oldest one is dropped.
    public static final ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.SECONDS, new ArrayBlockingQueue(64), new ThreadPoolExecutor.DiscardOldestPolicy());

    /**
     * event must be 1 to 40 lowercase letters or underscores. code must be 0 to 80 letters,
     * digits, underscores, colons or hyphens. So "audio_dialog" with "UNAVAILABLE" passes, while
     * "Audio" or a code containing a space is discarded. item is only null-checked, never matched
     * against a pattern.
     */
    public static void reportEvent(String event, String code, String item, int count, long durationMs) {
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(item, "item");
        Pattern eventPattern = Pattern.compile("[a-z_]{1,40}");
        Intrinsics.checkNotNullExpressionValue(eventPattern, "compile(...)");
        if (eventPattern.matcher(event).matches()) {
            Pattern codePattern = Pattern.compile("[A-Za-z0-9_:-]{0,80}");
            Intrinsics.checkNotNullExpressionValue(codePattern, "compile(...)");
            if (codePattern.matcher(code).matches()) {
                executor.execute(new EventLogWriter(event, code, item, count, durationMs));
            }
        }
    }

    public static void reportEvent(String event, String code) { reportEvent(event, code, "", 0, 0L); }
    /**
     * Unlike the two-argument form, this overload accepts a null item and turns it into an empty
     * string before reportEvent's null check.
     */
    public static void reportEvent(String event, String code, String item) { reportEvent(event, code, item == null ? "" : item, 0, 0L); }
    public static void reportEvent(String event, String code, String item, int count, long durationMs, int flags) { reportEventWithDefaults(event, code, item, count, durationMs, flags); }
    public static void logEvent(String event, String code, String item, int count, long durationMs, int flags) { reportEventWithDefaults(event, code, item, count, durationMs, flags); }

    // Each set bit in flags replaces the matching argument with its default value.
    public static void reportEventWithDefaults(String event, String itemId, String reason, int count, long durationMs, int flags) {
        // Example: flags 28 is 4 + 8 + 16, so reason becomes "", count becomes 0 and duration
        // becomes 0, while itemId is kept. The value 1 is never tested. A null reason is accepted
        // only when bit 4 is set, and a null itemId only when bit 2 is set, because reportEvent
        // rejects nulls in those positions.
        reportEvent(event, (flags & 2) != 0 ? "" : itemId, (flags & 4) != 0 ? "" : reason, (flags & 8) != 0 ? 0 : count, (flags & 16) != 0 ? 0L : durationMs);
    }
}
