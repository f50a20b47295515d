// Stand-in for kotlin.collections.CollectionsKt (minified name): P = collectionSizeOrDefault(iterable, 10).
package t3;

import kotlin.collections.CollectionsKt;

public final class n_2 {
    private n_2() {}

    public static int P(Iterable<?> iterable) { return CollectionsKt.collectionSizeOrDefault(iterable, 10); }
}
