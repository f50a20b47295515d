// Stand-in for kotlin.collections.CollectionsKt (list helpers) under its renamed name.
package collections;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class Lists {
    private Lists() {}

    public static <T> T firstOrNull(List<? extends T> list) { return CollectionsKt.firstOrNull(list); }
}
