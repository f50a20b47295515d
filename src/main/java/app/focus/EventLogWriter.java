/*
 * Formats one event and appends it as a line. The folder is read once, at the start of run, and a
 * missing folder skips the event.
 */
package app.focus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Appends one diagnostics event as one JSON line to events.log in AnalyticsReporter.logDir, with the
 * time, the fields it is given and whether an activity was in the foreground. Runs on the
 * reporter's single worker, so lines never interleave. Nothing is written while no folder is set.
 */
public final class EventLogWriter implements Runnable {
    public final String event;
    public final String code;
    public final String item;
    public final int count;
    public final long durationMs;

    public EventLogWriter(String event, String code, String item, int count, long durationMs) {
        this.event = event;
        this.code = code;
        this.item = item;
        this.count = count;
        this.durationMs = durationMs;
    }

    @Override
    public void run() {
        File dir = AnalyticsReporter.logDir;
        if (dir == null) return;
        try {
            // In org.json, putting a null value removes the key, so a null code or item leaves
            // that field out. The foreground flag is read when this runs, which may be after the
            // event happened.
            String line = new JSONObject().put("time", FocusClock.ISO_INSTANT_MILLIS.format(Instant.now())).put("event", event).put("code", code).put("item", item)
                    .put("count", count).put("duration_ms", durationMs).put("foreground", AnalyticsReporter.foreground).toString() + "\n";
            // Creates the folder if needed, so the first event can be written.
            dir.mkdirs();
            // Opened in append mode, and each line ends with a newline, so earlier events stay in
            // place.
            try (FileOutputStream out = new FileOutputStream(new File(dir, "events.log"), true)) {
                out.write(line.getBytes(StandardCharsets.UTF_8));
            }
        } catch (IOException | JSONException e) {
            // Diagnostics never disturb the app: an event that cannot be written is lost.
        }
    }
}
