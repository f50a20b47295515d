// Stands in for androidx.compose.foundation.CanvasKt: b = Canvas(modifier, onDraw).
package J2;

import androidx.compose.foundation.CanvasKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import stubs.Adapt;

public final class b_2 {
    private b_2() {}

    @SuppressWarnings("unchecked")
    public static void b(Object modifier, F3.c_2 onDraw, Object composer, int changed) {
        CanvasKt.Canvas(S.p_2.out(modifier), (Function1) onDraw, (Composer) Adapt.out(composer), changed);
        Adapt.sync(composer);
    }
}
