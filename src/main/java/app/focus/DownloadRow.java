/*
 * Immutable value holding a sound with its status text, integer progress and a long done count,
 * with structural equality, a hash over the same fields and a readable string form.
 */
package app.focus;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadRow {
    public final Sound sound;
    public final String status;
    public final int progress;
    public final long done;
    public DownloadRow(Sound sound, String status, int progress, long done) {
        this.sound = sound;
        this.status = status;
        this.progress = progress;
        this.done = done;
    }

    @Override
    public final boolean equals(Object other) {
        // Two rows are equal only when all four fields match; sound and status are compared
        // through Intrinsics.areEqual, which also accepts nulls on both sides.
        if (this == other) return true;
        if (!(other instanceof DownloadRow)) return false;
        DownloadRow that = (DownloadRow) other;
        if (!Intrinsics.areEqual(sound, that.sound)) return false;
        if (!Intrinsics.areEqual(status, that.status)) return false;
        if (progress != that.progress) return false;
        if (done != that.done) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Requires a non-null sound because sound.hashCode() is called directly; status, progress
        // and done are then mixed in, in that order.
        int hash = sound.hashCode() * 31;
        hash = A.k0_2.e(hash, 31, status);
        hash = A.k0_2.c(progress, hash, 31);
        return Long.hashCode(done) + hash;
    }

    @Override
    public final String toString() {
        return "DownloadRow(sound=" + sound + ", status=" + status + ", progress=" + progress + ", done=" + done + ")";
    }
}
