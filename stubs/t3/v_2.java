// Stand-in for kotlin.collections.EmptySet (minified name): i = the real empty set.
package t3;

import java.util.Set;
import kotlin.collections.SetsKt;

public final class v_2 {
    private v_2() {}

    public static final Set<Object> i = SetsKt.emptySet();
}
