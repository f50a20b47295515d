// Stand-in for kotlin.text.StringsKt (minified name): I = startsWith, J = toLongOrNull.
package O3;

import kotlin.text.StringsKt;

public final class k_2 {
    private k_2() {}

    public static boolean I(String value, String prefix) { return StringsKt.startsWith(value, prefix, false); }

    public static Long J(String value) { return StringsKt.toLongOrNull(value); }
}
