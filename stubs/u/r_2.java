// Stands in for androidx.compose.foundation.layout.BoxWithConstraintsScopeImpl: a = its density, b = its constraints.
package u;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.ui.unit.Density;
import stubs.Mh;

public final class r_2 extends stubs.Holder {
    public final M0.c_2 a;
    public final long b;

    public r_2(BoxWithConstraintsScope real) {
        super(real);
        // If the scope's runtime class declares no field named density, construction throws
        // IllegalStateException; the real scope implementation is built with its density and has
        // no such failure.
        this.a = new M0.c_2(density(real));
        this.b = (Long) Mh.call(BoxWithConstraintsScope.class.getName(), "getConstraints-msEJaDk", real);
    }

    /** The implementation keeps its density in a private field; the scope has no getter for it. */
    private static Density density(Object scope) {
        try {
            java.lang.reflect.Field f = scope.getClass().getDeclaredField("density");
            f.setAccessible(true);
            return (Density) f.get(scope);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
