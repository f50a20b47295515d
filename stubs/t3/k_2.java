// Stand-in for kotlin.collections.ArraysKt (minified name): F = asList (listOf(vararg)).
package t3;

import java.util.List;
import kotlin.collections.ArraysKt;

public final class k_2 {
    private k_2() {}

    public static <T> List<T> F(T[] elements) { return ArraysKt.asList(elements); }
}
