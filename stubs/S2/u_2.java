// Stand-in for kotlin.io.CloseableKt / kotlin.comparisons.ComparisonsKt (minified, merged name): g = closeFinally,
// h = compareValues.
package S2;

import java.io.Closeable;
import kotlin.comparisons.ComparisonsKt;
import kotlin.io.CloseableKt;

public final class u_2 {
    private u_2() {}

    public static void g(Closeable closeable, Throwable cause) { CloseableKt.closeFinally(closeable, cause); }

    public static <T extends Comparable<?>> int h(T first, T second) { return ComparisonsKt.compareValues(first, second); }
}
