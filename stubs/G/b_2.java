// Stands in for R8-merged runtime helpers: w = RecomposeScopeImplKt.updateChangedFlags, u = Updater.set.
package G;

import java.lang.invoke.MethodType;
import kotlin.jvm.functions.Function2;
import stubs.Adapt;
import stubs.Mh;

public final class b_2 {
    private b_2() {}

    public static int w(int flags) { return androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags); }

    /** Updater.set(composer, value, block). */
    public static void u(Object block, Object composer, Object value) {
        Mh.call(Mh.exact(androidx.compose.runtime.Updater.class, "set-impl",
                MethodType.methodType(void.class, androidx.compose.runtime.Composer.class, Object.class, Function2.class)),
                Adapt.out(composer), Adapt.out(value), Adapt.out(block));
        Adapt.sync(composer);
    }
}
