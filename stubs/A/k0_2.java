// Stands in for R8 outline helpers: data-class hashCode steps (c, d, e, f), string joins (i, j) and the composite-hash step of Updater.set (o).
package A;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import stubs.Adapt;

public class k0_2 {
    protected k0_2() {}

    public static int c(int value, int hash, int multiplier) { return (hash + Integer.hashCode(value)) * multiplier; }

    public static int d(int hash, int multiplier, long value) { return (hash + Long.hashCode(value)) * multiplier; }

    public static int e(int hash, int multiplier, String value) { return (hash + (value == null ? 0 : value.hashCode())) * multiplier; }

    public static int f(int hash, boolean value, int multiplier) { return (hash + Boolean.hashCode(value)) * multiplier; }

    public static String i(int n, String prefix, String suffix) { return prefix + n + suffix; }

    public static String j(String prefix, Object value) { return prefix + value; }

    /** updateRememberedValue(remembered); apply(applied, setter): the int hash branch of Updater.set. */
    @SuppressWarnings("unchecked")
    public static void o(int remembered, Object composer, int applied, Object setter) {
        Composer c = (Composer) Adapt.out(composer);
        c.updateRememberedValue(remembered);
        c.apply(applied, (Function2) Adapt.out(setter));
        Adapt.sync(composer);
    }
}
