// Stands in for no library class: wraps real Compose objects coming into the minified Java, unwraps them going out.
package stubs;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.unit.Density;
import androidx.wear.compose.foundation.lazy.ScalingLazyListItemScope;
import androidx.wear.compose.foundation.lazy.ScalingLazyListScope;

public final class Adapt {
    private Adapt() {}

    /** A real object handed to Java code, in the stand-in type that code casts it to. */
    public static Object in(Object o) {
        if (o == null || o instanceof Wrapped) return o;
        if (o instanceof kotlinx.coroutines.CoroutineScope || o instanceof kotlin.coroutines.Continuation) return coroutines.CoroutineView.of(o);
        if (o instanceof Composer) return new G.o_2((Composer) o);
        if (o instanceof ScalingLazyListScope) return new w.d_2((ScalingLazyListScope) o);
        if (o instanceof ScalingLazyListItemScope) return new w.a_2(o);
        if (o instanceof BoxWithConstraintsScope) return new u.r_2((BoxWithConstraintsScope) o);
        if (o instanceof BoxScope) return new u.q_2(o);
        if (o instanceof RowScope) return new u.K_2(o);
        if (o instanceof DrawScope) return new b0.d_2((DrawScope) o);
        if (o instanceof Density) return new M0.c_2((Density) o);
        if (o instanceof DisposableEffectScope) return new G.E_2(o);
        if (o instanceof SemanticsPropertyReceiver) return new x0.i_2(o);
        if (o instanceof MutableState) return new G.f0_2((MutableState) o);
        if (o instanceof androidx.activity.compose.ManagedActivityResultLauncher) return e.h.of(o);
        if (o instanceof kotlinx.coroutines.CoroutineScope) return coroutines.CoroutineScope.of(o);
        return o;
    }

    /** The real object behind a stand-in, for handing to library code. */
    public static Object out(Object o) {
        return o instanceof Wrapped ? ((Wrapped) o).unwrap() : o;
    }

    /** Refreshes the fields a G.o_2 mirrors after library code has used its composer. */
    public static void sync(Object composer) {
        if (composer instanceof G.Composer) ((G.Composer) composer).sync();
    }
}
