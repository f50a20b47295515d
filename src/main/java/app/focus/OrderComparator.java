/*
 * Orders Sound items in one of two ways chosen by classId: 0 compares ids as numbers, and any
 * other value compares titles.
 */
package app.focus;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;
import kotlin.text.StringsKt;

public final class OrderComparator implements Comparator {
    public final int $r8$classId;

    public OrderComparator(int classId) {
        this.$r8$classId = classId;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        int compare;
        switch (this.$r8$classId) {
            case 0:
                Sound first = (Sound)obj;
                Sound second = (Sound)obj2;
                // Entries without a numeric id sort last
                Long firstId = StringsKt.toLongOrNull(first.id);
                // Example: ids "12", "3" and "x" map to 12, 3 and Long.MAX_VALUE, so they sort as
                // 3, 12, x. An id equal to Long.MAX_VALUE ties with a non-numeric one.
                long firstValue = firstId != null ? firstId.longValue() : Long.MAX_VALUE;
                Long secondId = StringsKt.toLongOrNull(second.id);
                compare = ComparisonsKt.compareValues(firstValue, secondId != null ? secondId.longValue() : Long.MAX_VALUE);
                break;
            default:
                Sound left = (Sound)obj;
                Sound right = (Sound)obj2;
                // compareValues puts a null title before any non-null one.
                compare = ComparisonsKt.compareValues(left.title, right.title);
        }
        return compare;
    }

}
