/*
 * Pair of two longs, start and end, compared field by field; nothing checks their order. hashCode
 * is start's hash times 31 plus end's hash, so start 1 and end 2 give 33.
 */
package app.focus;

public final class Span {
    public final long end;
    public final long start;

    public Span(long start, long end) {
        this.start = start;
        this.end = end;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Span)) {
            return false;
        }
        Span span = (Span) other;
        return this.start == span.start && this.end == span.end;
    }

    public final int hashCode() {
        return Long.hashCode(this.end) + (Long.hashCode(this.start) * 31);
    }

    public final String toString() {
        return "Span(start=" + this.start + ", end=" + this.end + ")";
    }
}
