// Stand-in for kotlin.text.StringsKt (minified name): P = isBlank, T = take.
package O3;

import kotlin.text.StringsKt;

public final class d_2 {
    private d_2() {}

    public static boolean P(CharSequence value) { return StringsKt.isBlank(value); }

    public static String T(String value, int count) { return StringsKt.take(value, count); }
}
