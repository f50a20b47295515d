// Stand-in for kotlin.collections.CollectionsKt (minified name): M = listOf(vararg), O = throwIndexOverflow.
package t3;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class m_2 {
    private m_2() {}

    public static <T> List<T> M(T[] elements) { return CollectionsKt.listOf(elements); }

    public static void O() { CollectionsKt.throwIndexOverflow(); }
}
