/*
 * Holds one selectable task as seven values and copies four of them into alias fields. It turns
 * those values into JSON, equality, a hash and text. A no-argument instance has every value empty
 * or zero and the source "general". Equality and the hash read only the seven original fields,
 * which fully determine the aliases.
 */
package app.focus;

import kotlin.jvm.internal.Intrinsics;
import org.json.JSONObject;

/** A task choice within a learning plan. */
public final class TaskChoice {
    public final long planId;
    public final String task;
    public final String title;
    public final long stage;
    public final String source;
    public final long module;
    public final long topic;
    /** The task id and the title under the names the screens read. */
    public final String taskId;
    public final String name;
    /** The stage, module and topic ids under the names FocusClock's summary reads. */
    public final long stageId;
    public final long moduleId;
    public final long topicId;

    // Each set bit of the mask selects the default value of the matching parameter.
    public TaskChoice(long planId, String task, String title, long stage, int mask) {
        // Bits 1, 2, 4 and 8 reset planId, task, title and stage. Mask 4 keeps all but title,
        // which becomes "", and mask 15 resets all four. Source, module and topic are always
        // "general", 0 and 0 here.
        this((mask & 1) != 0 ? 0L : planId, (mask & 2) != 0 ? "" : task, (mask & 4) != 0 ? "" : title,
                (mask & 8) != 0 ? 0L : stage, "general", 0L, 0L);
    }

    /**
     * Each alias gets the same value as its original, so taskId always equals task and topicId
     * always equals topic.
     */
    public TaskChoice(long planId, String task, String title, long stage, String source, long module, long topic) {
        this.planId = planId;
        this.task = task;
        this.title = title;
        this.stage = stage;
        this.source = source;
        this.module = module;
        this.topic = topic;
        this.taskId = task;
        this.name = title;
        this.stageId = stage;
        this.moduleId = module;
        this.topicId = topic;
    }

    /** No task: free focus. */
    public TaskChoice() {
        this(0L, "", "", 0L, 15);
    }

    /** The list source ("general" unless the list says otherwise). */
    public final String getCategory() {
        return source;
    }

    public final JSONObject toJson() {
        // The seven keys match the fields one to one, with the key plan holding planId.
        try {
            return new JSONObject()
                    .put("plan", planId)
                    .put("task", task)
                    .put("title", title)
                    .put("stage", stage)
                    .put("source", source)
                    .put("module", module)
                    .put("topic", topic);
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw only satisfies the compiler. A checked
            // JSONException leaves unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TaskChoice)) {
            return false;
        }
        TaskChoice choice = (TaskChoice) other;
        if (planId != choice.planId) {
            return false;
        }
        if (!Intrinsics.areEqual(task, choice.task)) {
            return false;
        }
        if (!Intrinsics.areEqual(title, choice.title)) {
            return false;
        }
        if (stage != choice.stage) {
            return false;
        }
        if (!Intrinsics.areEqual(source, choice.source)) {
            return false;
        }
        if (module != choice.module) {
            return false;
        }
        return topic == choice.topic;
    }

    @Override
    public final int hashCode() {
        // Reads exactly the fields equals compares, planId first and topic last.
        int result = A.k0_2.d(A.k0_2.e(A.k0_2.d(A.k0_2.e(A.k0_2.e(Long.hashCode(planId) * 31, 31, task), 31, title),
                31, stage), 31, source), 31, module);
        return Long.hashCode(topic) + result;
    }

    @Override
    public final String toString() {
        return "TaskChoice(plan=" + planId + ", task=" + task + ", title=" + title + ", stage=" + stage + ", source="
                + source + ", module=" + module + ", topic=" + topic + ")";
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is,
        // whatever its type.
        throw (T) thrown;
    }
}
