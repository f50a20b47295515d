// Stands in for androidx.compose.ui.unit.Density: m = getDensity, X = toDp(int px).
package M0;

import androidx.compose.ui.unit.Density;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import stubs.Mh;

public final class c_2 extends stubs.Holder {
    private static final java.lang.invoke.MethodHandle TO_DP;

    static {
        try {
            TO_DP = MethodHandles.lookup().findVirtual(Density.class, "toDp-u2uoSUM", MethodType.methodType(float.class, int.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public final Density density;

    public c_2(Density real) { super(real); this.density = real; }

    public float m() { return density.getDensity(); }

    public float X(int px) { return (Float) Mh.call(TO_DP, density, px); }
}
