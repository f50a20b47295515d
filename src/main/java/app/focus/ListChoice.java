/*
 * Immutable value describing one selectable list: an id, a title, a supported flag with a reason,
 * and a source. equals, hashCode and toString all cover the same five fields. Two choices with
 * equal fields therefore behave as the same key in maps and sets.
 */
package app.focus;

import kotlin.jvm.internal.Intrinsics;

public final class ListChoice {
    public final long id;
    public final String title;
    public final boolean supported;
    public final String reason;
    public final String source;

    public ListChoice(long id, String title, boolean supported, String reason, String source) {
        this.id = id;
        this.title = title;
        this.supported = supported;
        this.reason = reason;
        this.source = source;
    }

    /** Whether the watch can open this list; when not, reason says why. */
    public final boolean getAvailable() {
        return supported;
    }

    /**
     * Returns reason unchanged, whether or not supported is true.
     */
    public final String getNotice() {
        return reason;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ListChoice)) {
            return false;
        }
        ListChoice listChoice = (ListChoice) other;
        long otherId = listChoice.id;
        // Intrinsics.areEqual treats two nulls as equal, so a null title, reason or source does
        // not throw in this comparison.
        return this.id == otherId && Intrinsics.areEqual(this.title, listChoice.title) && this.supported == listChoice.supported && Intrinsics.areEqual(this.reason, listChoice.reason) && Intrinsics.areEqual(this.source, listChoice.source);
    }

    public final int hashCode() {
        // Combines the same five fields that equals compares, so equal objects always produce
        // equal hashes.
        return this.source.hashCode() + A.k0_2.e(A.k0_2.f(A.k0_2.e(Long.hashCode(this.id) * 31, 31, this.title), this.supported, 31), 31, this.reason);
    }

    public final String toString() {
        long id = this.id;
        String title = this.title;
        boolean supported = this.supported;
        String reason = this.reason;
        String source = this.source;
        // Example: id 7, title "A", supported false, reason "x" and source "s" produce
        // ListChoice(id=7, title=A, supported=false, reason=x, source=s).
        StringBuilder builder = new StringBuilder("ListChoice(id=");
        builder.append(id);
        builder.append(", title=");
        builder.append(title);
        builder.append(", supported=");
        builder.append(supported);
        builder.append(", reason=");
        builder.append(reason);
        builder.append(", source=");
        builder.append(source);
        builder.append(")");
        return builder.toString();
    }
}
