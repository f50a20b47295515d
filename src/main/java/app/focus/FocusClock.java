/*
 * Holds one timed focus session as an immutable value whose working times are monotonic-clock
 * milliseconds, turned into wall-clock UTC by adding anchorUtcMillis and subtracting
 * anchorMonoMillis. Every state change goes through copy with a keep-mask: advance folds running
 * time into accumulatedMillis and the span list, end and toReview build on advance to set the
 * phase and end time, and remainingMillis reads elapsedAt. toJson and fromJson store and restore
 * the full state, while toEndedJson and toSummaryJson build outgoing payloads that throw
 * IllegalArgumentException unless phase is "ended" with at least 1000 accumulated milliseconds and
 * their other preconditions hold.
 */
package app.focus;

import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class FocusClock {
    /**
     * Prints instants in ISO-8601 form with exactly three fractional-second digits.
     */
    public static final DateTimeFormatter ISO_INSTANT_MILLIS = new DateTimeFormatterBuilder().appendInstant(3).toFormatter();

    public final String key;
    public final long ownerId;
    public final String remoteId;
    /**
     * Round length in seconds; every use multiplies it by 1000 in long arithmetic, so large values
     * do not overflow int.
     */
    public final int targetSeconds;
    public final int restMinutes;
    public final TaskChoice choice;
    public final String bootId;
    /**
     * The two anchors are paired so that UTC = anchorUtcMillis + mono - anchorMonoMillis, the
     * conversion used by advance, end and toReview.
     */
    public final long anchorUtcMillis;
    public final long anchorMonoMillis;
    /**
     * Monotonic time the current run began, or null while not running; advance always leaves it
     * null.
     */
    public final Long runningSince;
    /**
     * Focus time already counted; advance never lets it pass targetSeconds * 1000.
     */
    public final long accumulatedMillis;
    /**
     * Span entries holding UTC start and end, appended by advance once for each run stretch of
     * positive length.
     */
    public final List spans;
    /**
     * Monotonic time up to which accumulatedMillis is counted; advance sets it to where counting
     * stopped, or to now when not running.
     */
    public final long checkpointMillis;
    /**
     * Only the values "review" and "ended" change behaviour inside this class.
     */
    public final String phase;
    /**
     * UTC end time; once set, end keeps it instead of computing a new one, and toReview sets it to
     * the review start.
     */
    public final Long endedAt;
    public final boolean fullRound;
    public final int processPid;
    public final boolean offlineStarted;
    // Starts with nothing accumulated, no spans and phase "focus"; bit 0x20000 of mask clears offlineStarted.
    public FocusClock(String key, long ownerId, String remoteId, int targetSeconds, int restMinutes, TaskChoice mode, String boot, long anchorUtcMillis, long anchorMonoMillis, Long runningSince, long checkpointMillis, int processPid, int mask) {
        this(key, ownerId, remoteId, targetSeconds, restMinutes, mode, boot, anchorUtcMillis, anchorMonoMillis, runningSince, 0L, CollectionsKt.emptyList(), checkpointMillis, "focus", null, false, processPid, (mask & 0x20000) == 0);
    }
    /**
     * Stores every argument as given; only key and boot are null-checked here, while copy also
     * checks choice, spans and phase before calling it.
     */
    public FocusClock(String key, long ownerId, String remoteId, int targetSeconds, int restMinutes, TaskChoice mode, String boot, long anchorUtcMillis, long anchorMonoMillis, Long runningSince, long accumulatedMillis, List spans, long checkpointMillis, String phase, Long endedAt, boolean fullRound, int processPid, boolean offlineStarted) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(boot, "boot");
        this.key = key;
        this.ownerId = ownerId;
        this.remoteId = remoteId;
        this.targetSeconds = targetSeconds;
        this.restMinutes = restMinutes;
        this.choice = mode;
        this.bootId = boot;
        this.anchorUtcMillis = anchorUtcMillis;
        this.anchorMonoMillis = anchorMonoMillis;
        this.runningSince = runningSince;
        this.accumulatedMillis = accumulatedMillis;
        this.spans = spans;
        this.checkpointMillis = checkpointMillis;
        this.phase = phase;
        this.endedAt = endedAt;
        this.fullRound = fullRound;
        this.processPid = processPid;
        this.offlineStarted = offlineStarted;
    }
    // Each set bit of mask keeps the source's value instead of the matching argument.
    public static FocusClock copy(FocusClock src, Long runningSince, long accumulated, List spans, long checkpoint, String phase, Long endedAt, boolean fullRound, int processPid, int mask) {
        String key = src.key;
        long ownerId = src.ownerId;
        String remoteId = src.remoteId;
        int targetSeconds = src.targetSeconds;
        int restMinutes = src.restMinutes;
        TaskChoice taskChoice = src.choice;
        String boot = src.bootId;
        long anchorUtc = src.anchorUtcMillis;
        long anchorMono = src.anchorMonoMillis;
        // Bits 512 through 65536 map, in order, to runningSince, accumulated, spans, checkpoint,
        // phase, endedAt, fullRound and processPid; lower bits have no effect because the identity
        // fields always come from src. Example: 0x3E1FF keeps phase, endedAt, fullRound and
        // processPid and takes the other four from the arguments.
        Long newRunningSince = (mask & 512) != 0 ? src.runningSince : runningSince;
        long newAccumulated = (mask & 1024) != 0 ? src.accumulatedMillis : accumulated;
        List listLocal = (mask & 2048) != 0 ? src.spans : spans;
        long newCheckpoint = (mask & 4096) != 0 ? src.checkpointMillis : checkpoint;
        String newPhase = (mask & 8192) != 0 ? src.phase : phase;
        Long newEndedAt = (mask & 16384) != 0 ? src.endedAt : endedAt;
        boolean newFullRound = (mask & 32768) != 0 ? src.fullRound : fullRound;
        int newProcessPid = (mask & 65536) != 0 ? src.processPid : processPid;
        // offlineStarted has no mask bit and is always carried over from src.
        boolean offline = src.offlineStarted;
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(taskChoice, "choice");
        Intrinsics.checkNotNullParameter(boot, "boot");
        Intrinsics.checkNotNullParameter(listLocal, "spans");
        Intrinsics.checkNotNullParameter(newPhase, "phase");
        return new FocusClock(key, ownerId, remoteId, targetSeconds, restMinutes, taskChoice, boot, anchorUtc, anchorMono, newRunningSince, newAccumulated, listLocal, newCheckpoint, newPhase, newEndedAt, newFullRound, newProcessPid, offline);
    }
    /**
     * Folds the running stretch into the totals and stops the clock: the counted time is now -
     * runningSince clamped between 0 and what remains of the target, a span is added if that is
     * positive, and checkpoint moves to runningSince + delta. Example: target 1500 s, accumulated
     * 1,400,000, runningSince 10,000 and now 200,000 give delta 100,000 rather than 190,000,
     * accumulated 1,500,000 and checkpoint 110,000.
     */
    public final FocusClock advance(long now) {
        Long running = this.runningSince;
        if (running != null) {
            long runningStart = running;
            long targetDuration = 1000L * (long)this.targetSeconds;
            long accumulated = this.accumulatedMillis;
            long remaining = targetDuration - accumulated;
            // remaining is floored at 0 so the upper bound never drops below the lower one, which
            // coerceIn would reject; a now earlier than runningStart yields 0.
            long delta = RangesKt.coerceIn(now - runningStart, 0L, remaining < 0L ? 0L : remaining);
            List spans = this.spans;
            if (delta > 0) {
                // Converts monotonic to UTC; with anchorUtc 1,000,000,000, anchorMono 5,000 and
                // runningStart 10,000 the span starts at 1,000,005,000.
                long start = this.anchorUtcMillis + runningStart - this.anchorMonoMillis;
                long end = this.anchorUtcMillis + runningStart + delta - this.anchorMonoMillis;
                Span span = new Span(start, end);
                spans = CollectionsKt.plus(spans, span);
            }
            // Mask 0x3E1FF replaces runningSince with null and takes new accumulated, spans and
            // checkpoint, while keeping phase, endedAt, fullRound and processPid.
            return copy(this, null, accumulated + delta, spans, runningStart + delta, null, null, false, 0, 254463);
        }
        // Not running: mask 0x3EFFF keeps every field except checkpoint, which becomes now.
        return copy(this, null, 0L, null, now, null, null, false, 0, 258047);
    }
    /**
     * Reads the elapsed focus time without changing state: accumulated plus any non-negative
     * running stretch, clamped to 0..targetSeconds * 1000; a negative targetSeconds makes coerceIn
     * throw because its bounds would cross.
     */
    public final long elapsedAt(long now) {
        long running = 0;
        if (this.runningSince != null) {
            long delta = now - this.runningSince;
            if (delta >= 0) running = delta;
        }
        return RangesKt.coerceIn(this.accumulatedMillis + running, 0, ((long)this.targetSeconds) * 1000);
    }
    public final FocusClock end(long now) {
        // In review the caller's time is ignored, so nothing past the checkpoint is counted.
        if (Intrinsics.areEqual(this.phase, "review")) now = this.checkpointMillis;
        FocusClock advanced = advance(now);
        long targetMillis = (long)this.targetSeconds * 1000;

        long endTime;
        // When the target was reached during a run, the end is the checkpoint where the run was
        // capped, not now; a run capped at 110,000 with now 200,000 ends at 110,000.
        if (advanced.accumulatedMillis >= targetMillis && this.runningSince != null) {
            endTime = advanced.checkpointMillis;
        } else {
            endTime = now;
        }

        // An existing endedAt, such as the review start set by toReview, wins over the computed
        // time; otherwise the monotonic end is converted to UTC.
        long finalEndTime = this.endedAt != null ? this.endedAt : this.anchorUtcMillis + endTime - this.anchorMonoMillis;
        // Mask 0x31FFF keeps the advanced timing fields and processPid, and sets phase "ended",
        // the end time, and fullRound true exactly when the target was reached.
        return copy(advanced, null, 0L, null, 0L, "ended", finalEndTime, advanced.accumulatedMillis >= targetMillis, 0, 0x31FFF);
    }
    public final String getKey() { return this.key; }
    @Override
    public final boolean equals(Object other) {
        // Compares all eighteen fields, spans by list equality and the nullable ones through
        // Intrinsics.areEqual.
        if (this == other) return true;
        if (!(other instanceof FocusClock)) return false;
        FocusClock that = (FocusClock)other;
        if (!Intrinsics.areEqual(this.key, that.key)) return false;
        if (this.ownerId != that.ownerId) return false;
        if (!Intrinsics.areEqual(this.remoteId, that.remoteId)) return false;
        if (this.targetSeconds != that.targetSeconds) return false;
        if (this.restMinutes != that.restMinutes) return false;
        if (!Intrinsics.areEqual(this.choice, that.choice)) return false;
        if (!Intrinsics.areEqual(this.bootId, that.bootId)) return false;
        if (this.anchorUtcMillis != that.anchorUtcMillis) return false;
        if (this.anchorMonoMillis != that.anchorMonoMillis) return false;
        if (!Intrinsics.areEqual(this.runningSince, that.runningSince)) return false;
        if (this.accumulatedMillis != that.accumulatedMillis) return false;
        if (!Intrinsics.areEqual(this.spans, that.spans)) return false;
        if (this.checkpointMillis != that.checkpointMillis) return false;
        if (!Intrinsics.areEqual(this.phase, that.phase)) return false;
        if (!Intrinsics.areEqual(this.endedAt, that.endedAt)) return false;
        if (this.fullRound != that.fullRound) return false;
        if (this.processPid != that.processPid) return false;
        if (this.offlineStarted != that.offlineStarted) return false;
        return true;
    }
    /**
     * Writes the complete state under short keys, with JSONObject.NULL for a null remoteId,
     * runningSince or endedAt and each span as a [start, end] array; fromJson reads the same keys
     * back.
     */
    public final JSONObject toJson() {
        try {
            JSONObject root = new JSONObject().put("key", this.key).put("owner", this.ownerId);
            JSONObject view = this.remoteId != null ? root.put("remote", this.remoteId) : root.put("remote", JSONObject.NULL);
            // A null choice throws NullPointerException here, which the catch below passes on
            // unchanged.
            JSONObject filter = view.put("target", this.targetSeconds).put("rest", this.restMinutes).put("choice", this.choice.toJson()).put("boot", this.bootId).put("anchorUtc", this.anchorUtcMillis).put("anchorMono", this.anchorMonoMillis);
            JSONObject batch = this.runningSince != null ? filter.put("runningSince", this.runningSince) : filter.put("runningSince", JSONObject.NULL);
            JSONObject firstPage = batch.put("accumulated", this.accumulatedMillis).put("checkpoint", this.checkpointMillis).put("phase", this.phase);
            JSONObject sorted = this.endedAt != null ? firstPage.put("endedUtc", this.endedAt) : firstPage.put("endedUtc", JSONObject.NULL);
            JSONObject latestVersion = sorted.put("fullRound", this.fullRound).put("processPid", this.processPid).put("offlineStarted", this.offlineStarted);
            JSONArray arr = new JSONArray();
            for (Object obj : this.spans) {
                Span s = (Span)obj;
                arr.put(new JSONArray().put(s.start).put(s.end));
            }
            JSONObject result = latestVersion.put("spans", arr);
            Intrinsics.checkNotNullExpressionValue(result, "put(...)");
            return result;
        } catch (Throwable thrown) {
            // JSONException is checked; rethrow lets it leave without a throws clause, and the
            // outer throw only satisfies the compiler since rethrow never returns.
            throw rethrow(thrown);
        }
    }
    /**
     * Builds on toEndedJson, so it also needs remoteId and endedAt; it further requires
     * offlineStarted and a positive ownerId, otherwise IllegalArgumentException.
     */
    public final JSONObject toSummaryJson() throws JSONException {
        if (this.offlineStarted && Intrinsics.areEqual(this.phase, "ended") && this.ownerId > 0) {
            long accumulated = this.accumulatedMillis;
            if (accumulated >= 1000) {
                long seconds = accumulated / 1000;
                // minutes truncates twice: accumulated 125,400 gives 125 seconds and then 2
                // minutes.
                JSONObject summary = toEndedJson().put("minutes", seconds / 60);
                long utc = this.anchorUtcMillis;
                // Both start fields come from anchorUtcMillis, and session_id here carries the
                // local key while toEndedJson's value was remoteId.
                JSONObject store = summary.put("started_at", h0.c_2.B(utc))
                        .put("session_id", this.key)
                        .put("session_started_at", h0.c_2.B(utc));
                TaskChoice choice = this.choice;
                JSONObject withMode = store.put("mode", choice.taskId.length() == 0 ? "focus" : "todo");
                String taskId = choice.taskId;
                JSONObject modeJ = withMode.put("project_id", taskId)
                        .put("project_title", choice.title)
                        .put("goal_id", 0)
                        .put("learning_plan_id", choice.planId)
                        .put("learning_task_id", taskId)
                        .put("learning_stage_id", choice.stageId)
                        .put("learning_module_id", choice.moduleId)
                        .put("learning_topic_id", choice.topicId)
                        .put("round_target_seconds", this.targetSeconds)
                        .put("feedback", true);
                Intrinsics.checkNotNullExpressionValue(modeJ, "put(...)");
                return modeJ;
            }
        }
        throw new IllegalArgumentException("Failed requirement.");
    }
    /**
     * Needs phase "ended", a non-null remoteId and at least 1000 accumulated ms, otherwise
     * IllegalArgumentException; endedAt must also be set or checkNotNull throws.
     */
    public final JSONObject toEndedJson() throws JSONException {
        if (Intrinsics.areEqual(phase, "ended") && remoteId != null && accumulatedMillis >= 1000) {
            Long ended = endedAt;
            Intrinsics.checkNotNull(ended);
            long endTime = ended;
            // Whole seconds, truncated: 1,999 ms reports 1.
            long durationSec = accumulatedMillis / 1000;
            JSONObject root = new JSONObject().put("session_id", remoteId)
                    .put("ended_at", h0.c_2.B(endTime))
                    .put("duration_seconds", durationSec);
            JSONArray rounds = new JSONArray();
            // Each span becomes a pair of h0.c_2.B values for its start and end, in list order.
            for (Object obj : spans) {
                Span round = (Span) obj;
                rounds.put(new JSONArray().put(h0.c_2.B(round.start)).put(h0.c_2.B(round.end)));
            }
            JSONObject res = root.put("active_intervals", rounds)
                    .put("round_complete", fullRound);
            Intrinsics.checkNotNullExpressionValue(res, "put(...)");
            return res;
        }
        throw new IllegalArgumentException("Failed requirement.");
    }
    @Override
    public final int hashCode() {
        // Feeds the same eighteen fields as equals, in the same order, through the A.k0_2 helpers;
        // remoteId, runningSince and endedAt count as 0 when null.
        int result = A.k0_2.d(this.key.hashCode() * 31, 31, this.ownerId);
        result = (result + (this.remoteId == null ? 0 : this.remoteId.hashCode())) * 31;
        result = A.k0_2.c(this.targetSeconds, result, 31);
        result = A.k0_2.c(this.restMinutes, result, 31);
        result = A.k0_2.d(A.k0_2.d(A.k0_2.e((this.choice.hashCode() + result) * 31, 31, this.bootId), 31, this.anchorUtcMillis), 31, this.anchorMonoMillis);
        result = A.k0_2.d((result + (this.runningSince == null ? 0 : this.runningSince.hashCode())) * 31, 31, this.accumulatedMillis);
        result = A.k0_2.e(A.k0_2.d((this.spans.hashCode() + result) * 31, 31, this.checkpointMillis), 31, this.phase);
        result = A.k0_2.f((result + (this.endedAt != null ? this.endedAt.hashCode() : 0)) * 31, this.fullRound, 31);
        result = A.k0_2.c(this.processPid, result, 31);
        return Boolean.hashCode(this.offlineStarted) + result;
    }
    /**
     * Returns this unchanged for an ended clock or when none of the conditions below holds;
     * otherwise advances only to checkpointMillis, so time after the last checkpoint is dropped.
     */
    public final FocusClock toReview(long time, String bootId, boolean force) {
        Intrinsics.checkNotNullParameter(bootId, "currentBoot");
        if (Intrinsics.areEqual(this.phase, "ended")) return this;
        long anchor = this.anchorMonoMillis;
        long checkpointTime = this.checkpointMillis;
        // A reboot or a clock behind the anchor or checkpoint makes the running time untrustworthy.
        if (force || !bootId.equals(this.bootId) || time < anchor || time < checkpointTime) {
            FocusClock advanced = advance(checkpointTime);
            // The review start in UTC: anchorUtc 1,000,000,000, anchorMono 5,000 and checkpoint
            // 65,000 give 1,000,060,000.
            long reviewStartedAt = this.anchorUtcMillis + checkpointTime - anchor;
            // Mask 0x39FFF sets phase "review" and endedAt to that start but keeps fullRound and
            // processPid, so a later end reuses this time as its end time.
            return copy(advanced, null, 0L, null, 0L, "review", reviewStartedAt, false, 0, 0x39FFF);
        }
        return this;
    }
    /**
     * Target minus elapsedAt, floored at 0; target 1500 s with 1,400,000 ms elapsed leaves
     * 100,000.
     */
    public final long remainingMillis(long now) {
        long remaining = (long)this.targetSeconds * 1000 - elapsedAt(now);
        if (remaining < 0L) return 0L;
        return remaining;
    }
    @Override
    public final String toString() {
        return "FocusClock(key=" + this.key + ", owner=" + this.ownerId + ", remote=" + this.remoteId + ", target=" + this.targetSeconds + ", rest=" + this.restMinutes + ", choice=" + this.choice + ", boot=" + this.bootId + ", anchorUtc=" + this.anchorUtcMillis + ", anchorMono=" + this.anchorMonoMillis + ", runningSince=" + this.runningSince + ", accumulated=" + this.accumulatedMillis + ", spans=" + this.spans + ", checkpoint=" + this.checkpointMillis + ", phase=" + this.phase + ", endedUtc=" + this.endedAt + ", fullRound=" + this.fullRound + ", processPid=" + this.processPid + ", offlineStarted=" + this.offlineStarted + ")";
    }

    /** The ISO formatter under the name the database code reads. */
    public static final DateTimeFormatter FORMATTER = ISO_INSTANT_MILLIS;

    /** Reads back the payload toJson writes (the sessions table's payload column). */
    public static FocusClock fromJson(JSONObject json) {
        // Missing required keys throw JSONException, passed on unchecked by rethrow; choice fields
        // use opt lookups, so absent numbers read as 0, absent strings as empty and source as
        // "general".
        try {
            JSONObject c = json.getJSONObject("choice");
            TaskChoice choice = new TaskChoice(c.optLong("plan"), c.optString("task"), c.optString("title"), c.optLong("stage"), c.optString("source", "general"), c.optLong("module"), c.optLong("topic"));
            JSONArray stored = json.getJSONArray("spans");
            List<Span> spans = new ArrayList<>();
            // Each stored span must be a two-element array of longs, start then end, and they are
            // rebuilt into a new ArrayList in stored order.
            for (int i = 0; i < stored.length(); i++) spans.add(new Span(stored.getJSONArray(i).getLong(0), stored.getJSONArray(i).getLong(1)));
            return new FocusClock(json.getString("key"), json.getLong("owner"), json.isNull("remote") ? null : json.getString("remote"), json.getInt("target"), json.getInt("rest"), choice, json.getString("boot"),
                    json.getLong("anchorUtc"), json.getLong("anchorMono"), json.isNull("runningSince") ? null : Long.valueOf(json.getLong("runningSince")), json.getLong("accumulated"), spans,
                    json.getLong("checkpoint"), json.getString("phase"), json.isNull("endedUtc") ? null : Long.valueOf(json.getLong("endedUtc")), json.getBoolean("fullRound"), json.getInt("processPid"), json.getBoolean("offlineStarted"));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // The names the Kotlin code uses for the members above.
    /** The phase: "focus", "paused", "review" or "ended". */
    public final String getMode() { return phase; }
    public final int getPid() { return processPid; }
    public final String getClientKey() { return key; }
    public final boolean getOffline() { return offlineStarted; }
    public final Long getFinishedAt() { return endedAt; }
    public final long getStartedAt() { return anchorUtcMillis; }
    /**
     * These add no logic: restore, stop and accumulate are toReview, end and advance, and
     * remaining and remainingMs both return remainingMillis.
     */
    public final FocusClock restore(long now, String boot, boolean force) { return toReview(now, boot, force); }
    public final FocusClock stop(long now) { return end(now); }
    public final FocusClock accumulate(long now) { return advance(now); }
    public final long remaining(long now) { return remainingMillis(now); }
    public final long remainingMs(long now) { return remainingMillis(now); }
    public final JSONObject toV1Json() throws JSONException { return toSummaryJson(); }
    public final JSONObject toFinishJson() throws JSONException { return toEndedJson(); }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the given throwable is thrown as it is.
        throw (T) thrown;
    }
}
