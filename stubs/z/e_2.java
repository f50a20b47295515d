// Stands in for androidx.compose.foundation.shape.RoundedCornerShapeKt: a = RoundedCornerShape(dp).
package z;

import stubs.Mh;

public final class e_2 {
    private e_2() {}

    public static Object a(float dp) {
        return Mh.call("androidx.compose.foundation.shape.RoundedCornerShapeKt", "RoundedCornerShape-0680j_4", dp);
    }
}
