// Stands in for androidx.compose.ui.unit.Constraints (value-class statics): d = hasBoundedWidth, h = maxWidth.
package M0;

import stubs.Mh;

public final class a_2 {
    private a_2() {}

    public static boolean d(long constraints) { return (Boolean) Mh.call("androidx.compose.ui.unit.Constraints", "getHasBoundedWidth-impl", constraints); }

    public static int h(long constraints) { return (Integer) Mh.call("androidx.compose.ui.unit.Constraints", "getMaxWidth-impl", constraints); }
}
