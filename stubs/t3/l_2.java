// Stand-in for kotlin.collections.CollectionsKt (minified name): b0 = plus, e0 = toCollection, g0 = toList.
package t3;

import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class l_2 {
    private l_2() {}

    public static <T> List<T> b0(Collection<? extends T> collection, T element) { return CollectionsKt.plus(collection, element); }

    public static <T, C extends Collection<? super T>> C e0(Iterable<? extends T> source, C destination) { return CollectionsKt.toCollection(source, destination); }

    public static <T> List<T> g0(Iterable<? extends T> source) { return CollectionsKt.toList(source); }
}
