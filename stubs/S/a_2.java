// Stands in for androidx.compose.ui.ComposedModifierKt: c = materializeModifier(composer, modifier).
package S;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import stubs.Adapt;

public final class a_2 {
    private a_2() {}

    public static p_2 c(Object composer, Object modifier) {
        p_2 m = new p_2(ComposedModifierKt.materializeModifier((Composer) Adapt.out(composer), p_2.out(modifier)));
        Adapt.sync(composer);
        return m;
    }
}
